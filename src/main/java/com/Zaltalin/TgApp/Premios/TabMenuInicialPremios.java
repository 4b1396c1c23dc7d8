/*
 * Shows four prize tiles (logros, ranking, concurso, recompensa) and, on every resume, loads their
 * data from one web-service endpoint into shared static lists. The tile click handlers hand these
 * lists to the matching listing activity. onResume clears the lists and builds the url, then
 * llamadaCargarDatos either parses the Volley cache entry stored for that url or posts the session
 * token and centre id. Both paths end in procesarDatosPeticion, which unwraps the nested "d"
 * payload and passes five arrays to the procesarArray methods. A tile whose list is still empty
 * opens Vista_Msg_Sin_Datos instead. The request carries a tag so that onStop and onDestroy can
 * cancel it.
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.Funciones.ModalCargandoGenerico;
import com.Zaltalin.TgApp.Premios.Concurso.ListadoConcurso;
import com.Zaltalin.TgApp.Premios.Logros.ListadoLogros;
import com.Zaltalin.TgApp.Premios.Ranking.ListadoRanking;
import com.Zaltalin.TgApp.Premios.Recompensa.ListadoRecompensa;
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

/**
 * Clase principal del modulo de premios que muestra en pantalla cuatro modulos diferentes; al seleccionar
 * uno de ellos se abre su actividad correspondiente, o una vista de aviso si no hay datos.
 */

public class TabMenuInicialPremios extends Fragment {

    /**
     * Root view inflated in onCreateView; initWidgetPrincipales finds every widget through it, so
     * it must be assigned first.
     */
    private View view;
    /**
     * These labels only get a font applied through Funciones.setFont; their text comes from the
     * layout.
     */
    private TextView txt_titulo_logros, txt_titulo_ranking, txt_titulo_concurso, txt_titulo_recompensa;
    /**
     * Session values are read from "PreferenciaLogin" on each load and sent as request parameters.
     * When they are absent, the token falls back to "valor_por_defecto" and the centre id to 0.
     */
    private SharedPreferences prefes;
    private String accessToken;
    private int idCentro;
    /**
     * Empty until onResume builds it from two string resources. It serves as both the Volley cache
     * key and the POST target, so llamadaCargarDatos has to run after it is set.
     */
    private String url = "";
    /**
     * Tag attached to the request so that cancelAll in onStop and onDestroy removes only this
     * fragment's requests from the shared queue.
     */
    private String tareaTabMenuPremios = "tareaTabMenuPremios";
    static boolean errored = false;
    private String result;

    // donde guardaremos la informacion proveniente del wb
    public static ArrayList listDatosLogros, listDatosRanking, listDatosConcurso, listDatosRecompensa, listDatosHistoricoCicloVida;

    /**
     * Each container gets a click listener that opens either the module's listing activity or the
     * no-data view.
     */
    private RelativeLayout contenedor_logros, contenedor_ranking, contenedor_concurso, contenedor_recompensa;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Logged once per fragment creation, not on every resume.
        ClassApplication.getInstance().logAnalyticsEvent("View_Logros", null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        view = inflater.inflate(R.layout.fragment_activity_tab_menu_premios, container, false);

        // Must follow the inflate call, since every lookup goes through view.
        initWidgetPrincipales();

        // instanciamos las listas
        listDatosLogros = new ArrayList();
        // The lists are static, so every instance of this fragment shares one set. Recreating them
        // here replaces whatever an earlier view had filled.
        listDatosRanking = new ArrayList();
        listDatosConcurso = new ArrayList();
        listDatosRecompensa = new ArrayList();
        listDatosHistoricoCicloVida = new ArrayList();

        return view;
    }

