/*
 * Shows a one-question opinion survey built from the JSON in the "Encuesta" intent extra and sends
 * the chosen rating to the survey service. onCreate binds the toolbar, finds the views, attaches
 * the listeners and then parses the JSON, which stores the question id, trainer id and
 * seguirParticipando flag in fields the listeners later read. Checking one of the five boxes, or
 * tapping cancel, starts a TareaGrabarEncuesta whose background step calls postData. onPostExecute
 * then either clears the pending-survey flag in preferences and closes the screen, or shows an
 * error toast. The omit button and the home arrow close the screen without sending anything.
 */
package com.Zaltalin.TgApp.Encuestas;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.Funciones.ModalCargandoGenerico;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.Common.Volley.V2.Headers.EmptyHeaders;
import com.Zaltalin.TgApp.V2.Common.Volley.V2.VolleyRequest;

import org.json.JSONArray;
import org.json.JSONObject;

public class VistaEncuestaOpinionClase extends TgBaseActivity {

    /**
     * Volley tag used by postData and onDestroy, so that save requests from this screen can be
     * cancelled as a group and a new save first drops any earlier one still pending.
     */
    private static final String GRABAR_ENCUESTA_TAG = "grabar_encuesta_opinion";

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    private Context context;
    private ImageView img_cabecera_encuesta;
    private TextView txt_titulo_1;
    private TextView txt_titulo_pregunta;
    private CheckBox check_encuesta_fatal;
    private CheckBox check_encuesta_mal;
    private CheckBox check_encuesta_satisfecho;
    private CheckBox check_encuesta_bien;
    private CheckBox check_encuesta_genial;
    private TextView txt_cabecera_detalle;
    private TextView txt_detalle_dia;
    private TextView txt_val_detalle_dia;
    private TextView txt_detalle_hora;
    private TextView txt_val_detalle_hora;
    private TextView txt_detalle_actividad;
    private TextView txt_val_detalle_actividad;
    private TextView txt_detalle_lugar;
    private TextView txt_val_detalle_lugar;
    private TextView txt_detalle_entrenador;
    private TextView txt_val_detalle_entrenador;
    private LinearLayout contenedor_btn_cancelar;
    private TextView txt_btn_cancelar;
    private LinearLayout contenedor_btn_omitir;
    private TextView txt_btn_omitir;

