/*
 * Lets a user change their password. The screen reads a user name, the current password and the
 * new password typed twice, and posts them as JSON to the address in the urlcambiarr_pass
 * resource. onCreate sets up the toolbar, the fields and the button, in that order. A tap on the
 * accept button calls llamadaCambiarPass, which opens the loading modal and queues a Volley
 * request tagged tareaCambiarPass. Both callbacks first dismiss ModalCargandoGenerico.pd;
 * procesarDatosCambiarPass then closes the screen or shows a toast, and onDestroy cancels requests
 * with the same tag.
 */
package com.Zaltalin.TgApp.Evo.AppNativa.MiPerfil;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.Funciones.ModalCargandoGenerico;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

public class VistaCambiarPassword extends TgBaseActivity {

    /**
     * Application context, set in onCreate and used only to apply fonts to the form widgets.
     */
    private Context context;

    //INI WIDGETS PRINCIPALES
    private Button btn_aceptar;
    private EditText edit_Usuario;
    private EditText edit_Password;
    private EditText edit_NuevoPassword;
    private EditText edit_RepetirPassword;
    //FIN WIDGETS PRINCIPALES

    //OTROS
    private  String urlCambiarPass = "";
    /**
     * Volley tag passed to addToRequestQueue and to cancelAll in onDestroy; the cancel only finds
     * the request because both use this same string.
     */
    private String tareaCambiarPass = "tareaCambiarPass";
    //FIN OTROS

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up the toolbar field among
        // the inflated views.
        setContentView(R.layout.fragment_activity_app_nativa_vista_cambiar_password);
        try {
            context = getApplicationContext();
            ButterKnife.bind(this, this);
            // Order matters: cabecera needs the bound toolbar, and listener needs btn_aceptar from
            // initWidgetPrincipales. If an earlier step throws, the later ones are skipped and the
            // catch only logs.
            cabecera();
            initWidgetPrincipales();
            listener();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //FUNCION QUE CARGA LA CABECERA DE LA BARRA PRINCIPAL(CON TITULO E IMAGEN DE VOLVER)
    private void cabecera() {
        try {
            TextView titleToolbar = toolbar.findViewById(R.id.toolbar_title);
            Funciones.setFont(VistaCambiarPassword.this, titleToolbar);
            titleToolbar.setText(getResources().getString(R.string.txt_cabecera_modificar_password).toUpperCase());
            titleToolbar.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sizeTitleToolbar));

            // Clears the default title so only the custom toolbar_title text shows.
            // setSupportActionBar then lets the back arrow set below deliver android.R.id.home to
            // onOptionsItemSelected.
            toolbar.setTitle("");
            setSupportActionBar(toolbar);
            ActionBar ab = getSupportActionBar();
            if (ab != null) {
                ab.setHomeAsUpIndicator(R.drawable.ic_back);
                ab.setDisplayHomeAsUpEnabled(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //FUNCION QUE INICIALIZA LOS WIDGETS PRINCIPALES DE LA VENTANA
    private void initWidgetPrincipales() {
        try {
            edit_Usuario = findViewById(R.id.edit_Usuario);
            Funciones.setFont(context, edit_Usuario);
            edit_Password = findViewById(R.id.edit_Password);
            Funciones.setFont(context, edit_Password);
            edit_NuevoPassword = findViewById(R.id.edit_NuevoPassword);
            Funciones.setFont(context, edit_NuevoPassword);
            edit_RepetirPassword = findViewById(R.id.edit_RepetirPassword);
            Funciones.setFont(context, edit_RepetirPassword);
            btn_aceptar = findViewById(R.id.btn_aceptar);
            Funciones.setFont(context, btn_aceptar);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void listener() {
        btn_aceptar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try{
                    // The URL and the four field values are read when the button is tapped, so
                    // each request sends what is typed at that moment. Every tap queues a separate
                    // request.
                    urlCambiarPass = getResources().getString(R.string.urlcambiarr_pass);
                    llamadaCambiarPass(urlCambiarPass,edit_Usuario.getText().toString(),edit_Password.getText().toString(),
                            edit_NuevoPassword.getText().toString(),edit_RepetirPassword.getText().toString());
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    //LLAMADA WEB SERVICE
    private void llamadaCambiarPass(String valUrl,String valUsuario, String valAntiguoPass,String valNuevoPass
            ,String valRepetirPass) {
        try {
            JSONObject params = new JSONObject();

            params.put("UserName", valUsuario);
            params.put("OldPassword",valAntiguoPass);
            params.put("NewPassword", valNuevoPass);
            params.put("ConfirmPasswrd", valRepetirPass);

            try {
                // A failure to show the modal is swallowed so the request is still sent.
                ModalCargandoGenerico.modalCargandoActivity(VistaCambiarPassword.this);
            }catch (Exception ignored){
            }

            JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST,
                    valUrl, params,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                // pd is checked for null because it may be unset if showing the
                                // modal failed above; both listeners dismiss it before doing
                                // anything else.
                                if (ModalCargandoGenerico.pd!=null) {
                                    ModalCargandoGenerico.pd.dismiss();
                                }
                            } catch (Exception ignored) {
                            }
                            try {
                                procesarDatosCambiarPass(response);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    try {
                        if (ModalCargandoGenerico.pd!=null) {
                            ModalCargandoGenerico.pd.dismiss();
                        }
                    } catch (Exception ignored) {
                    }
                    try{
                        // Network and HTTP failures reuse the login failure message string. The
                        // screen stays open, so the user can tap again.
                        Toast.makeText(VistaCambiarPassword.this,getResources().getString(R.string.msg_exception1_login), Toast.LENGTH_SHORT).show();
                    } catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });
            // 60000 ms gives each attempt a 60-second timeout; the retry count and backoff
            // multiplier are Volley's defaults.
            final int ME_SOCKET_TIMEOUT = 60000;
            RetryPolicy policy = new DefaultRetryPolicy(ME_SOCKET_TIMEOUT,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            jsonObjReq.setRetryPolicy(policy);
            // Adding request to request queue
            ClassApplication.getInstance().addToRequestQueue(jsonObjReq, tareaCambiarPass );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //FUNCION QUE PROCESA LOS DATOS QUE LLEGAN DE LA APP WEB AL HACER LA LLAMADA DE CAMBIAR PASSWORD
    private void procesarDatosCambiarPass(JSONObject valJson) {
        try {
            // A reply whose "error" is "true" shows the same message as a network failure and
            // keeps the screen open; any other JSON reply is taken as success.
            if (valJson.optString("error").equals("true")) {
                Toast.makeText(VistaCambiarPassword.this, getResources().getString(R.string.msg_exception1_login), Toast.LENGTH_SHORT).show();
            } else {
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without adding items, so the menu is empty. The up arrow still reaches
        // onOptionsItemSelected.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The toolbar's up arrow, enabled in cabecera, closes this screen in the same way as the
        // back button.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    //FUNCION DEL BOTON PRESIONADO(PARA VOLVER ATRAS)
    @Override
    public void onBackPressed() {
        try {
            // Calls finish directly instead of super.onBackPressed, so no back handling in the
            // parent class runs.
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //FUNCION QUE SE EJECUTA AL PARAR EL ACTIVITY
    @Override
    public void onStop() {
        super.onStop();
    }

    //FUNCION QUE SE EJECUTA AL DESTRUIR EL ACTIVITY
    @Override
    public void onDestroy(){
        super.onDestroy();
        //Parar llamadas
        try {
            // Cancelling by tag stops Volley from delivering a response or error to this
            // activity's callbacks once it is destroyed.
            ClassApplication.getInstance().getRequestQueue().cancelAll(tareaCambiarPass);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
