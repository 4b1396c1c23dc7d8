/*
 * Shows a pre-registration form for a promotion, prefilled from member data kept in shared
 * preferences, and sends it through PromotionSubcriptionController. onCreate reads the promotion
 * id from the launching Intent, the stored member JSON array and the centre name, then wires up
 * the views and the submit button. The submit handler checks the fields in form order, requires
 * both email fields to match, and only then builds a Socio and calls subscribePromotion, which
 * shows a loading modal. The controller answers through onSuccessProcessPromotion or onError, and
 * both hide that modal. onDestroy cancels any pending request and also hides the modal.
 */
package com.Zaltalin.TgApp.Custom.Promociones;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.Custom.Funciones.Funciones;
import com.Zaltalin.TgApp.Funciones.ModalCargandoGenerico;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PreInscripciones extends TgBaseActivity implements ISubscribePromotion.onFinishedListenes {
    static boolean errored = false;

    private Context context;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    private TextView txt_cabecera_pre_inscripciones;
    private TextView txt_fondoCentro;
    private EditText edit_pre_inscripcion_nombre;
    private EditText edit_pre_inscripcion_apellidos;
    private EditText edit_pre_inscripcion_telefono;
    private EditText edit_pre_inscripcion_codigoPostal;
    private EditText edit_pre_inscripcion_email;
    private EditText edit_pre_inscripcion_confirmacionEmail;

    private TextView txt_aceptar_politica_privacidad;
    private Button btn_enviar_formulario;

    private ArrayList listaSocioTgCustom;
    private ArrayList listaSocioSuscripcion;

    private int idUsuarioTgCustom;
    private int sexoTgCustom;
    private String nombreTgCustom;
    private String emailTgCustom;
    private String codigoPostalTgCustom;

    private String nombreCentro;
    private String socio;
    private int valorSocio;
    private String tipoSocio;
    private int idUsuarioTrainingym;
    private int idPromocion;
    private SharedPreferences prefs;

    private String editTextNombre;
    private String editTextApellidos;
    private String editTextCP;
    private String editTextTelefono;
    private String editTextEmail;
    private String editTextConfirmarEmail;

    private PromotionSubcriptionController promotionSubcriptionController;
    private ProgressDialog pd;
    private ImageView menuViewButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_fragment_promociones_pre_inscripciones);

        this.context = getApplicationContext();

        // Fills the @BindView toolbar field; this has to run before setToolbar, which reads the
        // toolbar and would otherwise get null.
        ButterKnife.bind(this, this);

        //REferencia a Shared de textos
        SharedPreferences prefsTextos = this.getSharedPreferences("TextosCentro", Context.MODE_PRIVATE);

        //Obtengo el ID de la promocion
        Intent outIntent = getIntent();
        // Defaults to 0 when the Intent carries no "idPromocion" extra, and that 0 is then sent as
        // the promotion id in the request.
        idPromocion = outIntent.getIntExtra("idPromocion", 0);


        //Obtengo el tipo de Socio
        SharedPreferences prefsTipoSocio = this.getSharedPreferences(
                "ValTipoSocio", Context.MODE_PRIVATE);

        // Falls back to 10 when no member type has been stored.
        valorSocio = prefsTipoSocio.getInt("tipoSocio", 10);
        tipoSocio = String.valueOf(valorSocio);

        //Obtengo el Array Socio de TGCustom
        final SharedPreferences prefsSocioWS = this.getSharedPreferences(
                "ArrayList_SocioWS", Context.MODE_PRIVATE);
        // With the empty default, new JSONArray("") throws a JSONException that the catch below
        // logs, so the prefill fields stay null and the form fields start empty.
        final String representacionItemSocioWS = prefsSocioWS.getString(
                "listaItemsSocioWS", "");

        try {
            JSONArray jsonArraySocioWS = new JSONArray(
                    representacionItemSocioWS);
            // Each element overwrites the same fields, so only the last one counts: with two
            // stored members, the second one's name, email and postal code prefill the form. A
            // missing key throws and ends the loop, leaving whatever had already been assigned.
            for (int i = 0; i < jsonArraySocioWS.length(); i++) {
                JSONObject jsonObjSocio = jsonArraySocioWS.getJSONObject(i);

                idUsuarioTgCustom = jsonObjSocio.getInt("id");
                sexoTgCustom = jsonObjSocio.getInt("sexo");
                nombreTgCustom = jsonObjSocio.getString("nombre");
                emailTgCustom = jsonObjSocio.getString("email");
                codigoPostalTgCustom = jsonObjSocio.getString("cp");

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Uses the same stored text as the header below, or an empty string when none is stored.
        setToolbar(prefsTextos.getString("TituloPreinscripcion", ""));

        //Fuente Cabecera
        txt_cabecera_pre_inscripciones = (TextView) findViewById(R.id.txt_cabecera_pre_inscripciones);
        String texto_CabeceraPreInscripciones = prefsTextos.getString("TituloPreinscripcion", "");
        txt_cabecera_pre_inscripciones.setText(texto_CabeceraPreInscripciones);
        Funciones.setFont_Fuente1(context, txt_cabecera_pre_inscripciones);

        menuViewButton = (ImageView) findViewById(R.id.menuViewButton);
        menuViewButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //Fuente Centro
        try {
            prefs = this.getSharedPreferences("DatosCentro", Context.MODE_PRIVATE);
            // Centre name for the background label, or an empty string when it isn't stored.
            nombreCentro = prefs.getString("nombreArrayCentros", "");
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        txt_fondoCentro = (TextView) findViewById(R.id.txt_fondoCentro);
        txt_fondoCentro.setText(nombreCentro);
        Funciones.setFont_Fuente1(context, txt_fondoCentro);

        //Nombre
        edit_pre_inscripcion_nombre = (EditText) findViewById(R.id.edit_pre_inscripcion_nombre);
        Funciones.setFont_Fuente1(context, edit_pre_inscripcion_nombre);
        // Prefills from the stored member data. Surname and phone have no stored source, so the
        // user must always type them.
        edit_pre_inscripcion_nombre.setText(nombreTgCustom);

        //Apellidos
        edit_pre_inscripcion_apellidos = (EditText) findViewById(R.id.edit_pre_inscripcion_apellidos);
        Funciones.setFont_Fuente1(context, edit_pre_inscripcion_apellidos);

        //Código Postal
        edit_pre_inscripcion_codigoPostal = (EditText) findViewById(R.id.edit_pre_inscripcion_codigoPostal);
        Funciones.setFont_Fuente1(context, edit_pre_inscripcion_codigoPostal);
        edit_pre_inscripcion_codigoPostal.setText(codigoPostalTgCustom);

        //Teléfono
        edit_pre_inscripcion_telefono = (EditText) findViewById(R.id.edit_pre_inscripcion_telefono);
        Funciones.setFont_Fuente1(context, edit_pre_inscripcion_telefono);

        //Email
        edit_pre_inscripcion_email = (EditText) findViewById(R.id.edit_pre_inscripcion_email);
        Funciones.setFont_Fuente1(context, edit_pre_inscripcion_email);
        edit_pre_inscripcion_email.setText(emailTgCustom);

        edit_pre_inscripcion_confirmacionEmail = (EditText) findViewById(R.id.edit_pre_inscripcion_confirmacionEmail);
        Funciones.setFont_Fuente1(context, edit_pre_inscripcion_confirmacionEmail);
        // Starts out equal to the email, so the match check passes unless the user edits only one
        // of the two fields.
        edit_pre_inscripcion_confirmacionEmail.setText(emailTgCustom);


        //Aceptar Política de Privacidad
        txt_aceptar_politica_privacidad = (TextView) findViewById(R.id.txt_aceptar_politica_privacidad);
        Funciones.setFont_Fuente1(context, txt_aceptar_politica_privacidad);

        //Boton Enviar Formulario
        btn_enviar_formulario = (Button) findViewById(R.id.btn_enviar_formulario);
        Funciones.setFont_Fuente1(context, btn_enviar_formulario);
        btn_enviar_formulario.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Each nested level checks one field in form order, and the first empty one gets
                // its own toast: name msg_exception18, surname 17, postal code 16, phone 15, both
                // email fields 14, mismatch 13. The length() test is the part that rejects an
                // empty field.
                if (edit_pre_inscripcion_nombre.getText().length() != 0 && edit_pre_inscripcion_nombre.getText().toString() != "") {
                    if (edit_pre_inscripcion_apellidos.getText().length() != 0 && edit_pre_inscripcion_apellidos.getText().toString() != "") {
                        if (edit_pre_inscripcion_codigoPostal.getText().length() != 0 && edit_pre_inscripcion_codigoPostal.getText().toString() != "") {
                            if (edit_pre_inscripcion_telefono.getText().length() != 0 && edit_pre_inscripcion_telefono.getText().toString() != "") {
                                if (edit_pre_inscripcion_email.getText().length() != 0 && edit_pre_inscripcion_email.getText().toString() != "") {
                                    if (edit_pre_inscripcion_confirmacionEmail.getText().length() != 0 && edit_pre_inscripcion_confirmacionEmail.getText().toString() != "") {
                                        if (edit_pre_inscripcion_email.getText().toString().equals(edit_pre_inscripcion_confirmacionEmail.getText().toString())) {

                                            editTextNombre = edit_pre_inscripcion_nombre.getText().toString();
                                            editTextApellidos = edit_pre_inscripcion_apellidos.getText().toString();
                                            editTextCP = edit_pre_inscripcion_codigoPostal.getText().toString();
                                            editTextTelefono = edit_pre_inscripcion_telefono.getText().toString();
                                            editTextEmail = edit_pre_inscripcion_email.getText().toString();
                                            editTextConfirmarEmail = edit_pre_inscripcion_confirmacionEmail.getText().toString();

                                            try {
                                                // Both email values go into Socio, but only the
                                                // first email is put into the request body by the
                                                // controller.
                                                Socio socio = new Socio(editTextNombre, editTextApellidos, editTextCP, editTextTelefono, editTextEmail, editTextConfirmarEmail);
                                                subscribePromotion(socio);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        } else {
                                            Toast.makeText(PreInscripciones.this, getResources().getString(R.string.msg_exception13), Toast.LENGTH_SHORT).show();
                                        }
                                    } else {
                                        Toast.makeText(PreInscripciones.this, getResources().getString(R.string.msg_exception14), Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    Toast.makeText(PreInscripciones.this, getResources().getString(R.string.msg_exception14), Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(PreInscripciones.this, getResources().getString(R.string.msg_exception15), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(PreInscripciones.this, getResources().getString(R.string.msg_exception16), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(PreInscripciones.this, getResources().getString(R.string.msg_exception17), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(PreInscripciones.this, getResources().getString(R.string.msg_exception18), Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * Puts the title, upper-cased, into the custom title view and blanks the built-in title so it
     * doesn't show as well. It then installs the toolbar as the action bar with a back icon, whose
     * clicks are handled in onOptionsItemSelected.
     */
    private void setToolbar(String title) {
        //Funcion para setear el toolbar.
        TextView titleToolbar = (TextView) toolbar.findViewById(R.id.toolbar_title);

        Funciones.setFont_Fuente1(this, titleToolbar);
        titleToolbar.setText(title.toUpperCase());
        // getDimension already returns pixels, so the unit is COMPLEX_UNIT_PX; passing sp here
        // would scale the size a second time.
        titleToolbar.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sizeTitleToolbar));
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setHomeAsUpIndicator(R.drawable.ic_back);
            ab.setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * Shows the loading modal before the request starts, so each path that answers must hide it
     * again. Each call creates a new controller, always with guestUser true and this activity as
     * listener. If starting the request throws, the generic error toast is shown.
     */
    private void subscribePromotion(Socio socio) {
        try {
            showProgressDialog();
            promotionSubcriptionController = new PromotionSubcriptionController();
            promotionSubcriptionController.subscribePromotion(this, true, idPromocion, socio);
        } catch (Exception ex) {
            ex.printStackTrace();
            Toast.makeText(this, getResources().getString(R.string.msg_exception1_login), Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Called by the controller with the parsed token. Hides the loading modal, then shows a
     * second, non-touch-cancellable dialog as the success message.
     */
    @Override
    public void onSuccessProcessPromotion(String Response) {
        try {
            hideProgressDialog();

            pd = new ProgressDialog(this);
            pd.setMessage(getString(R.string.suscripcion_exito));
            pd.closeOptionsMenu();

            pd.setCancelable(true);
            pd.setCanceledOnTouchOutside(false);
            pd.show();

            // Called after show(), so it replaces the layout that ProgressDialog sets up when it
            // is first shown.
            pd.setContentView(R.layout.custom_progress_dialog_suscripcion);

            // A background thread waits 3000 ms and then, on the UI thread, dismisses the success
            // dialog and closes the screen. The try/catch around dismiss() absorbs any exception
            // if the user has already left the screen.
            new Thread(new Runnable() {
                public void run() {
                    try {
                        Thread.sleep(3000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    runOnUiThread(new Runnable() {
                        public void run() {
                            try {
                                pd.dismiss();
                                finish();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            }).start();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Reached both on network errors and on a response that cannot be parsed. Hides the loading
     * modal and shows the same generic toast used when the request cannot start.
     */
    @Override
    public void onError() {
        try {
            hideProgressDialog();
            Toast.makeText(this, getResources().getString(R.string.msg_exception1_login), Toast.LENGTH_SHORT).show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The modal is kept in the static ModalCargandoGenerico.pd, which hideProgressDialog reads
     * back.
     */
    private void showProgressDialog() {
        ModalCargandoGenerico.modalCargandoActivityStop(this);
    }

    private void hideProgressDialog() {
        // The null check covers the case where the modal is hidden before it was ever shown, such
        // as onDestroy without a submit.
        if (ModalCargandoGenerico.pd != null) {
            ModalCargandoGenerico.pd.dismiss();
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating anything, so the toolbar shows no menu items.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // android.R.id.home is the back icon set in setToolbar. It closes the screen, the same as
        // menuViewButton.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onDestroy() {
        try {
            // Cancelling by tag stops Volley from delivering the response to this destroyed
            // activity. Nulling the field makes a second call do nothing.
            if (promotionSubcriptionController != null) {
                promotionSubcriptionController.cancelSubscribePromotion();
                promotionSubcriptionController = null;
            }
            hideProgressDialog();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        super.onDestroy();
    }
}
