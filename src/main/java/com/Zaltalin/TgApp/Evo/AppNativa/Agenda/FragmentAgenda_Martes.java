/*
 * Shows one day's list of activities from a web agenda service, using the entry at index diaSelect
 * of the day arrays that Funciones returns. onResume builds the query date, reads the saved token
 * and base URL, fills the header, wires the controls and calls llamadaCargarDatos. That method
 * serves the JSON from the Volley cache when an entry exists for the full request URL, and
 * otherwise fetches it over the network. procesarDatosTareaListarActividades turns the JSON array
 * into models and binds a new adapter. The arrow buttons and pull-to-refresh remove the cached
 * entry for the last URL, set valFecha and load again, and onDestroy cancels any queued request
 * tagged tareaAgenda.
 */
package com.Zaltalin.TgApp.Evo.AppNativa.Agenda;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.Zaltalin.TgApp.Evo.AppNativa.Adapter.Adapter_Agenda_Listado_Actividades;
import com.Zaltalin.TgApp.Evo.AppNativa.Home.Model_ListadoActividades_Home;
import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.android.volley.Cache;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.StringTokenizer;

import org.json.JSONArray;
import org.json.JSONObject;

public class FragmentAgenda_Martes extends Fragment implements SwipeRefreshLayout.OnRefreshListener{

	private Context context;
	private ProgressBar pg_Agenda;
	private ListView listado_Agenda;
	private TextView txt_IntervaloFecha;
	private ImageView btn_atras_fecha, btn_avanzar_fecha;

	private SharedPreferences prefsDatosLoginEvo;
	private String tokenEvo;
	/**
	 * Set from R.string.url_agenda in onResume; llamadaCargarDatos appends the query with no
	 * separator, so "id=" follows the resource text directly.
	 */
	private String urlActividades = "";
	/**
	 * Tag attached to every request queued here, so onDestroy can cancel all of them at once.
	 */
	private String tareaAgenda = "tareaAgenda";

    private String fecha;
    private StringTokenizer st;
    private String valFechaConvert, valFecha1Convert;
    /**
     * Raw list handed to the adapter; a new list is created on each onResume.
     */
    private ArrayList items;
	private Adapter_Agenda_Listado_Actividades adapter;

    private String fechaSelector;
    private String selectorFecha;
    private String valTake;
    private String fechaPrev;
    private String fechaNext;
    private String[] DiasSemanaActual;
    private String[] diasSemanaPrev;
    private String[] diasSemanaNext;

	/**
	 * Index into DiasSemanaActual, diasSemanaPrev and diasSemanaNext; it stays 1 in this class and
	 * is also stored in each model as a string.
	 */
	private int diaSelect = 1;

    private String valorFechaNext;
    private String valorFechaPrev;
    /**
     * Full URL of the last request; it doubles as the Volley cache key that the arrows and refresh
     * remove.
     */
    private String url;
    private SwipeRefreshLayout swipe_container;

