/*
 * Shows a contract fetched from the server and lets the user sign it. On each resume, onResume
 * reads the saved token from the DatosLoginEvo preferences and the IdClienteContrato intent extra,
 * then calls llamadaCargarContrato, a GET tagged tareaCargarContrato. procesarDatosContrato parses
 * the reply, renders the contract HTML and only then attaches the sign button listener, so the
 * button does nothing until a load succeeds. Signing posts the token, the contract id from the
 * load reply and "true" through llamadaFirmarContrato. procesarDatosFirmarContrato closes the
 * screen on success, and onDestroy cancels pending requests tagged tareaFirmarContrato.
 */
package com.Zaltalin.TgApp.Evo.AppNativa.MiPerfil;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import com.android.volley.toolbox.StringRequest;

import org.json.JSONObject;

public class VistaContrato extends TgBaseActivity {

    private Context context;

    //INI WIDGETS PRINCIPALES
    private TextView txt_cabecera_contrato;
    private TextView txt_contrato;
    private Button btn_firmar;
    //FIN WIDGETS PRINCIPALES

    //INI DATOS CARGADOS
    private String contrato;
    /**
     * Contract id taken from the intent and sent with the load request. It is distinct from
     * idClienteContrato, which comes from the server reply and is the id used when signing.
     */
    private String valIdClienteContrato = "";
    private String idClienteContrato;
    /**
     * Filled from the outer object of the load reply in procesarDatosContrato, together with the
     * three fields below.
     */
    private String flAceito;
    private String flCancelado;
    private String dtAceito;
    //FIN DATOS CARGADOS

