/*
 * Shows the user's FitCoins statement history in a list. Each time the activity resumes, it reads
 * the saved login token, splits the current date into month and year, and posts them as JSON to a
 * web service URL taken from resources. The returned JSON array becomes one model object per
 * entry, stored in a list that is handed to a new adapter and bound to the ListView. A failure
 * instead shows a toast built from the error text. A progress bar is visible while the request is
 * pending, and pending requests are cancelled by tag when the activity is destroyed.
 */
package com.Zaltalin.TgApp.Evo.AppNativa.MiPerfil;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.Evo.AppNativa.Adapter.Adapter_AppNativa_ListadoHistoricoExtractoFitCoins;
import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VistaExtractoFitCoins extends TgBaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    // Widgets principales
    private ListView list_extracto_fitcoins;
    private ProgressBar pd_CargarDatos;

    /**
     * Raw list filled with Model_ExtractoHistorico_WS objects. The same instance is passed to
     * every adapter created by cargarListado, so clearing it also empties what the current adapter
     * holds.
     */
    private ArrayList listExtractoHistoricoFitCoins;
    private Adapter_AppNativa_ListadoHistoricoExtractoFitCoins adapter;

    /**
     * Application context set in onCreate; error() uses it to show its toasts.
     */
    private Context context;

    // Variables locales
    private String urlGetHistorialExtractoFitCoins = "", tareaHistorialExtractoFitCoins = "tareaHistorialExtractoFitCoins", tokenEvo = "";

    private SharedPreferences prefsDatosLoginEvo;

    // ------------------------------ Procesos implícitos de la Activity ------------------------------ //
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_activity_app_nativa_vista_extracto_fitcoins);

        try {
            context = getApplicationContext();

            ButterKnife.bind(this, this);

            cabecera();

            initWidgetPrincipales();

            // Created in onCreate, which Android runs before onResume, so the list exists before
            // any response can arrive, unless an earlier step in this try block throws first.
            listExtractoHistoricoFitCoins = new ArrayList();
        } catch (Exception exc) {
            exc.printStackTrace();
        }
    }

    // Configuración de la cabecera
    private void cabecera() {
        try {
            // Set Fuente al título del toolbar
            TextView titleToolbar = (TextView) toolbar.findViewById(R.id.toolbar_title);
            Funciones.setFont(this, titleToolbar);
            titleToolbar.setText(getResources().getString(R.string.txt_cabecera_mi_perfil).toUpperCase());
            // getDimension returns pixels, so setTextSize is told the value is in pixels and the
            // size scales with screen density only once.
            titleToolbar.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sizeTitleToolbar));

            // Propiedades del toolbar
            toolbar.setTitle("");
            // The title is emptied before the toolbar becomes the action bar, so only the custom
            // title TextView shows text.
            setSupportActionBar(toolbar);

            ActionBar ab = getSupportActionBar();

            if (ab != null) {
                ab.setHomeAsUpIndicator(R.drawable.ic_back);
                // Shows the back arrow; its tap arrives in onOptionsItemSelected as
                // android.R.id.home.
                ab.setDisplayHomeAsUpEnabled(true);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    // ------------------------------ Inicialización de los widgets ------------------------------ //
    // Permite definir los widgets principales
    private void initWidgetPrincipales() {
        try {
            list_extracto_fitcoins = (ListView) findViewById(R.id.list_extracto_fitcoins);
            pd_CargarDatos = (ProgressBar) findViewById(R.id.pd_CargarDatos);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    // ------------------------------ Implementación de los WS ------------------------------ //
    // Llamada al WS para obtener el historial de extracto FitCoins
    private void llamadaGetHistorialExtractoFitCoins(String valUrl, String valMonth, String valYear, String valToken) {
        try {
            JSONObject params = new JSONObject();
            // The request body carries the month as "mes", the year as "Ano" and the saved login
            // token as "Id". An empty token is sent when none was stored.
            params.put("mes", valMonth); params.put("Ano", valYear); params.put("Id", valToken);

            // Shown here and hidden again in both the success and the error listener, so it stays
            // visible only while the request is pending.
            pd_CargarDatos.setVisibility(View.VISIBLE);

            // Request typed to JSONArray: the body is the JSON text above, and
            // parseNetworkResponse below turns the reply into the array given to onResponse.
            JsonRequest<JSONArray> jsonObjReq = new JsonRequest<JSONArray>(Request.Method.POST, valUrl, params.toString(),
                    new Response.Listener<JSONArray>() {
                        @Override
                        public void onResponse(JSONArray jsonArray) {
                            pd_CargarDatos.setVisibility(View.INVISIBLE);

                            procesarDatosHistorialExtractoFitCoins(jsonArray);
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    pd_CargarDatos.setVisibility(View.INVISIBLE);

                    error(volleyError);
                }
            }) {
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    HashMap<String, String> params = new HashMap<>();

                    params.put("mes", valMonth); params.put("Ano", valYear); params.put("Id", "ID_PLACEHOLDER");

                    return super.getParams();
                }

                @Override
                protected Response<JSONArray> parseNetworkResponse(NetworkResponse response) {
                    try {
                        // Decodes the raw bytes using the charset named in the response headers. A
                        // body that is not a JSON array raises JSONException, which becomes a
                        // ParseError and goes to the error listener instead of onResponse.
                        String jsonString = new String(response.data, HttpHeaderParser.parseCharset(response.headers));

                        return Response.success(new JSONArray(jsonString), HttpHeaderParser.parseCacheHeaders(response));
                    } catch (UnsupportedEncodingException e) {
                        return Response.error(new ParseError(e));
                    } catch (JSONException je) {
                        return Response.error(new ParseError(je));
                    }
                }
            };

            int socketTimeout = 60000; // 60 segundos

            // 60000 ms initial timeout with one retry. With Volley's default backoff multiplier of
            // 1, the retry's timeout grows to 60000 + 60000 × 1 = 120000 ms.
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            jsonObjReq.setRetryPolicy(policy);
            // Queued under the task name, the same name onDestroy passes to cancelAll.
            ClassApplication.getInstance().addToRequestQueue(jsonObjReq, tareaHistorialExtractoFitCoins);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    // Procesamiento del error que devuelve el WS
    private void error(VolleyError err) {
        String cadena1, cadena2, cadena3, cadena4, cadena5;
        try {
            String e = err.getLocalizedMessage();

            // The message is split on braces; the second token, the text inside the first {...},
            // is kept. It is then split on double quotes, and the fifth piece is shown. For text
            // like {"a":"msg"} the pieces are a, :, msg, so a fifth piece is never reached. Any
            // missing token, or a null message, throws, and the catch shows the generic message
            // instead.
            StringTokenizer st = new StringTokenizer(e, "{}");
            cadena1 = st.nextToken();
            cadena1 = st.nextToken().toString();
            cadena2 = st.nextToken();

            st = new StringTokenizer(cadena1, "\"\"");
            cadena1 = st.nextToken();
            cadena2 = st.nextToken();
            cadena3 = st.nextToken();
            cadena4 = st.nextToken();
            cadena5 = st.nextToken();

            Toast.makeText(context, cadena5, Toast.LENGTH_SHORT).show();
        } catch (Exception ex) {
            ex.printStackTrace();

            // Fallback toast for any error whose text does not match the brace-and-quote layout
            // read above.
            Toast.makeText(context, getResources().getString(R.string.msg_error_fitcoins), Toast.LENGTH_SHORT).show();
        }
    }

    // Procesa los datos que devuelve el WS
    private void procesarDatosHistorialExtractoFitCoins(JSONArray jsArrayDatos) {
        try {
            // Cleared first because onResume starts a new request on every resume; each response
            // replaces the entries rather than adding to them.
            listExtractoHistoricoFitCoins.clear();

            for (int i = 0; i < jsArrayDatos.length(); i++) {
                JSONObject json = jsArrayDatos.getJSONObject(i);
                // Every field is read with getString, so a missing key throws JSONException. The
                // loop stops, entries added so far stay in the list, and cargarListado is not
                // called for that response.
                listExtractoHistoricoFitCoins.add(new Model_ExtractoHistorico_WS(json.getString("SCORE"),
                                                                                 json.getString("ENTRADA_SAIDA"),
                                                                                 json.getString("OBSERVACAO"),
                                                                                 json.getString("REGRA_VENDA"),
                                                                                 json.getString("VALOR_MULTIPLICADOR"),
                                                                                 json.getString("TOTAL"),
                                                                                 json.getString("ID_HISTORICO"),
                                                                                 json.getString("DATA"),
                                                                                 json.getString("ID_FUNCIONARIO")));
            }

            cargarListado(listExtractoHistoricoFitCoins);
        } catch (Exception exc) {
            exc.printStackTrace();
        }
    }

    // Carga los datos que devuelve el WS en el ListView
    private void cargarListado(ArrayList listDatos) {
        try {
            // A new adapter is built on each load, always wrapping the same shared list instance.
            adapter = new Adapter_AppNativa_ListadoHistoricoExtractoFitCoins(this, listDatos);

            list_extracto_fitcoins.setAdapter(adapter);
        } catch (Exception exc) {
            exc.printStackTrace();
        }
    }

    // ------------------------------ Procesos de la barra de la acción ------------------------------ //
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true without inflating anything leaves the menu empty, so the toolbar shows
        // only the back arrow.
        return true;
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        // Respond to the action bar's Up/Home button
        if (item.getItemId() == android.R.id.home) {
            // Closes the screen instead of navigating up, matching what onBackPressed does.
            finish();

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    // Controla las acciones al presionar la tecla Atrás
    public void onBackPressed() {
        try {
            // Finishes directly, without calling super.onBackPressed.
            finish();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    // ------------------------------ Inicio de la actividad ------------------------------ //
    public void onResume() {
        super.onResume();

        try {
            // Runs on every resume, so the token and the date are read again each time and a fresh
            // request is sent.
            prefsDatosLoginEvo = getSharedPreferences("DatosLoginEvo", Context.MODE_PRIVATE);

            // Lee los datos guardados al Iniciar Sesión en EVO
            tokenEvo = prefsDatosLoginEvo.getString("Token", "");

            String fechaActual = Funciones.obtenerFechaActual();

            // The date text is split on "/". The second field is sent as the month and the first
            // as the year; a value of the form A/B/C sends month B and year A. Fewer than three
            // fields makes nextToken throw, and no request is made.
            StringTokenizer st = new StringTokenizer(fechaActual, "/");
            String[] fecha = new String[4];

            fecha[0] = st.nextToken();
            fecha[1] = st.nextToken();
            fecha[2] = st.nextToken();

            urlGetHistorialExtractoFitCoins = getResources().getString(R.string.url_get_historial_extracto_fitcoins);

            llamadaGetHistorialExtractoFitCoins(urlGetHistorialExtractoFitCoins, fecha[1], fecha[0], tokenEvo);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    // Incluir aquí todo aquello que deba realizarse al cerrarse la actividad
    public void onDestroy() {
        super.onDestroy();

        try {
            // Se cancela todas las peticiones webService (WS)
            ClassApplication.getInstance().getRequestQueue().cancelAll(tareaHistorialExtractoFitCoins);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
