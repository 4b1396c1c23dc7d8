/*
 * Shows a list of agenda activities for one date, the entry at index 4 of the week arrays from
 * Funciones, and lets the user step to the same index in the previous or next week. onResume reads
 * the login token and agenda URL, builds the date and calls llamadaCargarDatos. That method shows
 * a cached Volley response if one exists, or else queues a request; either way
 * procesarDatosTareaListarActividades turns the JSON array into models for the list adapter. The
 * back and forward buttons and pull to refresh all drop the cache entry for the last url and
 * reload through the same method. They rely on url, valFecha, tokenEvo, valTake and
 * DiasSemanaActual, which onResume sets.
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
 * Fragment that is also the swipe layout's refresh listener; nearly every step sits in a try/catch
 * that only prints the stack trace, so a failure leaves the screen as it was.
 */
public class FragmentAgenda_Viernes extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    private String urlActividades = "";
    /**
     * Tag set on every request queued here, so onDestroy can cancel them all with one call.
     */
    private String tareaAgenda = "tareaAgenda";
    //Widgets
    private ImageView btn_atras_fecha;
    private ImageView btn_avanzar_fecha;
    private TextView txt_IntervaloFecha;
    private SwipeRefreshLayout swipe_container;
    private ListView listado_Agenda;
    private Adapter_Agenda_Listado_Actividades adapter;
    private String[]  diasSemanaPrev;
    private String[]  diasSemanaNext;
    private String[]  DiasSemanaActual;
    private String selectorFecha;
    private String fecha;
    private String valFecha;
    private String valFechaConvert;
    private String valFecha1Convert;
    private String valTake;
    private String fechaPrev;
    private String fechaNext;
    private String fechaSelector;
    /**
     * Index read from every week array (DiasSemanaActual, diasSemanaPrev, diasSemanaNext);
     * changing it moves every date this fragment shows and requests, and it is also passed into
     * each list model as text.
     */
    private int diaSelect = 4;
    private ArrayList items;
    private ProgressBar pg_Agenda;
    //Volley
    private String url;
    private String valorFechaPrev;
    private String valorFechaNext;
    private StringTokenizer st;
    //SharedPreferences Login
    private SharedPreferences prefsDatosLoginEvo;
    //Datos Login
    private String tokenEvo;
    private Context context;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_calendario_app_nativa_agenda, container, false);
        context = getActivity().getApplicationContext();
        initWidgetPrincipales(view);
        return view;
    }

    /**
     * Hides the progress bar until a network load starts; listener() must run after the lookups
     * because it dereferences both buttons and the swipe layout.
     */
    private void initWidgetPrincipales(View view){
        try{
            pg_Agenda = (ProgressBar)view.findViewById(R.id.pg_Agenda);
            pg_Agenda.setVisibility(View.INVISIBLE);

            btn_atras_fecha = (ImageView)view.findViewById(R.id.btn_atras_fecha);

            txt_IntervaloFecha = (TextView)view.findViewById(R.id.txt_IntervaloFecha);
            Funciones.setFont(getActivity(), txt_IntervaloFecha);

            btn_avanzar_fecha = (ImageView)view.findViewById(R.id.btn_avanzar_fecha);

            listado_Agenda = (ListView)view.findViewById(R.id.listado_Agenda);

            swipe_container = (SwipeRefreshLayout)view.findViewById(R.id.swipe_container);
            listener();

        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * The parameter valFecha hides the field of the same name, but every caller passes the value
     * the field already holds, and the field is what goes into each model.
     */
    private void llamadaCargarDatos(String valUrl, String valToken, String valFecha, String valTake){
        try {
            // The full URL doubles as the Volley cache key, so the same token, date and take
            // always hit the same entry; onRefresh removes the entry for this url before loading.
            url = valUrl + "id=" + valToken + "&dtAgendamento=" + valFecha + "&take=" + valTake;
            Cache cache = ClassApplication.getInstance().getRequestQueue().getCache();
            Cache.Entry entry = cache.get(url);
            // Any stored entry is parsed and shown at once, without checking its expiry and
            // without a network call, so only removing the entry forces a fresh load.
            if (entry != null) {
                try {
                    String data = new String(entry.data, "UTF-8");
                    JSONArray json = new JSONArray(data);
                    procesarDatosTareaListarActividades(json);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // The progress bar shows only for network loads, and both listeners hide it again.
                pg_Agenda.setVisibility(View.VISIBLE);
                JsonArrayRequest jsonObjReq = new JsonArrayRequest(url,
                        new Response.Listener<JSONArray>() {
                            @Override
                            public void onResponse(JSONArray response) {
                                try {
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
                            // A failed request only shows a toast; the list keeps whatever rows it
                            // already had.
                            Toast.makeText(getActivity(), getResources().getString(R.string.msg_exception1_login), Toast.LENGTH_SHORT).show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                // 60000 ms initial timeout with Volley's default retry count (one) and backoff
                // multiplier (1), so the single retry waits 120000 ms after the first attempt
                // times out.
                int socketTimeout = 60000;
                RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
                jsonObjReq.setRetryPolicy(policy);
                // Queued through the application singleton under tareaAgenda; the queue caches the
                // response under url, where a later call with the same parameters finds it.
                ClassApplication.getInstance().addToRequestQueue(jsonObjReq, tareaAgenda);
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    private void procesarDatosTareaListarActividades(JSONArray jsArrayDatos){
        try {
            // Rows are parsed into a new list that replaces items only once every record has
            // parsed, so a reload for another date replaces the rows instead of adding to them.
            ArrayList nuevos = new ArrayList();
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
            for (int i = 0; i < jsArrayDatos.length(); i++) {
                JSONObject jsonObject = jsArrayDatos.getJSONObject(i);

                fecha = jsonObject.getString("DtInicio");
                // DtInicio is split on '(' and ')' and only the second token is used as the
                // millisecond value; with no parentheses the second nextToken throws, the catch
                // below ends the loop, and the previous list stays on screen.
                st = new StringTokenizer(fecha,"()");
                valFechaConvert = st.nextToken();
                valFecha1Convert = st.nextToken();

                // The text between the parentheses goes to Funciones.convertMiliFecha, and its
                // result is the model's first constructor argument.
                String fechaConvertida = Funciones.convertMiliFecha(valFecha1Convert);

                // Each key is read with getString, so a record missing any of them throws, ends
                // the loop and keeps the old list; the model also gets the shown date
                // (year/month/day) and diaSelect as text.
                nuevos.add(new Model_ListadoActividades_Home(fechaConvertida,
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
            // A new adapter is built for each load instead of updating the old adapter's data.
            adapter = new Adapter_Agenda_Listado_Actividades(getActivity(), items);
            listado_Agenda.setAdapter(adapter);
            // Click listeners are attached when the view is created, and each load sets them
            // again.
            listener();

        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * The label text is day/month/year, the reverse of the year/month/day string sent to the
     * server.
     */
    private void cargarIntervaloFecha(String datos){
        try{
            txt_IntervaloFecha.setText(datos);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void listener(){
        // The label and the request use the same array element in opposite orders: parts D, M and
        // Y give the label D/M/Y and dtAgendamento Y/M/D.
        btn_atras_fecha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
                    diasSemanaPrev = Funciones.getDiasSemanaPrev();
                    fechaSelector = Funciones.obtenerDiaSemana(diasSemanaPrev[diaSelect])+"/"+
                            Funciones.obtenerFechaMes(diasSemanaPrev[diaSelect])+"/"+
                            Funciones.obtenerFechaYear(diasSemanaPrev[diaSelect]);
                    cargarIntervaloFecha(fechaSelector);

                    fechaPrev = Funciones.obtenerFechaYear(DiasSemanaActual[diaSelect])+"/"+
                            Funciones.obtenerFechaMes(DiasSemanaActual[diaSelect])+"/"+
                            Funciones.obtenerDiaSemana(DiasSemanaActual[diaSelect]);

                    valorFechaPrev = Funciones.obtenerFechaYear(diasSemanaPrev[diaSelect])+"/"+
                            Funciones.obtenerFechaMes(diasSemanaPrev[diaSelect])+"/"+
                            Funciones.obtenerDiaSemana(diasSemanaPrev[diaSelect]);

                    try{
                        // Removes the entry of the last request, the date being left, not the date
                        // about to load, so the previous week's date may still come from the
                        // cache.
                        ClassApplication.getInstance().getRequestQueue().getCache().remove(url);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    // valFecha follows the shown date, so a later pull to refresh reloads the date
                    // shown after moving back.
                    valFecha = valorFechaPrev;
                    llamadaCargarDatos(urlActividades, tokenEvo, valorFechaPrev, valTake);
                }catch(Exception e){
                    e.printStackTrace();
                }
            }
        });

        // Same steps as the back button, using Funciones.getDiasSemanaNext for the other week.
        btn_avanzar_fecha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
                    diasSemanaNext = Funciones.getDiasSemanaNext();
                    fechaSelector = Funciones.obtenerDiaSemana(diasSemanaNext[diaSelect])+"/"+
                            Funciones.obtenerFechaMes(diasSemanaNext[diaSelect])+"/"+
                            Funciones.obtenerFechaYear(diasSemanaNext[diaSelect]);

                    cargarIntervaloFecha(fechaSelector);

                    fechaNext = Funciones.obtenerFechaYear(DiasSemanaActual[diaSelect])+"/"+
                            Funciones.obtenerFechaMes(DiasSemanaActual[diaSelect])+"/"+
                            Funciones.obtenerDiaSemana(DiasSemanaActual[diaSelect]);

                    valorFechaNext = Funciones.obtenerFechaYear(diasSemanaNext[diaSelect])+"/"+
                            Funciones.obtenerFechaMes(diasSemanaNext[diaSelect])+"/"+
                            Funciones.obtenerDiaSemana(diasSemanaNext[diaSelect]);

                    try{
                        ClassApplication.getInstance().getRequestQueue().getCache().remove(url);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    // As with the back button, valFecha follows the shown date, so onRefresh
                    // reloads that date.
                    valFecha = valorFechaNext;
                    llamadaCargarDatos(urlActividades, tokenEvo, valorFechaNext, valTake);
                }catch(Exception e){
                    e.printStackTrace();
                }
            }
        });

        //Cuando se refresca el Listado Agenda de Fechas, recargando la fecha mostrada
        try{
            swipe_container.setOnRefreshListener(this);
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onRefresh() {
        // Dropping the cached entry first means the delayed reload cannot be answered from the
        // cache and goes to the network.
        try{
            ClassApplication.getInstance().getRequestQueue().getCache().remove(url);
        }catch (Exception e){
            e.printStackTrace();
        }

        // The Handler is bound to the thread calling onRefresh, the main thread here, so the
        // runnable can touch the views 100 ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try{
                    //Para refrescar el listado con deslizamiento deteniéndose la animación empleada al cargar la pantalla
                    swipe_container.setRefreshing(false);
                    //Realizando nuevamente la llamada a la API-REST (deslizando la pantalla hacia abajo)
                    llamadaCargarDatos(urlActividades, tokenEvo, valFecha, valTake);

                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }, 100);
    }

    /**
     * Limpia por reflexión el mChildFragmentManager del Fragment al separarse de la actividad.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        try {
            // Only this instance's field is set to null; a missing or inaccessible field is
            // rethrown as a RuntimeException, the one error in the class that is not just printed.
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
        try{
            // Runs on each resume: it resets items, recomputes the current week and the request
            // date, and reloads, so coming back to the fragment returns to the current week's date
            // instead of one reached with the buttons.
            items = new ArrayList();
            DiasSemanaActual = Funciones.getDiasSemana();
            // The request date is year/month/day; the label below uses day/month/year from the
            // same element.
            valFecha = Funciones.obtenerFechaYear(DiasSemanaActual[diaSelect])+"/"+
                    Funciones.obtenerFechaMes(DiasSemanaActual[diaSelect])+"/"+
                    Funciones.obtenerDiaSemana(DiasSemanaActual[diaSelect]);
            //Login Evo
            prefsDatosLoginEvo = getActivity().getSharedPreferences("DatosLoginEvo", Context.MODE_PRIVATE);
            // The token stored under DatosLoginEvo and Token becomes the id query parameter.
            tokenEvo = prefsDatosLoginEvo.getString("Token", "");
            //Lista Agenda
            urlActividades = getResources().getString(R.string.url_agenda);
            // take is fixed at 999 for every request from this fragment.
            valTake = "999";
            try {
                    selectorFecha = Funciones.obtenerDiaSemana(DiasSemanaActual[diaSelect])+"/"+
                    Funciones.obtenerFechaMes(DiasSemanaActual[diaSelect])+"/"+
                    Funciones.obtenerFechaYear(DiasSemanaActual[diaSelect]);
                txt_IntervaloFecha.setText(selectorFecha);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // This load is served from the cache when an entry for the same url exists.
            llamadaCargarDatos(urlActividades, tokenEvo, valFecha, valTake);
        }catch(Exception e){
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
        try{
            // Cancels every request still queued or running under the tag, so Volley delivers no
            // response to a destroyed fragment.
            ClassApplication.getInstance().getRequestQueue().cancelAll( tareaAgenda );
        }catch (Exception e){
            e.printStackTrace();
        }
    }

}
