/*
 * Shows one day's activity list for the agenda, fetched as a JSON array from a URL built from a
 * resource base, the stored login token, a year/month/day date and a take count. onResume picks
 * the day from the current week, shows it as day/month/year, and calls llamadaCargarDatos.
 * llamadaCargarDatos either parses a Volley cache hit directly or queues a tagged
 * JsonArrayRequest, and both paths end in procesarDatosTareaListarActividades, which builds the
 * rows and installs a new adapter. The back and forward arrows load the same weekday from another
 * week, pull-to-refresh reloads valFecha, both evict the last URL's cache entry first, and
 * onDestroy cancels pending requests by their tag.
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
 * Implements OnRefreshListener itself so listener() can register this fragment on the swipe
 * container, which sends the pull gesture to onRefresh.
 */
public class FragmentAgenda_Lunes extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    private Context context;
    private SharedPreferences prefsDatosLoginEvo; //Para credenciales EVO

    private ProgressBar pg_Agenda;
    private SwipeRefreshLayout swipe_container;
    private ImageView btn_atras_fecha, btn_avanzar_fecha;
    private TextView txt_IntervaloFecha;

    //Para el manejo del listado de actividades.
    private ArrayList items;
    private ListView listado_Agenda;
    private Adapter_Agenda_Listado_Actividades adapter;

    //Para el tokenizer
    private String fecha, valFechaConvert, valFecha1Convert;
    /**
     * fecha, the two token fields and st are overwritten for every row parsed, so after a load
     * they only hold the last row's values.
     */
    private StringTokenizer st;

    /**
     * Read in onResume from the DatosLoginEvo preferences and sent as the id query parameter.
     */
    private String tokenEvo;

    /**
     * Last URL built by llamadaCargarDatos; it is also the Volley cache key, which is why the
     * arrows and refresh remove this entry before loading.
     */
    private String url;//Para el cache

    private String urlActividades = "";
    /**
     * Tag given to every queued request so onDestroy can cancel them together with cancelAll.
     */
    private String tareaAgenda = "tareaAgenda";

    /**
     * valTake is set to 999 in onResume; valFecha holds the year/month/day date of the list on
     * screen and is what a refresh reloads.
     */
    private String valTake, valFecha;

    /**
     * Index into each week array returned by Funciones; it is only set here, so every lookup reads
     * element 0 of the current, previous or next week, and it reaches each model as the string
     * "0".
     */
    private int diaSelect = 0;

    // Parametro para el control de fechas
    private String[] DiasSemanaActual;
    /**
     * These two arrays are refetched on each arrow click, while DiasSemanaActual is filled in
     * onResume; all three are indexed with diaSelect.
     */
    private String[] diasSemanaPrev, diasSemanaNext;
    private String fechaSelector;
    private String selectorFecha;
    private String valorFechaNext, valorFechaPrev;
    private String fechaNext, fechaPrev;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_calendario_app_nativa_agenda, container, false);

        // The application context is kept in a field; the font, adapter and toast calls take the
        // activity instead.
        context = getActivity().getApplicationContext();

        initWidgetPrincipales(rootView);
        return rootView;
    }

    private void initWidgetPrincipales(View view) {
        try {
            pg_Agenda = (ProgressBar) view.findViewById(R.id.pg_Agenda);
            // Hidden until a network request is queued, so a cache hit never shows it.
            pg_Agenda.setVisibility(View.INVISIBLE);

            btn_atras_fecha = (ImageView) view.findViewById(R.id.btn_atras_fecha);

            txt_IntervaloFecha = (TextView) view.findViewById(R.id.txt_IntervaloFecha);
            Funciones.setFont(getActivity(), txt_IntervaloFecha);

            btn_avanzar_fecha = (ImageView) view.findViewById(R.id.btn_avanzar_fecha);

            listado_Agenda = (ListView) view.findViewById(R.id.listado_Agenda);
            swipe_container = (SwipeRefreshLayout) view.findViewById(R.id.swipe_container);

            listener();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Builds the query by plain concatenation, without URL-encoding, in the order id,
     * dtAgendamento, take; with base B, token T, date Y/M/D and take 999 it gives B +
     * "id=T&dtAgendamento=Y/M/D&take=999", and that exact string is both the request URL and the
     * cache key.
     */
    private void llamadaCargarDatos(String valUrl, String valToken, String valFecha, String valTake) {
        try {
            url = valUrl + "id=" + valToken + "&dtAgendamento=" + valFecha + "&take=" + valTake;

            Cache cache = ClassApplication.getInstance().getRequestQueue().getCache();
            // When an entry exists, its bytes are decoded as UTF-8 and parsed here, and no network
            // request is made.
            Cache.Entry entry = cache.get(url);

            if (entry != null) {
                try {
                    String data = new String(entry.data, "UTF-8");
                    JSONArray json = new JSONArray(data);
                    procesarDatosTareaListarActividades(json);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            } else {
                // The spinner is hidden again in both the success and the error listener.
                pg_Agenda.setVisibility(View.VISIBLE);
                JsonArrayRequest jsonObjReq = new JsonArrayRequest(url,
                        new Response.Listener<JSONArray>() {
                            @Override
                            public void onResponse(JSONArray response) {
                                try {
                                    pg_Agenda.setVisibility(View.INVISIBLE);
                                    // Volley delivers responses on the main thread, so the list
                                    // view can be updated directly from this callback.
                                    procesarDatosTareaListarActividades(response);
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }
                        },
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                try {
                                    pg_Agenda.setVisibility(View.INVISIBLE);
                                    // On failure the list already shown stays as it was, and only
                                    // a short toast is shown.
                                    Toast.makeText(getActivity(), getResources().getString(R.string.msg_exception1_login), Toast.LENGTH_SHORT).show();
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }

                            }
                        });

                int socketTimeout = 60000;
                // 60-second initial timeout, one retry and backoff multiplier 1: after a timeout
                // Volley adds timeout × multiplier, so the retry waits 60000 + 60000 × 1 = 120000
                // ms, about three minutes in the worst case.
                RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1f);
                jsonObjReq.setRetryPolicy(policy);

                // Queued under the tareaAgenda tag, which onDestroy uses to cancel it.
                ClassApplication.getInstance().addToRequestQueue(jsonObjReq, tareaAgenda);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Called from both the cache path and the network listener with the same array shape.
     */
    private void procesarDatosTareaListarActividades(JSONArray jsArrayDatos) {
        try {

            // Rows are parsed into a new list that replaces items only once every record has
            // parsed, so a reload never appends to the previous day's list.
            ArrayList nuevos = new ArrayList();

            SimpleDateFormat formatoFecha = new SimpleDateFormat("dd/MM/yyyy");
            String fechaModificada;

            // An empty array yields an empty list, which clears the rows on screen.
            for (int i = 0; i < jsArrayDatos.length(); i++) {
                JSONObject jsonObject = jsArrayDatos.getJSONObject(i);

                fecha = jsonObject.getString("DtInicio");

                //Para separar la fecha por los parentesis y quedarse con los milisegundos
                st = new StringTokenizer(fecha, "()");

                // DtInicio is expected in a form such as /Date(123456)/; splitting on both
                // parentheses gives the tokens /Date, 123456 and /, so the second token is the
                // millisecond count. A value without parentheses has one token, so the second
                // nextToken throws NoSuchElementException and the load is dropped.
                valFechaConvert = st.nextToken();
                valFecha1Convert = st.nextToken();

                // Converts the millisecond token to a display date through Funciones; the raw
                // DtInicio string is also passed to the model unchanged.
                fechaModificada = Funciones.convertMiliFecha(valFecha1Convert);

                // Every field is read with getString, so a single missing key throws and the
                // previous list stays on screen.
                nuevos.add(new Model_ListadoActividades_Home(//fecha inicio
                        fechaModificada,
                        jsonObject.getString("descricao"),
                        jsonObject.getString("id"),
                        jsonObject.getString("fila"),
                        jsonObject.getString("Tipo"),
                        jsonObject.getString("qtdMatriculados"),
                        jsonObject.getString("inicio"),
                        jsonObject.getString("lotacaoMax"),
                        jsonObject.getString("DtInicio"),
                        //Nuevos datos para agendamiento.
                        jsonObject.getString("fl_nao_irei"),
                        jsonObject.getString("periodo"),
                        jsonObject.getString("meuAgendamento"),
                        jsonObject.getString("permite_participar"),
                        jsonObject.getString("participacao"),
                        //Para guiarme de la fecha para agendar o desagendar.
                        valFecha, String.valueOf(diaSelect)));// el valFecha sirve para definir la fecha actual segun el dia
            }

            items = nuevos;
            // A new adapter is created on every load, and it receives the new list directly.
            adapter = new Adapter_Agenda_Listado_Actividades(getActivity(), items);
            listado_Agenda.setAdapter(adapter);

            // Listeners are first attached when the widgets are created, so the arrows and
            // pull-to-refresh work even if a load fails. They are reattached on every load.
            listener();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Only sets the label; it neither changes valFecha nor starts a load.
     */
    private void cargarIntervaloFecha(String datos) {
        try {
            txt_IntervaloFecha.setText(datos);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void listener() {
        btn_atras_fecha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Funciones is asked for the previous-week array on each click. The label is
                    // built day/month/year and the request date year/month/day from the same
                    // element.
                    diasSemanaPrev = Funciones.getDiasSemanaPrev();

                    fechaSelector = Funciones.obtenerDiaSemana(diasSemanaPrev[diaSelect]) + "/" + Funciones.obtenerFechaMes(diasSemanaPrev[diaSelect]) + "/" + Funciones.obtenerFechaYear(diasSemanaPrev[diaSelect]);

                    cargarIntervaloFecha(fechaSelector);

                    fechaPrev = Funciones.obtenerFechaYear(DiasSemanaActual[diaSelect]) + "/" + Funciones.obtenerFechaMes(DiasSemanaActual[diaSelect]) + "/" + Funciones.obtenerDiaSemana(DiasSemanaActual[diaSelect]);

                    valorFechaPrev = Funciones.obtenerFechaYear(diasSemanaPrev[diaSelect]) + "/" + Funciones.obtenerFechaMes(diasSemanaPrev[diaSelect]) + "/" + Funciones.obtenerDiaSemana(diasSemanaPrev[diaSelect]);

                    try {
                        Cache cache = ClassApplication.getInstance().getRequestQueue().getCache();
                        // Removes the entry for the URL last loaded, which is the date being left;
                        // the new date's URL is a different key, so if it is already cached it is
                        // served from the cache.
                        cache.remove(url);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                    // valFecha moves with the request date to the previous week. diaSelect
                    // stays as it was.
                    valFecha = valorFechaPrev;
                    llamadaCargarDatos(urlActividades, tokenEvo, valorFechaPrev, valTake);

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });

        btn_avanzar_fecha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Mirrors the back handler using the next-week array from Funciones.
                    diasSemanaNext = Funciones.getDiasSemanaNext();

                    fechaSelector = Funciones.obtenerDiaSemana(diasSemanaNext[diaSelect]) + "/" + Funciones.obtenerFechaMes(diasSemanaNext[diaSelect]) + "/" + Funciones.obtenerFechaYear(diasSemanaNext[diaSelect]);

                    cargarIntervaloFecha(fechaSelector);

                    fechaNext = Funciones.obtenerFechaYear(DiasSemanaActual[diaSelect]) + "/" + Funciones.obtenerFechaMes(DiasSemanaActual[diaSelect]) + "/" + Funciones.obtenerDiaSemana(DiasSemanaActual[diaSelect]);

                    valorFechaNext = Funciones.obtenerFechaYear(diasSemanaNext[diaSelect]) + "/" + Funciones.obtenerFechaMes(diasSemanaNext[diaSelect]) + "/" + Funciones.obtenerDiaSemana(diasSemanaNext[diaSelect]);

                    try {
                        Cache cache = ClassApplication.getInstance().getRequestQueue().getCache();
                        cache.remove(url);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                    valFecha = valorFechaNext;
                    llamadaCargarDatos(urlActividades, tokenEvo, valorFechaNext, valTake);

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });

        //SwipeRefreshLayout
        try {
            // Registering this fragment sends the pull gesture to onRefresh; setting it again on
            // each load replaces it with the same listener.
            swipe_container.setOnRefreshListener(this);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /*
    Evento para el SwipeRefreshLayout
     */
    @Override
    public void onRefresh() {
        try {
            Cache cache = ClassApplication.getInstance().getRequestQueue().getCache();
            // Evicting the current URL makes the reload below miss the cache and go to the
            // network.
            cache.remove(url);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // Posted 100 ms later on the main thread's looper; the swipe spinner is stopped first, and
        // the progress bar takes over while the request runs.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    swipe_container.setRefreshing(false);
                    // Pull-to-refresh reloads valFecha, which is the day of the week on screen,
                    // including a week reached with the arrows.
                    llamadaCargarDatos(urlActividades, tokenEvo, valFecha, valTake);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }, 100);
    }

    @Override
    public void onDetach() {
        super.onDetach();

        try {
            // Sets the support Fragment's private mChildFragmentManager field to null by
            // reflection after detach. The field is looked up by name, so if the class has no such
            // field, the NoSuchFieldException is rethrown as a RuntimeException from onDetach.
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
            // Runs after onCreateView, so the widgets exist. Each resume rebuilds the week, date,
            // token and URL and reloads, which moves the list back from any week chosen with the
            // arrows to the current one.
            items = new ArrayList<>();

            DiasSemanaActual = Funciones.getDiasSemana();

            // The request date is built year/month/day from the same element that the label below
            // shows as day/month/year.
            valFecha = Funciones.obtenerFechaYear(DiasSemanaActual[diaSelect]) + "/" + Funciones.obtenerFechaMes(DiasSemanaActual[diaSelect]) + "/" + Funciones.obtenerDiaSemana(DiasSemanaActual[diaSelect]);

            prefsDatosLoginEvo = getActivity().getSharedPreferences("DatosLoginEvo", Context.MODE_PRIVATE);
            // With no stored token the default empty string is used, so the query carries "id="
            // with nothing after it.
            tokenEvo = prefsDatosLoginEvo.getString("Token", "");

            urlActividades = getResources().getString(R.string.url_agenda);

            valTake = "999";

            try {
                selectorFecha = Funciones.obtenerDiaSemana(DiasSemanaActual[diaSelect]) + "/" + Funciones.obtenerFechaMes(DiasSemanaActual[diaSelect]) + "/" + Funciones.obtenerFechaYear(DiasSemanaActual[diaSelect]);
                txt_IntervaloFecha.setText(selectorFecha);
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            // Goes through the cache check, so resuming on a date that is already cached shows
            // that data without a request.
            llamadaCargarDatos(urlActividades, tokenEvo, valFecha, valTake);

        } catch (Exception ex) {
            ex.printStackTrace();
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
            // Cancels every request still queued under tareaAgenda, so none of their listeners
            // runs after the fragment is destroyed.
            ClassApplication.getInstance().getRequestQueue().cancelAll(tareaAgenda);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
