/*
 * Shows one survey question as a 0–10 score on a seek bar and sends the chosen answer to a web
 * service. onCreate reads the survey JSON from the intent extra "Encuesta" and fills the header
 * and question texts. Moving the bar keeps a label and the answer id idRespuesta in step. Accept
 * and cancel each start a TareaGrabarEncuesta, whose postData makes a blocking request off the UI
 * thread. A result of "0" stores TieneEncuesta=false and closes the screen; omit and the back
 * arrow close it without sending anything.
 */
package com.Zaltalin.TgApp.Encuestas;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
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

public class VistaEncuestaPuntuacion extends TgBaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private LinearLayout contenedor_btn_cancelar;
    private LinearLayout contenedor_btn_omitir;
    private LinearLayout contenedor_btn_aceptar;
    private TextView txt_cabecera_detalle;
    private TextView txt_descripcion;
    private TextView txt_total_puntuacion;
    private TextView txt_titulo_pregunta;
    private TextView txt_val_puntuacion;
    private SeekBar seekbar_puntuacion_encuesta;
    /**
     * Written by doInBackground on the worker thread and returned as the task's result; a failed
     * call leaves it false.
     */
    private boolean llamadaOk = false;
    /**
     * Static, so the flag is shared by every instance of this screen. It is cleared when a save
     * starts, set only when doInBackground throws, and cleared when onPostExecute reports that
     * error.
     */
    private static boolean errored = false;
    private TextView txt_titulo_1;
    private Context context;
    /**
     * Holds the "Result" string of the last response. postData sets it and doInBackground reads it
     * right after on the same worker thread; onPostExecute has a parameter of the same name that
     * hides this field.
     */
    private String result;
    /**
     * Answer id sent for the chosen score. It starts at "26" in cargarDatos and is rewritten by
     * the seek bar listener on every change.
     */
    private String idRespuesta;
    private String idPregunta;
    private TextView txt_btn_cancelar;
    private TextView txt_btn_omitir;
    private TextView txt_btn_aceptar;
    private String encuesta;
    private SharedPreferences prefes;
    private String accessToken;
    private int idCentro;
    /**
     * Copied as a string from the survey JSON and sent unchanged by accept; cancel sends "false"
     * in its place.
     */
    private String seguirParticipando;
    private String titulo;
    private String pregunta;
    /**
     * One tag shared by postData and onDestroy, so pending save requests can be cancelled as a
     * group.
     */
    private static final String GRABAR_ENCUESTA_TAG = "grabar_encuesta_puntuacion";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_activity_encuesta_puntuacion);
        // The order matters: ButterKnife must bind the toolbar before cabecera uses it, and the
        // views must be found before cargarDatos writes to them and listener() attaches handlers.
        // Each helper catches its own errors, so a failure in one still lets the next one run.
        try {
            //Declaro el Context
            context = getApplicationContext();

            //Enlazo ButterKnife
            ButterKnife.bind(this, this);
            /*************************************
             *  Agregar el Toolbar
             *************************************/
            cabecera();
            /*************************************
             *  Inicializo widget principales
             *************************************/
            initWidgetPrincipales();
            // Obtengo la encuesta
            encuesta = getIntent().getStringExtra("Encuesta");
            /*************************************
             *  Cargo los datos de la Encuesta
             *************************************/
            cargarDatos(encuesta);
            /*************************************
             *  Listener
             *************************************/
            listener();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*************************************
     *  Inicializo widget principales
     *************************************/
    private void initWidgetPrincipales() {
        try {
            seekbar_puntuacion_encuesta = (SeekBar) findViewById(R.id.seekbar_puntuacion_encuesta);
            /*************************************
             *  Texto del título 1
             *************************************/
            txt_titulo_1 = (TextView) findViewById(R.id.txt_titulo_1);
            //  Aplico la Fuente al txtView
            Funciones.setFont(this.context, txt_titulo_1);
            /*************************************
             *  Título pregunta
             *************************************/
            txt_titulo_pregunta = (TextView) findViewById(R.id.txt_titulo_pregunta);
            //  Aplico la Fuente al txtView
            Funciones.setFont(this.context, txt_titulo_pregunta);
            /*************************************
             *  Texto vlor seleccioando en el seekbar
             *************************************/
            txt_val_puntuacion = (TextView) findViewById(R.id.txt_val_puntuacion);
            //  Aplico la Fuente al txtView
            Funciones.setFont(this.context, txt_val_puntuacion);
            /*************************************
             *  Texto total truncado
             *************************************/
            txt_total_puntuacion = (TextView) findViewById(R.id.txt_total_puntuacion);
            //  Aplico la Fuente al txtView
            Funciones.setFont(this.context, txt_total_puntuacion);
            /*************************************
             *  Texto del cabecera detalle
             *************************************/
            txt_cabecera_detalle = (TextView) findViewById(R.id.txt_cabecera_detalle);
            //  Aplico la Fuente al txtView
            Funciones.setFont(this.context, txt_cabecera_detalle);
            /*************************************
             *  Texto de la descripcion o pregunta
             *************************************/
            txt_descripcion = (TextView) findViewById(R.id.txt_descripcion);
            //  Aplico la Fuente al txtView
            Funciones.setFont(this.context, txt_descripcion);
            /*************************************
             *  Contenedor del botón cancelar
             *************************************/
            contenedor_btn_cancelar = (LinearLayout) findViewById(R.id.contenedor_btn_cancelar);
            /*************************************
             *  Texto del botón cancelar
             *************************************/
            txt_btn_cancelar = (TextView) findViewById(R.id.txt_btn_cancelar);
            //  Aplico la Fuente al txtView
            Funciones.setFont(this.context, txt_btn_cancelar);
            /*************************************
             *  Contenedor del botón omitir
             *************************************/
            contenedor_btn_omitir = (LinearLayout) findViewById(R.id.contenedor_btn_omitir);
            /*************************************
             *  Texto del botón omitir
             *************************************/
            txt_btn_omitir = (TextView) findViewById(R.id.txt_btn_omitir);
            /*************************************
             *  Contenedor del botón aceptar
             *************************************/
            contenedor_btn_aceptar = (LinearLayout) findViewById(R.id.contenedor_btn_aceptar);
            /*************************************
             *  Texto del botón aceptar
             *************************************/
            txt_btn_aceptar = (TextView) findViewById(R.id.txt_btn_aceptar);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*************************************
     * Cabecera de la vista
     *************************************/
    private void cabecera() {
        // Configuramos toolbar
        try {
            /*************************************
             * Utilizo mi propia fuente (variable global)
             *************************************/
            TextView titleToolbar = (TextView) toolbar.findViewById(R.id.toolbar_title);
            // Aplicar la fuente
            Funciones.setFont(this, titleToolbar);
            // The header text comes from a string resource and is upper-cased here, not in the
            // resource.
            titleToolbar.setText(getResources().getString(R.string.txt_cabecera_encuestas).toUpperCase());
            // getDimension already returns pixels, so COMPLEX_UNIT_PX stops the size from being
            // scaled a second time.
            titleToolbar.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sizeTitleToolbar));
            // Blanking the built-in title leaves only the custom TextView visible in the bar.
            toolbar.setTitle("");

            /*************************************
             * Agrego la barra
             *************************************/
            setSupportActionBar(toolbar);
            /*************************************
             // Atiendo el evento click sobre
             *  el boton de la flecha
             *************************************/
            final ActionBar ab = getSupportActionBar();
            // getSupportActionBar can return null. The arrow set here is handled by the
            // android.R.id.home case in onOptionsItemSelected.
            if (ab != null) {
                ab.setHomeAsUpIndicator(R.drawable.ic_back);
                ab.setDisplayHomeAsUpEnabled(true);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /*************************************
     *  Cargar los datos de la encuesta
     *************************************/
    private void cargarDatos(String valDatos) {
        try {
            // Expects an object such as {"titulo":..., "seguirParticipando":...,
            // "preguntas":[{"id":..., "pregunta":...}]}. A missing key or a null extra throws
            // here, and the steps after it are skipped.
            JSONObject jsonEncuesta = new JSONObject(valDatos);
            titulo = jsonEncuesta.getString("titulo");
            txt_titulo_pregunta.setText(titulo.toUpperCase());

            JSONArray jsonPreguntasArray = jsonEncuesta.getJSONArray("preguntas");
            // Only the first element of preguntas is read; any further questions are ignored.
            JSONObject jsonPreguntas = jsonPreguntasArray.getJSONObject(0);
            idPregunta = jsonPreguntas.getString("id");
            pregunta = jsonPreguntas.getString("pregunta");
            txt_descripcion.setText(pregunta.toUpperCase());
            seguirParticipando = jsonEncuesta.getString("seguirParticipando");

            // Valor inicial: puntuación máxima
            seekbar_puntuacion_encuesta.setProgress(10);
            // setProgress runs before listener() attaches the change listener, so the label and
            // answer id that the listener would give for 10 are set by hand. As a result,
            // accepting without touching the bar sends "26".
            txt_val_puntuacion.setText("10");
            idRespuesta = "26";
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*************************************
     * Listener
     *************************************/
    private void listener() {
        /*************************************
         *  Seekbar puntuacion
         *************************************/
        seekbar_puntuacion_encuesta.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Maps progress to a label and an answer id. Both 0 and 1 give "17", and from 2 to
                // 10 the id is progress + 16: progress 7 gives label "7" and id "23". Progress
                // above 10 matches no branch and leaves both unchanged.
                if (progress <= 0) {
                    txt_val_puntuacion.setText("0");
                    idRespuesta = "17";
                } else if (progress <= 1) {
                    txt_val_puntuacion.setText("1");
                    idRespuesta = "17";
                } else if (progress <= 2) {
                    txt_val_puntuacion.setText("2");
                    idRespuesta = "18";
                } else if (progress <= 3) {
                    txt_val_puntuacion.setText("3");
                    idRespuesta = "19";
                } else if (progress <= 4) {
                    txt_val_puntuacion.setText("4");
                    idRespuesta = "20";
                } else if (progress <= 5) {
                    txt_val_puntuacion.setText("5");
                    idRespuesta = "21";
                } else if (progress <= 6) {
                    txt_val_puntuacion.setText("6");
                    idRespuesta = "22";
                } else if (progress <= 7) {
                    txt_val_puntuacion.setText("7");
                    idRespuesta = "23";
                } else if (progress <= 8) {
                    txt_val_puntuacion.setText("8");
                    idRespuesta = "24";
                } else if (progress <= 9) {
                    txt_val_puntuacion.setText("9");
                    idRespuesta = "25";
                } else if (progress <= 10) {
                    txt_val_puntuacion.setText("10");
                    idRespuesta = "26";
                }
            }

            // The score is applied as the bar moves, so start and stop of a drag need no handling.
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        /*************************************
         *  Contenedor del botón aceptar
         *************************************/
        contenedor_btn_aceptar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The endpoint is rebuilt from two string resources on every tap and stored in
                    // the url field.
                    url = getResources().getString(R.string.url_base_servicios) + getResources().getString(R.string.endpoint_grabar_encuesta);
                    // Each tap needs a fresh task because an AsyncTask instance can be executed
                    // only once. The field keeps the newest one so onStop and onDestroy can cancel
                    // it.
                    tareaGrabarEncuesta = new TareaGrabarEncuesta();
                    // The arguments are in postData's parameter order: an empty campoTexto and "0"
                    // as idMonitor, with the seguirParticipando read from the survey.
                    tareaGrabarEncuesta.execute(url, idPregunta, idRespuesta, "", "0", seguirParticipando);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        /*************************************
         *  Contenedor del botón cancelar
         *************************************/
        contenedor_btn_cancelar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    url = getResources().getString(R.string.url_base_servicios) + getResources().getString(R.string.endpoint_grabar_encuesta);
                    tareaGrabarEncuesta = new TareaGrabarEncuesta();
                    // Same request as accept, except that seguirParticipando is sent as "false".
                    tareaGrabarEncuesta.execute(url, idPregunta, idRespuesta, "", "0", "false");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        /*************************************
         *  Contenedor btn_omitir
         *************************************/
        contenedor_btn_omitir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Cierro la activity
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /*************************************
     *  Grabar encuesta
     *************************************/
    public void postData(String valUrl, String valIdPregunta, String valIdRespuesta, String valCampoTexto, String valIdMonitor, String valPermisoSeguirParticipando) {
        try {
            // Any request still pending under this tag is cancelled before a new one is sent under
            // the same tag.
            ClassApplication.getInstance().cancelPendingRequests(GRABAR_ENCUESTA_TAG);
            VolleyRequest vr = new VolleyRequest();

            //Obtengo el Access Token
            prefes = getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
            // With no saved login, the literal "valor_por_defecto" is sent as the token and
            // idCentro falls back to 0.
            accessToken = prefes.getString("accessToken", "valor_por_defecto");
            idCentro = prefes.getInt("idCentro", 0);

            // The body is built as {"accessToken":t, "idCentro":"5",
            // "respuestas":{"seguirParticipando":s, "idMonitor":"0",
            // "respuestas":[{"idPregunta":p, "idRespuesta":"23", "campoTexto":""}]}}, with
            // idCentro turned into a string.
            JSONObject params = new JSONObject();
            params.put("accessToken", accessToken);
            params.put("idCentro", String.valueOf(idCentro));
            JSONObject jsonRespuestas = new JSONObject();
            JSONArray jsArrayRespuesta = new JSONArray();
            // The question id comes from the field set by cargarDatos. Both click handlers pass
            // that same field as valIdPregunta.
            jsonRespuestas.put("idPregunta", idPregunta);
            jsonRespuestas.put("idRespuesta", valIdRespuesta);
            jsonRespuestas.put("campoTexto", valCampoTexto);
            jsArrayRespuesta.put(jsonRespuestas);
            JSONObject objRespuesta = new JSONObject();
            objRespuesta.put("seguirParticipando", valPermisoSeguirParticipando);
            objRespuesta.put("idMonitor", valIdMonitor);
            objRespuesta.put("respuestas", jsArrayRespuesta);

            params.put("respuestas", objRespuesta);
            // postSync blocks until the reply arrives, which is only acceptable because this runs
            // in doInBackground. The reply's "d" member is itself a JSON string, so it is parsed a
            // second time to reach "Result".
            String valD = vr.postSync(valUrl, params, new EmptyHeaders(), false, GRABAR_ENCUESTA_TAG).getString("d");
            JSONObject jsonD = new JSONObject(valD);
            result = jsonD.getString("Result");
        } catch (Exception e) {
            // Errors end here and are only logged, so result keeps whatever value it had before
            // this call.
            e.printStackTrace();
        }
    }

    /*************************************
     *  SUBCLASE TAREA
     *************************************/
    // usamos 3 tipos de datos genéricos
    // 1. url del servicio a consumir
    // 2. progreso para pantalla de espera
    // 3. tipo de dato devuelto
    private class TareaGrabarEncuesta extends AsyncTask<String, Integer, Boolean> {

        @Override
        protected Boolean doInBackground(String... params) {
            // The flag is cleared at the start of each run, so an error from an earlier save does
            // not carry over.
            errored = false;
            try {
                // invocamos el método que
                // se conecta con el servicio
                postData(params[0], params[1], params[2], params[3], params[4], params[5]);

                // Only the exact string "0" counts as success. If postData failed before result
                // was ever set, result is null: equals throws, and the catch marks the run as
                // errored.
                if (result.equals("0"))
                    llamadaOk = true;
                else
                    llamadaOk = false;
            } catch (Exception e) {
                e.printStackTrace();
                llamadaOk = false;
                errored = true;
            }
            // onPostExecute receives this value on the UI thread unless the task was cancelled, in
            // which case it is not called.
            return llamadaOk;
        }

        @Override
        protected void onPostExecute(Boolean result) {

            try {
                // pd is a static member of ModalCargandoGenerico. A failure to dismiss it is only
                // logged, so the result is still handled.
                ModalCargandoGenerico.pd.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // There are three outcomes: an exception in doInBackground, a reply other than "0",
            // and success. Both failure paths show the same toast and keep the screen open so the
            // user can try again.
            if (errored == false) {

                if (result) {
                    try {
                        // guardo los valores en una preferencia
                        SharedPreferences prefesEncuesta = getSharedPreferences("Encuesta", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editPrefesEncuesta = prefesEncuesta.edit();
                        // commit writes the change synchronously, so the flag is stored before the
                        // screen closes.
                        editPrefesEncuesta.putBoolean("TieneEncuesta", false);

                        editPrefesEncuesta.commit();

                        finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(VistaEncuestaPuntuacion.this, getResources().getText(R.string.msg_exception7_login), Toast.LENGTH_SHORT).show();
                }

            } else {
                // The static flag is cleared here too, so the next instance or run does not start
                // with an old error.
                errored = false;
                Toast.makeText(VistaEncuestaPuntuacion.this, getResources().getText(R.string.msg_exception7_login), Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        protected void onPreExecute() {

            try {
                // Runs on the UI thread before doInBackground starts; an exception here is logged
                // and the task still runs.
                ModalCargandoGenerico.modalCargandoActivityStop(VistaEncuestaPuntuacion.this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // gestiona acción por omisión
        switch (item.getItemId()) {
            // The up arrow closes the screen without sending an answer, just like omit.
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
    /*************************************
     *  Métodos heredados
     *************************************/
    @Override
    public void onResume() {
        // Only delegates to the base class; nothing is reloaded on resume.
        super.onResume();

    }

    @Override
    public void onStop() {
        super.onStop();
        try {
            // Only a closing screen cancels the task here: one left for a moment keeps it, so its
            // result still closes the modal and marks the survey answered. If no button was
            // tapped, the task is null; this throws and the catch absorbs it, unlike onDestroy,
            // which checks for null.
            if (isFinishing())
                tareaGrabarEncuesta.cancel(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onDestroy() {

        try {
            // The null check covers screens closed before any button was tapped. Cancelling stops
            // onPostExecute, so a destroyed screen never shows the toast or calls finish. The
            // field is then cleared, and the tagged volley requests are cancelled right after.
            if (tareaGrabarEncuesta != null) {
                tareaGrabarEncuesta.cancel(true);
                tareaGrabarEncuesta = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        //Se cancelas todos los procesos uiliados por el Tag asociado.
        ClassApplication.getInstance().cancelPendingRequests(GRABAR_ENCUESTA_TAG);

        super.onDestroy();
    }

    /**
     * Rewritten by each accept or cancel tap just before the task starts.
     */
    private String url = "";
    /**
     * Holds the newest save task; it stays null until the first accept or cancel tap.
     */
    private TareaGrabarEncuesta tareaGrabarEncuesta;

}
