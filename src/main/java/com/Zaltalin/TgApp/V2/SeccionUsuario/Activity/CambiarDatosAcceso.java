/*
 * Lets the signed-in user change their password from a form of old, new and repeated password. A
 * click checks the form and, if it passes, builds the endpoint URL and disables the button;
 * `llamadaCargarDatos` then hashes both passwords and posts them with the stored token and centre
 * id through the shared Volley queue. The response callbacks re-enable the button and hand the
 * body to `procesarDatosPeticion`, which unwraps it and shows a success or failure toast. Pending
 * requests carry the tag `tareaCambioPass` so `onStop` and `onDestroy` can cancel them.
 */
package com.Zaltalin.TgApp.V2.SeccionUsuario.Activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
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

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class CambiarDatosAcceso extends TgBaseActivity {

    /**
     * Injected by ButterKnife, so it is null until `ButterKnife.bind` runs in `onCreate`.
     */
    @BindView(R.id.toolbar) Toolbar toolbar;
    protected Context context;
    private Typeface tradeGothicFont;
    private Button btnCambiarContrasena;
    private EditText txtAntiguaContrasena, txtNuevaContrasena, txtRepetirContrasena;
    private ProgressBar progressBar_CargaDatos;
    private TextView txtTitulo, tv_info;

    // para json
    private SharedPreferences prefes;
    /**
     * Declared but never read or written in this class.
     */
    private String  title;

    // Datos del usuario
    private int idCentro;
    /**
     * Snapshots of the form taken on click, so the request built later hashes exactly the values
     * that passed validation.
     */
    private String accessToken, editAntiguaContrasena, editNuevaContrasena, editRepetirContrasena;

    // variables estructura del json
    private String url = "";

    // establecer el tag para que sea utilizado en las peticiones de volley y controlar cuando se cancelen las peticiones con el Activity.
    private String tareaCambioPass = "tareaCambioPass";

    /**
     * Views are looked up by hand except the toolbar, so `setToolbar` must run after the bind call
     * or it would dereference a null toolbar.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_form_cambiardatosacceso);

        ButterKnife.bind(this,this);

        context = getApplicationContext();

        // fuente
        tradeGothicFont = Typeface.createFromAsset(context.getAssets(), "fonts/tradegothicltstd_bdcn20.otf");

        // toolbar
        setToolbar();

        progressBar_CargaDatos = (ProgressBar) findViewById(R.id.progressBar_CargaDatos);

        txtTitulo = (TextView) findViewById(R.id.txtTitulo);
        txtTitulo.setTypeface(tradeGothicFont, Typeface.ITALIC);

        txtAntiguaContrasena =  (EditText)findViewById(R.id.edit_AntiguaContrasena);
        txtAntiguaContrasena.setTypeface(tradeGothicFont);
        // Each field's XML width is replaced by a dimension resource; `getDimension` returns
        // pixels as a float, which the cast truncates.
        ViewGroup.LayoutParams layoutAntContra = txtAntiguaContrasena.getLayoutParams();
        layoutAntContra.width = (int) getResources().getDimension(R.dimen.editText_antigua_contrasena_width);
        txtAntiguaContrasena.setLayoutParams(layoutAntContra);

        txtNuevaContrasena =  (EditText)findViewById(R.id.edit_NuevaContrasena);
        txtNuevaContrasena.setTypeface(tradeGothicFont);
        ViewGroup.LayoutParams layoutNuevaContra = txtNuevaContrasena.getLayoutParams();
        layoutNuevaContra.width = (int) getResources().getDimension(R.dimen.editText_nueva_contrasena_width);
        txtNuevaContrasena.setLayoutParams(layoutNuevaContra);

        txtRepetirContrasena =  (EditText)findViewById(R.id.edit_RepetirContrasena);
        txtRepetirContrasena.setTypeface(tradeGothicFont);
        ViewGroup.LayoutParams layoutRepContra = txtRepetirContrasena.getLayoutParams();
        layoutRepContra.width = (int) getResources().getDimension(R.dimen.editText_repetir_contrasena_width);
        txtRepetirContrasena.setLayoutParams(layoutRepContra);

        btnCambiarContrasena = (Button) findViewById(R.id.btn_CambiarContrasena);
        btnCambiarContrasena.setTypeface(tradeGothicFont);
        ViewGroup.LayoutParams layoutParams = btnCambiarContrasena.getLayoutParams();
        layoutParams.width = (int) getResources().getDimension(R.dimen.btn_width);
        btnCambiarContrasena.setLayoutParams(layoutParams);

        tv_info = (TextView) findViewById(R.id.tv_info);
        tv_info.setTypeface(tradeGothicFont);

        // proceso del cambio de password
        btnCambiarContrasena.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Checks run in a fixed order (old present, new present, new matches the pattern,
                // repeat equals new) and only the first failure is reported as a toast. The repeat
                // field has no emptiness check of its own; an empty repeat simply fails the
                // equality test.
                if(txtAntiguaContrasena.getText().length() != 0 && txtAntiguaContrasena.getText().toString() != "")
                {
                    if(txtNuevaContrasena.getText().length() != 0 && txtNuevaContrasena.getText().toString() != "")
                    {
                        editAntiguaContrasena = txtAntiguaContrasena.getText().toString();

                        editNuevaContrasena = txtNuevaContrasena.getText().toString();
                        editRepetirContrasena = txtRepetirContrasena.getText().toString();
                        /*Match (Compara): ^ inicio - 0-9 números - a-z letras minúcula - A-Z letras mayúscula -_. punto - @ arroba - - guion - $ fin de línea*/
                        boolean checkPassword = Pattern.matches("^[0-9a-zA-Z_.@\\-]{8,15}$", editNuevaContrasena);

                        if(checkPassword == true)
                        {
                            if(editNuevaContrasena.equals(editRepetirContrasena)) {
                                // Disabling the button before the call keeps a second tap from
                                // queuing a duplicate request; both response listeners turn it
                                // back on.
                                url = getResources().getString(R.string.url_base_servicios) + getResources().getString(R.string.endpoint_cambiar_password);
                                // desactivar boton para evitar dobles click
                                setButtonEnable(false);
                                // hacer la llamada a carga datos
                                llamadaCargarDatos();
                            }
                            else {
                                Toast.makeText(CambiarDatosAcceso.this,
                                        getResources().getString(R.string.txt_passwor_are_not_equal), Toast.LENGTH_SHORT).show();
                            }
                        }
                        else
                        {
                            Toast.makeText(CambiarDatosAcceso.this,
                                    getResources().getString(R.string.txt_error_password_incorrect), Toast.LENGTH_SHORT).show();
                        }
                    }
                    else
                    {
                        Toast.makeText(CambiarDatosAcceso.this.context, getResources().getString(R.string.msg_exception12_configuracion), Toast.LENGTH_SHORT).show();
                    }
                }
                else
                {
                    Toast.makeText(CambiarDatosAcceso.this.context, getResources().getString(R.string.msg_exception13_configuracion), Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    /**
     * Shows the title through the custom `toolbar_title` view, so the toolbar's own title is
     * blanked before it becomes the action bar. The up arrow it enables is handled in
     * `onOptionsItemSelected`.
     */
    public void setToolbar(){
        TextView titleToolbar = (TextView) toolbar.findViewById(R.id.toolbar_title);
        Funciones.setFont(CambiarDatosAcceso.this, titleToolbar);
        titleToolbar.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sizeTitleToolbar));
        titleToolbar.setText(getResources().getString(R.string.txt_home_option));
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setHomeAsUpIndicator(R.drawable.ic_back);
            ab.setDisplayHomeAsUpEnabled(true);
        }
    }
    //**********************************************************************************************

    private void llamadaCargarDatos() {

        try {

            // The token and centre id come from the login preferences; a missing key falls back to
            // the given default rather than failing.
            prefes = getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
            accessToken =  prefes.getString("accessToken","");
            idCentro= prefes.getInt("idCentro", 0);

            JSONObject params = new JSONObject();
            try {
                // realizar MD5 de la password
                String unsecurepassword = editNuevaContrasena.toLowerCase();
                String secureNewpassword = md5(unsecurepassword);
                String unsecureOldpassword = editAntiguaContrasena.toLowerCase();
                String secureOldpassword = md5(unsecureOldpassword);

                // enviar parametros y convertir a String
                params.put("accessToken", accessToken);
                params.put("idCentro", idCentro);
                params.put("passNew", secureNewpassword);
                params.put("passOld", secureOldpassword);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // visibilidad de progressbar
            progressBar_CargaDatos.setVisibility(View.VISIBLE);

            // Volley delivers both callbacks on the main thread, which is why they can touch views
            // and show toasts directly.
            JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST,
                    url,
                    params,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                setButtonEnable(true);
                                progressBar_CargaDatos.setVisibility(View.INVISIBLE);
                                // The button and progress bar are reset before parsing, so a
                                // malformed body still leaves the form usable.
                                procesarDatosPeticion(response);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            try {
                                setButtonEnable(true);
                                progressBar_CargaDatos.setVisibility(View.INVISIBLE);
                                // Network errors and a false `resultado` show the same message.
                                Toast.makeText(CambiarDatosAcceso.this, getResources().getString(R.string.msg_exception1_login), Toast.LENGTH_SHORT).show();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });


            //si la comunicación no se pudiera se especifican estos parametros.
            int socketTimeout = 60000;//60 segundos - cambiar a vuestro gusto
            // One retry with backoff multiplier 1: Volley adds timeout × multiplier on retry, so
            // the first attempt waits 60000 ms and the retry 120000 ms.
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1f);
            jsonObjReq.setRetryPolicy(policy);

            // establecer el tag para que sea utilizado en las peticiones de volley y controlar cuando se cancelen las peticiones con el Activity.
            ClassApplication.getInstance().addToRequestQueue(jsonObjReq, tareaCambioPass);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The body is wrapped twice: the top-level "d" is a string holding JSON whose own "d" is
     * another JSON string, e.g. {"d":"{\"d\":\"{\\\"resultado\\\":\\\"true\\\"}\"}"}. Only the
     * exact string "true" counts as success; any missing key or parse error is printed and no
     * toast is shown.
     */
    private void procesarDatosPeticion(JSONObject valJson) {

        try {
            String dataJson = valJson.getString("d");

            JSONObject jsonValores = new JSONObject(dataJson);

            String valD = jsonValores.getString("d");

            JSONObject jsonValoresVal =  new JSONObject(valD);

            if(jsonValoresVal.getString("resultado").equals("true")) {
                Toast.makeText(this.context , getResources().getString(R.string.msg_exception14_configuracion),  Toast.LENGTH_SHORT).show();
            }
            else {
                Toast.makeText(this.context, getResources().getString(R.string.msg_exception1_login),Toast.LENGTH_SHORT).show();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //**********************************************************************************************

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Defaults to true so the home case reports the event as consumed; other items defer to
        // the superclass result.
        boolean ret = true;

        switch (item.getItemId()) {
            // The toolbar's up arrow simply closes this activity rather than navigating to a
            // parent.
            case android.R.id.home:
                finish();
                break;
            default:
                ret = super.onOptionsItemSelected(item);
                break;
        }
        return ret;
    }

    /**
     * Método de script MD5:
     */
    private static String md5(String in) {
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("MD5");
            digest.reset();
            digest.update(in.getBytes());
            byte[] digestBytes = digest.digest();
            int l = digestBytes.length;
            // An MD5 digest is 16 bytes, so `l << 1` presizes the builder to 32 characters.
            StringBuilder hexString = new StringBuilder(l << 1);
            for (int i =0; i < l; i++) {
                // Masking with 0xf0 before shifting drops the sign extension of negative bytes:
                // byte 0xAB (-85) gives high nibble 0xA and low nibble 0xB, appended as "ab".
                hexString.append(Character.forDigit((digestBytes[i] & 0xf0) >> 4, 16));
                hexString.append(Character.forDigit(digestBytes[i] & 0x0f, 16));
            }
            return hexString.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return null;
    }

    //**********************************************************************************************

    private void setButtonEnable(boolean state){
        btnCambiarContrasena.setEnabled(state);
    }

    //************* Volley ***********************************************************************

    @Override
    public void onDestroy() {
        super.onDestroy();

        try
        {
            // Cancelling by tag drops any pending change request; Volley then delivers neither
            // listener for it.
            ClassApplication.getInstance().getRequestQueue().cancelAll(tareaCambioPass);

        }catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        try
        {
            // Cancelling also on stop means leaving the screen, not only destroying it, abandons
            // an in-flight request before its callbacks can run against hidden views.
            ClassApplication.getInstance().getRequestQueue().cancelAll(tareaCambioPass);

        }catch(Exception e)
        {
            e.printStackTrace();
        }
    }
    //**********************************************************************************************
}
