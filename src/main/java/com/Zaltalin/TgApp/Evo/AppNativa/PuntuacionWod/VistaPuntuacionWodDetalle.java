/*
 * Activity that shows the scoreboard for one selected workout day, fetched from a server each time
 * the screen is resumed. onCreate builds the action bar and finds the widgets. onResume then reads
 * a stored token from shared preferences and the id, date and title from the launching intent. It
 * reorders the slash-separated date into dash-separated form and posts all three as JSON through
 * the app-wide Volley queue. The response's "Placar" array either fills an expandable list or
 * shows a no-training panel. The request carries a tag so onDestroy can cancel it.
 */
package com.Zaltalin.TgApp.Evo.AppNativa.PuntuacionWod;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.Zaltalin.TgApp.Evo.AppNativa.Adapter.Adapter_AppNativa_ListadoUsuarios_PuntuacionWod;
import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.ArrayList;
import java.util.StringTokenizer;

import org.json.JSONArray;
import org.json.JSONObject;

public class VistaPuntuacionWodDetalle extends TgBaseActivity {

    // WIDGETS PRINCIPALES
    private ExpandableListView list_usuarios;
    private TextView txt_sin_entreno, txt_cabecera_detalle, txt_titulo;
    private RelativeLayout contenedor_panel_sin_entreno, contenedor_cabecera_listado;
    private LinearLayout contenedor_titulo;
    private ProgressBar pg_datos;

    // ADAPTER
    private Adapter_AppNativa_ListadoUsuarios_PuntuacionWod adapter;
    /**
     * Both lists receive one model object per array entry, so index i in each list describes the
     * same row; raw types let any object in.
     */
    private ArrayList listHeaderItem;
    private ArrayList listChildItem;

    // CONTEXT
    private Context context;

    // VARIABLES REQUEST
    private String urlGetPuntuacionWod = "";
    /**
     * The same tag is used when queuing and when cancelling in onDestroy, so both must keep the
     * same value.
     */
    private String tareaGetPuntuacionWod = "tareaGetPuntuacionWod";

    // SHARED
    private SharedPreferences prefsDatosLoginEvo;

    // VARIABLES PROCEDENTES DE LA VISTA ANTERIOR
    private String tokenEvo, valIdSelect, valFechaSelect, valTitulo, convertFecha;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before cabecera and initWidgetPrincipales, which look up views
        // with findViewById.
        setContentView(R.layout.fragment_activity_app_nativa_vista_puntuacion_wod_detalle);
        try {
            // The application context is stored first because cabecera and initWidgetPrincipales
            // pass it to Funciones.setFont.
            context = getApplicationContext();

            VistaPuntuacionWodDetalle.this.cabecera();

            // DECLARACIONES WIGETS PRINCIPALES --------------------------------------------------------------------------------------------------------------------------------
            VistaPuntuacionWodDetalle.this.initWidgetPrincipales();

            // INICIALIZAR LISTAS
            listHeaderItem = new ArrayList<>();
            // The lists are created after the widgets, still within onCreate, so they exist before
            // onResume sends the request that fills them.
            listChildItem = new ArrayList<>();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }   //FIN onCreate


