/*
 * Shows the activity list for one weekday, the entry at index diaSelect of the week arrays that
 * Funciones returns, and lets the user step to the same weekday in the arrays from
 * Funciones.getDiasSemanaPrev and getDiasSemanaNext. onCreateView finds the widgets and wires the
 * buttons, and onResume fills the date label, token and base URL, then loads the current week's
 * date. llamadaCargarDatos builds the query URL and takes the rows either from the Volley cache or
 * from a tagged JsonArrayRequest, and procesarDatosTareaListarActividades turns them into models
 * behind a new adapter. The button handlers and onRefresh share the fields url and valFecha: they
 * evict the last loaded URL from the cache and reload for valFecha. DiasSemanaActual is only set
 * in onResume, so a button press before it has run throws inside its own try and loads nothing.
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

/**
 * Implements OnRefreshListener so that listener() can register the fragment itself with the swipe
 * container, which then calls onRefresh.
 */
public class FragmentAgenda_Jueves extends Fragment implements SwipeRefreshLayout.OnRefreshListener{
    private SharedPreferences prefsDatosLoginEvo;
    private String tokenEvo;
    private String urlActividades = "";
    private String valTake;
    private String fecha;
    private String valorFechaPrev;
    private String valorFechaNext;
    /**
     * Volley tag put on every network request, so onDestroy can cancel all pending loads with one
     * call.
     */
    private String tareaAgenda = "tareaAgenda";
    private String valFecha;
    private String fechaPrev;
    private String fechaNext;
    private String fechaSelector;
    private String selectorFecha;
    /**
     * Holds the URL of the most recent load. The buttons and onRefresh remove this entry from the
     * cache before building the next URL, so they always evict the previous request's entry.
     */
    private String url;
    private ArrayList items;
    private Adapter_Agenda_Listado_Actividades adapter;
    private StringTokenizer st;
    private String valFechaConvert;
    private String valFecha1Convert;
    private String[] DiasSemanaActual;
    private String[] diasSemanaPrev;
    private String[] diasSemanaNext;
    /**
     * Index into each weekday array. It is also stored in every row model as the string "3".
     */
    private int diaSelect = 3;
    //WIDGETS
    private ListView listado_Agenda;
    private ProgressBar pg_Agenda;
    private TextView txt_IntervaloFecha;
    private Context context;
    private ImageView btn_atras_fecha, btn_avanzar_fecha;
    private SwipeRefreshLayout swipe_container;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_calendario_app_nativa_agenda, container, false);
        context = getActivity().getApplicationContext();
        // The buttons and swipe container must be looked up before listener() runs, since it calls
        // methods on them directly.
        initWidgetPrincipales(rootView);
        return rootView;
    }
    private void initWidgetPrincipales(View view){
        try {
            pg_Agenda = (ProgressBar) view.findViewById(R.id.pg_Agenda);
            pg_Agenda.setVisibility(View.INVISIBLE);

            btn_atras_fecha = (ImageView) view.findViewById(R.id.btn_atras_fecha);
            txt_IntervaloFecha = (TextView) view.findViewById(R.id.txt_IntervaloFecha);
            Funciones.setFont(getActivity(), txt_IntervaloFecha);
            btn_avanzar_fecha = (ImageView) view.findViewById(R.id.btn_avanzar_fecha);
            listado_Agenda = (ListView) view.findViewById(R.id.listado_Agenda);
            swipe_container = (SwipeRefreshLayout) view.findViewById(R.id.swipe_container);
            listener();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    private void llamadaCargarDatos(String valUrl, String valToken, String valFecha, String valTake){
        try {
            // The base URL is joined without a separator, so it must already end in one. For
            // example, token "abc" and take "999" give base + "id=abc&dtAgendamento=" + date +
            // "&take=999".
            url = valUrl+
                    "id="+valToken+
                    "&dtAgendamento="+valFecha+
                    "&take="+valTake;

            // A cached entry is used as it is, with no expiry check here, and the progress bar is
            // never shown on this path.
            Cache cache = ClassApplication.getInstance().getRequestQueue().getCache();
            Cache.Entry entry = cache.get(url);
            if(entry != null){
                //Cache data available
                try {
                    // Cached bytes are decoded as UTF-8. If the JSON does not parse, the exception
                    // is caught and the current list stays on screen.
                    String data = new String(entry.data, "UTF-8");
                    JSONArray json = new JSONArray(data);
                    procesarDatosTareaListarActividades(json);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // The progress bar is shown only while a network request is pending. Both the
                // success and error callbacks hide it again.
                pg_Agenda.setVisibility(View.VISIBLE);
                JsonArrayRequest jsonObjReq = new JsonArrayRequest(url,new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        try {
                            pg_Agenda.setVisibility(View.INVISIBLE);
                            procesarDatosTareaListarActividades(response);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        try{
                            pg_Agenda.setVisibility(View.INVISIBLE);
                            // Any network failure shows the same toast. If the fragment is no
                            // longer attached, getResources throws, and the catch below absorbs
                            // it.
                            Toast.makeText(getActivity(), getResources().getString(R.string.msg_exception1_login), Toast.LENGTH_SHORT).show();
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                });
                int socketTimeout = 60000;//60 seconds
                // DefaultRetryPolicy(60000, 1, 1f) allows one retry. The backoff multiplier of 1
                // adds the whole timeout again, so the first attempt waits 60 s and the retry
                // waits 120 s.
                RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1f);
                jsonObjReq.setRetryPolicy(policy);
                // The tag lets onDestroy cancel this request, so its callbacks do not run on a
                // destroyed fragment.
                ClassApplication.getInstance().addToRequestQueue(jsonObjReq,tareaAgenda);
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }
    private void procesarDatosTareaListarActividades(JSONArray jsArrayDatos){
        try {
            // Rows are parsed into a new list that replaces items only once every record has
            // parsed, so each load replaces the list rather than appending to it.
            ArrayList nuevos = new ArrayList();
            SimpleDateFormat fmtOut = new SimpleDateFormat("dd/MM/yyyy");
            for (int h = 0; h < jsArrayDatos.length(); h++) {
                JSONObject jsonObject = jsArrayDatos.getJSONObject(h);
                // The shared field fecha is overwritten for each row and ends holding the last
                // row's DtInicio.
                fecha = jsonObject.getString("DtInicio");
                // DtInicio is split on both parentheses and the second token is read as
                // milliseconds. For example "/Date(1400000000000)/" gives "/Date", "1400000000000"
                // and "/". A value without parentheses throws inside the try, so the list keeps
                // the rows of the previous load.
                st = new StringTokenizer(fecha, "()");
                valFechaConvert = st.nextToken();
                valFecha1Convert = st.nextToken();
                String fechaConvertida = Funciones.convertMiliFecha(valFecha1Convert);
                // getString throws on any missing key in any row. That aborts the whole load,
                // because the list is only swapped after the loop finishes.
                nuevos.add(new Model_ListadoActividades_Home(
                        fechaConvertida,
                        jsonObject.getString("descricao"),
                        jsonObject.getString("id"),
                        jsonObject.getString("fila"),
                        jsonObject.getString("Tipo"),
                        jsonObject.getString("qtdMatriculados"),
                        jsonObject.getString("inicio"),
                        jsonObject.getString("lotacaoMax"),
                        jsonObject.getString("DtInicio"),
                        jsonObject.getString("fl_nao_irei"),
                        jsonObject.getString("periodo"),
                        jsonObject.getString("meuAgendamento"),
                        jsonObject.getString("permite_participar"),
                        jsonObject.getString("participacao"),
                        valFecha, String.valueOf(diaSelect)));
            }
            items = nuevos;
            // A fresh adapter is built on every load rather than the old one being notified, so
            // scroll position is not kept between loads.
            adapter = new Adapter_Agenda_Listado_Actividades(getActivity(), items);
            listado_Agenda.setAdapter(adapter);

            // setOnClickListener replaces the earlier handler, so calling listener() again after
            // each load still leaves one handler per button.
            listener();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void cargarIntervaloFecha(String datos){
        try {
            // The label is shown as day/month/year, while the query date in valFecha is built as
            // year/month/day.
            txt_IntervaloFecha.setText(datos);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    private void listener() {
        //Botón ATRÁS
        btn_atras_fecha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    //Obtener los días de la semana
                    diasSemanaPrev = Funciones.getDiasSemanaPrev();
                    fechaSelector = Funciones.obtenerDiaSemana(diasSemanaPrev[diaSelect]) + "/" + Funciones.obtenerFechaMes(diasSemanaPrev[diaSelect]) + "/" + Funciones.obtenerFechaYear(diasSemanaPrev[diaSelect]);
                    cargarIntervaloFecha(fechaSelector);
                    //CONFIGURACIÓN FECHAS
                    fechaPrev = Funciones.obtenerFechaYear(DiasSemanaActual[diaSelect])+"/"+Funciones.obtenerFechaMes(DiasSemanaActual[diaSelect])+"/"+Funciones.obtenerDiaSemana(DiasSemanaActual[diaSelect]);
                    valorFechaPrev = Funciones.obtenerFechaYear(diasSemanaPrev[diaSelect])+"/"+Funciones.obtenerFechaMes(diasSemanaPrev[diaSelect])+"/"+Funciones.obtenerDiaSemana(diasSemanaPrev[diaSelect]);
                    //Lliamada para remover cache
                    try {
                        // Only the previous URL is evicted. If the new date's URL is still cached,
                        // llamadaCargarDatos serves it from the cache without a network call.
                        ClassApplication.getInstance().getRequestQueue().getCache().remove(url);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // valFecha follows the shown date, so a later swipe refresh reloads this one.
                    valFecha = valorFechaPrev;
                    llamadaCargarDatos(urlActividades,tokenEvo, valorFechaPrev, valTake);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
        //Botón SIGUIENTE
        btn_avanzar_fecha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Mirrors the back button, with the arrays taken from
                    // Funciones.getDiasSemanaNext.
                    diasSemanaNext = Funciones.getDiasSemanaNext();
                    fechaSelector = Funciones.obtenerDiaSemana(diasSemanaNext[diaSelect]) + "/" + Funciones.obtenerFechaMes(diasSemanaNext[diaSelect]) + "/" + Funciones.obtenerFechaYear(diasSemanaNext[diaSelect]);
                    cargarIntervaloFecha(fechaSelector);
                    //CONFIGURACIÓN FECHAS
                    fechaNext = Funciones.obtenerFechaYear(DiasSemanaActual[diaSelect])+"/"+Funciones.obtenerFechaMes(DiasSemanaActual[diaSelect])+"/"+Funciones.obtenerDiaSemana(DiasSemanaActual[diaSelect]);
                    valorFechaNext = Funciones.obtenerFechaYear(diasSemanaNext[diaSelect])+"/"+Funciones.obtenerFechaMes(diasSemanaNext[diaSelect])+"/"+Funciones.obtenerDiaSemana(diasSemanaNext[diaSelect]);

                    //Lliamada para remover cache
                    try {
                        ClassApplication.getInstance().getRequestQueue().getCache().remove(url);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    valFecha = valorFechaNext;
                    llamadaCargarDatos(urlActividades,tokenEvo, valorFechaNext, valTake);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
        try {
            swipe_container.setOnRefreshListener(this);
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    @Override
    public void onRefresh() {
        try {
            // Evicting the current URL forces the reload below past the cache branch and onto the
            // network.
            ClassApplication.getInstance().getRequestQueue().getCache().remove(url);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Handler mHandler = new Handler();
        // After 100 ms the swipe spinner is stopped and the reload starts, so while the request
        // runs only the progress bar shows activity.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    swipe_container.setRefreshing(false);
                    // Reloads valFecha, the date for this weekday in the week shown.
                    llamadaCargarDatos(urlActividades, tokenEvo, valFecha, valTake);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 100);
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // Clears the support Fragment's private mChildFragmentManager field through reflection
        // when the fragment detaches. Unlike the other handlers, a missing field or denied access
        // here is rethrown as RuntimeException and is not swallowed.
        try {
            Field childFragmentManager = Fragment.class
                    .getDeclaredField("mChildFragmentManager");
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
            // The list is reset here, but the ListView keeps its old adapter until a load
            // completes.
            items = new ArrayList();
            DiasSemanaActual = Funciones.getDiasSemana();
            // valFecha goes back to the current week's date on every resume, so a week chosen with
            // the buttons is lost once the fragment resumes again.
            valFecha = Funciones.obtenerFechaYear(DiasSemanaActual[diaSelect])+"/"+Funciones.obtenerFechaMes(DiasSemanaActual[diaSelect])+"/"+Funciones.obtenerDiaSemana(DiasSemanaActual[diaSelect]);
            prefsDatosLoginEvo = getActivity().getSharedPreferences("DatosLoginEvo", Context.MODE_PRIVATE);
            // The token stored at login is read again on each resume and sent as the id query
            // parameter.
            tokenEvo = prefsDatosLoginEvo.getString("Token", "");
            urlActividades = getResources().getString(R.string.url_agenda);
            // take is fixed at "999" and sent as the page size of the request.
            valTake = "999";

            //CONFIGURACIÓN TEXTO FECHA
            try {
                // The label is set in its own try, so a failure here does not stop the load below.
                selectorFecha = Funciones.obtenerDiaSemana(DiasSemanaActual[diaSelect])+"/"+Funciones.obtenerFechaMes(DiasSemanaActual[diaSelect])+"/"+Funciones.obtenerFechaYear(DiasSemanaActual[diaSelect]);
                txt_IntervaloFecha.setText(selectorFecha);
            }catch (Exception e){e.printStackTrace();}
            llamadaCargarDatos(urlActividades, tokenEvo, valFecha, valTake);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Only delegates to super, and pending requests keep running until onDestroy.
     */
    public void onStop() {
        super.onStop();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        try{
            // Cancels every request still queued under this fragment's tag, so none of their
            // listeners run afterwards.
            ClassApplication.getInstance().getRequestQueue().cancelAll(tareaAgenda);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