    /**
     * Static, so it is shared by every instance of this screen; it is cleared when a background
     * call starts, set by a failed one, and cleared in onPostExecute, which shows the error toast
     * once and resets it.
     */
    private static boolean errored;
    private SharedPreferences prefes;
    private String accessToken;
    /**
     * Set only by postData from the reply's Result value and read by doInBackground right after. A
     * failed post leaves it holding whatever the previous call stored, which is null on the first
     * call.
     */
    private String result;
    private TareaGrabarEncuesta tareaGrabarEncuesta;
    private String encuesta;
    private String url = "";
    /**
     * Written on the background thread and returned as the task result; it is true only when the
     * reply's Result was "0".
     */
    private boolean llamadaOk = false;
    /**
     * "32" or "33" selects both the header texts in cargarDatos and the range of answer ids the
     * checkboxes send; with any other value no data is shown and the checkboxes send nothing.
     */
    private String idTipoEncuesta;
    private String idPregunta;
    private String pregunta;
    private String dia;
    private String hora;
    private String tarea;
    private String lugar;
    private String entrenador;
    /**
     * Copied as text from the survey JSON and forwarded unchanged with every rating; the cancel
     * button sends "false" instead.
     */
    private String seguirParticipando;
    /**
     * Read from the login preferences on each post, 0 when none is stored.
     */
    private int idCentro;
    /**
     * Id of the first entry of the monitores array; it stays null when that array is missing or
     * empty.
     */
    private String idMonitor;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.fragment_activity_encuesta_opinion_clase);
        // Order matters: ButterKnife must fill toolbar before cabecera uses it, and the views must
        // be found before cargarDatos writes into them. Any exception skips the remaining steps
        // and leaves the screen partly filled.
        try {
            // The application context is used only to apply fonts in initWidgetPrincipales.
            context = getApplicationContext();
            ButterKnife.bind(this, this);
            cabecera();
            initWidgetPrincipales();
            encuesta = getIntent().getStringExtra("Encuesta");
            cargarDatos(encuesta);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Puts the upper-cased survey heading in the toolbar's own title view, with the app font and a
     * fixed pixel size. It also installs the toolbar as action bar with a back arrow that
     * onOptionsItemSelected handles.
     */
    private void cabecera() {
        try {
            TextView titleToolbar = toolbar.findViewById(R.id.toolbar_title);
            Funciones.setFont(this, titleToolbar);
            titleToolbar.setText(getResources().getString(R.string.txt_cabecera_encuestas).toUpperCase());
            titleToolbar.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sizeTitleToolbar));
            toolbar.setTitle("");
            setSupportActionBar(toolbar);
            ActionBar ab = getSupportActionBar();
            if (ab != null) {
                ab.setHomeAsUpIndicator(R.drawable.ic_back);
                ab.setDisplayHomeAsUpEnabled(true);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Caches every view the screen writes to or listens on and gives the text views the app font.
     * listener() runs last because it needs all five checkboxes and both button containers already
     * found.
     */
    private void initWidgetPrincipales() {
        try {
            img_cabecera_encuesta = findViewById(R.id.img_cabecera_encuesta);

            txt_titulo_1 = findViewById(R.id.txt_titulo_1);
            Funciones.setFont(context, txt_titulo_1);

            txt_titulo_pregunta = findViewById(R.id.txt_titulo_pregunta);
            Funciones.setFont(context, txt_titulo_pregunta);

            check_encuesta_fatal = findViewById(R.id.check_encuesta_fatal);
            check_encuesta_mal = findViewById(R.id.check_encuesta_mal);
            check_encuesta_satisfecho = findViewById(R.id.check_encuesta_satisfecho);
            check_encuesta_bien = findViewById(R.id.check_encuesta_bien);
            check_encuesta_genial = findViewById(R.id.check_encuesta_genial);

            txt_cabecera_detalle = findViewById(R.id.txt_cabecera_detalle);
            Funciones.setFont(context, txt_cabecera_detalle);

            txt_detalle_dia = findViewById(R.id.txt_detalle_dia);
            Funciones.setFont(context, txt_detalle_dia);

            txt_val_detalle_dia = findViewById(R.id.txt_val_detalle_dia);
            Funciones.setFont(context, txt_val_detalle_dia);

            txt_detalle_hora = findViewById(R.id.txt_detalle_hora);
            Funciones.setFont(context, txt_detalle_hora);

            txt_val_detalle_hora = findViewById(R.id.txt_val_detalle_hora);
            Funciones.setFont(context, txt_val_detalle_hora);

            txt_detalle_actividad = findViewById(R.id.txt_detalle_actividad);
            Funciones.setFont(context, txt_detalle_actividad);

            txt_val_detalle_actividad = findViewById(R.id.txt_val_detalle_actividad);
            Funciones.setFont(context, txt_val_detalle_actividad);

            txt_detalle_lugar = findViewById(R.id.txt_detalle_lugar);
            Funciones.setFont(context, txt_detalle_lugar);

            txt_val_detalle_lugar = findViewById(R.id.txt_val_detalle_lugar);
            Funciones.setFont(context, txt_val_detalle_lugar);

            txt_detalle_entrenador = findViewById(R.id.txt_detalle_entrenador);
            Funciones.setFont(context, txt_detalle_entrenador);

            txt_val_detalle_entrenador = findViewById(R.id.txt_val_detalle_entrenador);
            Funciones.setFont(context, txt_val_detalle_entrenador);

            contenedor_btn_cancelar = findViewById(R.id.contenedor_btn_cancelar);
            txt_btn_cancelar = findViewById(R.id.txt_btn_cancelar);
            Funciones.setFont(context, txt_btn_cancelar);

            contenedor_btn_omitir = findViewById(R.id.contenedor_btn_omitir);
            txt_btn_omitir = findViewById(R.id.txt_btn_omitir);
            Funciones.setFont(context, txt_btn_omitir);

            listener();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The five checkboxes act as one exclusive rating: checking one unchecks the other four and
     * sends its answer id at once. Those uncheckings fire the other listeners with isChecked
     * false, which they ignore, so each tap starts at most one request. Tapping an already checked
     * box unchecks it and sends nothing.
     */
    private void listener() {
        check_encuesta_fatal.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    try {
                        check_encuesta_mal.setChecked(false);
                        check_encuesta_satisfecho.setChecked(false);
                        check_encuesta_bien.setChecked(false);
                        check_encuesta_genial.setChecked(false);
                        // Answer ids depend on the survey type: type 33 maps fatal, mal,
                        // satisfecho, bien and genial to 6 through 10, and type 32 maps them to 1
                        // through 5. For example, checking bien on a type 32 survey posts
                        // idRespuesta 4.
                        if (idTipoEncuesta.equals("33")) {
                            url = getResources().getString(R.string.url_base_servicios) + getResources().getString(R.string.endpoint_grabar_encuesta);
                            tareaGrabarEncuesta = new TareaGrabarEncuesta();
                            // Task arguments are, in order, url, question id, answer id, free text
                            // (none here), trainer id and seguirParticipando, which is the index
                            // order doInBackground uses when it passes them to postData.
                            tareaGrabarEncuesta.execute(url, idPregunta, "6", "", idMonitor, seguirParticipando);
                        } else if (idTipoEncuesta.equals("32")) {
                            url = getResources().getString(R.string.url_base_servicios) + getResources().getString(R.string.endpoint_grabar_encuesta);
                            tareaGrabarEncuesta = new TareaGrabarEncuesta();
                            tareaGrabarEncuesta.execute(url, idPregunta, "1", "", idMonitor, seguirParticipando);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        });

        check_encuesta_mal.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!isChecked) {
                    return;
                }
                try {
                    check_encuesta_fatal.setChecked(false);
                    check_encuesta_satisfecho.setChecked(false);
                    check_encuesta_bien.setChecked(false);
                    check_encuesta_genial.setChecked(false);
                    // Second rating step: 7 for type 33, 2 for type 32.
                    if (idTipoEncuesta.equals("33")) {
                        url = getResources().getString(R.string.url_base_servicios) + getResources().getString(R.string.endpoint_grabar_encuesta);
                        tareaGrabarEncuesta = new TareaGrabarEncuesta();
                        tareaGrabarEncuesta.execute(url, idPregunta, "7", "", idMonitor, seguirParticipando);
                    } else if (idTipoEncuesta.equals("32")) {
                        url = getResources().getString(R.string.url_base_servicios) + getResources().getString(R.string.endpoint_grabar_encuesta);
                        tareaGrabarEncuesta = new TareaGrabarEncuesta();
                        tareaGrabarEncuesta.execute(url, idPregunta, "2", "", idMonitor, seguirParticipando);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });

        check_encuesta_satisfecho.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!isChecked) {
                    return;
                }
                try {
                    check_encuesta_fatal.setChecked(false);
                    check_encuesta_mal.setChecked(false);
                    check_encuesta_bien.setChecked(false);
                    check_encuesta_genial.setChecked(false);
                    // Middle rating step: 8 for type 33, 3 for type 32.
                    if (idTipoEncuesta.equals("33")) {
                        url = getResources().getString(R.string.url_base_servicios) + getResources().getString(R.string.endpoint_grabar_encuesta);
                        tareaGrabarEncuesta = new TareaGrabarEncuesta();
                        tareaGrabarEncuesta.execute(url, idPregunta, "8", "", idMonitor, seguirParticipando);
                    } else if (idTipoEncuesta.equals("32")) {
                        url = getResources().getString(R.string.url_base_servicios) + getResources().getString(R.string.endpoint_grabar_encuesta);
                        tareaGrabarEncuesta = new TareaGrabarEncuesta();
                        tareaGrabarEncuesta.execute(url, idPregunta, "3", "", idMonitor, seguirParticipando);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });

        check_encuesta_bien.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!isChecked) {
                    return;
                }
                try {
                    check_encuesta_fatal.setChecked(false);
                    check_encuesta_mal.setChecked(false);
                    check_encuesta_satisfecho.setChecked(false);
                    check_encuesta_genial.setChecked(false);
                    // Fourth rating step: 9 for type 33, 4 for type 32.
                    if (idTipoEncuesta.equals("33")) {
                        url = getResources().getString(R.string.url_base_servicios) + getResources().getString(R.string.endpoint_grabar_encuesta);
                        tareaGrabarEncuesta = new TareaGrabarEncuesta();
                        tareaGrabarEncuesta.execute(url, idPregunta, "9", "", idMonitor, seguirParticipando);
                    } else if (idTipoEncuesta.equals("32")) {
                        url = getResources().getString(R.string.url_base_servicios) + getResources().getString(R.string.endpoint_grabar_encuesta);
                        tareaGrabarEncuesta = new TareaGrabarEncuesta();
                        tareaGrabarEncuesta.execute(url, idPregunta, "4", "", idMonitor, seguirParticipando);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });

        check_encuesta_genial.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!isChecked) {
                    return;
                }
                check_encuesta_fatal.setChecked(false);
                check_encuesta_mal.setChecked(false);
                check_encuesta_satisfecho.setChecked(false);
                check_encuesta_bien.setChecked(false);
                // Highest rating step: 10 for type 33, 5 for type 32.
                if (idTipoEncuesta.equals("33")) {
                    try {
                        url = getResources().getString(R.string.url_base_servicios) + getResources().getString(R.string.endpoint_grabar_encuesta);
                        tareaGrabarEncuesta = new TareaGrabarEncuesta();
                        tareaGrabarEncuesta.execute(url, idPregunta, "10", "", idMonitor, seguirParticipando);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                } else if (idTipoEncuesta.equals("32")) {
                    try {
                        url = getResources().getString(R.string.url_base_servicios) + getResources().getString(R.string.endpoint_grabar_encuesta);
                        tareaGrabarEncuesta = new TareaGrabarEncuesta();
                        tareaGrabarEncuesta.execute(url, idPregunta, "5", "", idMonitor, seguirParticipando);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        });

        contenedor_btn_cancelar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Cancel sends answer id 0 and forces seguirParticipando to "false" whatever
                    // value was loaded. On success it closes the screen like any rating.
                    url = getResources().getString(R.string.url_base_servicios) + getResources().getString(R.string.endpoint_grabar_encuesta);
                    tareaGrabarEncuesta = new TareaGrabarEncuesta();
                    tareaGrabarEncuesta.execute(url, idPregunta, "0", "", idMonitor, "false");
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });

        contenedor_btn_omitir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Omit closes the screen without a request, so the TieneEncuesta flag in
                    // preferences is left as it was.
                    finish();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    @SuppressLint("NewApi")
    private void cargarDatos(String valDatos) {
        try {
            JSONObject jsonEncuesta = new JSONObject(valDatos);

            idTipoEncuesta = jsonEncuesta.getString("idTipoEncuesta");

            if (idTipoEncuesta.equals("32")) {
                img_cabecera_encuesta.setImageResource(R.drawable.img_pesa_encuesta);
                txt_titulo_1.setText(getResources().getString(R.string.txt_encuesta_opinion_importante));
                txt_cabecera_detalle.setText(getResources().getString(R.string.txt_encuesta_detalle_actividad));
                txt_detalle_actividad.setText(getResources().getString(R.string.txt_detalle_encuesta_actividad));
                mostrarDatos(jsonEncuesta);
            } else if (idTipoEncuesta.equals("33")) {
                img_cabecera_encuesta.setImageResource(R.drawable.img_encuesta_superior_uno);
                txt_titulo_1.setText(getResources().getString(R.string.txt_encuesta_opinion_personal));
                txt_cabecera_detalle.setText(getResources().getString(R.string.txt_encuesta_detalle_atencion_recibida));
                txt_detalle_actividad.setText(getResources().getString(R.string.txt_detalle_encuesta_tarea));
                mostrarDatos(jsonEncuesta);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Uses only the first entry of preguntas and of monitores. The day is joined as day/month/year
     * and the time as hour:minute from separate fields with no padding, so hour "18" and minute
     * "30" give "18:30". Any missing field stops at that point and leaves the later fields unset.
     */
    private void mostrarDatos(JSONObject valJsonEncuesta) {
        try {
            JSONArray jsonArrayPreguntas = valJsonEncuesta.getJSONArray("preguntas");
            JSONObject jsonPreguntas = jsonArrayPreguntas.getJSONObject(0);
            idPregunta = jsonPreguntas.getString("id");
            pregunta = jsonPreguntas.getString("pregunta");
            txt_titulo_pregunta.setText(pregunta.toUpperCase());
            dia = valJsonEncuesta.getString("fechaAccionD") + "/" + valJsonEncuesta.getString("fechaAccionM") + "/" + valJsonEncuesta.getString("fechaAccionY");
            txt_val_detalle_dia.setText(dia.toUpperCase());
            hora = valJsonEncuesta.getString("fechaAccionH") + ":" + valJsonEncuesta.getString("fechaAccionmm");
            txt_val_detalle_hora.setText(hora);
            tarea = valJsonEncuesta.getString("actividad");
            txt_val_detalle_actividad.setText(tarea.toUpperCase());
            lugar = valJsonEncuesta.getString("sala");
            txt_val_detalle_lugar.setText(lugar.toUpperCase());
            // getString also accepts a JSON boolean or number and returns its text form, so the
            // flag travels on as a string.
            seguirParticipando = valJsonEncuesta.getString("seguirParticipando");
            // The monitors lookup has its own try, so a missing or empty monitores array leaves
            // the trainer blank and idMonitor null while the rest still shows.
            try {
                JSONArray jsonArrayMonitores = valJsonEncuesta.getJSONArray("monitores");
                JSONObject jsonMonitores = jsonArrayMonitores.getJSONObject(0);
                entrenador = jsonMonitores.getString("nombre");
                idMonitor = jsonMonitores.getString("Id");
                txt_val_detalle_entrenador.setText(entrenador.toUpperCase());
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Runs on the task's background thread because postSync blocks until the server answers. The
     * body has the form {accessToken, idCentro, respuestas: {seguirParticipando, idMonitor,
     * respuestas: [{idPregunta, idRespuesta, campoTexto}]}}. Every failure is logged here and not
     * rethrown, so callers learn of it only through the result field.
     */
    public void postData(String valUrl, String valIdPregunta, String valIdRespuesta, String valCampoTexto, String valIdMonitor, String valPermisoSeguirParticipando) {
        try {
            // Cancels requests still pending under this tag before the new one is queued.
            ClassApplication.getInstance().cancelPendingRequests(GRABAR_ENCUESTA_TAG);
            VolleyRequest vr = new VolleyRequest();

            prefes = getSharedPreferences("PreferenciaLogin", MODE_PRIVATE);

            // Token and centre come from the login preferences. Without them the literal fallback
            // token and centre 0 are sent, and the server's Result decides the outcome.
            accessToken = prefes.getString("accessToken", "valor_por_defecto");
            idCentro = prefes.getInt("idCentro", 0);

            JSONObject params = new JSONObject();
            params.put("accessToken", accessToken);
            // The centre id is sent as text, so 0 becomes "0".
            params.put("idCentro", String.valueOf(idCentro));

            JSONObject jsonRespuestas = new JSONObject();
            JSONArray jsArrayRespuesta = new JSONArray();

            // The question id is read from the field filled by mostrarDatos, not from
            // valIdPregunta; the callers in listener() pass that same field, so both hold the same
            // value.
            jsonRespuestas.put("idPregunta", idPregunta);
            jsonRespuestas.put("idRespuesta", valIdRespuesta);
            jsonRespuestas.put("campoTexto", valCampoTexto);
            jsArrayRespuesta.put(jsonRespuestas);

            JSONObject objRespuesta = new JSONObject();
            objRespuesta.put("seguirParticipando", valPermisoSeguirParticipando);
            objRespuesta.put("idMonitor", valIdMonitor);
            objRespuesta.put("respuestas", jsArrayRespuesta);

            params.put("respuestas", objRespuesta);

            // The service wraps its payload as a JSON string under "d", hence the second parse on
            // the next line.
            String valD = vr.postSync(valUrl, params,new EmptyHeaders(), false, GRABAR_ENCUESTA_TAG).getString("d");

            JSONObject jsonResultado = new JSONObject(valD);

            // Result "0" is treated as success by doInBackground; any other text leads to the
            // error toast.
            result = jsonResultado.getString("Result");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        boolean z = true;
        // The toolbar back arrow closes the screen without sending anything; other items go to the
        // base class.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
                z = super.onOptionsItemSelected(item);
                break;
        }
        return z;
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onStop() {
        super.onStop();
        try {
            // Only a closing screen cancels the save here, so one started before leaving the
            // screen for a moment still reports back. If no save was started the field is null,
            // which throws and is only logged.
            if (isFinishing())
                tareaGrabarEncuesta.cancel(true);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        // Cancels the last started task and drops the reference, then cancels any Volley request
        // still tagged for this screen, before the base teardown. Only the most recent task is
        // kept in the field, so earlier tasks started by quick repeated taps are not cancelled
        // here.
        try {
            if (tareaGrabarEncuesta != null) {
                tareaGrabarEncuesta.cancel(true);
                tareaGrabarEncuesta = null;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        ClassApplication.getInstance().cancelPendingRequests(GRABAR_ENCUESTA_TAG);
        super.onDestroy();
    }

    /**
     * Runs one save: onPreExecute calls ModalCargandoGenerico on the UI thread, doInBackground
     * calls postData off it, and onPostExecute acts on the Boolean outcome back on the UI thread.
     * It reads and writes the outer fields result and llamadaOk.
     */
    private class TareaGrabarEncuesta extends AsyncTask<String, Integer, Boolean> {
        @Override
        protected Boolean doInBackground(String... params) {
            errored = false;
            try {
                postData(params[0], params[1], params[2], params[3], params[4], params[5]);
                // postData logs its own failures and leaves result unchanged. On a first failed
                // call result is still null, so equals throws and the catch below marks the call
                // as errored.
                if (result.equals("0")) {
                    llamadaOk = true;
                } else {
                    llamadaOk = false;
                }
            } catch (Exception e) {
                e.printStackTrace();
                llamadaOk = false;
                errored = true;
            }
            return llamadaOk;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            try {
                // A failure here is only logged, so the outcome below is still handled.
                ModalCargandoGenerico.pd.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Three outcomes: a thrown error resets the shared flag and shows the toast, a reply
            // other than "0" shows the same toast, and a "0" reply records that no survey is
            // pending and closes the screen.
            if (!errored) {
                if (result) {
                    SharedPreferences prefesEncuesta;
                    SharedPreferences.Editor editPrefesEncuesta;
                    prefesEncuesta = getSharedPreferences("Encuesta", MODE_PRIVATE);
                    editPrefesEncuesta = prefesEncuesta.edit();
                    // TieneEncuesta set to false in the Encuesta preferences marks the survey as
                    // answered; commit writes synchronously on the UI thread before finish().
                    editPrefesEncuesta.putBoolean("TieneEncuesta", false);
                    editPrefesEncuesta.commit();

                    finish();
                } else {
                    Toast.makeText(VistaEncuestaOpinionClase.this, getResources().getText(R.string.msg_exception7_login), Toast.LENGTH_SHORT).show();
                }
            } else {
                errored = false;
                Toast.makeText(VistaEncuestaOpinionClase.this, getResources().getText(R.string.msg_exception7_login), Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        protected void onPreExecute() {
            try {
                // Runs on the UI thread before doInBackground; if this call fails it is only
                // logged and the save still proceeds.
                ModalCargandoGenerico.modalCargandoActivityStop(VistaEncuestaOpinionClase.this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
