/*
 * Shows a sign-up form that collects a name, a sex chosen from a two-item spinner, an email and a
 * postal code, and sends them to a SOAP service on a background AsyncTask. The header, welcome
 * texts and toolbar title come from the "TextosCentro" preferences. The centre id comes from
 * "DatosCentro". On a successful reply, the task stores the parsed socio list as JSON, then saves
 * the token and name to "Token_UsuarioTgCustom" and opens MainActivity. The skip button opens
 * MainActivity straight away. The static errored flag and the listSocio list carry results from
 * the background step to onPostExecute.
 */
package com.Zaltalin.TgApp.Custom;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.TypedValue;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.Custom.CrearCuenta_WebService.Socio_WS;
import com.Zaltalin.TgApp.Custom.Funciones.Funciones;
import com.Zaltalin.TgApp.Model.ObjetoSpinner;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.Login.Activity.LoginTg;
import com.Zaltalin.TgApp.V2.Login.Dialog.DialogSyncData;
import com.Zaltalin.TgApp.V2.Main.Activity.MainActivity;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;

import org.json.JSONObject;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

/**
 * The activity is its own spinner listener, so choosing an item in the sex spinner updates
 * idFormSexo through onItemSelected.
 */
public class CrearCuenta extends TgBaseActivity implements AdapterView.OnItemSelectedListener {

    /**
     * Set to true by doInBackground on any exception and reset by onPreExecute. onPostExecute
     * reads it to choose the connection-error toast over the normal flow. Being static, it is
     * shared by every instance of this activity.
     */
    static boolean errored = false;
    /**
     * Obtained in the constructor and used only by showProgressBar to show the progress dialog.
     */
    FragmentManager fragmentManager;
    /**
     * Raw list that doInBackground recreates on each reply. It holds the single Socio_WS parsed
     * from the response and is read again on the UI thread in onPostExecute.
     */
    private ArrayList listSocio;
    private DialogSyncData dialogSyncData;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private ImageView menuViewButton;
    private String txt_Bienv_Titulo1, txt_Bienv_Titulo2, txt_Bienv_Titulo3;
    /**
     * Stays true unless the launching intent passes false. It decides whether the menu button just
     * closes this screen or also opens LoginTg.
     */
    private boolean accesoListadoCentros = true;
    private Context context;
    private SharedPreferences prefsTextos;
    private TextView txt_cabecera, txt_Bienvenido, txt_Nombre_App, txt_Descripcion_Formulario;
    private Button btn_omitir;
    private EditText edit_form_Nombre;
    private TextView txt_form_Sexo;
    private Spinner spinner_form_Sexo;
    private EditText edit_form_Email;
    private EditText edit_form_Codigo_Postal;
    private Button btn_enviar;
    /**
     * Holds the id of the selected ObjetoSpinner, 0 or 1, and is sent as the "sexo" property. It
     * is 0 until the listener first fires.
     */
    private int idFormSexo;
    /**
     * These strings are copied from the EditTexts on the UI thread just before the task starts, so
     * the background thread reads a fixed snapshot rather than live views.
     */
    private String editTextNombre;
    private String editTextSexo;
    private String editTextEmail;
    private String editTextCodigoPostal;
    private TareaCrearCuenta tareaCrearCuenta;
    private String nombreCentro;

    public CrearCuenta() {
        fragmentManager = getSupportFragmentManager();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.fragment_crear_cuenta);

        context = getApplicationContext();

        // Fills the @BindView toolbar field. This must run before setToolbar at the end of
        // onCreate, which dereferences toolbar.
        ButterKnife.bind(this, this);

