/*
 * Shows a form where the user writes a text, marks it as a suggestion or a complaint, and posts it
 * to a web service. onCreate binds the toolbar, builds the header, finds the widgets and attaches
 * the button listener. The segmented radio group keeps the `selectRadioButton` flag up to date,
 * and the click handler reads that flag. On each click the token is read from the "DatosLoginEvo"
 * preferences and the URL from resources, then `llamadaSugerencia` sends a Volley JSON POST with a
 * progress bar. The activity closes only when the reply's "error" field is the string "false", and
 * tagged requests still pending are cancelled in onDestroy.
 */
package com.Zaltalin.TgApp.Evo.AppNativa.OpcionesMenu;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.TypedValue;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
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

import java.util.concurrent.TimeUnit;

/**
 * The activity is its own RadioGroup listener, so checked changes on the segmented control arrive
 * in onCheckedChanged below.
 */
public class VistaSugerenciasReclamaciones extends TgBaseActivity
        implements  RadioGroup.OnCheckedChangeListener
{

    ///Variables
    private Context context;
    private EditText edit_texto_valor;
    private Button btn_aceptar;
    private RadioButton button_sugerencias;
    private RadioButton button_reclamaciones;
    private SegmentedRadioGroup segmentText ;
    /**
     * True while the suggestions option is checked and false for complaints. It starts as true, so
     * if no change event fires the request reports a suggestion. It is sent as the "Sugestao" JSON
     * field.
     */
    private boolean selectRadioButton = true;

    //Widget Loading
    private ProgressBar progressBar_CargaDatos;

    //Shared Preferences

    private SharedPreferences prefsDatosLoginEvo;
    /**
     * Read again from preferences on every click. It is an empty string when no "Token" entry is
     * stored.
     */
    private String tokenEvo;


    //Peticiones
    private String urlSugerencia = "";
    /**
     * Text typed by the user, copied from the field at click time. An empty field gives an empty
     * string, which is still sent.
     */
    private String valEditTexto = "";


    //TAG
    private String tareaSugerenciaReclamacion = "tareaSugerenciaReclamacion";


    ////TOOLBAR
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind and findViewById run, otherwise the
        // toolbar and widgets cannot be found.
        setContentView(R.layout.fragment_activity_app_nativa_sugerencias_reclamaciones);

        // The order matters: cabecera needs the toolbar that ButterKnife binds, and listener needs
        // the button found in initWidgetPrincipales. If widget lookup fails, the listener call
        // throws, and that exception is caught here.
        try {

            // Obtener contexto
            context = getApplicationContext();

            /** bind ButterKnife para las vistas */
            ButterKnife.bind(this, this);

            /** responsable de inicializar la barra de herramientas de la actividad,
             *  configurando el titulo y botones */
            cabecera();

            /** obtiene referencias a widgets de la vista y funcionalidades de la vista*/
            initWidgetPrincipales();

            /** funcion para procesar la acción click sobre widgets de la vista*/
            listener();
        } catch (final Exception exception) {
            exception.printStackTrace();
        }
    }

    private void cabecera() {
        try {

            /** inicializar toolbar */
            TextView titleToolbar = (TextView) toolbar.findViewById(R.id.toolbar_title);

            Funciones.setFont(this, titleToolbar);

            /** cargamos titulo */
            titleToolbar.setText(getResources().getString(R.string.txt_cabecera_sugerencias_reclamaciones).toUpperCase());

            /** cargamos tamaño titulo*/
            titleToolbar.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sizeTitleToolbar));

            /** limpiamos titulo */
            toolbar.setTitle("");

            /** inicializamos toobar */
            setSupportActionBar(toolbar);

            // getSupportActionBar returns the bar backed by the toolbar only after
            // setSupportActionBar has run. The null check skips the back-arrow setup when no bar
            // is available.
            ActionBar ab = getSupportActionBar();

            if (ab != null) {
                /** cargamos iconos */
                ab.setHomeAsUpIndicator(R.drawable.ic_back);

                /** habilitamos menu */
                ab.setDisplayHomeAsUpEnabled(true);
            }

        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    private void initWidgetPrincipales()  {
        try {

            //Indicio loading
            progressBar_CargaDatos = (ProgressBar)findViewById(R.id.progressBar_CargaDatos);

            segmentText = (SegmentedRadioGroup)findViewById(R.id.segment_text);
            // Registering here is what makes onCheckedChanged update the flag. Without it the
            // request would always report a suggestion.
            segmentText .setOnCheckedChangeListener(this);
            button_sugerencias = (RadioButton) findViewById(R.id.button_sugerencias);
            Funciones.setFont(context, button_sugerencias);
            button_reclamaciones = (RadioButton) findViewById(R.id.button_reclamaciones);
            Funciones.setFont(context, button_reclamaciones);
            btn_aceptar = (Button) findViewById(R.id.btn_aceptar);
            Funciones.setFont(context, btn_aceptar);
            edit_texto_valor  = (EditText) findViewById(R.id.edit_texto_valor);
            Funciones.setFont(context, edit_texto_valor);

        } catch (final Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

        // Only events from the segmented control are handled. Any other checked id leaves the flag
        // unchanged.
        if (group == segmentText)
        {
            if (checkedId == R.id.button_sugerencias)
            {
                selectRadioButton = true;
            } else if (checkedId ==R.id.button_reclamaciones)
            {
                selectRadioButton = false;
            }
        }

    }


    private void listener()   {

        btn_aceptar.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view) {

                try {
                    // Preferences are read at click time rather than in onCreate, so a token
                    // stored after the screen opened is still used.
                    prefsDatosLoginEvo =getSharedPreferences("DatosLoginEvo", Context.MODE_PRIVATE);
                    tokenEvo = prefsDatosLoginEvo.getString("Token", "");
                    urlSugerencia = getResources().getString(R.string.url_sugerencia_reclamacion);
                    valEditTexto = edit_texto_valor.getText().toString();

                    // The current values are passed as arguments, so the request body reflects the
                    // state at the moment of the click.
                    llamadaSugerencia(urlSugerencia,tokenEvo,selectRadioButton,valEditTexto);

                } catch (Exception exception) {

                    exception.printStackTrace();
                }
            }
        });

    }


    ///PETICION////////////////////////////////////////////////////////////////////////////////////////////////////////

    private void llamadaSugerencia(final String  valUrl,final String valToken, final boolean valSelectRadioButton, final String valEditText) {

        try {

            // Formar el JSONObject a enviar
            JSONObject params = new JSONObject();

            // Añadir token, texto y tipo (sugerencia o reclamación)
            try
            {
                // The body takes the form {"Id": token, "txt": text, "Sugestao": true/false}, with
                // the token sent under the key "Id".
                params.put("Id", valToken);
                params.put("txt", valEditText);
                params.put("Sugestao", valSelectRadioButton);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }




            // Indicio que lanzo la llamada al WS
            progressBar_CargaDatos.setVisibility(View.VISIBLE);

            // Volley calls the success or the error listener on the main thread, so both can
            // change the progress bar and show toasts directly.
            JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST, valUrl, params,
                    new Response.Listener<JSONObject>()
                    {
                        @Override
                        public void onResponse(JSONObject response)
                        {

                            try {

                                //  Indicio que he recibido la respuesta
                                progressBar_CargaDatos.setVisibility(View.INVISIBLE);

                                procesarDatosPeticion(response);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, new Response.ErrorListener()
            {
                @Override
                public void onErrorResponse(VolleyError error)
                {
                    try {

                        //  Indicio que he recibido la respuesta
                        progressBar_CargaDatos.setVisibility(View.INVISIBLE);

                        // Every network or HTTP failure shows the same short toast, which reuses
                        // the login error message string.
                        Toast.makeText(VistaSugerenciasReclamaciones.this, getResources().getString(R.string.msg_exception1_login), Toast.LENGTH_SHORT).show();


                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            // tiempo de espera de 60 segundos
            int socketTimeout = (int)TimeUnit.SECONDS.toMillis(60);
            // The 60 s timeout becomes 60000 ms. Volley's default retry count and backoff
            // multiplier apply on top of that timeout.
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            jsonObjReq.setRetryPolicy(policy);

            // añadir la petición a la cola con su tag para poder cancelarla en onDestroy
            ClassApplication.getInstance().addToRequestQueue(jsonObjReq, tareaSugerenciaReclamacion);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Obtenemos Json y lo procesamos
     */
    private void procesarDatosPeticion(JSONObject valJson)
    {

        try {


            // Only the exact string "false" closes the screen. Any other value leaves it open with
            // no message, and a missing "error" key throws a JSONException that is caught below.
            if (valJson.getString("error").equals("false")){

                finish();

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true without inflating anything shows no menu items, so the only toolbar
        // control is the up arrow set in cabecera.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();

        boolean devolver = true;
        // android.R.id.home is the up arrow enabled in cabecera. It closes the screen just like
        // the back key.
        if (id== android.R.id.home){

            finish();

        }else {

            devolver = super.onOptionsItemSelected(item);
        }

        return devolver;
    }

    @Override
    public void onBackPressed() {

        try {
            // The activity finishes directly instead of calling super.onBackPressed.
            finish();

        } catch (final Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Cancelling by tag stops Volley from delivering a late response to an activity that has
        // already been destroyed.
        super.onDestroy();
        try {

            // cancelar peticiones pendientes
            ClassApplication.getInstance().getRequestQueue().cancelAll(tareaSugerenciaReclamacion);
        } catch (final Exception exception) {
            exception.printStackTrace();
        }
    }

}
