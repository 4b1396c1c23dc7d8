/*
 * Shows a list of academies taken from the "Academias" intent extra, which is a JSON array string.
 * When the user taps one, it POSTs the stored login token and the academy id to a URL from
 * resources through the shared Volley queue. onResume loads the token into tokenEvo and rebuilds
 * the list, and the click listener later sends that tokenEvo. A response with auth "true"
 * overwrites the login data in "DatosLoginEvo" (including the Authorizations string that the home
 * menu parses) and the academy info in "InfoClienteAcademia", clears the Volley cache, and closes
 * the activity. Requests are tagged so onDestroy can cancel them.
 */
package com.Zaltalin.TgApp.Evo.AppNativa.MiAcademia;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.Evo.AppNativa.Adapter.Adapter_AppNativa_ListadoAcademias;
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
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class VistaCambiarAcademia extends TgBaseActivity {
    //Toolbar
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    //Contexto
    private Context context;
    //Diseño
    private ProgressBar pb_cargarDatos;
    private ListView list_academias;

    private Adapter_AppNativa_ListadoAcademias adapter;
    private ArrayList items;

    //Preferences Login EVO
    private SharedPreferences prefsDatosLoginEvo;

    //Variables Login EVO
    private String idPais,idioma,authorizations,picture,name;
    //Variables para conexión
    private String tareaCambiarAcademia = "tareaCambiarAcademia";
    /**
     * urlCambiarAcademia stays empty until onCreate loads it from resources, and tokenEvo stays
     * null until onResume runs.
     */
    private String urlCambiarAcademia = "",tokenEvo;
    //Variables de respuesta
    private String academias="",auth, messageResult, token;
    /**
     * Holds the parsed academy list from the intent. It is rebuilt on every onResume.
     */
    private JSONArray jsAcademias;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.fragment_activity_app_nativa_vista_cambiar_academia);
        try {
            // This application context is stored, but the Toast in the error listener uses the
            // activity instead.
            context = this.getApplicationContext();
            //Bind de vistas
            ButterKnife.bind(this, this);
            //Mapeo Toolbar
            cabecera();
            //Map Widget
            initWidgetPrincipales();

            items = new ArrayList();

            urlCambiarAcademia = getResources().getString(R.string.url_cambiar_academia);


        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    /**
     * Método para configurar la toolbar
     */
    private void cabecera() {
        try {
            //Toolbar
            TextView titleToolbar = (TextView) toolbar.findViewById(R.id.toolbar_title);
            // The font is applied before the text and size, all in pixel units taken from a
            // dimension resource.
            Funciones.setFont(this,titleToolbar);
            titleToolbar.setText(getResources().getString(R.string.txt_cabecera_mi_academia).toUpperCase());
            titleToolbar.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sizeTitleToolbar));
            toolbar.setTitle("");
            // The toolbar becomes the action bar, so the home-as-up arrow shows the back icon and
            // is handled in onOptionsItemSelected.
            setSupportActionBar(toolbar);
            ActionBar ab = getSupportActionBar();
            if (ab != null) {
                ab.setHomeAsUpIndicator(R.drawable.ic_back);
                ab.setDisplayHomeAsUpEnabled(true);
            }

        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    /**
     * Método para mapear el widgets del layout
     */
    private void initWidgetPrincipales() {
        try {
            pb_cargarDatos = (ProgressBar) findViewById(R.id.pb_cargarDatos);
            list_academias = (ListView) findViewById(R.id.list_academias);
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    /*************************************************************************
     **** Métodos de carga de academias
     *************************************************************************/
    /**
     * Método para hacer llamada al WS que cambia la academia del usuario.
     */
    private void llamadaCargarAcademias(String valUrl,String valToken,String valIdAcademia) {
        // Sends the academy-change request. The body is {"Id": token, "idAcademia": id}, and the
        // server reply goes to procesarDatosCambiarAcademia.
        try {
            JSONObject params = new JSONObject();
            try {
                params.put("Id", valToken);
                params.put("idAcademia", valIdAcademia);
            } catch (Exception ex) {
                ThrowableExtension.printStackTrace(ex);
            }
            // The progress bar is shown before the request is queued and hidden in both the
            // success listener and the error listener.
            pb_cargarDatos.setVisibility(View.VISIBLE);
            JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST,
                    valUrl, params,
                    new Response.Listener<JSONObject>() {

                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                pb_cargarDatos.setVisibility(View.INVISIBLE);
                                procesarDatosCambiarAcademia(response);

                            } catch (Exception e) {
                                ThrowableExtension.printStackTrace(e);
                            }
                        }
                    }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    try {
                        pb_cargarDatos.setVisibility(View.INVISIBLE);
                        Toast.makeText(VistaCambiarAcademia.this, getResources().getString(R.string.msg_exception1_login), Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        ThrowableExtension.printStackTrace(e);
                    }
                }
            });
            // 60000 ms is the timeout for each attempt; Volley's default retry count and backoff
            // multiplier still apply.
            int socketTimeout = 60000;//60 seconds
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            jsonObjReq.setRetryPolicy(policy);
            // The tag is the same one onDestroy cancels, so callbacks for pending requests are
            // dropped once the activity is destroyed.
            ClassApplication.getInstance().addToRequestQueue(jsonObjReq, tareaCambiarAcademia);
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    /**
     * Método que procesa la respuesta del WS de cambio de academia y almacena los valores en preferencias
     */
    private void procesarDatosCambiarAcademia(JSONObject valJson) {
        try {
            // If any of these three keys is missing, getString throws, the exception is logged,
            // nothing is saved, and the activity stays open.
            auth= valJson.getString("auth");
            token = valJson.getString("token");
            messageResult = valJson.getString("messageResult");

            // Only the exact string "true" saves data and finishes. Any other value leaves the
            // preferences untouched and the list visible.
            if(auth.equals("true")){

                // All five fields are read before the editor opens, so a missing key here aborts
                // before anything is written.
                idPais = valJson.getString("idPais");
                idioma = valJson.getString("idioma");
                authorizations = valJson.getString("authorizations");
                picture = valJson.getString("picture");
                name = valJson.getString("name");

                //Guardar Preferencias recuperadas del WebService
                SharedPreferences prefsDatosLoginEvo = getSharedPreferences("DatosLoginEvo", Context.MODE_PRIVATE);
                SharedPreferences.Editor editorDatosLoginEvo = prefsDatosLoginEvo.edit();
                editorDatosLoginEvo.putString("Auth", auth);
                editorDatosLoginEvo.putString("MessageResult", messageResult);
                editorDatosLoginEvo.putString("Token", token);
                editorDatosLoginEvo.putString("IdPais", idPais);
                editorDatosLoginEvo.putString("Idioma", idioma);
                editorDatosLoginEvo.putString("Authorizations", authorizations);
                editorDatosLoginEvo.putString("Picture", picture);
                editorDatosLoginEvo.putString("Name", name);
                // commit writes synchronously, so the new Authorizations and Token are stored
                // before finish returns control to the caller's screens.
                editorDatosLoginEvo.commit();

                SharedPreferences prefsInfoClienteAcademia = this.getSharedPreferences("InfoClienteAcademia", Context.MODE_PRIVATE);
                SharedPreferences.Editor editInfoClienteAcademia = prefsInfoClienteAcademia.edit();
                // These reads happen after DatosLoginEvo has already been committed. A missing
                // filialName, IdW12 or IdCliente therefore leaves the login data updated but the
                // academy info unchanged, and finish is skipped.
                editInfoClienteAcademia.putString("NOME_FILIAL", valJson.getString("filialName"));
                editInfoClienteAcademia.putString("ID_CLIENTE_W12", valJson.getString("IdW12"));
                editInfoClienteAcademia.putString("ID_CLIENTE", valJson.getString("IdCliente"));
                editInfoClienteAcademia.commit();

                try {
                    //LimpiarCache

                    ClassApplication.getInstance().getRequestQueue().getCache().clear();

                } catch (Exception e) {
                    ThrowableExtension.printStackTrace(e);
                }

                finish();

            }

        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }


    /*************************************************************************
     **** Métodos de carga de academias
     *************************************************************************/

    /**
     * Método que carga el listado de academias.
     */
    private void cargarDatosListado(JSONArray jsArrayDatos) {
        // Clears the list and rebuilds it from the array. Each element needs ID_ACADEMIA and NOME;
        // for example, [{"ID_ACADEMIA":"12","NOME":"Centro"}] gives one item. A missing key stops
        // the loop before the adapter and listener are set.
        try {
            items.clear();
            for (int i = 0; i < jsArrayDatos.length(); i++) {
                JSONObject jsonObj = jsArrayDatos.getJSONObject(i);
                items.add(new ModelArrayFiliais(jsonObj.getString("ID_ACADEMIA"), jsonObj.getString("NOME")));
            }
            adapter = new Adapter_AppNativa_ListadoAcademias(VistaCambiarAcademia.this, items);
            list_academias.setAdapter(adapter);
            // The click listener is attached only after the adapter, since it reads items back
            // from list_academias.getAdapter().
            listener();

        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    /**
     * Método que asigna la acción al seleccionar una academia del listado.
     */
    private void listener() {
        list_academias.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    // Sends the tapped item's id together with the token read in the last
                    // onResume. If the Token key was absent, that token is "".
                    ModelArrayFiliais item = (ModelArrayFiliais) list_academias.getAdapter().getItem(position);
                    llamadaCargarAcademias(urlCambiarAcademia,tokenEvo,item.getId());
                } catch (Exception e) {
                    ThrowableExtension.printStackTrace(e);
                }
            }
        });
    }

    /*************************************************************************
     *******  Métodos del Menú
     * *************************************************************************/
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating anything, so the options menu is empty.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean exito = true;
        int id = item.getItemId();
        // The toolbar's up arrow closes this activity, just as back does.
        if (id == android.R.id.home) {
            finish();
        } else {
            exito = super.onOptionsItemSelected(item);
        }
        return exito;
    }

    @Override
    public void onBackPressed() {
        try {
            finish();
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //Recuperar Datos de Login de memoria
        try {
            prefsDatosLoginEvo = getSharedPreferences("DatosLoginEvo", Context.MODE_PRIVATE);
            // Reads the token again on every resume, so a token rewritten by
            // procesarDatosCambiarAcademia or elsewhere is picked up.
            tokenEvo = prefsDatosLoginEvo.getString("Token", "");

        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
        try {
            // A missing or malformed extra throws and is logged, and the list stays empty.
            // Otherwise the same extra is parsed again on each resume.
            academias = getIntent().getStringExtra("Academias");
            jsAcademias = new JSONArray(academias);
            cargarDatosListado(jsAcademias);

        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);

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
            // Cancels every queued request with this tag so their listeners do not touch views
            // after the activity is destroyed.
            ClassApplication.getInstance().getRequestQueue().cancelAll(tareaCambiarAcademia);
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

}
