/*
 * Builds a screen for writing a message to one of two recipients, a consultant or a teacher, whose
 * names and ids come from a web service. On every resume it reads the stored token and POSTs a
 * lookup request. The reply fills the item model, labels the two radio buttons and only then
 * attaches the send handler. Sending takes the id matching the checked button, tracked in
 * selectRadioButton by onCheckedChanged, POSTs title, body and that id, and closes the screen when
 * the reply's "error" field is "false". Both requests go to the shared application request queue
 * under tags that onDestroy cancels.
 */
package com.Zaltalin.TgApp.Evo.AppNativa.Email;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.Common.Component.SegmentedRadioGroup;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

/**
 * The activity is also the checked-change listener for the segmented radio group, registered in
 * initWidgetPrincipales.
 */
public class VistaNuevoMensaje extends TgBaseActivity implements RadioGroup.OnCheckedChangeListener {
    //VARIABLES
    private Context context;
    /**
     * Only the toolbar is bound by ButterKnife; every other widget is looked up with findViewById
     * in initWidgetPrincipales.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private SharedPreferences prefsDatosLoginEvo;
    //VARIABLES  MASTER
    private String tokenEvo;
    //WIDGET
    private ProgressBar pg_Datos;
    private TextView txt_titulo_cabecera_titulo;
    //  widget
    private SegmentedRadioGroup segment_text;
    private RadioButton button_consultor;
    private RadioButton button_profesor;
    private EditText edit_valTitulo;
    private EditText edit_texto_valor;
    private Button btn_enviar_mensaje;
    //WEBSERVICE GET PersonalDestinatorioMensajes
    private Model_InfoPersonalDestinatorioMensajes item;
    private String urlGetPersonalMensajes = "";
    /**
     * Tag used both when queueing the lookup request and when cancelling it in onDestroy, so the
     * two uses must keep the same value.
     */
    private String tareaGetPersonalMensajes = "tareaGetPersonalMensajes";
    //WEBSERVICE ENVIAR MENSAJES
    private String urlEnviarMensaje = "";
    /**
     * Tag for the send request, shared in the same way with onDestroy's cancelAll.
     */
    private String tareaEnviarMensaje = "tareaEnviarMensaje";
    private String valorParaSelect = "";
    /**
     * Starts true, so the consultant id is sent unless the group reports that the teacher button
     * was checked.
     */
    private boolean selectRadioButton = true;//true(consultor) false(profesor)

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_activity_app_nativa_vista_nuevo_mensaje);
        // The binding has to run before cabecera(), which uses the bound toolbar; an exception
        // here skips the remaining setup steps.
        try {
            context = this.getApplicationContext();
            //BUTTERKNIFE
            ButterKnife.bind(this, this);
            //INIT CABECERA
            cabecera();
            //WIDGET
            initWidgetPrincipales();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
///////////////////////FRAGMENT CABECERA GENERAL
////////////////////////////////////////////////////////////////////////////////////////////////
    private void cabecera() {
        try {

            // The visible title is a TextView inside the toolbar layout; the toolbar's own title
            // is cleared below so the two texts do not both show.
            final TextView titleToolbar = (TextView) toolbar.findViewById(R.id.toolbar_title);
            Funciones.setFont(this, titleToolbar);
            titleToolbar.setText(getResources().getString(R.string.txt_cabecera_email_mensajes).toUpperCase());
            // getDimension returns pixels, so the size is set in pixel units.
            titleToolbar.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sizeTitleToolbar));
            toolbar.setTitle("");
            // Setting the toolbar as action bar is what makes getSupportActionBar return it, so
            // the back arrow can be configured next.
            setSupportActionBar(toolbar);
            final ActionBar ab = getSupportActionBar();
            if (ab != null) {
                ab.setHomeAsUpIndicator(R.drawable.ic_back);
                ab.setDisplayHomeAsUpEnabled(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //-//////////////////////////////////////////////////////////////////////////////////////////////////
    //     WIDGET
    //- //////////////////////////////////////////////////////////////////////////////////////////////////
    private void initWidgetPrincipales() {
        try {
            // Fonts are applied with the application context kept in onCreate, so that assignment
            // must run before this method.
            pg_Datos = (ProgressBar) findViewById(R.id.pg_Datos);
            btn_enviar_mensaje = (Button) findViewById(R.id.btn_enviar_mensaje);
            Funciones.setFont(context, btn_enviar_mensaje);
            edit_texto_valor = (EditText) findViewById(R.id.edit_texto_valor);
            Funciones.setFont(context, edit_texto_valor);
            //  widget
///   todo WIDGET COMPONEMOS EL SEGMENTED RADIOGROUP                     ///////
            segment_text = (SegmentedRadioGroup) findViewById(R.id.segment_text);
            // From here on every selection change in the group reaches onCheckedChanged, which
            // updates selectRadioButton.
            segment_text.setOnCheckedChangeListener(this);
            button_consultor = (RadioButton) findViewById(R.id.button_consultor);
            Funciones.setFont(context, button_consultor);
            button_profesor = (RadioButton) findViewById(R.id.button_profesor);
            Funciones.setFont(context, button_profesor);
            txt_titulo_cabecera_titulo = (TextView) findViewById(R.id.txt_titulo_cabecera_titulo);
            Funciones.setFont(context, txt_titulo_cabecera_titulo);
            edit_valTitulo = (EditText) findViewById(R.id.edit_valTitulo);
            Funciones.setFont(context, edit_valTitulo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /////////////////////////////////////////////////////////////////////////////////////////////////////////
    ////        SERVICIO WEB
    /////////////////////////////////////////////////////////////////////////////////////////////////////////
    private void llamadaGetPersonalMensaje(final String valUrl,
                                           String valToken,
                                           String valTitulo,
                                           String valIdMesagem,
                                           String valPara,
                                           String valIdFuncionario) {
        try {
            // Request body for the recipient lookup; onResume passes empty title and "para" and
            // "-1" for both ids.
            JSONObject params = new JSONObject();
            params.put("Id", valToken);
            params.put("titulo", valTitulo);
            params.put("id_mesagem", valIdMesagem);
            params.put("para", valPara);
            params.put("id_funcionario", valIdFuncionario);
            // The progress bar is shown before queueing, and both the success and error callbacks
            // hide it again.
            pg_Datos.setVisibility(View.VISIBLE);
            JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST,
                    valUrl, params,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                pg_Datos.setVisibility(View.INVISIBLE);
                                procesarDatosGetPersonal(response);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    try {
                        pg_Datos.setVisibility(View.INVISIBLE);
                        Toast.makeText(VistaNuevoMensaje.this, getResources().getString(R.string.msg_exception1_login), Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            // With a 60000 ms timeout, one retry and a backoff multiplier of 1, Volley retries
            // once with the timeout grown to 60000 + 60000 * 1 = 120000 ms.
            int socketTimeout = 60000;
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1f);
            jsonObjReq.setRetryPolicy(policy);
            // The tag lets onDestroy cancel this request if the screen closes before the reply
            // comes back.
            ClassApplication.getInstance().addToRequestQueue(jsonObjReq, tareaGetPersonalMensajes);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    private void procesarDatosGetPersonal(JSONObject valJson) {
        try {
            // Every key must be present, since getString throws when a key is missing; the
            // exception is caught, the buttons keep their labels and no send handler is attached.
            item = new Model_InfoPersonalDestinatorioMensajes(valJson.getString("Id_mensagem"),
                    valJson.getString("Id_funcionario"),
                    valJson.getString("Titulo"),
                    valJson.getString("Professor"),
                    valJson.getString("Consultor"),
                    valJson.getString("id_consultor"),
                    valJson.getString("id_professor"),
                    valJson.getString("Para"));
            // The radio buttons show the names returned by the service, replacing whatever labels
            // the layout gave them.
            button_consultor.setText(item.getConsultor());
            button_profesor.setText(item.getProfesor());
            // Runs after every successful lookup, so each resume replaces the click listener with
            // an equivalent one.
            listener();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void listener() {
        btn_enviar_mensaje.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Only the title is required; an empty body is sent as is, and a title made
                    // only of spaces passes this check.
                    if (edit_valTitulo.getText().toString().equals("")) {
                        Toast.makeText(context, getResources().getString(R.string.msg_error_enviar_mensaje), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Chooses the recipient id from the lookup reply according to which segmented
                    // button was last reported as checked.
                    if (selectRadioButton) {
                        valorParaSelect = item.getId_consultor();
                    } else {
                        valorParaSelect = item.getId_profesor();
                    }
                    // The URL is re-read from resources on each click before the request is built.
                    urlEnviarMensaje = getResources().getString(R.string.url_enviar_mensaje);
                    llamadaEnviarMensaje(urlEnviarMensaje,
                            tokenEvo,
                            edit_valTitulo.getText().toString(),
                            edit_texto_valor.getText().toString(),
                            valorParaSelect);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    private void llamadaEnviarMensaje(final String valUrl,
                                      String valToken,
                                      String valTitulo,
                                      String valMensaje,
                                      String valPara) {
        try {
            // Request body for sending; "Id" carries the token read in onResume, and "para"
            // carries the chosen recipient's id.
            JSONObject params = new JSONObject();
            params.put("Id", valToken);
            params.put("titulo", valTitulo);
            params.put("mensagem", valMensaje);
            params.put("para", valPara);
            // Same progress handling and timeout policy as the lookup request; only the body,
            // callback and tag differ.
            pg_Datos.setVisibility(View.VISIBLE);
            JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST,
                    valUrl, params,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                pg_Datos.setVisibility(View.INVISIBLE);
                                procesarDatosEnviarMensaje(response);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    try {
                        pg_Datos.setVisibility(View.INVISIBLE);
                        Toast.makeText(VistaNuevoMensaje.this, getResources().getString(R.string.msg_exception1_login), Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            int socketTimeout = 60000;
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1f);
            jsonObjReq.setRetryPolicy(policy);
            ClassApplication.getInstance().addToRequestQueue(jsonObjReq, tareaEnviarMensaje);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Handles the send reply; on success the activity finishes and the user returns to the
     * previous screen.
     */
    private void procesarDatosEnviarMensaje(JSONObject valJson) {
        try {
            // The screen closes only when "error" is "false"; any other value shows the same
            // message as a network failure and keeps the screen open. If the key is missing,
            // getString throws, finish() is skipped and the screen stays open with no message shown.
            if (valJson.getString("error").equals("false")) {
                finish();
            } else {
                Toast.makeText(VistaNuevoMensaje.this, getResources().getString(R.string.msg_exception1_login), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Only selections in the segmented group are handled; checked ids other than the two known
        // buttons leave selectRadioButton unchanged.
        if (group == segment_text) {
            if (checkedId == R.id.button_consultor) {
                selectRadioButton = true;  //true(consultor) false(profesor)
            } else if (checkedId == R.id.button_profesor) {
                selectRadioButton = false;
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating a menu, so the toolbar shows no menu items and only the
        // home arrow is handled below.
        return true;
    }

    //DE ESTA MANERA CREO UN EVENTO AL SELECCIONAR EL MENU EN EL ACTIONBAR(toolbar)
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean callSuper;
        // The home arrow enabled in cabecera() closes the screen directly instead of relying on
        // parent navigation.
        if (item.getItemId() == android.R.id.home) {
            finish();
            callSuper = true;
        } else {
            callSuper = super.onOptionsItemSelected(item);
        }
        return callSuper;
    }

    @Override
    public void onBackPressed() {
        try {
            // Closes the activity without calling the superclass, so back always ends this screen
            // the same way as the home arrow.
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Preferences are read on every resume, so a token stored after the screen was created
            // is picked up; with no stored token, an empty string is sent as "Id".
            prefsDatosLoginEvo = getSharedPreferences("DatosLoginEvo", context.MODE_PRIVATE);
            tokenEvo = prefsDatosLoginEvo.getString("Token", "");
            //LLAMADA SERVICIO
            urlGetPersonalMensajes = getResources().getString(R.string.url_get_pesonal_destinatario_mensajes);
            // The lookup runs on each resume, so returning to this screen refreshes the recipient
            // names and ids.
            llamadaGetPersonalMensaje(urlGetPersonalMensajes,
                    tokenEvo,
                    "",
                    "-1",//ENVIAR -1 LA PRIMERA VEZ CUANDO SE INVOCA GET DATOS PARAA VISUALIZAR PROCESSOR Y CONSULTOR
                    "",
                    "-1");//ENVIAR -1 LA PRIMERA VEZ CUANDO SE INVOCA GET DATOS PARAA VISUALIZAR PROCESSOR Y CONSULTOR
        } catch (Exception e) {
            e.printStackTrace();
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
            // Each cancel has its own try block, so a failure while cancelling the lookup still
            // lets the send request be cancelled.
            ClassApplication.getInstance().getRequestQueue().cancelAll(tareaGetPersonalMensajes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            ClassApplication.getInstance().getRequestQueue().cancelAll(tareaEnviarMensaje);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