    /**
     * Query date in year/month/day order, sent as dtAgendamento and copied into each parsed model.
     */
    private String valFecha;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Only the views are set up here; data loading waits for onResume, which runs after these
        // views exist.
        View v = inflater.inflate(R.layout.fragment_calendario_app_nativa_agenda, container, false);
        context = this.getActivity().getApplicationContext();
        initWidgetPrincipales(v);
        return v;
    }

	private void initWidgetPrincipales(View v) {
		try {
			pg_Agenda = (ProgressBar) v.findViewById(R.id.pg_Agenda);
			// The bar starts hidden and is shown only while a network request is pending.
			pg_Agenda.setVisibility(View.INVISIBLE);

			btn_atras_fecha = (ImageView) v.findViewById(R.id.btn_atras_fecha);

			txt_IntervaloFecha = (TextView) v.findViewById(R.id.txt_IntervaloFecha);
			Funciones.setFont(getActivity(), txt_IntervaloFecha);
			
			btn_avanzar_fecha = (ImageView) v.findViewById(R.id.btn_avanzar_fecha);

			listado_Agenda = (ListView) v.findViewById(R.id.listado_Agenda);

            swipe_container = (SwipeRefreshLayout)v.findViewById(R.id.swipe_container);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void llamadaCargarDatos(String valUrl, String valToken, String valFecha, String valTake) {
		try {
			// For base B, token T, date D and take 999 this gives B +
			// "id=T&dtAgendamento=D&take=999", so each date has its own cache key.
			url = valUrl + "id=" + valToken + "&dtAgendamento=" + valFecha + "&take=" + valTake;

            Cache cache = ClassApplication.getInstance().getRequestQueue().getCache();
            Cache.Entry entry = cache.get(url);

            // On a cache hit the list is filled synchronously, with no progress bar and no network
            // call.
            if (entry != null) {
                try {
                    // The cached bytes are decoded as UTF-8; if decoding or parsing fails, the
                    // error is printed and the list keeps its previous rows.
                    String data = new String(entry.data, "UTF-8");
                    JSONArray json = new JSONArray(data);
                    procesarDatosTareaListarActividades(json);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                pg_Agenda.setVisibility(View.VISIBLE);
                JsonArrayRequest jsonObjReq = new JsonArrayRequest(url, new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        try {
                            // Both listeners hide the bar, so it never stays visible after a
                            // response or an error.
                            pg_Agenda.setVisibility(View.INVISIBLE);
                            procesarDatosTareaListarActividades(response);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        try {
                            pg_Agenda.setVisibility(View.INVISIBLE);
                            // Any network or parse error from Volley shows the string
                            // msg_exception1_login as a short toast.
                            Toast.makeText(getActivity(), getResources().getString(R.string.msg_exception1_login), Toast.LENGTH_SHORT).show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                // The first attempt waits 60000 ms; DefaultRetryPolicy retries up to its default
                // count and multiplies the timeout by the default backoff each time.
                int socketTimeout = 60000;
                RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
                jsonObjReq.setRetryPolicy(policy);
                ClassApplication.getInstance().addToRequestQueue(jsonObjReq, tareaAgenda);
            }
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Parses each record into a Model_ListadoActividades_Home, swaps the new rows into items,
	 * binds a fresh adapter and re-registers the listeners; a missing key or a bad date aborts the
	 * whole batch.
	 */
	private void procesarDatosTareaListarActividades(JSONArray jsArrayDatos) {
		try {
            // items is created in onResume, so this runs only after onResume; rows are parsed into
            // a new list and replace items only once every record has parsed.
            ArrayList filas = new ArrayList();
            SimpleDateFormat fmt = new SimpleDateFormat("dd/MM/yyyy");
            for (int i = 0; i < jsArrayDatos.length(); i++) {

                JSONObject jsonObject = jsArrayDatos.getJSONObject(i);

                // DtInicio is split on both "(" and ")": a value "a(123)b" yields "a" and then
                // "123", and only the second token goes to convertMiliFecha; with fewer than two
                // tokens nextToken throws and the batch is dropped.
                fecha = jsonObject.getString("DtInicio");
                st = new StringTokenizer(fecha,"()");
                valFechaConvert = st.nextToken();
                valFecha1Convert = st.nextToken();
                String fechaConvertida = Funciones.convertMiliFecha(valFecha1Convert);

				filas.add(new Model_ListadoActividades_Home(
						fechaConvertida, jsonObject.getString("descricao"),
						jsonObject.getString("id"), jsonObject.getString("fila"), jsonObject.getString("Tipo"),
						jsonObject.getString("qtdMatriculados"), jsonObject.getString("inicio"),
						jsonObject.getString("lotacaoMax"), jsonObject.getString("DtInicio"),
						jsonObject.getString("fl_nao_irei"), jsonObject.getString("periodo"),
						jsonObject.getString("meuAgendamento"), jsonObject.getString("permite_participar"),
						jsonObject.getString("participacao"), valFecha, String.valueOf(diaSelect)));
            }
            // items is cleared only after every record has parsed, so a failure part-way leaves
            // the old rows in place.
            items.clear();
            items.addAll(filas);

            // Each load builds a new adapter over items; listener() then sets the click listeners
            // again, and because setOnClickListener replaces the earlier one, repeated calls do
            // not stack.
            adapter = new Adapter_Agenda_Listado_Actividades(getActivity(), items);
            listado_Agenda.setAdapter(adapter);
            listener();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void cargarIntervaloFecha(String datos) {
		try {
			txt_IntervaloFecha.setText(datos);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	private void listener(){

        // Takes entry diaSelect of the array from Funciones.getDiasSemanaPrev and loads that date.
        btn_atras_fecha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
                    diasSemanaPrev = Funciones.getDiasSemanaPrev();
                    // The header is built as day/month/year, while the query date below is built
                    // as year/month/day.
                    fechaSelector = Funciones.obtenerDiaSemana(diasSemanaPrev[diaSelect]) + "/" + Funciones.obtenerFechaMes(diasSemanaPrev[diaSelect]) + "/" + Funciones.obtenerFechaYear(diasSemanaPrev[diaSelect]);
                    cargarIntervaloFecha(fechaSelector);

                    fechaPrev = Funciones.obtenerFechaYear(DiasSemanaActual[diaSelect]) + "/" + Funciones.obtenerFechaMes(DiasSemanaActual[diaSelect]) + "/" + Funciones.obtenerDiaSemana(DiasSemanaActual[diaSelect]);
                    valorFechaPrev = Funciones.obtenerFechaYear(diasSemanaPrev[diaSelect]) + "/" + Funciones.obtenerFechaMes(diasSemanaPrev[diaSelect]) + "/" + Funciones.obtenerDiaSemana(diasSemanaPrev[diaSelect]);
                    try{
                        Cache cache = ClassApplication.getInstance().getRequestQueue().getCache();
                        // url still holds the previous load's URL at this point, so this drops
                        // that date's cached data before llamadaCargarDatos replaces url.
                        cache.remove(url);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    // valFecha follows the day shown, so a later pull-to-refresh reloads that day.
                    valFecha = valorFechaPrev;
                    llamadaCargarDatos(urlActividades, tokenEvo, valFecha, valTake);
                }catch(Exception e){
                    e.printStackTrace();
                }
            }
        });

        // Mirrors the back arrow but uses entry diaSelect of Funciones.getDiasSemanaNext.
        btn_avanzar_fecha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
                    diasSemanaNext = Funciones.getDiasSemanaNext();
                    fechaSelector = Funciones.obtenerDiaSemana(diasSemanaNext[diaSelect]) + "/" + Funciones.obtenerFechaMes(diasSemanaNext[diaSelect]) + "/" + Funciones.obtenerFechaYear(diasSemanaNext[diaSelect]);
                    cargarIntervaloFecha(fechaSelector);

                    fechaNext = Funciones.obtenerFechaYear(DiasSemanaActual[diaSelect]) + "/" + Funciones.obtenerFechaMes(DiasSemanaActual[diaSelect]) + "/" + Funciones.obtenerDiaSemana(DiasSemanaActual[diaSelect]);
                    valorFechaNext = Funciones.obtenerFechaYear(diasSemanaNext[diaSelect]) + "/" + Funciones.obtenerFechaMes(diasSemanaNext[diaSelect]) + "/" + Funciones.obtenerDiaSemana(diasSemanaNext[diaSelect]);
                    try{
                        Cache cache = ClassApplication.getInstance().getRequestQueue().getCache();
                            cache.remove(url);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    // Keeping valFecha in step here lets a later pull-to-refresh reload this date.
                    valFecha = valorFechaNext;
                    llamadaCargarDatos(urlActividades, tokenEvo, valFecha, valTake);
                }catch(Exception e){
                    e.printStackTrace();
                }
            }
        });

        try{
            // The fragment itself handles the swipe, through onRefresh.
            swipe_container.setOnRefreshListener(this);
        }catch(Exception e){
            e.printStackTrace();
        }
	}

    @Override
    public void onRefresh() {
        try{
            // Removing the entry for the current URL forces the reload below to go to the network
            // instead of the cache hit branch.
            Cache cache = ClassApplication.getInstance().getRequestQueue().getCache();
            cache.remove(url);
        }catch (Exception e){
            e.printStackTrace();
        }
        final Handler handler = new Handler();
        // After 100 ms the swipe spinner is stopped before the reload starts, so only the
        // fragment's progress bar shows while the request runs.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try{
                    swipe_container.setRefreshing(false);
                    // Reloads valFecha, the date computed in onResume or last selected by the
                    // arrows.
                    llamadaCargarDatos(urlActividades, tokenEvo, valFecha, valTake);
                }catch(Exception e){
                    e.printStackTrace();
                }
            }
        }, 100);
    }

	@Override
	public void onDetach() {
	    super.onDetach();

	    // Clear the support library's child fragment manager so it is not reused after detach
	    try {
	        // Relies on the support Fragment class having a private field with this exact name; if
	        // it is absent or inaccessible, detach ends in a RuntimeException.
	        Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
	        childFragmentManager.setAccessible(true);
	        childFragmentManager.set(this, null);

	    } catch (NoSuchFieldException e) {
	        throw new RuntimeException(e);
	    } catch (IllegalAccessException e) {
	        throw new RuntimeException(e);
	    }
	}

	@Override
	public void onResume() {
		super.onResume();
		try {
			// A new list is created on each resume, so the adapter bound here never shares rows
			// with one from an earlier resume.
			items = new ArrayList<>();
			DiasSemanaActual = Funciones.getDiasSemana();
			// With diaSelect 1 this takes the second entry of Funciones.getDiasSemana and formats
			// it as year/month/day for the query.
			valFecha = Funciones.obtenerFechaYear(DiasSemanaActual[diaSelect]) + "/" + Funciones.obtenerFechaMes(DiasSemanaActual[diaSelect]) + "/" + Funciones.obtenerDiaSemana(DiasSemanaActual[diaSelect]);

			prefsDatosLoginEvo = getActivity().getSharedPreferences("DatosLoginEvo", Context.MODE_PRIVATE);
			// An absent token gives "", which is still placed into the id parameter of the URL.
			tokenEvo = prefsDatosLoginEvo.getString("Token", "");
			urlActividades = getResources().getString(R.string.url_agenda);
			// take is sent as the string "999" on every request made here.
			valTake = "999";

			try{
				selectorFecha = Funciones.obtenerDiaSemana(DiasSemanaActual[diaSelect]) + "/" + Funciones.obtenerFechaMes(DiasSemanaActual[diaSelect]) + "/" + Funciones.obtenerFechaYear(DiasSemanaActual[diaSelect]);
				cargarIntervaloFecha(selectorFecha);
			}catch(Exception e){
                e.printStackTrace();
			}
            // Listeners are set before the first load, so the arrows and swipe work even if that
            // load fails or comes from the cache.
            listener();
            llamadaCargarDatos(urlActividades, tokenEvo, valFecha, valTake);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onStop() {
		super.onStop();
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		try {
            // Cancels any request still queued under tareaAgenda, so no response is handled once
            // the fragment is destroyed.
            ClassApplication.getInstance().getRequestQueue().cancelAll(tareaAgenda);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
