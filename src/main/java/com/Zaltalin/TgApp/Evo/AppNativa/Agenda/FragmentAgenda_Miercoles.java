/*
 * Shows one day's list of activities from a web service, with arrows that move that day to the
 * previous or next week and pull-to-refresh that reloads it. onCreateView inflates the layout and
 * wires the widgets, then onResume picks the day at index diaSelect of the current week, reads the
 * saved token and starts the first load. llamadaCargarDatos builds the request URL and replays a
 * Volley cache entry when one exists, otherwise it queues a network request. Both paths end in
 * procesarDatosTareaListarActividades, which turns the JSON array into model objects and sets a
 * new adapter on the list. The fields url and fechaMostrada keep the last request and day, so the
 * arrow handlers and onRefresh can evict or repeat it, and onDestroy cancels queued requests by
 * their tag.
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
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.StringTokenizer;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Acts as its own SwipeRefreshLayout listener; listener() registers this instance with the swipe
 * container so a pull gesture runs onRefresh.
 */
public class FragmentAgenda_Miercoles extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    //Widget Principales
    private ProgressBar pg_Agenda;
    private ImageView btn_atras_fecha;
    private TextView txt_IntervaloFecha;
    private ImageView btn_avanzar_fecha;
    private ListView listado_Agenda;
    private SwipeRefreshLayout swipe_container;
    //Variables Globales
    private Context context;
    private SharedPreferences prefsDatosLoginEvo;
    private String tokenEvo;
    //Variables Web Service Inicial
    private String url;
    private String urlActividades = "";
    private String valTake;
    private String valFecha1Convert;
    private String valFechaConvert;
    private String valFecha;
    /**
     * Tag attached to the request queued in llamadaCargarDatos, so onDestroy can cancel pending
     * requests with one cancelAll call.
     */
    private String tareaAgenda = "tareaAgenda";//TAG para cancelar la petición
    //Adaptador Agenda
    private ArrayList items;
    private Adapter_Agenda_Listado_Actividades adapter;
    //Funcion Tokenizando
    private StringTokenizer st;
    //Funcion Fecha Semana Anterior / Siguiente
    private String valorFechaPrev;
    private String fechaPrev;
    private String valorFechaNext;
    private String fechaNext;
    private String fecha;
    //Funcion Fecha
    private String[] DiasSemanaActual;
    private String[] diasSemanaNext;
    private String[] diasSemanaPrev;
    private String selectorFecha;
    /**
     * Index into each week array returned by Funciones. Nothing reassigns it, so every load,
     * header and arrow move uses position 2, and each list item receives it as the string "2".
     */
    private int diaSelect = 2;
    private String fechaSelector;
    private String fechaMostrada;


    public FragmentAgenda_Miercoles() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_calendario_app_nativa_agenda, container, false);
        context = getActivity().getApplicationContext();
        initWidgetPrincipales(rootView);
        return rootView;
    }


    /**
     * Looks up the widgets, hides the spinner until a network load starts, and registers the
     * handlers; any exception is only printed, so fields after the failing step stay null.
     */
    private void initWidgetPrincipales(View view) {
        try {
            //barra de progreso (recibe el view a mostrar)
            pg_Agenda = (ProgressBar) view.findViewById(R.id.pg_Agenda);
            //se oculta
            pg_Agenda.setVisibility(View.INVISIBLE);
            //flecha izquierda
            btn_atras_fecha = (ImageView) view.findViewById(R.id.btn_atras_fecha);
            //contenedor de texto central
            txt_IntervaloFecha = (TextView) view.findViewById(R.id.txt_IntervaloFecha);
            //establecer la fuente del texto que recibe
            Funciones.setFont(getActivity(), txt_IntervaloFecha);
            //flecha derecha
            btn_avanzar_fecha = (ImageView) view.findViewById(R.id.btn_avanzar_fecha);
            //contenedor del listado
            listado_Agenda = (ListView) view.findViewById(R.id.listado_Agenda);
            //contenedor para refrescar la lista deslizando
            swipe_container = (SwipeRefreshLayout) view.findViewById(R.id.swipe_container);
            // Registered here so the arrows work before any data arrives;
            // procesarDatosTareaListarActividades calls listener() again after each load,
            // replacing these handlers with equivalent new ones.
            listener();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Builds the URL from base, token, day and take, then either replays a cached response or
     * sends a network request; both paths hand the array to procesarDatosTareaListarActividades.
     */
    private void llamadaCargarDatos(final String valUrl, final String valToken, final String valFecha, final String valTake) {//Aqui comienza la llamada al Web Service Inicial
        try {
            // Stored before the request, so onRefresh repeats this day and new list items carry
            // it, even if the request later fails.
            fechaMostrada = valFecha;
            // Values are concatenated without URL encoding. The resulting string is also the key
            // for the cache lookup below and for the evictions in the arrow handlers and
            // onRefresh.
            url = valUrl + "id=" + valToken +//token
                    "&dtAgendamento=" + valFecha +//dtAgendamento
                    "&take=" + valTake;//take
            //INICIAL
            //inicializar cache
            Cache cache = ClassApplication.getInstance().getRequestQueue().getCache();
            //buscamos la url en la cache
            Cache.Entry entry = cache.get(url);
            // A cached entry is parsed and shown at once, with no network call and no spinner; a
            // cached body that is not a JSON array is only logged, and the list keeps its previous
            // content.
            if (entry != null) {//si hay cache //para agilizar llamesmos al procesamiento interior
                try {
                    String data = new String(entry.data, "UTF-8");
                    JSONArray json = new JSONArray(data);
                    procesarDatosTareaListarActividades(json);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {//sino hay cache
                //se muestra la barra de progreso
                pg_Agenda.setVisibility(View.VISIBLE);
                JsonArrayRequest jsonObjReq = new JsonArrayRequest(url,
                        new Response.Listener<JSONArray>() {
                            @Override
                            public void onResponse(JSONArray response) {
                                try {
                                    //se oculta la barra de progreso
                                    pg_Agenda.setVisibility(View.INVISIBLE);
                                    procesarDatosTareaListarActividades(response);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        },
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                // On an error only a toast is shown; the list keeps its old rows,
                                // while fechaMostrada already names the failed day.
                                try {
                                    //se oculta la barra de progreso
                                    pg_Agenda.setVisibility(View.INVISIBLE);
                                    //mensaje de error
                                    Toast.makeText(getActivity(),
                                            getResources()
                                                    .getString(R.string.msg_exception1_login),
                                            Toast.LENGTH_SHORT).show();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                //tiempo de 60 segundos antes de dar error
                int socketTimeout = 60000;
                // Each attempt may wait up to 60000 ms, with Volley's default retry count and
                // backoff multiplier between attempts.
                RetryPolicy policy = new DefaultRetryPolicy(socketTimeout,
                        DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
                jsonObjReq.setRetryPolicy(policy);
                //agregamos la petición a la cola
                ClassApplication.getInstance().addToRequestQueue(jsonObjReq,
                        tareaAgenda);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Builds a new list with one model per array element and swaps it in only after every element
     * has parsed, so a missing key or a malformed DtInicio aborts the whole update and leaves the
     * previous list showing.
     */
    private void procesarDatosTareaListarActividades(JSONArray jsArrayDatos) {
        try {
            ArrayList nuevos = new ArrayList<>();
            DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
            for (int i = 0; i < jsArrayDatos.length(); i++) {
                JSONObject jsonObject = jsArrayDatos.getJSONObject(i);
                fecha = jsonObject.getString("DtInicio");
                // DtInicio is split on parentheses: for a value like "/Date(123)/" the tokens are
                // "/Date", "123" and "/", and the second one is converted. A value with no
                // parenthesis yields a single token, so the second nextToken throws.
                st = new StringTokenizer(fecha, "()");
                valFechaConvert = st.nextToken();
                valFecha1Convert = st.nextToken();
                String fechaConvertida = Funciones.convertMiliFecha(valFecha1Convert);
                // Besides the converted date and the raw DtInicio, each model gets fechaMostrada
                // and diaSelect, so every item records which requested day it came from.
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
                        fechaMostrada,
                        String.valueOf(diaSelect)));
            }
            items = nuevos;
            // A new adapter replaces the old one on each load; an empty array gives an empty list.
            adapter = new Adapter_Agenda_Listado_Actividades(getActivity(), items);
            listado_Agenda.setAdapter(adapter);
            listener();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Receives the day/month/year form of a date, while requests send year/month/day.
     */
    private void cargarIntervaloFecha(String datos) {
        try {
            txt_IntervaloFecha.setText(datos);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void listener() {
        // Each click reads the previous week's days from Funciones instead of stepping from
        // fechaMostrada. It shows the day at diaSelect in the header as day/month/year and
        // requests it as year/month/day.
        btn_atras_fecha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    diasSemanaPrev = Funciones.getDiasSemanaPrev();
                    fechaSelector = Funciones.obtenerDiaSemana(diasSemanaPrev[diaSelect]) + "/" +
                            Funciones.obtenerFechaMes(diasSemanaPrev[diaSelect]) + "/" +
                            Funciones.obtenerFechaYear(diasSemanaPrev[diaSelect]);
                    cargarIntervaloFecha(fechaSelector);
                    fechaPrev = Funciones.obtenerFechaYear(DiasSemanaActual[diaSelect])
                            + "/" + Funciones.obtenerFechaMes(DiasSemanaActual[diaSelect])
                            + "/" + Funciones.obtenerDiaSemana(DiasSemanaActual[diaSelect]);
                    valorFechaPrev = Funciones.obtenerFechaYear(diasSemanaPrev[diaSelect])
                            + "/" + Funciones.obtenerFechaMes(diasSemanaPrev[diaSelect])
                            + "/" + Funciones.obtenerDiaSemana(diasSemanaPrev[diaSelect]);
                    //BORRAMOS LA CACHE//
                    try {
                        // Evicts the entry for the URL last requested, not the one about to be
                        // built, so the day being left is fetched again on return; the target day
                        // is still served from cache if it is already stored.
                        ClassApplication.getInstance().getRequestQueue().getCache().remove(url);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    //LLAMADA AL WS//
                    llamadaCargarDatos(urlActividades, tokenEvo, valorFechaPrev, valTake);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Same steps as the back arrow, using the next week's days from Funciones.
        btn_avanzar_fecha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    diasSemanaNext = Funciones.getDiasSemanaNext();
                    fechaSelector = Funciones.obtenerDiaSemana(diasSemanaNext[diaSelect]) + "/" +
                            Funciones.obtenerFechaMes(diasSemanaNext[diaSelect]) + "/" +
                            Funciones.obtenerFechaYear(diasSemanaNext[diaSelect]);
                    cargarIntervaloFecha(fechaSelector);
                    fechaNext = Funciones.obtenerFechaYear(DiasSemanaActual[diaSelect]) + "/"
                            + Funciones.obtenerFechaMes(DiasSemanaActual[diaSelect]) + "/"
                            + Funciones.obtenerDiaSemana(DiasSemanaActual[diaSelect]);
                    valorFechaNext = Funciones.obtenerFechaYear(diasSemanaNext[diaSelect])
                            + "/" + Funciones.obtenerFechaMes(diasSemanaNext[diaSelect])
                            + "/" + Funciones.obtenerDiaSemana(diasSemanaNext[diaSelect]);
                    //BORRAMOS LA CACHE//
                    try {
                        ClassApplication.getInstance().getRequestQueue().getCache().remove(url);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    //LLAMADA AL WS//
                    llamadaCargarDatos(urlActividades, tokenEvo, valorFechaNext, valTake);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        try {
            swipe_container.setOnRefreshListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onRefresh() {
        //BORRAMOS LA CACHE//
        try {
            // Removes the cached response for the day last requested, so the delayed reload below
            // builds the same URL, finds no entry and goes to the network.
            ClassApplication.getInstance().getRequestQueue().getCache().remove(url);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Drops the spinner and reloads after 100 ms; the reload uses the day last requested, the
        // one shown in the header, even if an arrow had moved to another week.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    swipe_container.setRefreshing(false);
                    //LLAMADA AL WS//
                    llamadaCargarDatos(urlActividades, tokenEvo, fechaMostrada, valTake);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 100);
    }


    @Override
    public void onDetach() {
        super.onDetach();
        try {
            // Clears the support Fragment's private child manager field by reflection after
            // detaching. A failure here is rethrown as a RuntimeException rather than printed, so
            // a support library without this field name crashes on detach.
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
        //onResume() se ejecuta cada vez que el fragmento vuelve a estar visible para el usuario
        try {
            //inicializo arraylist
            items = new ArrayList<>();
            // Recomputed on every resume, so coming back to the fragment resets the view to the
            // day at diaSelect of the current week and drops any week chosen with the arrows.
            DiasSemanaActual = Funciones.getDiasSemana();
            valFecha = Funciones.obtenerFechaYear(DiasSemanaActual[diaSelect])
                    + "/" + Funciones.obtenerFechaMes(DiasSemanaActual[diaSelect])
                    + "/" + Funciones.obtenerDiaSemana(DiasSemanaActual[diaSelect]);
            //obtener datos guardados cuando haces el login, que los obtiene para enviar un parametro
            //al webservice principal
            prefsDatosLoginEvo = getActivity().getSharedPreferences("DatosLoginEvo", Context.MODE_PRIVATE);
            // Falls back to an empty string when no token was saved, and the request is then sent
            // with an empty id value.
            tokenEvo = prefsDatosLoginEvo.getString("Token", "");
            //VALORES INICIALES//
            urlActividades = getResources().getString(R.string.url_agenda);
            // Fixed take value sent with every request built here.
            valTake = "999";
            //SELECTOR DE FECHA//
            try {
                // A failure while building the header only skips the header text; the load below
                // still runs.
                selectorFecha = Funciones.obtenerDiaSemana(DiasSemanaActual[diaSelect]) + "/" +
                        Funciones.obtenerFechaMes(DiasSemanaActual[diaSelect]) + "/" +
                        Funciones.obtenerFechaYear(DiasSemanaActual[diaSelect]);
                txt_IntervaloFecha.setText(selectorFecha);
            } catch (Exception e) {
                e.printStackTrace();
            }
            //LLAMADA AL WEB SERVICE
            llamadaCargarDatos(urlActividades, tokenEvo, valFecha, valTake);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Only defers to the superclass; queued requests stay alive until onDestroy.
     */
    @Override
    public void onStop() {
        super.onStop();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Cancels pending requests tagged tareaAgenda, so Volley does not deliver their
            // responses to the callbacks above once the fragment is destroyed.
            ClassApplication.getInstance().getRequestQueue().cancelAll(tareaAgenda);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
