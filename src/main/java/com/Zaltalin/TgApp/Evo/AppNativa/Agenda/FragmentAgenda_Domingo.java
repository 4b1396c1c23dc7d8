/*
 * Shows a list of scheduled activities for one day taken from a week of dates, loaded as a JSON
 * array from a URL read from resources. onResume picks entry diaSelect of the current week, fills
 * the date label and calls llamadaCargarDatos, which uses the Volley cache entry for the request
 * URL when one exists and otherwise queues a tagged network request. Both paths end in
 * procesarDatosTareaListarActividades, which builds row models and sets a new adapter on the list.
 * The arrow buttons and swipe-to-refresh drop the last URL from the cache and load again, reading
 * url, fechaCargada, tokenEvo and valTake, which earlier calls left in fields.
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
 * The handlers read urlActividades, tokenEvo, valTake and DiasSemanaActual, and only onResume sets
 * them, so onResume must run before any button or refresh action.
 */
public class FragmentAgenda_Domingo extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    private Context context;
    // Actividades
    private ArrayList items;
    private StringTokenizer st;
    /**
     * fechaCargada holds the date of the last requested load, in the year/month/day order sent to
     * the server; onRefresh reloads with it.
     */
    private String fecha,valFechaConvert,valFecha1Convert,valFecha,fechaCargada;
    private Adapter_Agenda_Listado_Actividades adapter;
    /**
     * urlActividades stays empty until onResume reads it from resources; url is the full request
     * URL of the last load and is also the cache key the handlers remove.
     */
    private String urlActividades = "",url;
    private SharedPreferences prefsDatosLoginEvo;
    /**
     * tokenEvo comes from the DatosLoginEvo preferences and defaults to an empty string; valTake
     * is set to "999" in onResume; both go into every request URL.
     */
    private String tokenEvo,valTake;

    //Views
    private ProgressBar pg_Agenda;
    private ListView listado_Agenda;
    private SwipeRefreshLayout swipe_container;

    // Calendario
    private TextView txt_IntervaloFecha;
    private ImageView btn_atras_fecha,btn_avanzar_fecha;

    /**
     * The handlers read only index diaSelect of these arrays, so each needs at least seven
     * entries; a shorter array throws, and the surrounding catch only logs it.
     */
    private String[] DiasSemanaActual,diasSemanaPrev,diasSemanaNext;
    private String fechaNext, fechaPrev,valorFechaPrev,valorFechaNext,fechaSelector,selectorFecha;

    /**
     * A single tag goes on every request from this fragment, so onDestroy can cancel all of them
     * at once.
     */
    private String tareaAgenda="tareaAgenda";
    /**
     * This index into the week arrays is fixed at 6. Every row model also gets it as text.
     */
    private int diaSelect=6;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(
                R.layout.fragment_calendario_app_nativa_agenda, container, false);
        context = getActivity().getApplicationContext();
        initWidgetPrincipales(rootView);


        return rootView;
    }

    private void initWidgetPrincipales(View rootView) {

        try {

            pg_Agenda =(ProgressBar)rootView.findViewById(R.id.pg_Agenda);
            // The spinner starts hidden and is shown only while a network request is pending; a
            // cache hit never shows it.
            pg_Agenda.setVisibility(View.INVISIBLE);
            btn_atras_fecha =(ImageView)rootView.findViewById(R.id.btn_atras_fecha);
            txt_IntervaloFecha =(TextView)rootView.findViewById(R.id.txt_IntervaloFecha);
            Funciones.setFont(getActivity(),txt_IntervaloFecha);
            btn_avanzar_fecha =(ImageView)rootView.findViewById(R.id.btn_avanzar_fecha);
            listado_Agenda = (ListView) rootView.findViewById(R.id.listado_Agenda);
            swipe_container =(SwipeRefreshLayout)rootView.findViewById(R.id.swipe_container);
            // Wiring listeners here means the arrows and swipe work as soon as the view exists,
            // before any data has loaded.
            listener();


        }catch (Exception ex){ex.printStackTrace();}
    }


    private void llamadaCargarDatos(String pUrl,String pToken,String pFecha,String pTake) {

        try {
            // The request URL doubles as the Volley cache key, so the same token, date and take
            // always hit the same entry; the refresh handler removes this exact string to force a
            // network fetch.
            url=pUrl+"id="+pToken+"&dtAgendamento="+pFecha+"&take="+pTake;
            // The date is recorded before the cache check, so a refresh retries this date even if
            // this load fails.
            fechaCargada=pFecha;
            Cache cache = ClassApplication.getInstance().getRequestQueue().getCache();
            // The entry is used whatever its age; only the removals in the arrow and refresh
            // handlers make a later call go to the network.
            Cache.Entry entry = cache.get(url);
            if (entry != null) {
                try {

                    // Cached bytes are decoded as UTF-8 and parsed at once; a bad entry is only
                    // logged, so the list keeps its old rows and no request is made.
                    String data = new String(entry.data, "UTF-8");

                    JSONArray json=new JSONArray(data);
                    procesarDatosTareaListarActividades(json);

                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {


                pg_Agenda.setVisibility(View.VISIBLE);
                JsonArrayRequest jsonObjReq = new JsonArrayRequest(
                        url, new Response.Listener<JSONArray>() {

                    @Override
                    public void onResponse(JSONArray response) {
                        try {
                            // The spinner is hidden before parsing, so it disappears even when
                            // processing the response throws.
                            pg_Agenda.setVisibility(View.INVISIBLE);
                            procesarDatosTareaListarActividades(response);



                        } catch (Exception e) {
                            e.printStackTrace();

                        }

                    }
                }, new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // If the error arrives after the fragment has left its activity,
                        // getResources throws IllegalStateException; the catch logs it instead of
                        // crashing.
                        try {
                            pg_Agenda.setVisibility(View.INVISIBLE);
                            Toast.makeText(
                                    getActivity(),
                                    getResources().getString(
                                            R.string.msg_exception1_login),
                                    Toast.LENGTH_SHORT).show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

                // With Volley's default single retry and backoff multiplier of 1, the first
                // attempt waits 60000 ms and the retry waits 60000 + 60000 × 1 = 120000 ms.
                int socketTimeout = 60000;
                RetryPolicy policy = new DefaultRetryPolicy(socketTimeout,
                        DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);

                jsonObjReq.setRetryPolicy(policy);

                // The tag lets onDestroy cancel this request; Volley delivers no callback for a
                // cancelled request.
                ClassApplication.getInstance().addToRequestQueue(jsonObjReq,
                        this.tareaAgenda);
            }
        }catch (Exception ex){ex.printStackTrace();}

    }

    private void procesarDatosTareaListarActividades(JSONArray jsArrayDatos) {
        try {
            // Rows are parsed into a new list that replaces items only once every record has
            // parsed, so a failed load leaves the list on screen untouched.
            ArrayList nuevos = new ArrayList();
            SimpleDateFormat formatoFechaParametro = new SimpleDateFormat("dd/MM/yyyy");
            // An empty array gives an empty list, which still replaces the rows on screen.
            for (int i = 0; i < jsArrayDatos.length(); i++) {
                JSONObject jsonObjectItem = jsArrayDatos.getJSONObject(i);

                fecha= jsonObjectItem.getString("DtInicio");
                // The characters "(" and ")" both act as delimiters, so "a(b)c" yields "a" then
                // "b". A value such as "(b)" yields only one token, the second nextToken throws,
                // and the whole batch is dropped.
                st=new StringTokenizer(fecha,"()");
                valFechaConvert=st.nextToken();
                valFecha1Convert=st.nextToken();

                // Only the second token is converted; its result becomes the first argument of the
                // row model.
                String convertDia=Funciones.convertMiliFecha(valFecha1Convert);

                // getString throws when a key is absent, and any throw ends the loop before the
                // adapter swap. Each row also carries fechaCargada and diaSelect.
                nuevos.add(new Model_ListadoActividades_Home(convertDia,
                        jsonObjectItem.getString("descricao"),
                        jsonObjectItem.getString("id"),
                        jsonObjectItem.getString("fila"),
                        jsonObjectItem.getString("Tipo"),
                        jsonObjectItem.getString("qtdMatriculados"),
                        jsonObjectItem.getString("inicio"),
                        jsonObjectItem.getString("lotacaoMax"),
                        jsonObjectItem.getString("DtInicio"),
                        jsonObjectItem.getString("fl_nao_irei"),
                        jsonObjectItem.getString("periodo"),
                        jsonObjectItem.getString("meuAgendamento"),
                        jsonObjectItem.getString("permite_participar"),
                        jsonObjectItem.getString("participacao"),fechaCargada,String.valueOf(diaSelect)));

            }

            items = nuevos;
            // Each load builds a new adapter over the new list instead of changing the old
            // adapter's data.
            adapter = new Adapter_Agenda_Listado_Actividades(getActivity(), items);
            listado_Agenda.setAdapter(adapter);
            // Listeners are registered again here. Each setter replaces the previous listener, so
            // repeated calls do not stack handlers.
            listener();
        }catch (Exception ex){ex.printStackTrace();}

    }

    private void cargarIntervaloFecha(String pFecha){
        try{
            txt_IntervaloFecha.setText(pFecha);

        }catch (Exception ex)
        {ex.printStackTrace();}
    }
    /**
     * Both arrows follow the same steps: show the new date as day/month/year, drop the cached last
     * URL, and load the same date as year/month/day.
     */
    private void listener() {

        //////////// NAVEGAR FECHAS ///////////////////

        btn_atras_fecha.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                try {
                    // The target date comes from index diaSelect of the array
                    // Funciones.getDiasSemanaPrev returns, not from the date currently shown.
                    diasSemanaPrev =  Funciones.getDiasSemanaPrev();
                    fechaSelector=Funciones.obtenerDiaSemana(diasSemanaPrev[diaSelect])+"/"+Funciones.obtenerFechaMes(diasSemanaPrev[diaSelect])+"/"+ Funciones.obtenerFechaYear(diasSemanaPrev[diaSelect]);
                    cargarIntervaloFecha(fechaSelector);

                    fechaPrev=Funciones.obtenerFechaYear(DiasSemanaActual[diaSelect])+"/"+Funciones.obtenerFechaMes(DiasSemanaActual[diaSelect])+"/"+Funciones.obtenerDiaSemana(DiasSemanaActual[diaSelect]);
                    valorFechaPrev=Funciones.obtenerFechaYear(diasSemanaPrev[diaSelect])+"/"+Funciones.obtenerFechaMes(diasSemanaPrev[diaSelect])+"/"+Funciones.obtenerDiaSemana(diasSemanaPrev[diaSelect]);
                    try {
                        // Limpiar cache
                        ClassApplication.getInstance().getRequestQueue().getCache()
                                .remove(url);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // llamadaCargarDatos updates url and fechaCargada, so a later refresh reloads
                    // this date.
                    llamadaCargarDatos(urlActividades,tokenEvo,valorFechaPrev,valTake);
                }
                catch (Exception ex){
                    ex.printStackTrace();
                }
            }

        });

        btn_avanzar_fecha.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                try {
                    // Same as the back arrow, but the array comes from
                    // Funciones.getDiasSemanaNext.
                    diasSemanaNext =  Funciones.getDiasSemanaNext();
                    fechaSelector=Funciones.obtenerDiaSemana(diasSemanaNext[diaSelect])+"/"+Funciones.obtenerFechaMes(diasSemanaNext[diaSelect])+"/"+Funciones.obtenerFechaYear(diasSemanaNext[diaSelect]);
                    cargarIntervaloFecha(fechaSelector);

                    fechaNext=Funciones.obtenerFechaYear(DiasSemanaActual[diaSelect])+"/"+Funciones.obtenerFechaMes(DiasSemanaActual[diaSelect])+"/"+Funciones.obtenerDiaSemana(DiasSemanaActual[diaSelect]);
                    valorFechaNext=Funciones.obtenerFechaYear(diasSemanaNext[diaSelect])+"/"+Funciones.obtenerFechaMes(diasSemanaNext[diaSelect])+"/"+Funciones.obtenerDiaSemana(diasSemanaNext[diaSelect]);
                    try {
                        // Limpiar cache
                        ClassApplication.getInstance().getRequestQueue().getCache()
                                .remove(url);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    llamadaCargarDatos(urlActividades,tokenEvo,valorFechaNext,valTake);
                }
                catch (Exception ex){
                    ex.printStackTrace();
                }
            }

        });

        /////////////////////// Refresh listado Container ///////

        try {
            swipe_container.setOnRefreshListener(this);
        }catch (Exception ex)
        {ex.printStackTrace();}

    }

    @Override
    public void onRefresh() {
        try {
            // Limpiar cache
            ClassApplication.getInstance().getRequestQueue().getCache()
                    .remove(url);

        }catch (Exception ex)
        {ex.printStackTrace();}
        // The short delay lets the refresh spinner appear before it is hidden and the reload
        // starts. The reload uses the date of the last load, including one chosen with the arrows.
        new Handler().postDelayed(new Runnable() {
            @Override public void run() {
                try {
                    // Only the swipe indicator is stopped here; if the reload goes to the network,
                    // pg_Agenda shows instead.
                    swipe_container.setRefreshing(false);
                    llamadaCargarDatos(urlActividades,tokenEvo,fechaCargada,valTake);
                }
                catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }, 100);
    }


    @Override
    public void onDetach() {
        super.onDetach();

        try {
            // The support Fragment's private child manager field is set to null through reflection
            // once the fragment detaches.
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);

        } catch (NoSuchFieldException e) {
            // A missing field or refused access makes detaching fail with a RuntimeException,
            // unlike the other errors here, which are only logged.
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try{

            // The list on screen keeps its old adapter until the new load completes, because the
            // adapter holds the previous list.
            items = new ArrayList();
            DiasSemanaActual =Funciones.getDiasSemana();
            // Request dates use year/month/day order, while the label below uses day/month/year.
            valFecha=Funciones.obtenerFechaYear(DiasSemanaActual[diaSelect])+"/"+Funciones.obtenerFechaMes(DiasSemanaActual[diaSelect])+"/"+Funciones.obtenerDiaSemana(DiasSemanaActual[diaSelect]);

            prefsDatosLoginEvo = getActivity().getSharedPreferences("DatosLoginEvo",Context.MODE_PRIVATE);
            tokenEvo = prefsDatosLoginEvo.getString("Token","");

            urlActividades = getResources().getString(
                    R.string.url_agenda);
            valTake="999";
            // The label update has its own try, so a failure there does not stop the load below.
            try {

                selectorFecha = Funciones.obtenerDiaSemana(DiasSemanaActual[diaSelect])+"/" + Funciones.obtenerFechaMes(DiasSemanaActual[diaSelect]) +"/"+
                        Funciones.obtenerFechaYear(DiasSemanaActual[diaSelect]);
                txt_IntervaloFecha.setText(selectorFecha);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Each resume reloads the current week's date, so a date chosen with the arrows is
            // lost; the result may come from the cache without a request.
            llamadaCargarDatos(urlActividades,tokenEvo,valFecha,valTake);
        }catch (Exception ex){ex.printStackTrace();}
    }

    @Override
    public void onStop() {
        // Pending requests keep running after stop; only onDestroy cancels them.
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        try
        {
            // Cancelling by tag stops callbacks from touching views of a fragment that is being
            // destroyed.
            ClassApplication.getInstance().getRequestQueue().cancelAll(this.tareaAgenda);
        }catch (Exception ex){ex.printStackTrace();}
    }

}