        //PREFERENCIAS
        try {
            prefsTextos = getSharedPreferences("TextosCentro", Context.MODE_PRIVATE);
            // getBooleanExtra falls back to true when the extra is absent, so a plain launch
            // behaves like access from the centre list.
            accesoListadoCentros = getIntent().getBooleanExtra("AccesoListadoCentros", true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        menuViewButton = (ImageView) findViewById(R.id.menuViewButton);
        menuViewButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Coming from the centre list, finishing returns to that screen. Otherwise the
                // activity finishes and opens LoginTg in its place.
                if (accesoListadoCentros) {
                    CrearCuenta.this.finish();
                } else {
                    finish();
                    Intent intent = new Intent(CrearCuenta.this, LoginTg.class);
                    startActivity(intent);
                }
            }
        });

        //XML
        txt_cabecera = (TextView) findViewById(R.id.txt_cabecera);
        txt_Bienvenido = (TextView) findViewById(R.id.txt_Bienvenido);
        txt_Nombre_App = (TextView) findViewById(R.id.txt_Nombre_App);
        txt_Descripcion_Formulario = (TextView) findViewById(R.id.txt_Descripcion_Formulario);

        //PREFERENCIA
        try {
            prefsTextos = getSharedPreferences("TextosCentro", Context.MODE_PRIVATE);

            // Missing keys give empty strings, so the header and welcome texts show blank rather
            // than failing.
            nombreCentro = prefsTextos.getString("Titulo_Sec", "");
            this.txt_cabecera.setText(nombreCentro);
            Funciones.setFont_Fuente1(this, this.txt_cabecera);

            txt_Bienv_Titulo1 = prefsTextos.getString("Bienv_Titulo1", "");
            txt_Bienv_Titulo2 = prefsTextos.getString("Bienv_Titulo2", "");
            txt_Bienv_Titulo3 = prefsTextos.getString("Bienv_Titulo3", "");

            this.txt_Bienvenido.setText(txt_Bienv_Titulo1);
            Funciones.setFont_Fuente1(context, this.txt_Bienvenido);

            this.txt_Nombre_App.setText(txt_Bienv_Titulo2);
            Funciones.setFont_Fuente1(context, this.txt_Nombre_App);

            this.txt_Descripcion_Formulario.setText(txt_Bienv_Titulo3);
            Funciones.setFont_Fuente1(context, this.txt_Descripcion_Formulario);
        } catch (Exception e) {
            e.printStackTrace();
        }

        //XML
        this.btn_omitir = (Button) findViewById(R.id.btn_omitir);
        Funciones.setFont_Fuente1(context, this.btn_omitir);
        btn_omitir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens MainActivity with the same "variableSocio" value as the success path, but
                // without the TIPO_ACCESO extra. Finishing afterwards removes the form from the
                // back stack.
                String socio = String.valueOf(10);
                Intent intent = new Intent(CrearCuenta.this, MainActivity.class);
                intent.putExtra("variableSocio", socio);
                startActivity(intent);
                overridePendingTransition(R.anim.left_in, R.anim.left_out);
                finish();
            }
        });

        //XML
        this.edit_form_Nombre = (EditText) findViewById(R.id.edit_form_Nombre);
        Funciones.setFont_Fuente1(context, this.edit_form_Nombre);

        this.spinner_form_Sexo = (Spinner) findViewById(R.id.spinner_form_Sexo);
        // Item ids 0 and 1 pair with the masculine and feminine strings. The id, not the label, is
        // what onItemSelected stores in idFormSexo.
        ArrayList<ObjetoSpinner> valorTipoEjercicio = new ArrayList<>();
        valorTipoEjercicio.add(new ObjetoSpinner(0, getResources().getString(R.string.txt_spinner_masculino)));
        valorTipoEjercicio.add(new ObjetoSpinner(1, getResources().getString(R.string.txt_spinner_femenino)));
        MyArrayAdapter spinner_adapter = new MyArrayAdapter(this, R.layout.spinner_item_sexo, valorTipoEjercicio);
        spinner_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_form_Sexo.setAdapter(spinner_adapter);
        spinner_form_Sexo.setOnItemSelectedListener(this);

        //XML
        this.edit_form_Email = (EditText) findViewById(R.id.edit_form_Email);
        Funciones.setFont_Fuente1(context, this.edit_form_Email);

        //XML
        this.edit_form_Codigo_Postal = (EditText) findViewById(R.id.edit_form_Codigo_Postal);
        Funciones.setFont_Fuente1(context, this.edit_form_Codigo_Postal);

        //XML
        this.btn_enviar = (Button) findViewById(R.id.btn_enviar);
        Funciones.setFont_Fuente1(context, this.btn_enviar);
        btn_enviar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Fields are checked in the order name, email, postal code. The first empty one
                // shows its own message and stops the submit, so only a fully filled form starts
                // the task.
                if (edit_form_Nombre.getText().length() != 0 && edit_form_Nombre.getText().toString() != "") {
                    if (edit_form_Email.getText().length() != 0 && edit_form_Email.getText().toString() != "") {
                        if (edit_form_Codigo_Postal.getText().length() != 0 && edit_form_Codigo_Postal.getText().toString() != "") {
                            editTextNombre = edit_form_Nombre.getText().toString();
                            editTextEmail = edit_form_Email.getText().toString();
                            editTextCodigoPostal = edit_form_Codigo_Postal.getText().toString();
                            try {
                                // A new task is built on each press because an AsyncTask instance
                                // can execute only once. The field keeps the latest one so onStop
                                // and onDestroy can cancel it.
                                tareaCrearCuenta = new TareaCrearCuenta();
                                tareaCrearCuenta.execute();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            Toast.makeText(CrearCuenta.this, getResources().getString(R.string.msg_exception9), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(CrearCuenta.this, getResources().getString(R.string.msg_exception3), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(CrearCuenta.this, getResources().getString(R.string.msg_exception4), Toast.LENGTH_SHORT).show();
                }

            }
        });

        // The toolbar shows the centre name read from preferences above, in upper case.
        setToolbar(nombreCentro);
    }

    private void setToolbar(String title) {

        TextView titleToolbar = (TextView) toolbar.findViewById(R.id.toolbar_title);
        com.Zaltalin.TgApp.Funciones.Funciones.setFont(this, titleToolbar);
        // Upper-cases with the default locale, so a stored title "centro" is shown as "CENTRO".
        titleToolbar.setText(title.toUpperCase());
        titleToolbar.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sizeTitleToolbar));

        // The built-in title is blanked so only the custom toolbar_title TextView shows text.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);

        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setHomeAsUpIndicator(R.drawable.ic_back);
            ab.setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * Appends to listSocio, which doInBackground creates immediately before calling this.
     */
    private void setListSocio(Socio_WS socio) {
        listSocio.add(socio);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Switching on the view id limits the handling to the sex spinner, even though the
        // activity is the listener.
        switch (parent.getId()) {
            case R.id.spinner_form_Sexo:
                ObjetoSpinner objetoSpinner = (ObjetoSpinner) parent.getItemAtPosition(position);
                idFormSexo = objetoSpinner.getId();
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Skipped when the activity is finishing. Failures while showing the dialog are only printed.
     */
    private void showProgressBar() {
        try {
            if (!isFinishing()) {
                dialogSyncData = new DialogSyncData();
                dialogSyncData.show(fragmentManager, "Dialog Fragment SyncActivity");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs from onPostExecute, onStop and onDestroy, so it may be called more than once. If the
     * dialog was never created, the null reference throws, and the exception is caught and
     * printed.
     */
    private void hideProgressBar() {
        try {
            dialogSyncData.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true without inflating anything shows an options menu with no items.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        switch (item.getItemId()) {
            // The toolbar up arrow set in setToolbar closes this screen.
            case android.R.id.home:
                finish();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    @Override
    public void onDestroy() {
        hideProgressBar();
        try {
            // cancel(true) interrupts the background call. A cancelled AsyncTask does not reach
            // onPostExecute, so no navigation happens after destruction. A null task throws here
            // and the exception is caught.
            tareaCrearCuenta.cancel(true);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public void onStop() {
        hideProgressBar();
        try {
            // Leaving the screen cancels the request in flight, so returning to it needs a new
            // press of the send button.
            tareaCrearCuenta.cancel(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onStop();
    }

    /**
     * Takes no parameters and reads the snapshot fields of the outer activity. It returns true
     * when a socio was parsed from the reply.
     */
    private class TareaCrearCuenta extends AsyncTask<String, Integer, Boolean> {

        @Override
        protected Boolean doInBackground(String... params) {
            boolean loginStatus = false;
            String NAMESPACE = "https://api.example/tgcustom/";
            String METHOD_NAME = "crearCuentaCampos";
            SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);

            PropertyInfo idCentroPI = new PropertyInfo();
            PropertyInfo idPI = new PropertyInfo();
            PropertyInfo nombrePI = new PropertyInfo();
            PropertyInfo apellidosPI = new PropertyInfo();
            PropertyInfo emailPI = new PropertyInfo();
            PropertyInfo cpPI = new PropertyInfo();
            PropertyInfo sexoPI = new PropertyInfo();
            PropertyInfo telefonoPI = new PropertyInfo();
            PropertyInfo fechaNacimientoPI = new PropertyInfo();

            // Every property is declared as String type, even the int values for id, sexo and
            // idCentro.
            int id = 0;
            idPI.setName("id");
            idPI.setValue(id);
            idPI.setType(String.class);
            request.addProperty(idPI);

            nombrePI.setName("nombre");
            nombrePI.setValue(editTextNombre);
            nombrePI.setType(String.class);
            request.addProperty(nombrePI);

            // The form does not collect surname, telephone or birth date, so these are sent as
            // empty strings.
            String valApellidos = "";
            apellidosPI.setName("apellidos");
            apellidosPI.setValue(valApellidos);
            apellidosPI.setType(String.class);
            request.addProperty(apellidosPI);

            emailPI.setName("email");
            emailPI.setValue(editTextEmail);
            emailPI.setType(String.class);
            request.addProperty(emailPI);

            cpPI.setName("cp");
            cpPI.setValue(editTextCodigoPostal);
            cpPI.setType(String.class);
            request.addProperty(cpPI);

            sexoPI.setName("sexo");
            sexoPI.setValue(idFormSexo);
            sexoPI.setType(String.class);
            request.addProperty(sexoPI);

            String valTelefono = "";
            telefonoPI.setName("telefono");
            telefonoPI.setValue(valTelefono);
            telefonoPI.setType(String.class);
            request.addProperty(telefonoPI);

            String valFechaNacimiento = "";
            fechaNacimientoPI.setName("fechaNacimiento");
            fechaNacimientoPI.setValue(valFechaNacimiento);
            fechaNacimientoPI.setType(String.class);
            request.addProperty(fechaNacimientoPI);

            SharedPreferences prefes = getSharedPreferences("DatosCentro", Context.MODE_PRIVATE);
            // The centre id defaults to 0 when "idArrayCentros" has never been stored.
            int idCentroListadoCentros = prefes.getInt("idArrayCentros", 0);
            idCentroPI.setName("idCentro");
            idCentroPI.setValue(idCentroListadoCentros);
            idCentroPI.setType(String.class);
            request.addProperty(idCentroPI);

            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            // The dotNet flag makes ksoap2 serialise the body in the style expected by .NET-hosted
            // services.
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);

            try {
                // The endpoint comes from a string resource. The SOAP action is the namespace
                // joined with the method name.
                String conexion = getResources().getString(R.string.url_tgcustom_soap);
                HttpTransportSE androidHttpTransport = new HttpTransportSE(conexion);
                androidHttpTransport.debug = true;
                String SOAP_ACTION = "https://api.example/tgcustom/crearCuentaCampos";

                androidHttpTransport.call(SOAP_ACTION, envelope);
                Object response = null;
                response = envelope.getResponse();

                // The reply is expected to be a SoapObject whose "d" property holds a JSON string.
                // A failed cast, a missing property or invalid JSON ends in the catch block with
                // errored set.
                SoapObject soapResponse = (SoapObject) response;
                String d = soapResponse.getProperty("d").toString();

                JSONObject jsonObject = new JSONObject(d);
                listSocio = new ArrayList();
                Socio_WS socio = new Socio_WS(jsonObject);
                setListSocio(socio);

                // Serialises the list with Gson and stores it under "listaItemsSocioWS". Because
                // commit writes synchronously, it runs on the background thread rather than the UI
                // thread.
                final Gson itemsSocioWS = new GsonBuilder().setPrettyPrinting().create();
                String representacionItemSocioWS = itemsSocioWS.toJson(listSocio);

                SharedPreferences.Editor editorSocioWS = getSharedPreferences("ArrayList_SocioWS", Context.MODE_PRIVATE).edit();
                editorSocioWS.putString("listaItemsSocioWS", representacionItemSocioWS);
                editorSocioWS.commit();

                // After one Socio_WS has been added, the size is 1, so the status becomes true
                // whenever no exception occurred.
                if (listSocio.size() != 0) {
                    loginStatus = true;
                }

            } catch (Exception e) {
                e.printStackTrace();
                loginStatus = false;
                errored = true;
            }
            return loginStatus;
        }

        @Override
        protected void onPostExecute(Boolean result) {

            // The dialog is dismissed before any branching, so it closes on success and on both
            // error toasts.
            hideProgressBar();

            // errored is checked before result. An exception in doInBackground shows
            // msg_exception1_login whatever result holds.
            if (!errored) {
                if (result) {
                    try {
                        // Each entry writes the same two keys. With one socio they are written
                        // once, and with several the last entry's token and name would remain.
                        for (int i = 0; i < listSocio.size(); i++) {
                            Socio_WS usuarioTgCustom = (Socio_WS) listSocio.get(i);

                            String token = usuarioTgCustom.getToken();
                            SharedPreferences prefsUsuarioTgCustom = getSharedPreferences("Token_UsuarioTgCustom", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editorUsuarioTgCustom = prefsUsuarioTgCustom.edit();
                            editorUsuarioTgCustom.putString("tokenUsuarioTgCustom", token);
                            editorUsuarioTgCustom.putString("nombre", usuarioTgCustom.getNombre());
                            editorUsuarioTgCustom.commit();
                        }

                        String socio = String.valueOf(10);
                        Intent intent = new Intent(CrearCuenta.this, MainActivity.class);
                        intent.putExtra("variableSocio", socio);
                        // The TIPO_ACCESO extra "getLoginUser" sets this path apart from the skip
                        // button, which sends only "variableSocio".
                        intent.putExtra("TIPO_ACCESO", "getLoginUser");
                        startActivity(intent);
                        overridePendingTransition(R.anim.left_in, R.anim.left_out);
                        // Finishing keeps the back button from returning to the completed form.
                        finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(CrearCuenta.this, getResources().getString(R.string.msg_exception5), Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(CrearCuenta.this, getResources().getString(R.string.msg_exception1_login), Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        protected void onPreExecute() {
            // Clear the error state left by a previous failed attempt
            errored = false;
            showProgressBar();
        }
    }

    /**
     * Applies the app font to every spinner row, both the closed view and the dropdown.
     */
    private class MyArrayAdapter extends ArrayAdapter<ObjetoSpinner> {
        public MyArrayAdapter(Context context, int textViewResourceId, ArrayList<ObjetoSpinner> items) {
            super(context, textViewResourceId, items);
        }

        @Override
        public TextView getView(int position, View convertView, ViewGroup parent) {
            TextView v = (TextView) super.getView(position, convertView, parent);
            Funciones.setFont_Fuente1(CrearCuenta.this, v);
            return v;
        }

        @Override
        public TextView getDropDownView(int position, View convertView, ViewGroup parent) {
            // Dropdown rows are built through getView, so they are inflated from the
            // spinner_item_sexo layout like the closed spinner and then coloured black.
            TextView v = (TextView) super.getView(position, convertView, parent);
            Funciones.setFont_Fuente1(CrearCuenta.this, v);
            v.setTextColor(Color.parseColor("#000000"));
            return v;
        }
    }
}
