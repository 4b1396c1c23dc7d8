/*
 * Shows the agenda activities of one weekday in a list, picking that day by the fixed index
 * diaSelect into the week arrays that Funciones returns. Each resume reads the session token from
 * the DatosLoginEvo preferences, labels the day, wires the buttons and loads that day through
 * llamadaCargarDatos. That method answers from the Volley cache when an entry exists and otherwise
 * queues a network request. Both paths end in procesarDatosTareaListarActividades, which builds
 * the rows, installs a new adapter and rewires the listeners. The back and forward buttons and
 * pull to refresh evict the cached url of the last load before asking again, with url and
 * fechaConsulta carrying the last request between calls.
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
 * Implements OnRefreshListener itself, so listener() registers this instance on the
 * SwipeRefreshLayout and the pull gesture lands in onRefresh.
 */
public class FragmentAgenda_Sabado extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    private Context context;
    private ProgressBar pg_Agenda;

    private ImageView btn_atras_fecha, btn_avanzar_fecha;
    private TextView txt_IntervaloFecha;
    private SwipeRefreshLayout swipe_container;
    //ListView
    private ListView listado_Agenda;
    //Array datos listado de actividades
    private ArrayList items;
    //adapter de actividades
    private Adapter_Agenda_Listado_Actividades adapter;

    private StringTokenizer st;
    private String fecha, valFechaConvert, valFecha1Convert;
    //obtenr dias de la semana
    private String[] DiasSemanaActual, diasSemanaPrev, diasSemanaNext;
    //Valor fecha consulta
    private String valFecha, fechaPrev, fechaNext;
    //Fecha valor
    private String valorFechaPrev, valorFechaNext;

    private String fechaSelector, selectorFecha;
    /**
     * Used as the index into every week array (current, previous and next) and copied as text into
     * each row model; fixed at 5, so this fragment always works with the sixth entry of each
     * array.
     */
    private int diaSelect = 5;

    /**
     * url holds the complete request url of the last load, which is also its Volley cache key and
     * the entry that the buttons and onRefresh remove.
     */
    private String valTake, url;
    //fecha de la ultima consulta
    private String fechaConsulta;
    /**
     * Starts empty and is filled from R.string.url_agenda in onResume, which runs before any click
     * or refresh can reach llamadaCargarDatos.
     */
    private String tokenEvo, urlActividades = "";

    //tareas
    private String tareaAgenda = "tareaAgenda";
    //datos usuario EVO
    private SharedPreferences prefsDatosLoginEvo;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_calendario_app_nativa_agenda, container, false);
        context = getActivity().getApplicationContext();
        //inicializado widget principales
        initWidgetPrincipales(rootView);

        return rootView;
    }

    private void initWidgetPrincipales(View view) {
        try {
            pg_Agenda = (ProgressBar) view.findViewById(R.id.pg_Agenda);
            // Stays hidden until a network request starts; loads answered from the cache never
            // show it.
            pg_Agenda.setVisibility(View.INVISIBLE);

            btn_atras_fecha = (ImageView) view.findViewById(R.id.btn_atras_fecha);

            txt_IntervaloFecha = (TextView) view.findViewById(R.id.txt_IntervaloFecha);
            //font
            Funciones.setFont(getActivity(), txt_IntervaloFecha);

            btn_avanzar_fecha = (ImageView) view.findViewById(R.id.btn_avanzar_fecha);
            //listado
            listado_Agenda = (ListView) view.findViewById(R.id.listado_Agenda);
            //Swipe to Refresh Layout
            swipe_container = (SwipeRefreshLayout) view.findViewById(R.id.swipe_container);

        } catch (Exception er) {
            er.printStackTrace();
        }

    }

    private void llamadaCargarDatos(String valUrl, String valToken, String valFecha, String valTake) {
        try {
            // The url and date are rebuilt on every call and kept in fields, so refresh can
            // evict and reload exactly this day later.
            url = valUrl + "id=" + valToken + "&dtAgendamento=" + valFecha + "&take=" + valTake;
            fechaConsulta = valFecha;

            // Because the cache is keyed by the whole url, a repeated request for the same token,
            // day and take reuses the stored response, e.g. url_agenda +
            // "id=T&dtAgendamento=Y/M/D&take=999"; the resource must therefore end where "id=" can
            // follow directly.
            final Cache cache = ClassApplication.getInstance().getRequestQueue().getCache();
            Cache.Entry entry = cache.get(url);
            // The stored entry is parsed and shown synchronously, with no expiry check and no
            // network request; a parse failure is only printed, so the list keeps what it showed.
            if (entry != null) {
                try {
                    String data = new String(entry.data, "UTF-8");
                    // parse cached json
                    JSONArray myJson = new JSONArray(data);
                    procesarDatosTareaListarActividades(myJson);

                } catch (Exception er) {
                    er.printStackTrace();
                }
            } else {

                // no cache available
                pg_Agenda.setVisibility(View.VISIBLE);
                // making fresh volley request and getting json
                JsonArrayRequest jsonObjReq = new JsonArrayRequest(url, new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        try {
                            // Hidden before the rows are processed so the bar stops even when
                            // parsing throws.
                            pg_Agenda.setVisibility(View.INVISIBLE);
                            procesarDatosTareaListarActividades(response);

                        } catch (Exception er) {
                            er.printStackTrace();
                        }

                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        try {
                            pg_Agenda.setVisibility(View.INVISIBLE);
                            // Any network or response error from Volley ends here with a short
                            // toast and leaves the list untouched; getResources throws once the
                            // fragment is detached, which the catch absorbs.
                            Toast.makeText(getActivity(), getResources().getString(R.string.msg_exception1_login), Toast.LENGTH_SHORT).show();

                        } catch (Exception er) {
                            er.printStackTrace();
                        }

                    }
                });

                int socketTimeout = 60000;//60 sec
                // Volley grows the timeout by timeout times the multiplier on each retry, so with
                // one retry and 1.0 the first attempt waits 60000 ms and the second 120000 ms
                // before the error listener runs.
                RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1.0f);

                // The request is queued under the tag tareaAgenda, the same value onDestroy passes
                // to cancelAll.
                jsonObjReq.setRetryPolicy(policy);
                // Adding request to request queue
                ClassApplication.getInstance().addToRequestQueue(jsonObjReq, tareaAgenda);

            }

        } catch (Exception er) {
            er.printStackTrace();
        }

    }

    private void procesarDatosTareaListarActividades(JSONArray jsArrayDatos) {

        try {
            // Rows are parsed into a new list that replaces items only once every record has
            // parsed, so a failure part way through leaves the previous list. Every listed key must
            // be present, because getString throws on a missing one.
            ArrayList nuevos = new ArrayList();
            SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy");
            for (int i = 0; i < jsArrayDatos.length(); i++) {

                JSONObject jsnobject = jsArrayDatos.getJSONObject(i);

                //inicio
                fecha = jsnobject.getString("DtInicio");

                // With "(" and ")" both as delimiters, "A(123)B" splits into "A", "123", "B", so
                // the second token is the text inside the parentheses and goes to
                // convertMiliFecha; a value such as "(123)" yields a single token, the second
                // nextToken throws NoSuchElementException and the outer catch keeps the old list.
                st = new StringTokenizer(fecha, "()");
                valFechaConvert = st.nextToken();
                valFecha1Convert = st.nextToken();

                String dt = Funciones.convertMiliFecha(valFecha1Convert);

                // Besides the converted date dt and the raw DtInicio, each row receives the
                // queried date and diaSelect as text; the argument order must match the model
                // constructor exactly.
                nuevos.add(new Model_ListadoActividades_Home(dt, jsnobject.getString("descricao"), jsnobject.getString("id"),
                        jsnobject.getString("fila"), jsnobject.getString("Tipo"), jsnobject.getString("qtdMatriculados"),
                        jsnobject.getString("inicio"),jsnobject.getString("lotacaoMax"),
                        jsnobject.getString("DtInicio"),jsnobject.getString("fl_nao_irei"),
                        jsnobject.getString("periodo"),jsnobject.getString("meuAgendamento"),
                        jsnobject.getString("permite_participar"),jsnobject.getString("participacao"),
                        fechaConsulta, String.valueOf(diaSelect) ));
            }
            //Definimos nuestro adaptador personalizado
            items = nuevos;
            // A fresh adapter is built over the new list on every load instead of updating the old
            // one.
            adapter = new Adapter_Agenda_Listado_Actividades(getActivity(), items);
            listado_Agenda.setAdapter(adapter);

            //listener
            listener();

        } catch (Exception er) {
            er.printStackTrace();
        }

    }

    /**
     * Only changes the label; it never triggers a load.
     */
    private void cargarIntervaloFecha(String datos) {
        try {
            txt_IntervaloFecha.setText(datos);
        } catch (Exception er) {
            er.printStackTrace();
        }
    }

    /**
     * Runs on every resume and after each successful load.
     * Setting them again replaces the previous ones rather than adding more.
     */
    private void listener() {

        // Label and request date come from the same entry of getDiasSemanaPrev but in opposite
        // orders, day/month/year for display and year/month/day for the dtAgendamento parameter.
        btn_atras_fecha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    //dias semana prev
                    diasSemanaPrev = Funciones.getDiasSemanaPrev();
                    //fecha
                    fechaSelector = Funciones.obtenerDiaSemana(diasSemanaPrev[diaSelect]) + "/" +
                            Funciones.obtenerFechaMes(diasSemanaPrev[diaSelect]) + "/" +
                            Funciones.obtenerFechaYear(diasSemanaPrev[diaSelect]);

                    //cargar
                    cargarIntervaloFecha(fechaSelector);

                    //Fecha actual
                    fechaPrev = Funciones.obtenerFechaYear(DiasSemanaActual[diaSelect]) + "/" +
                            Funciones.obtenerFechaMes(DiasSemanaActual[diaSelect]) + "/" +
                            Funciones.obtenerDiaSemana(DiasSemanaActual[diaSelect]);

                    //Fecha valores
                    valorFechaPrev = Funciones.obtenerFechaYear(diasSemanaPrev[diaSelect]) + "/" +
                            Funciones.obtenerFechaMes(diasSemanaPrev[diaSelect]) + "/" +
                            Funciones.obtenerDiaSemana(diasSemanaPrev[diaSelect]);

                    // Removes the entry of the day being left, and must run before
                    // llamadaCargarDatos because that call overwrites url; coming back to that day
                    // then fetches it from the network again.
                    try {
                        //borramos cache
                        ClassApplication.getInstance().getRequestQueue().getCache().remove(url);

                    } catch (Exception er) {
                        er.printStackTrace();
                    }

                    //llamada prev
                    llamadaCargarDatos(urlActividades, tokenEvo, valorFechaPrev, valTake);

                } catch (Exception er) {
                    er.printStackTrace();
                }
            }
        });

        // Mirrors the back button, taking the entry from getDiasSemanaNext instead.
        btn_avanzar_fecha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    //dias semana next
                    diasSemanaNext = Funciones.getDiasSemanaNext();

                    //fecha
                    fechaSelector = Funciones.obtenerDiaSemana(diasSemanaNext[diaSelect]) + "/" +
                            Funciones.obtenerFechaMes(diasSemanaNext[diaSelect]) + "/" +
                            Funciones.obtenerFechaYear(diasSemanaNext[diaSelect]);

                    //cargar
                    cargarIntervaloFecha(fechaSelector);

                    //Fecha actual
                    fechaNext = Funciones.obtenerFechaYear(DiasSemanaActual[diaSelect]) + "/" +
                            Funciones.obtenerFechaMes(DiasSemanaActual[diaSelect]) + "/" +
                            Funciones.obtenerDiaSemana(DiasSemanaActual[diaSelect]);

                    //Fecha valores
                    valorFechaNext = Funciones.obtenerFechaYear(diasSemanaNext[diaSelect]) + "/" +
                            Funciones.obtenerFechaMes(diasSemanaNext[diaSelect]) + "/" +
                            Funciones.obtenerDiaSemana(diasSemanaNext[diaSelect]);

                    // Same ordering rule as the back button: the old url is evicted before
                    // llamadaCargarDatos replaces it.
                    try {
                        //borramos cache
                        ClassApplication.getInstance().getRequestQueue().getCache().remove(url);

                    } catch (Exception er) {
                        er.printStackTrace();
                    }

                    //llamada next
                    llamadaCargarDatos(urlActividades, tokenEvo, valorFechaNext, valTake);

                } catch (Exception er) {
                    er.printStackTrace();
                }
            }
        });

        //Swipe to Refresh Layout
        try {

            // Setting the same listener again on each call replaces it, so repeated calls to
            // listener() never stack refresh handlers.
            swipe_container.setOnRefreshListener(this);

        } catch (Exception er) {
            er.printStackTrace();
        }

    }

    @Override
    public void onRefresh() {
        //borramos cache
        try {

            // Without this removal the reload below would hit the cache and return the same
            // response without contacting the server.
            ClassApplication.getInstance().getRequestQueue().getCache().remove(url);

        } catch (Exception er) {
            er.printStackTrace();
        }

        //recargamos datos
        new Handler().postDelayed(new Runnable() {
            // Runs about 100 ms later on the looper of the thread that created the Handler, which
            // is the main thread because onRefresh is a UI callback.
            @Override
            public void run() {

                try {

                    // The swipe spinner is stopped before the load, so during a network fetch only
                    // pg_Agenda shows progress.
                    swipe_container.setRefreshing(false);
                    // Reloads the day last requested, which is the day shown in the label.
                    llamadaCargarDatos(urlActividades, tokenEvo, fechaConsulta, valTake);

                } catch (Exception er) {
                    er.printStackTrace();
                }

            }
        }, 100);

    }

    @Override
    public void onDetach() {
        super.onDetach();
        try {
            // Clears the support Fragment's private mChildFragmentManager by reflection; if the
            // field is missing or access is refused the error is rethrown as a RuntimeException,
            // unlike every other failure in this class, which is only printed.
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
            // The list is created here; each successful load replaces it.
            items = new ArrayList<Model_ListadoActividades_Home>();

            //Instanciamos objeto para capturar fecha Actual
            DiasSemanaActual = Funciones.getDiasSemana();

            // Request date in year/month/day order, which llamadaCargarDatos puts into
            // dtAgendamento and stores as fechaConsulta.
            valFecha = Funciones.obtenerFechaYear(DiasSemanaActual[diaSelect]) + "/" +
                    Funciones.obtenerFechaMes(DiasSemanaActual[diaSelect]) + "/" +
                    Funciones.obtenerDiaSemana(DiasSemanaActual[diaSelect]);

            // Obtenemos las preferencias datos sesion de Evo
            prefsDatosLoginEvo = getActivity().getSharedPreferences("DatosLoginEvo", Context.MODE_PRIVATE);
            // Read on each resume, so a token saved while the fragment was paused is used by the
            // next load.
            tokenEvo = prefsDatosLoginEvo.getString("Token", "");

            //url y take
            urlActividades = getResources().getString(R.string.url_agenda);
            // take is always "999" and forms part of the cache key with the token and date.
            valTake = "999";

            try {
                //seteamos fecha Selector
                selectorFecha = Funciones.obtenerDiaSemana(DiasSemanaActual[diaSelect]) + "/" +
                        Funciones.obtenerFechaMes(DiasSemanaActual[diaSelect]) + "/" +
                        Funciones.obtenerFechaYear(DiasSemanaActual[diaSelect]);

                // The label uses day/month/year, the reverse of the request date built above.
                txt_IntervaloFecha.setText(selectorFecha);

            } catch (Exception er) {
                er.printStackTrace();
            }

            //listener
            listener();

            // Stream volley request Lista Actividades
            llamadaCargarDatos(urlActividades, tokenEvo, valFecha, valTake);

        } catch (Exception er) {
            er.printStackTrace();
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
            // Cancels every pending request tagged tareaAgenda so their listeners do not run
            // against a destroyed fragment; requests already answered from the cache are
            // unaffected.
            ClassApplication.getInstance().getRequestQueue().cancelAll(tareaAgenda);
        } catch (Exception er) {
            er.printStackTrace();
        }

    }

}