    /**
     * Binds the four title labels and attaches a listener to each of the four containers. Every
     * listener follows the same pattern: a non-empty list is passed to its listing activity, and
     * an empty one opens Vista_Msg_Sin_Datos with a module code.
     */
    private void initWidgetPrincipales() {

        txt_titulo_logros = (TextView) (view.findViewById(R.id.txt_titulo_logros));
        Funciones.setFont(getActivity(), txt_titulo_logros);

        txt_titulo_ranking = (TextView) (view.findViewById(R.id.txt_titulo_ranking));
        Funciones.setFont(getActivity(), txt_titulo_ranking);

        txt_titulo_concurso = (TextView) (view.findViewById(R.id.txt_titulo_concurso));
        Funciones.setFont(getActivity(), txt_titulo_concurso);

        txt_titulo_recompensa = (TextView) (view.findViewById(R.id.txt_titulo_recompensa));
        Funciones.setFont(getActivity(), txt_titulo_recompensa);

        contenedor_logros = (RelativeLayout) (view.findViewById(R.id.contenedor_logros));
        contenedor_logros.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // This emptiness check is the whole decision. The list is only filled by
                    // procesarDatosPeticion, so before a response arrives, or after a failed load,
                    // the click shows the no-data view.
                    if (!listDatosLogros.isEmpty()) {
                        ClassApplication.getInstance().logAnalyticsEvent("Evnt_Btn_LogroScreen_PorLogros", null);

                        Intent intentMain = new Intent(getActivity(), ListadoLogros.class);
                        // pasamos la lista de logros
                        intentMain.putParcelableArrayListExtra("ListaLogros", listDatosLogros);
                        startActivity(intentMain);
                        // Called right after startActivity so the slide animation applies to this
                        // launch.
                        getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
                    } else {
                        // VistaSelect tells Vista_Msg_Sin_Datos which module had no data: 1 here,
                        // 2 for ranking, 3 for concurso and 10 for recompensa.
                        int vistaSelect = 1;
                        Intent intenMain = new Intent(getActivity(), Vista_Msg_Sin_Datos.class);
                        intenMain.putExtra("VistaSelect", vistaSelect);
                        startActivity(intenMain);
                        getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);

                    }
                } catch (Exception e) {
                    // Any exception, such as getActivity() returning null once the fragment is
                    // detached, is only printed, and the click does nothing more.
                    e.printStackTrace();
                }
            }
        });

        contenedor_ranking = (RelativeLayout) (view.findViewById(R.id.contenedor_ranking));
        contenedor_ranking.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (!listDatosRanking.isEmpty()) {

                        ClassApplication.getInstance().logAnalyticsEvent("Evnt_Btn_LogroScreen_Ranking", null);

                        Intent intentMain = new Intent(getActivity(), ListadoRanking.class);
                        // The ranking list travels under the key "ListaRanking", which
                        // ListadoRanking reads back.
                        intentMain.putParcelableArrayListExtra("ListaRanking", listDatosRanking);
                        startActivity(intentMain);
                        getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
                    } else {
                        int vistaSelect = 2;
                        Intent intenMain = new Intent(getActivity(), Vista_Msg_Sin_Datos.class);
                        intenMain.putExtra("VistaSelect", vistaSelect);
                        startActivity(intenMain);
                        getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        contenedor_concurso = (RelativeLayout) (view.findViewById(R.id.contenedor_concurso));
        contenedor_concurso.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (!listDatosConcurso.isEmpty()) {

                        ClassApplication.getInstance().logAnalyticsEvent("Evnt_Btn_LogroScreen_PorConcurso", null);

                        Intent intentMain = new Intent(getActivity(), ListadoConcurso.class);
                        // The contest list travels under the key "ListaConcurso".
                        intentMain.putParcelableArrayListExtra("ListaConcurso", listDatosConcurso);
                        startActivity(intentMain);
                        getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
                    } else {
                        int vistaSelect = 3;
                        Intent intenMain = new Intent(getActivity(), Vista_Msg_Sin_Datos.class);
                        intenMain.putExtra("VistaSelect", vistaSelect);
                        startActivity(intenMain);
                        getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        contenedor_recompensa = (RelativeLayout) (view.findViewById(R.id.contenedor_recompensa));
        contenedor_recompensa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Only the reward list decides the branch; the lifecycle history below is
                    // passed along even when it is empty.
                    if (!listDatosRecompensa.isEmpty()) {

                        ClassApplication.getInstance().logAnalyticsEvent("Evnt_Btn_LogroScreen_Recompensa", null);

                        Intent intentMain = new Intent(getActivity(), ListadoRecompensa.class);
                        // pasamos la lista con las recompensas
                        intentMain.putParcelableArrayListExtra("ListadoRecompensa", listDatosRecompensa);
                        // pasamos el historico del ciclo de vida de las recompensas
                        intentMain.putParcelableArrayListExtra("ListadoHistoricoRecompensa", listDatosHistoricoCicloVida);
                        startActivity(intentMain);
                        getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
                    } else {
                        // Module code 10 marks the reward tile for the no-data view.
                        int vistaSelect = 10;
                        Intent intenMain = new Intent(getActivity(), Vista_Msg_Sin_Datos.class);
                        intenMain.putExtra("VistaSelect", vistaSelect);
                        startActivity(intenMain);
                        getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Clears listDatosLogros, then builds one Model_ArrayLogros_WS per array element. Exceptions
     * are caught inside, so the declared JSONException never reaches procesarDatosPeticion.
     */
    private void procesarArrayLogros(JSONArray jsArrayDatos) throws JSONException {

        try {
            listDatosLogros.clear();
            for (int i = 0; i < jsArrayDatos.length(); i++) {
                // If an element is not a JSONObject, the cast throws and the catch ends the loop.
                // The list keeps only the elements before it; for example, a bad third element
                // leaves two entries.
                JSONObject json = (JSONObject) jsArrayDatos.get(i);
                Model_ArrayLogros_WS model_arrayLogros_ws = new Model_ArrayLogros_WS(json);
                listDatosLogros.add(model_arrayLogros_ws);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Same clear-then-fill pattern as procesarArrayLogros, producing Model_ArrayRanking_WS items;
     * a failing element stops the loop and keeps the earlier ones.
     */
    private void procesarArrayRanking(JSONArray jsArrayDatos) throws JSONException {

        try {

            listDatosRanking.clear();
            for (int i = 0; i < jsArrayDatos.length(); i++) {
                JSONObject json = (JSONObject) jsArrayDatos.get(i);
                Model_ArrayRanking_WS model_arrayRanking_ws = new Model_ArrayRanking_WS(json);
                listDatosRanking.add(model_arrayRanking_ws);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Fills listDatosConcurso with Model_ArrayConcurso_WS items, each built from the whole element
     * object.
     */
    private void procesarArrayConcurco(JSONArray jsArrayDatos) {

        try {

            listDatosConcurso.clear();
            for (int i = 0; i < jsArrayDatos.length(); i++) {
                JSONObject json = (JSONObject) jsArrayDatos.get(i);
                Model_ArrayConcurso_WS model_arrayConcurso_ws = new Model_ArrayConcurso_WS(json);
                listDatosConcurso.add(model_arrayConcurso_ws);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Unlike the other parsers, this one reads each field by name here, passing 24 strings to the
     * Model_ArrayRecompensa_WS constructor in the order its comments list.
     */
    private void procesarArrayRecompensa(JSONArray jsArrayDatos) {

        try {

            listDatosRecompensa.clear();

            for (int i = 0; i < jsArrayDatos.length(); i++) {
                // getString throws JSONException for a missing key, which ends the loop. If the
                // third element lacks "oro", the list keeps only the first two rewards.
                JSONObject json = (JSONObject) jsArrayDatos.get(i);
                // Instanciar variables del objeto JSON
                Model_ArrayRecompensa_WS model_arrayRecompensa_ws = new Model_ArrayRecompensa_WS(
                        json.getString("idSocio"),                                  // 0: idSocio
                        json.getString("idPremioPlantilla"),                        // 1: idPremioPlantilla
                        json.getString("idProgreso"),                               // 2: idProgreso
                        json.getString("titulo"),                                   // 3: Titulo
                        json.getString("porcentaje"),                               // 4: Porcentaje
                        json.getString("subTipo"),                                  // 5: SubTipo
                        json.getString("y"),                                        // 6: Y
                        json.getString("cuenta"),                                   // 7: Cuenta
                        json.getString("m"),                                        // 8: M
                        json.getString("d"),                                        // 9: D
                        json.getString("codigo"),                                   // 10: codigo
                        json.getString("canjeado"),                                 // 11: canjeado
                        json.getString("conPremio"),                                // 12: conPremio
                        json.getString("nombreSocio"),                              // 13: nombreSocio
                        json.getString("rutaFoto"),                                 // 14: rutaFoto
                        json.getString("logroConseguido"),                          // 15: logroConseguido
                        json.getString("descripcion"),                              // 16: descripcion
                        json.getString("objetivo"),                                 // 17: objetivo
                        json.getString("activado"),                                 // 18: activado
                        json.getString("fechaInicioLogro"),                         // 19: fechaInicioLogro
                        json.getString("oro"),                                      // 20: oro
                        json.getString("plata"),                                    // 21: plata
                        json.getString("bronce"),                                   // 22: bronce
                        json.getString("fechaFinalizado")                           // 23: fechaFinalizado
                );
                listDatosRecompensa.add(model_arrayRecompensa_ws);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds Model_ArrayHistorialCicloVida_WS items from 13 named string fields, including the
     * date split into fY, fM and fD. A missing key stops the loop and keeps the entries before it.
     */
    private void procesarArrayHistoricoCicloVida(JSONArray jsArrayDatos) {

        try {
            listDatosHistoricoCicloVida.clear();
            for (int i = 0; i < jsArrayDatos.length(); i++) {
                JSONObject json = (JSONObject) jsArrayDatos.get(i);

                Model_ArrayHistorialCicloVida_WS modeHistoricoCicloVida_ws = new Model_ArrayHistorialCicloVida_WS(
                        json.getString("idLogroHistorico"),
                        json.getString("categoria"),
                        json.getString("date"),
                        json.getString("codigo"),
                        json.getString("puntos"),
                        json.getString("cuenta"),
                        json.getString("descripcion"),
                        json.getString("logroConseguido"),
                        json.getString("rutaFoto"),
                        json.getString("fY"),
                        json.getString("fM"),
                        json.getString("fD"),
                        json.getString("canjeado"));
                // Added only after all 13 reads succeed, so no half-built entry ends up in the
                // list.
                listDatosHistoricoCicloVida.add(modeHistoricoCicloVida_ws);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the prize data for url, from the Volley cache if an entry exists, otherwise with a
     * POST. Either way, the lists are filled only through procesarDatosPeticion.
     */
    private void llamadaCargarDatos() {
        try {
            // recuperamos los datos de sesion guardados en las preferencias
            prefes = getActivity().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
            // Read on every call, so the values saved most recently in the preferences are the
            // ones sent.
            accessToken = prefes.getString("accessToken", "valor_por_defecto");
            idCentro = prefes.getInt("idCentro", 0);

            // recuperamos el cache de mi aplicacion
            Cache cache = ClassApplication.getInstance().getRequestQueue().getCache();
            // Whatever entry the cache returns for url is parsed directly and no request is sent.
            // In that case the lists are refilled synchronously, before onResume returns.
            Cache.Entry entry = cache.get(url);
            if (entry != null) {
                try {
                    // The cached body is stored as raw bytes, so it is decoded as UTF-8 before
                    // parsing, matching what the network path receives.
                    String data = new String(entry.data, "UTF-8");
                    JSONObject json = new JSONObject(data);

                    procesarDatosPeticion(json);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                // Cache miss; Hacemos la llamada al Web Service
                JSONObject params = new JSONObject();
                // A failed put is only printed; the request still goes out with whichever keys
                // were added.
                try {
                    params.put("accessToken", accessToken);
                    params.put("idCentro", idCentro);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The callbacks below dismiss ModalCargandoGenerico.pd, so this helper call comes
                // before the request is queued.
                ModalCargandoGenerico.modalCargandoActivityStop(getActivity());

                // POST with a JSON body. Volley parses the reply into a JSONObject before
                // onResponse runs.
                JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST, url, params,
                        new Response.Listener<JSONObject>() {
                            @Override
                            public void onResponse(JSONObject response) {
                                try {
                                    // Dismiss and processing share one try block, so an exception
                                    // from dismiss skips procesarDatosPeticion, and the lists stay
                                    // empty.
                                    ModalCargandoGenerico.pd.dismiss();
                                    procesarDatosPeticion(response);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // On error no list is filled, so every tile keeps opening the no-data view
                        // until the next successful load.
                        try {
                            // detenemos la barra de progreso
                            ModalCargandoGenerico.pd.dismiss();
                            // cuando hay error enviamos un mensaje al usuario
                            Toast.makeText(getActivity(), getResources().getString(R.string.msg_exception1_login),
                                    Toast.LENGTH_SHORT).show();

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });

                // hacemos el request con el timeout de 60 segundos.
                int socketTimeout = 60000; // 60 segundos
                // One retry is allowed. With a multiplier of 1.0, Volley adds the full current
                // timeout for the retry: the first attempt waits 60000 ms and the retry up to
                // 120000 ms.
                RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1.0f);
                jsonObjReq.setRetryPolicy(policy);
                // Adding request to request queue
                ClassApplication.getInstance().addToRequestQueue(jsonObjReq, tareaTabMenuPremios);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each "d" level is a string holding JSON text, so it is parsed twice:
     * {"d":"{\"d\":\"{...arrays...}\"}"} ends as the object with the five arrays.
     */
    private void procesarDatosPeticion(JSONObject valJson) {
        // La respuesta trae el JSON de datos anidado dos veces bajo la clave "d"
        try {
            String d = valJson.getString("d");
            JSONObject jsonObjectD = new JSONObject(d);
            String valD = jsonObjectD.getString("d");
            JSONObject jsonObject = new JSONObject(valD);

            // Array concurso
            JSONArray jsonArrayConcurco = jsonObject.getJSONArray("concurso");
            // The arrays are handled in a fixed order inside one try block. A missing key such as
            // "logro" throws and skips the logro, recompensa and historicoCicloVida arrays, while
            // concurso and ranking stay filled.
            procesarArrayConcurco(jsonArrayConcurco);

            // Array ranking
            JSONArray jsonArrayRanking = jsonObject.getJSONArray("ranking");
            procesarArrayRanking(jsonArrayRanking);

            // Array Lista de logros
            JSONArray jsonArrayLogros = jsonObject.getJSONArray("logro");
            procesarArrayLogros(jsonArrayLogros);

            // Array Lista de recompensas
            JSONArray jsonArrayRecompensa = jsonObject.getJSONArray("recompensa");
            procesarArrayRecompensa(jsonArrayRecompensa);

            // Array historico del ciclo de vida
            JSONArray jsonArrayHistorialCicloVida = jsonObject.getJSONArray("historicoCicloVida");
            procesarArrayHistoricoCicloVida(jsonArrayHistorialCicloVida);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        // Runs every time the fragment returns to the foreground, so data is reloaded on each
        // visit, not only once.
        super.onResume();
        try {

            // The lists are cleared first, so that a failed load leaves them empty and the tiles
            // show the no-data view instead of stale entries.
            listDatosLogros.clear();
            listDatosRanking.clear();
            listDatosConcurso.clear();
            listDatosRecompensa.clear();
            listDatosHistoricoCicloVida.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // url must be built before llamadaCargarDatos, which uses it as both the cache key and
            // the request address.
            url = getResources().getString(R.string.url_base_servicios) + getResources().getString(R.string.endpoint_get_premios);
            llamadaCargarDatos();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        // Cancelled Volley requests deliver neither callback, so no response processing or toast
        // follows once the fragment is gone.
        super.onDestroy();
        try {
            // instanciamos un tag por clase para poder manejarlas de forma independiente
            ClassApplication.getInstance().getRequestQueue().cancelAll(tareaTabMenuPremios);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStop() {
        // Cancelling in onStop also drops a load still in flight when the user leaves. The next
        // onResume issues it again or reads the cache.
        super.onStop();
        try {
            // instanciamos un tag por clase para poder manejarlas de forma independiente
            ClassApplication.getInstance().getRequestQueue().cancelAll(tareaTabMenuPremios);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
