/*
 * Loads the user's rewards from a web service and shows them in one list with four sections:
 * logros, concursos, ranking and the rewards history. On each onResume the fragment clears its
 * lists, builds the request URL and calls llamadaCargarDatos. That method either reuses a response
 * already held in the Volley queue's cache or POSTs the stored access token and centre id. Either
 * way the JSON reaches procesarDatosPeticion, which fills four typed lists and passes them to
 * cargarDatos, where a header row is placed before each section. Tapping a row opens the detail
 * activity that matches the row's model type, and onStop and onDestroy cancel pending requests by
 * their tag.
 */
package com.Zaltalin.TgApp.Premios;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.Zaltalin.TgApp.Adapter.Adapter_Premios_Listado_Tab_Inicial;
import com.Zaltalin.TgApp.Premios.Concurso.Activity_Concurso_Ver_Premios;
import com.Zaltalin.TgApp.Premios.Logros.Activity_Logro_Conseguido;
import com.Zaltalin.TgApp.Premios.Ranking.Activity_Ver_Ranking;
import com.Zaltalin.TgApp.Premios.Recompensa.Activity_RecompensaConseguida;
import com.Zaltalin.TgApp.Premios.TabListadoInicial.Seccion_Cabecera;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.android.volley.Cache;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TabListadoInicialPremios extends Fragment {

    static boolean errored = false;
    private View view;
    private ProgressBar pb_sync;
    private ListView list_mis_premios;
    /**
     * Token and centre id are read again from the login preferences on every load, so a new login
     * is picked up on the next resume.
     */
    private SharedPreferences prefes;
    private String accessToken;
    private int idCentro;
    /**
     * Set in onResume before each load; it is both the POST target and the key looked up in the
     * request cache.
     */
    private String url = "";
    /**
     * Holder reused for each click; it is cleared and refilled with exactly one model before being
     * sent to a detail activity.
     */
    private ArrayList listItemSelect;
    /**
     * Mixed rows for the adapter: Seccion_Cabecera headers interleaved with the four model types,
     * in display order.
     */
    private ArrayList items;
    private Adapter_Premios_Listado_Tab_Inicial adapter;
    /**
     * The four listDatos lists hold parsed models per section; cargarDatos copies them into items.
     */
    private ArrayList listDatosLogros;
    private ArrayList listDatosRanking;
    private ArrayList listDatosConcurso;
    private ArrayList listDatosHistoricoRecompensas;
    private String result;
    /**
     * Appended to the URL as the mispremios query value, so with true the URL ends in
     * "?mispremios=true".
     */
    boolean valMisPremios = true;

    //Tarea
    private String tareaListadoPremios = "tareaListadoPremios";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Logged once per fragment creation, not on each resume or reload.
        ClassApplication.getInstance().logAnalyticsEvent("View_Logros_Listas", null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        view = inflater.inflate(R.layout.fragment_activity_tab_listado_inicial_premios, container, false);
        try {
            initWidgetPrincipales();

            //Instanciamos los ArrayList
            listItemSelect = new ArrayList();
            // The lists are created once per view and reused; later code clears them instead of
            // replacing them, so onResume depends on them existing here.
            listDatosLogros = new ArrayList();
            listDatosRanking = new ArrayList();
            listDatosConcurso = new ArrayList();
            listDatosHistoricoRecompensas = new ArrayList();
            items = new ArrayList();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    /**
     * Metodo que me instancia los elementos graficos
     */
    private void initWidgetPrincipales() {
        // Both widgets must exist before any load, because the progress and list calls use them
        // without null checks.
        pb_sync = (ProgressBar) view.findViewById(R.id.pb_sync);
        list_mis_premios = (ListView) view.findViewById(R.id.list_mis_premios);
    }

    /**
     * Metodo que me muestra el progressbar
     */
    private void showProgressBar() {
        pb_sync.setVisibility(View.VISIBLE);
    }

    /**
     * Metodo que me oculta el progressbar
     */
    private void hideProgressBar() {
        // INVISIBLE keeps the bar's layout space, so the list does not shift when loading ends.
        pb_sync.setVisibility(View.INVISIBLE);
    }

    /**
     * Metodo que me procesa el array de Logros y lo carga en el arraylist de datos
     *
     * @param jsArrayDatos
     * @throws JSONException
     */
    private void procesarArrayLogros(JSONArray jsArrayDatos) throws JSONException {
        // Clears first so a reload replaces the section instead of appending. Each element is cast
        // to JSONObject and wrapped by the model's JSON constructor. A failure is caught here and
        // keeps the elements parsed before it; for example, a bad element at index 2 of 5 leaves 2
        // items. The declared JSONException therefore never reaches the caller.
        try {

            listDatosLogros.clear();
            JSONObject json;
            Model_ArrayLogros_WS item;
            for (int i = 0; i < jsArrayDatos.length(); i++) {
                json = (JSONObject) jsArrayDatos.get(i);
                item = new Model_ArrayLogros_WS(json);
                listDatosLogros.add(item);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Metodo que me procesa el array de Ranking y lo carga en el arraylist de datos
     *
     * @param jsArrayDatos
     * @throws JSONException
     */
    private void procesarArrayRanking(JSONArray jsArrayDatos) throws JSONException {
        try {

            // Same pattern as the logros section: clear, then one model per array element, and a
            // failure stops the loop, keeping the elements parsed so far.
            listDatosRanking.clear();
            JSONObject json;
            Model_ArrayRanking_WS item;
            for (int i = 0; i < jsArrayDatos.length(); i++) {
                json = (JSONObject) jsArrayDatos.get(i);
                item = new Model_ArrayRanking_WS(json);
                listDatosRanking.add(item);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Metodo que me procesa el array de Concurso y lo carga en el arraylist de datos
     *
     * @param jsArrayDatos
     */
    private void procesarArrayConcurso(JSONArray jsArrayDatos) {
        try {

            // Same clear-then-fill pattern for contests; an empty array leaves the list empty, but
            // its header is still drawn later.
            listDatosConcurso.clear();
            JSONObject json;
            Model_ArrayConcurso_WS item;
            for (int i = 0; i < jsArrayDatos.length(); i++) {
                json = (JSONObject) jsArrayDatos.get(i);
                item = new Model_ArrayConcurso_WS(json);
                listDatosConcurso.add(item);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Metodo que me procesa el array de Histórico de Recompensas y lo carga en el arraylist de datos
     *
     * @param jsArrayDatos
     */
    private void procesarArrayHistoricoRecompensas(JSONArray jsArrayDatos) {
        try {

            listDatosHistoricoRecompensas.clear();
            JSONObject json;
            for (int i = 0; i < jsArrayDatos.length(); i++) {
                json = (JSONObject) jsArrayDatos.get(i);

                // Unlike the other sections, every field is read by name with getString, which
                // throws if a key is missing. A single incomplete entry therefore ends the loop,
                // and only the entries before it remain. The "date" key is what getFecha returns
                // later.
                listDatosHistoricoRecompensas.add(new Model_ArrayHistorialCicloVida_WS(json.getString("idLogroHistorico"), json.getString("categoria"),
                        json.getString("date"), json.getString("codigo"), json.getString("puntos"), json.getString("cuenta"), json.getString("descripcion"),
                        json.getString("logroConseguido"), json.getString("rutaFoto"), json.getString("fY"), json.getString("fM"),
                        json.getString("fD"), json.getString("canjeado")));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Metodo que me carga el array de datos completos en el listview y me dibuja la seccion correspondiente
     */
    private void cargarDatos(ArrayList listLogros, ArrayList listConcurso, ArrayList listRanking, ArrayList listHistoricoRecompensas) {

        // Fills items in a fixed order: a logros header and its rows, then concursos, ranking and
        // the rewards history. The parse order in procesarDatosPeticion does not matter here.
        // Every header is added even when its section is empty.
        Model_ArrayConcurso_WS item_concurso;
        String yI;
        String inscritos;
        String idConcurso;
        String id;
        String mI;
        String titulo;
        String mF;
        String mE;
        String inscrito;
        String dI;
        String dF;
        String yF;
        String dE;
        String yE;
        String RutaFoto;
        String logroConseguido;
        String nSociosPremiados;
        String puedeSuscribir;
        String codigo;
        String equipo;

        // Cleared so that a repeated call does not duplicate rows.
        items.clear();

        //Logros:
        items.add(new Seccion_Cabecera(getResources().getString(R.string.txt_cabecera_mis_logros)));
        Model_ArrayLogros_WS item_logros;
        String idSocio;
        String d;
        String m;
        String y;
        String idProgreso;
        String nombreSocio;
        String canjeado;
        String porcentaje;
        String fechaFinalizado;
        String conPremio;
        String idPremioPlantilla;
        String subTipo;
        String cuenta;
        String rutaFoto;
        String descripcion;

        // Each logro is rebuilt through the full constructor from its getters, so items holds new
        // instances and not the parsed ones.
        for (int i = 0; i < listLogros.size(); i++) {
            item_logros = (Model_ArrayLogros_WS) listLogros.get(i);

            idSocio = item_logros.getIdSocio();
            d = item_logros.getD();
            m = item_logros.getM();
            y = item_logros.getY();
            idProgreso = item_logros.getIdProgreso();
            nombreSocio = item_logros.getNombreSocio();
            canjeado = item_logros.getCanjeado();
            codigo = item_logros.getCodigo();
            porcentaje = item_logros.getPorcentaje();
            titulo = item_logros.getTitulo();
            fechaFinalizado = item_logros.getFechaFinalizado();
            conPremio = item_logros.getConPremio();
            idPremioPlantilla = item_logros.getIdPremioPlantilla();
            subTipo = item_logros.getSubTipo();
            cuenta = item_logros.getCuenta();
            rutaFoto = item_logros.getRutaFoto();
            logroConseguido = item_logros.getLogroConseguido();
            descripcion = item_logros.getDescripcion();

            items.add(new Model_ArrayLogros_WS(idSocio, d,
                    m, y, idProgreso, nombreSocio,
                    canjeado, codigo, porcentaje,
                    titulo, fechaFinalizado, conPremio,
                    idPremioPlantilla, subTipo, cuenta, rutaFoto,
                    logroConseguido, descripcion));
        }

        //Mis concursos:
        items.add(new Seccion_Cabecera(getResources().getString(R.string.txt_cabecera_mis_concursos)));

        // Contest rows reuse the local string variables declared above; each one is reassigned
        // before use in every iteration.
        for (int j = 0; j < listConcurso.size(); j++) {
            item_concurso = (Model_ArrayConcurso_WS) listConcurso.get(j);

            yI = item_concurso.getyI();
            inscritos = item_concurso.getInscritos();
            idConcurso = item_concurso.getIdConcurso();
            id = item_concurso.getId();
            mI = item_concurso.getmI();
            titulo = item_concurso.getTitulo();
            mF = item_concurso.getmF();
            mE = item_concurso.getmE();
            inscrito = item_concurso.getInscrito();
            dI = item_concurso.getdI();
            dF = item_concurso.getdF();
            yF = item_concurso.getyF();
            dE = item_concurso.getdE();
            yE = item_concurso.getyE();
            RutaFoto = item_concurso.getRutaFoto();
            logroConseguido = item_concurso.getLogroConseguido();
            nSociosPremiados = item_concurso.getnSociosPremiados();
            puedeSuscribir = item_concurso.getPuedeSuscribir();
            codigo = item_concurso.getCodigo();
            equipo = item_concurso.getEquipo();

            items.add(new Model_ArrayConcurso_WS(yI, inscritos,
                    idConcurso, id, mI,
                    titulo, mF, mE, inscrito, dI,
                    dF, yF, dE, yE, RutaFoto,
                    logroConseguido, nSociosPremiados,
                    puedeSuscribir, codigo, equipo));
        }

        //Mis ranking:
        items.add(new Seccion_Cabecera(getResources().getString(R.string.txt_cabecera_mis_ranking)));

        Model_ArrayRanking_WS item_ranking;

        String color;
        // Ranking rows are rebuilt the same way; color only exists for this type.
        for (int k = 0; k < listRanking.size(); k++) {
            item_ranking = (Model_ArrayRanking_WS) listRanking.get(k);

            id = item_ranking.getId();
            inscritos = item_ranking.getInscritos();
            titulo = item_ranking.getTitulo();
            String idRanking = item_ranking.getIdRanking();
            inscrito = item_ranking.getInscrito();
            descripcion = item_ranking.getDescripcion();
            mI = item_ranking.getmI();
            yI = item_ranking.getyI();
            mF = item_ranking.getmF();
            yF = item_ranking.getyF();
            dI = item_ranking.getdI();
            dF = item_ranking.getdF();
            RutaFoto = item_ranking.getRutaFoto();
            nSociosPremiados = item_ranking.getnSociosPremiados();
            logroConseguido = item_ranking.getLogroConseguido();
            codigo = item_ranking.getCodigo();
            equipo = item_ranking.getEquipo();
            color = item_ranking.getColor();
            puedeSuscribir = item_ranking.getPuedeSuscribir();

            items.add(new Model_ArrayRanking_WS(id, inscritos,
                    titulo, idRanking, inscrito,
                    descripcion, mI, yI, mF,
                    yF, dI, dF, RutaFoto,
                    nSociosPremiados, logroConseguido,
                    codigo, equipo, color, puedeSuscribir));
        }

        //Historial de recompensas
        items.add(new Seccion_Cabecera(getResources().getString(R.string.txt_cabecera_mis_recompensas)));
        Model_ArrayHistorialCicloVida_WS item_historial_ciclo_vida;
        // History rows are copied field by field through the same constructor used while parsing.
        for (int i = 0; i < listHistoricoRecompensas.size(); i++) {
            item_historial_ciclo_vida = (Model_ArrayHistorialCicloVida_WS) listHistoricoRecompensas.get(i);

            items.add(new Model_ArrayHistorialCicloVida_WS(item_historial_ciclo_vida.getIdLogroHistorico(), item_historial_ciclo_vida.getCategoria(), item_historial_ciclo_vida.getFecha(),
                    item_historial_ciclo_vida.getCodigo(), item_historial_ciclo_vida.getPuntos(), item_historial_ciclo_vida.getCuenta(), item_historial_ciclo_vida.getDescripcion(),
                    item_historial_ciclo_vida.getLogroConseguido(), item_historial_ciclo_vida.getRutaFoto(), item_historial_ciclo_vida.getfY(), item_historial_ciclo_vida.getfM(),
                    item_historial_ciclo_vida.getfD(), item_historial_ciclo_vida.getCanjeado()));
        }

        // A new adapter over the same items list is created on each load and replaces the previous
        // one.
        adapter = new Adapter_Premios_Listado_Tab_Inicial(getActivity(), items);
        list_mis_premios.setAdapter(adapter);

        // Setting the click listener again replaces the earlier one, so reloads do not stack
        // handlers.
        listener();

    }

    /**
     * Metodo general para recoger las acciones que se pueden efectuar sobre la actividad
     */
    private void listener() {

        //Pasamos al detalle deLogro/Concurso/Ranking segun el objeto seleccionado:
        list_mis_premios.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    // Cleared so each intent carries a one-element list holding only the tapped
                    // row.
                    listItemSelect.clear();

                    // Positions count header rows too. With 2 logros, 0 concursos, 1 ranking and 3
                    // history entries, position 0 is a header, 1–2 are logros, 3 and 4 are
                    // headers, 5 is the ranking, 6 is a header and 7–9 are history entries. A
                    // header matches no branch below, so tapping it does nothing.
                    Object o = list_mis_premios.getItemAtPosition(position);

                    //Contenido a detalle segun tipo de objeto:
                    if (o instanceof Model_ArrayLogros_WS) {
                        Model_ArrayLogros_WS itemLogro = (Model_ArrayLogros_WS) o;

                        listItemSelect.add(itemLogro);

                        Intent intent = new Intent(getActivity(), Activity_Logro_Conseguido.class);
                        // Each detail activity reads the list under its own key: ListaLogroSelect,
                        // ListaItemSelect, RankingSelect or ObjetoRecompensa.
                        intent.putParcelableArrayListExtra("ListaLogroSelect", listItemSelect);
                        startActivity(intent);
                        // Called right after startActivity so the slide animations replace the
                        // default transition.
                        getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);

                    } else if (o instanceof Model_ArrayConcurso_WS) {
                        Model_ArrayConcurso_WS itemConcurso = (Model_ArrayConcurso_WS) o;

                        listItemSelect.add(itemConcurso);

                        Intent intent = new Intent(getActivity(), Activity_Concurso_Ver_Premios.class);
                        intent.putParcelableArrayListExtra("ListaItemSelect", listItemSelect);
                        startActivity(intent);
                        getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);

                    } else if (o instanceof Model_ArrayRanking_WS) {
                        Model_ArrayRanking_WS itemRanking = (Model_ArrayRanking_WS) o;

                        listItemSelect.add(itemRanking);

                        Intent intent = new Intent(getActivity(), Activity_Ver_Ranking.class);
                        intent.putParcelableArrayListExtra("RankingSelect", listItemSelect);
                        startActivity(intent);
                        getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
                    } else if (o instanceof Model_ArrayHistorialCicloVida_WS) {
                        // Rewards history rows open Activity_RecompensaConseguida with the same
                        // one-element list pattern.
                        Model_ArrayHistorialCicloVida_WS itemHistorialCicloVida = (Model_ArrayHistorialCicloVida_WS) o;
                        listItemSelect.add(itemHistorialCicloVida);

                        Intent intent = new Intent(getActivity(), Activity_RecompensaConseguida.class);
                        intent.putParcelableArrayListExtra("ObjetoRecompensa", listItemSelect);
                        startActivity(intent);
                        getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Metodo que me cargara los datos de la llamada a base de datos o bien desde cache
     */
    private void llamadaCargarDatos() {
        try {

            //Recogemos el accessToken y el idCentro
            prefes = getActivity().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
            // These fallbacks apply when the keys are absent; the request is still sent with them.
            accessToken = prefes.getString("accessToken", "valor_por_defecto");
            idCentro = prefes.getInt("idCentro", 0);

            // The cache belongs to the application-wide request queue, so a response cached under
            // this URL by any earlier request is reused.
            Cache cache = ClassApplication.getInstance().getRequestQueue().getCache();
            Cache.Entry entry = cache.get(url);

            // With a cache hit, the data is parsed at once: no progress bar is shown and no
            // network call is made. If the cached bytes fail to parse, the exception is caught and
            // the list stays empty.
            if (entry != null) {

                //data tiene toda la respuesta de la petición en texto plano.
                try {
                    // Entry data is raw bytes and is decoded as UTF-8 before the JSON is parsed.
                    String data = new String(entry.data, "UTF-8");
                    //se transforma el string en un JSONObject.
                    JSONObject json = new JSONObject(data);
                    //se realiza el proceso de extracción de datos.
                    procesarDatosPeticion(json);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                // The POST body is a JSON object with accessToken and idCentro.
                JSONObject params = new JSONObject();
                try {
                    params.put("accessToken", accessToken);
                    params.put("idCentro", idCentro);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Shown only on the network path; both callbacks below hide it again.
                showProgressBar();
                JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST, url, params,
                        new Response.Listener<JSONObject>() {
                            @Override
                            public void onResponse(JSONObject response) {
                                try {
                                    // Hidden before parsing, so the bar goes away even if
                                    // procesarDatosPeticion fails.
                                    hideProgressBar();
                                    procesarDatosPeticion(response);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        try {
                            hideProgressBar();
                            // Any Volley failure, such as a timeout or an HTTP error, shows the
                            // same short message and leaves the list as cleared by onResume.
                            Toast.makeText(getActivity(), getResources().getString(R.string.msg_exception1_login), Toast.LENGTH_SHORT).show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                //60sg timeout
                int socketTimeout = 60000;
                // Volley adds the current timeout times the multiplier on each retry, so the first
                // attempt waits 60 s and the one retry waits 60000 + 60000 × 1.0 = 120 s.
                RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1.0f);
                jsonObjReq.setRetryPolicy(policy);
                // Adding request to request queue
                ClassApplication.getInstance().addToRequestQueue(jsonObjReq, tareaListadoPremios);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Metodo generico para el procesado de los datos de la respuesta
     *
     * @param valJson
     */
    private void procesarDatosPeticion(JSONObject valJson) {
        try {

            // The body is wrapped twice: its "d" is a string holding JSON, whose own "d" is again
            // a string holding the object with the four arrays. Each level must therefore be
            // parsed from text.
            String d = valJson.getString("d");
            JSONObject jsObj = new JSONObject(d);
            String valD = jsObj.getString("d");
            JSONObject jsonObject = new JSONObject(valD);

            //Datos del Concurso:
            JSONArray jsonArrayConcurso = jsonObject.getJSONArray("concurso");
            procesarArrayConcurso(jsonArrayConcurso);

            //Datos del Ranking:
            JSONArray jsonArrayRanking = jsonObject.getJSONArray("ranking");
            procesarArrayRanking(jsonArrayRanking);

            //Datos de Logros:
            JSONArray jsonArrayLogros = jsonObject.getJSONArray("logro");
            procesarArrayLogros(jsonArrayLogros);

            //Datos del historico de recompensas:
            JSONArray jsonArrayHistoricoRecompensas = jsonObject.getJSONArray("historicoCicloVida");
            procesarArrayHistoricoRecompensas(jsonArrayHistoricoRecompensas);

            //Una vez tenemos los datos cargamos el array completo:
            cargarDatos(listDatosLogros, listDatosConcurso, listDatosRanking, listDatosHistoricoRecompensas);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Reset before each resume load so returning from a detail screen refetches instead of
            // showing stale rows. The old adapter still points at items, so the list shows no rows
            // until the new data arrives.
            listItemSelect.clear();
            listDatosLogros.clear();
            listDatosRanking.clear();
            listDatosConcurso.clear();
            listDatosHistoricoRecompensas.clear();
            items.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // The URL is rebuilt on every resume from the resources, so it is ready before
            // llamadaCargarDatos uses it as the cache key.
            url = getResources().getString(R.string.url_base_servicios) + getResources().getString(R.string.endpoint_get_premios) + "?mispremios=" + valMisPremios;
            llamadaCargarDatos();
        } catch (Exception e) {
           e.printStackTrace();
        }
    }

    /**
     * Cancelar Peticiones volley
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Cancels any request still in flight so its callbacks do not run against a destroyed
            // fragment.
            ClassApplication.getInstance().getRequestQueue().cancelAll(tareaListadoPremios);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Cancelar Peticiones volley
     */
    @Override
    public void onStop() {
        super.onStop();
        try {
            // Also cancelled on stop, which comes before destroy; onResume issues a fresh load
            // when the fragment returns.
            ClassApplication.getInstance().getRequestQueue().cancelAll(tareaListadoPremios);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