    //INI OTROS
    private String url = "";
    /**
     * Tags used with addToRequestQueue; onDestroy cancels only requests that carry
     * tareaFirmarContrato.
     */
    private String tareaCargarContrato = "tareaCargarContrato";
    private String urlFirmar = "";
    private String tareaFirmarContrato = "tareaFirmarContrato";
    /**
     * Filled in onResume from the "Token" preference, or "" when none is saved. It is sent as the
     * Id query value when loading and as the Id body field when signing.
     */
    private String tokenEvo = "";
    private SharedPreferences prefsDatosLoginEvo;
    //FIN OTROS

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before ButterKnife.bind so the toolbar can be found in it. The load
        // starts in onResume rather than here; onResume also runs after onCreate on first entry.
        setContentView(R.layout.fragment_activity_app_nativa_vista_contrato);
        try {
            context = getApplicationContext();
            ButterKnife.bind(this, this);
            cabecera();
            initWidgetPrincipales();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //FUNCION QUE CARGA LA CABECERA DE LA BARRA PRINCIPAL(CON TITULO E IMAGEN DE VOLVER)
    private void cabecera() {
        try {
            TextView titleToolbar = toolbar.findViewById(R.id.toolbar_title);
            Funciones.setFont(VistaContrato.this, titleToolbar);
            titleToolbar.setText(getResources().getString(R.string.txt_cabecera_contrato).toUpperCase());
            titleToolbar.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sizeTitleToolbar));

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
            txt_cabecera_contrato = findViewById(R.id.txt_cabecera_contrato);
            Funciones.setFont(context, txt_cabecera_contrato);
            txt_contrato = findViewById(R.id.txt_contrato);
            Funciones.setFont(context, txt_contrato);
            btn_firmar = findViewById(R.id.btn_firmar);
            Funciones.setFont(context, btn_firmar);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //LLAMADA WEB SERVICE
    private void llamadaCargarContrato(String url, String valToken,String valIdClienteContrato) {
        try {
            // The query is built by plain concatenation, so the url resource must already end
            // where the parameters begin. For example, token abc and id 7 append
            // Id=abc&IdClienteContrato=7.
            String valUrl = url + "Id=" + valToken + "&IdClienteContrato=" + valIdClienteContrato;

            // The reply arrives as raw text and is parsed by hand in procesarDatosContrato.
            StringRequest jsonObjReq = new StringRequest(Request.Method.GET,
                    valUrl,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            procesarDatosContrato(response);
                        }
                    }, new Response.ErrorListener() {
                // The load error callback is empty, so a failed load shows no message. The
                // contract text stays as it was and the sign button gets no listener.
                @Override
                public void onErrorResponse(VolleyError error) {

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
            ClassApplication.getInstance().addToRequestQueue(jsonObjReq, tareaCargarContrato);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //FUNCION QUE PROCESA LOS DATOS QUE LLEGAN DE LA APP WEB AL HACER LA LLAMADA DE CARGAR EL CONTRATO
    private void procesarDatosContrato(String valDatos) {
        try {
            // The reply has two levels. "Retorno" holds a JSON string that is parsed again to
            // reach CONTRATO, while the id and flag fields sit on the outer object, e.g.
            // {"Retorno":"{\"CONTRATO\":\"<p>..</p>\"}","IdClienteContrato":"7",...}.
            JSONObject jsonObj = new JSONObject(valDatos);
            String retorno = jsonObj.getString("Retorno");
            JSONObject jsonRetorno = new JSONObject(retorno);
            // If any of these keys is missing, getString throws. The catch then skips rendering
            // and listener(), so the button stays without a handler.
            contrato = jsonRetorno.getString("CONTRATO");
            idClienteContrato = jsonObj.getString("IdClienteContrato");
            flAceito = jsonObj.getString("flAceito");
            flCancelado = jsonObj.getString("flCancelado");
            dtAceito = jsonObj.getString("dtAceito");

            Spanned htmlSpan;
            // Renders the contract as styled HTML; the LinkMovementMethod set below makes links
            // inside it respond to taps.
            htmlSpan = Html.fromHtml(contrato, null, null);
            txt_contrato.setText(htmlSpan);
            txt_contrato.setMovementMethod(LinkMovementMethod.getInstance());

            // Attached only after a successful parse, so signing always has idClienteContrato from
            // the reply. Each resume reloads the contract and replaces the previous listener.
            listener();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void listener() {
        btn_firmar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try{
                    // tokenEvo holds the value last read in onResume.
                    String id = tokenEvo;
                    urlFirmar = getResources().getString(R.string.url_firmar_contrato);
                    // FL_CONCORDA is sent as the string "true", not as a JSON boolean.
                    llamadaFirmarContrato(urlFirmar,id,idClienteContrato, "true");
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    //LLAMADA WEB SERVICE
    private void llamadaFirmarContrato(String valUrl,String valId, String valIdClienteContrato,String valFlConcorda) {
        try {
            JSONObject params = new JSONObject();

            params.put("Id", valId);
            params.put("ID_CLIENTE_CONTRATO",valIdClienteContrato);
            params.put("FL_CONCORDA", valFlConcorda);

            JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST,
                    valUrl, params,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {

                            try {
                                procesarDatosFirmarContrato(response);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    try{
                        // Unlike the load, a failed sign request shows the shared error toast; the
                        // screen stays open for another try.
                        Toast.makeText(VistaContrato.this,getResources().getString(R.string.msg_exception1_login), Toast.LENGTH_SHORT).show();
                    } catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });
            final int ME_SOCKET_TIMEOUT = 60000;
            RetryPolicy policy = new DefaultRetryPolicy(ME_SOCKET_TIMEOUT,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            jsonObjReq.setRetryPolicy(policy);
            // Adding request to request queue
            ClassApplication.getInstance().addToRequestQueue(jsonObjReq, tareaFirmarContrato);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //FUNCION QUE PROCESA LOS DATOS QUE LLEGAN DE LA APP WEB AL HACER LA LLAMADA DE FIRMAR EL CONTRATO
    private void procesarDatosFirmarContrato(JSONObject valJson) {
        try {
            // The screen closes only when success is "true"; otherwise a message is shown and the
            // screen stays open. getString throws if the key is missing, which leaves the screen open.
            String success = valJson.getString("success");
            if(success.equals("true")){
                finish();
            }else{
                Toast.makeText(VistaContrato.this,getResources().getString(R.string.msg_exception1_login), Toast.LENGTH_SHORT).show();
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

    //FUNCION QUE SE EJECUTA AL RESUMIR ACTIVITY O ENTRAR POR PRIMERA VEZ
    @Override
    public void onResume() {
        // Runs after onCreate on first entry and again on every return to the screen, so the token
        // is read again and the contract is fetched each time.
        super.onResume();
        try {
            prefsDatosLoginEvo = getSharedPreferences("DatosLoginEvo", Context.MODE_PRIVATE);
            tokenEvo = prefsDatosLoginEvo.getString("Token","");
            // getStringExtra returns null when the intent carries no such extra.
            valIdClienteContrato = getIntent().getStringExtra("IdClienteContrato");
            url = getResources().getString(R.string.url_cargar_contrato);
            llamadaCargarContrato(url,tokenEvo,valIdClienteContrato);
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
            // Volley drops responses for requests cancelled by tag, so a pending sign result does
            // not reach procesarDatosFirmarContrato after destruction.
            ClassApplication.getInstance().getRequestQueue().cancelAll(tareaFirmarContrato);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