    // CABECERA ------------------------------------------------------------------------------------------------------------------------------------------------------------------------
    private void cabecera() {
        try {
            // The platform's action bar title view has no id in R, so its id is looked up by name
            // at runtime to apply the custom font.
            int titleId = getResources().getIdentifier("action_bar_title", "id", "android");
            TextView titleActionBar = (TextView) findViewById(titleId);
            Funciones.setFont(context, titleActionBar);

            String title = getResources().getString(R.string.txt_cabecera_entrenos);

            getActionBar().setTitle(title);

            // ESTABLECEMOS IMAGEN A CABECERA
            getActionBar().setIcon(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
            getActionBar().setBackgroundDrawable(getResources().getDrawable(R.color.f_Cabecera_tg));
            // The up arrow enabled here is handled as android.R.id.home in onOptionsItemSelected.
            getActionBar().setDisplayHomeAsUpEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    // INICIALIZAR WIDGETS PRINCIPALES---------------------------------------------------------------------------------------------------------------------------------------------
    private void initWidgetPrincipales() {
        try {
            pg_datos = (ProgressBar) findViewById(R.id.pg_datos);

            txt_cabecera_detalle = (TextView) findViewById(R.id.txt_cabecera_detalle);
            Funciones.setFont(context, txt_cabecera_detalle);

            txt_titulo = (TextView) findViewById(R.id.txt_titulo);
            Funciones.setFont(context, txt_titulo);

            list_usuarios = (ExpandableListView) findViewById(R.id.list_usuarios);

            contenedor_panel_sin_entreno = (RelativeLayout) findViewById(R.id.contenedor_panel_sin_entreno);
            // The three panels start invisible and stay so while the request is pending;
            // cargarDatos decides which to show.
            contenedor_panel_sin_entreno.setVisibility(View.INVISIBLE);

            txt_sin_entreno = (TextView) findViewById(R.id.txt_sin_entreno);
            Funciones.setFont(context, txt_sin_entreno);

            contenedor_titulo = (LinearLayout) findViewById(R.id.contenedor_titulo);
            contenedor_titulo.setVisibility(View.INVISIBLE);

            contenedor_cabecera_listado = (RelativeLayout) findViewById(R.id.contenedor_cabecera_listado);
            contenedor_cabecera_listado.setVisibility(View.INVISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }   //FIN initWidgetPrincipales


    //  CARGAR DATOS EN EL ADAPTER--------------------------------------------------------------------------------------------------------------------------------------------------
    private void cargarDatos(JSONArray jsArrayDatos) {
        try {
            // An empty array shows only the no-training panel; any entries show the title, the
            // list header and the list.
            if (jsArrayDatos.length() != 0) {
                contenedor_panel_sin_entreno.setVisibility(View.INVISIBLE);
                contenedor_titulo.setVisibility(View.VISIBLE);
                contenedor_cabecera_listado.setVisibility(View.VISIBLE);

                // The header shows the date in the slash form received from the intent, not the
                // converted form sent to the server.
                txt_cabecera_detalle.setText(valFechaSelect);
                txt_titulo.setText(valTitulo);

                // Clearing first stops a reload on a later onResume from appending a second copy
                // of every row.
                listHeaderItem.clear();
                listChildItem.clear();
                for (int i = 0; i < jsArrayDatos.length(); i++) {
                    JSONObject jsonObj = jsArrayDatos.getJSONObject(i);

                    // Each of the eleven keys is read with getString, so a missing key throws and
                    // is caught below, leaving the lists partly filled and the old adapter in
                    // place.
                    listHeaderItem.add(new Model_ArrayPlacar_PuntuacionWod(jsonObj.getString("IMAGEM"), jsonObj.getString("ID_SERIE"), jsonObj.getString("SERIE"), jsonObj.getString("CLIENTE"), jsonObj.getString("ROUNDS"), jsonObj.getString("REPETICOES"), jsonObj.getString("ID_TREINO"), jsonObj.getString("TEMPO"), jsonObj.getString("DATA"), jsonObj.getString("ID_CLIENTE"), jsonObj.getString("TREINO")));
                    listChildItem.add(new Model_ArrayPlacar_PuntuacionWod(jsonObj.getString("IMAGEM"), jsonObj.getString("ID_SERIE"), jsonObj.getString("SERIE"), jsonObj.getString("CLIENTE"), jsonObj.getString("ROUNDS"), jsonObj.getString("REPETICOES"), jsonObj.getString("ID_TREINO"), jsonObj.getString("TEMPO"), jsonObj.getString("DATA"), jsonObj.getString("ID_CLIENTE"), jsonObj.getString("TREINO")));
                }

                // A new adapter is built on every successful load rather than notifying the old
                // one.
                adapter = new Adapter_AppNativa_ListadoUsuarios_PuntuacionWod(VistaPuntuacionWodDetalle.this, listHeaderItem, listChildItem);
                list_usuarios.setAdapter(adapter);
            } else {
                contenedor_panel_sin_entreno.setVisibility(View.VISIBLE);
                contenedor_titulo.setVisibility(View.INVISIBLE);
                contenedor_cabecera_listado.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }   //FIN CARGAR DATOS EN EL ADAPTER


    //  PETICION GET PUNTUACION WOD -----------------------------------------------------------------------------------------------------------------------------------------------
    private void llamadaGetPuntuacionWod(String valUrl, String valToken, String valId, String valFecha) {
        try {
            // The body sends the token under "Id", the converted date under "Data" and the
            // selected id under "TIPO_PESO_WOD".
            JSONObject params = new JSONObject();
            try {
                params.put("Id", valToken);
                params.put("Data", valFecha);
                params.put("TIPO_PESO_WOD", valId);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The progress bar is shown before queuing, and both the success and the error
            // listener hide it again.
            pg_datos.setVisibility(View.VISIBLE);
            JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST, valUrl, params,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                // OCULTAR PROGRESSBAR
                                pg_datos.setVisibility(View.INVISIBLE);

                                // PROCESAR RESPUESTA
                                procesarDatosPuntuacionWod(response);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }   //FIN onResponse
                    }, new Response.ErrorListener() {    //FIN Response.Listener<JSONObject
                @Override
                public void onErrorResponse(VolleyError error) {
                    try {
                        // OCULTAR PROGRESBAR
                        pg_datos.setVisibility(View.INVISIBLE);

                        // Any Volley error shows the same generic message and leaves the panels as
                        // they were, so a first load that fails shows none of them.
                        Toast.makeText(VistaPuntuacionWodDetalle.this, getResources().getString(R.string.msg_exception1_login), Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }   //FIN onErrorResponse
            }   //FIN new Response.ErrorListener() {
            );     //FIN JsonObjectRequest jsonObjReq
            // A 60000 ms timeout with one retry and a backoff multiplier of 1.0 gives up to two
            // attempts of 60 s each before the error listener runs.
            int socketTimeout = 60000;
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1.0f);
            jsonObjReq.setRetryPolicy(policy);
            // The tag attached here is what cancelAll in onDestroy matches.
            ClassApplication.getInstance().addToRequestQueue(jsonObjReq, tareaGetPuntuacionWod);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }   //FIN llamadaGetPuntuacionWod

    private void procesarDatosPuntuacionWod(JSONObject jsonObj) {
        try {
            // If the response has no "Placar" array, getJSONArray throws and is caught, so the
            // panels stay as they were.
            JSONArray jsArrayPlacar = jsonObj.getJSONArray("Placar");
            cargarDatos(jsArrayPlacar);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }   //FIN procesarDatosPuntuacionWod


    // MENU_SUPERIOR ---------------------------------------------------------------------------------------------------------------------------------------------------------------
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true without inflating items leaves the action bar with only the up arrow.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;

        switch (item.getItemId()) {

            case android.R.id.home:

                // The up arrow closes this activity, just as back does.
                finish();
                handled = true;
                break;

            default:
                handled = super.onOptionsItemSelected(item);
        }

        return handled;
    }   //FIN MENU_SUPERIOR


    // ONBACK --------------------------------------------------------------------------------------------------------------------------------------------------------------------
    @Override
    public void onBackPressed() {
        try {
            // Back only finishes this activity.
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    // ONRESUME ------------------------------------------------------------------------------------------------------------------------------------------------------------------------
    @Override
    public void onResume() {
        super.onResume();
        try {

            // RECUPERACION DE DATOS DE LA SHARED PREFERENCE
            prefsDatosLoginEvo = getSharedPreferences("DatosLoginEvo", Context.MODE_PRIVATE);
            tokenEvo = prefsDatosLoginEvo.getString("Token", "");

            // RECUPERAR DATO DE LA VISTAANTERIOR
            valIdSelect = getIntent().getStringExtra("IdSelect");
            valFechaSelect = getIntent().getStringExtra("FechaSelect");
            valTitulo = getIntent().getStringExtra("Titulo");

            // PARSEAR FECHA PARA ENVIAR A BD
            try {
                // The date is split on "/", and the parts in the order first, second, third are
                // rejoined as third-second-first with "-", so "a/b/c" becomes "c-b-a".
                StringTokenizer st = new StringTokenizer(valFechaSelect, "/");
                int nDatos = st.countTokens();
                // The array is sized by the token count, so fewer than three parts makes the
                // indexing throw. It is caught, convertFecha keeps its previous value (null on
                // first use), and the request is still sent.
                String[] datos = new String[nDatos];

                datos[0] = st.nextToken();
                datos[1] = st.nextToken();
                datos[2] = st.nextToken();

                convertFecha = datos[2] + "-" + datos[1] + "-" + datos[0];
            } catch (Exception e) {
                e.printStackTrace();
            }

            // CARGAR DATOS EN LISTA
            urlGetPuntuacionWod = getResources().getString(R.string.url_get_puntuacion_wod);
            // The request runs on every resume, so returning to this screen reloads the list.
            llamadaGetPuntuacionWod(urlGetPuntuacionWod, tokenEvo, valIdSelect, convertFecha);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }   //FIN onResume


    // ONSTOP --------------------------------------------------------------------------------------------------------------------------------------------------------------------
    @Override
    public void onStop() {
        super.onStop();
    }


    // ONDESTROY -----------------------------------------------------------------------------------------------------------------------------------------------------------------
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Cancelling by tag keeps a response that arrives after destruction from reaching the
            // listeners and touching this activity's widgets.
            ClassApplication.getInstance().getRequestQueue().cancelAll(tareaGetPuntuacionWod);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}   //FIN VistaPuntuacionWodDetalle
