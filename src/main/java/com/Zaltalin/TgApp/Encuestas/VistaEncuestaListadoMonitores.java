/*
 * Shows the trainers listed in a survey passed as JSON in the "Encuesta" intent extra, and lets
 * the user pick one, skip, or decline the survey. onCreate wires the views, then cargarDatos
 * parses the JSON, fills the ListView and attaches the listeners. Tapping a trainer forwards the
 * same JSON and that trainer's id to VistaEncuestaGenerica and closes this screen. The cancel
 * button runs TareaGrabarEncuesta, which calls postData off the UI thread; postData stores the
 * server's Result in a field that doInBackground then reads. When Result is "0", the
 * "TieneEncuesta" flag is cleared and the screen closes.
 */
package com.Zaltalin.TgApp.Encuestas;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.Adapter.Adapter_Encuestas_Listado_Entrenadores;
import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.Funciones.ModalCargandoGenerico;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.Common.Volley.V2.Headers.EmptyHeaders;
import com.Zaltalin.TgApp.V2.Common.Volley.V2.VolleyRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class VistaEncuestaListadoMonitores extends TgBaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private Context context;
    private TextView txt_titulo_1, txt_titulo_pregunta, txt_cabecera_detalle, txt_btn_cancelar, txt_btn_omitir;
    private ListView list_entrenadores;
    private LinearLayout contenedor_btn_cancelar, contenedor_btn_omitir;
    /**
     * Raw list of Model_ArrayEntrenadores built in cargarDatos and handed to the adapter.
     */
    private ArrayList items;
    private Adapter_Encuestas_Listado_Entrenadores adapter;

    private SharedPreferences prefes, prefesNumPreguntas;
    private String accessToken, encuesta, result;
    private int idCentro;
    private JSONArray monitores, preguntas;
    /**
     * idPregunta holds the id of the first question only; postData sends it as the answered
     * question.
     */
    private String url = "", idPregunta;
    private TareaGrabarEncuesta tareaGrabarEncuesta;

    private boolean llamadaOk = false;
    /**
     * Static, so it is shared across all instances of this screen, not per task.
     */
    private static boolean errored = false;
    private static final String GRABAR_ENCUESTA_TAG = "grabar_encuesta_listado";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_activity_encuesta_listado_monitores);
        try {
            context = getApplicationContext();
            ButterKnife.bind(this, this);

            cabecera();
            // Must run before cargarDatos, which writes to txt_titulo_1 and list_entrenadores.
            initWidgetPrincipales();

            encuesta = getIntent().getStringExtra("Encuesta");

            items = new ArrayList();
            cargarDatos(encuesta);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Configura Tollbar a usar en la pantalla
     */
    private void cabecera() {
        try {
            TextView titleToolbar = (TextView) toolbar.findViewById(R.id.toolbar_title);
            Funciones.setFont(this, titleToolbar);
            titleToolbar.setText((getResources().getString(R.string.txt_cabecera_encuestas)).toUpperCase());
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
     * Iniciar los componentes graficos del layout.
     */
    private void initWidgetPrincipales() {
        try {
            txt_titulo_1 = (TextView) findViewById(R.id.txt_titulo_1);
            Funciones.setFont(context, txt_titulo_1);

            txt_titulo_pregunta = (TextView) findViewById(R.id.txt_titulo_pregunta);
            Funciones.setFont(context, txt_titulo_pregunta);

            txt_cabecera_detalle = (TextView) findViewById(R.id.txt_cabecera_detalle);
            Funciones.setFont(context, txt_cabecera_detalle);

            list_entrenadores = (ListView) findViewById(R.id.list_entrenadores);

            contenedor_btn_cancelar = (LinearLayout) findViewById(R.id.contenedor_btn_cancelar);
            txt_btn_cancelar = (TextView) findViewById(R.id.txt_btn_cancelar);
            Funciones.setFont(context, txt_btn_cancelar);

            contenedor_btn_omitir = (LinearLayout) findViewById(R.id.contenedor_btn_omitir);
            txt_btn_omitir = (TextView) findViewById(R.id.txt_btn_omitir);
            Funciones.setFont(context, txt_btn_omitir);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Expects an object with "titulo", "monitores" and "preguntas". Any missing key or malformed
     * entry throws, is caught, and leaves the list without an adapter or listeners.
     */
    private void cargarDatos(String valDatos) {
        try {
            JSONObject jsonEncuesta = new JSONObject(valDatos);

            monitores = jsonEncuesta.getJSONArray("monitores");
            preguntas = jsonEncuesta.getJSONArray("preguntas");

            // An empty "preguntas" array throws here, so nothing below runs.
            String idPregunta = preguntas.getJSONObject(0).getString("id");

            this.idPregunta = idPregunta;
            txt_titulo_1.setText(jsonEncuesta.getString("titulo"));

            items.clear();

            // Each trainer needs the exact keys "nombre", "Id" and "FotoURL". One bad entry aborts
            // the whole loop. Every model also keeps the full survey JSON so the click handler can
            // forward it unchanged.
            for (int i = 0; i < monitores.length(); i++) {
                JSONObject jsonArrayEntrenadores = monitores.getJSONObject(i);
                items.add(new Model_ArrayEntrenadores(
                        jsonArrayEntrenadores.getString("nombre"),
                        jsonArrayEntrenadores.getString("Id"),
                        jsonArrayEntrenadores.getString("FotoURL"),
                        valDatos));
            }

            adapter = new Adapter_Encuestas_Listado_Entrenadores(this, items);
            list_entrenadores.setAdapter(adapter);
            // Listeners are attached only after the adapter exists, because the item click reads
            // items back through getAdapter().
            listener();

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void listener() {

        // Accion al presionar en cualquiera de los items del Listview.
        list_entrenadores.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                try {
                    Model_ArrayEntrenadores item = (Model_ArrayEntrenadores) list_entrenadores.getAdapter().getItem(position);

                    Intent intent = new Intent(VistaEncuestaListadoMonitores.this, VistaEncuestaGenerica.class);
                    intent.putExtra("Encuesta", item.getEncuesta());
                    intent.putExtra("ValorIdMonitor", item.getId());
                    startActivity(intent);

                    overridePendingTransition(R.anim.left_in, R.anim.left_out);

                    // Closing here means Back from the question screen does not return to this
                    // list.
                    finish();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });


        contenedor_btn_cancelar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    url = getResources().getString(R.string.url_base_servicios) + getResources().getString(R.string.endpoint_grabar_encuesta);

                    tareaGrabarEncuesta = new TareaGrabarEncuesta();
                    // Arguments map in order onto postData: url, question id, answer id "0", empty
                    // text, trainer id "0" and seguirParticipando "false". This records that the
                    // user declined the survey. Each click replaces the field with a new task.
                    tareaGrabarEncuesta.execute(url, idPregunta, "0", "", "0", "false");

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });

        contenedor_btn_omitir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    finish();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    /**
     * Builds {accessToken, idCentro, respuestas:{seguirParticipando, idMonitor,
     * respuestas:[{idPregunta, idRespuesta, campoTexto}]}}. For the cancel button the inner array
     * is [{"idPregunta":<first question id>,"idRespuesta":"0","campoTexto":""}]. The call blocks,
     * so it must run off the UI thread, as it does from doInBackground. Exceptions are swallowed,
     * so on failure result keeps whatever it held before.
     */
    public void postData(String valUrl, String valIdPregunta, String valIdRespuesta, String valCampoTexto, String valIdMonitor, String valPermisoSeguirParticipando) {
        try {
            // Cancela una llamada Volley pendiente
            ClassApplication.getInstance().cancelPendingRequests(GRABAR_ENCUESTA_TAG);

            VolleyRequest vr = new VolleyRequest();

            //Creamos los objetos de preferencia para la lectura del accessToken y guardarlo en su variable.
            prefes = getSharedPreferences("PreferenciaLogin", MODE_PRIVATE);
            // With no stored login, the literal default string and centre 0 are sent instead.
            accessToken = prefes.getString("accessToken", "valor_por_defecto");
            idCentro = prefes.getInt("idCentro", 0);

            // Parametros.
            JSONObject params = new JSONObject();
            params.put("accessToken", accessToken);
            // The centre id is sent as a string, not a number.
            params.put("idCentro", String.valueOf(idCentro));

            // Respuestas
            JSONObject jsonRespuestas = new JSONObject();
            JSONArray jsArrayRespuesta = new JSONArray();
            jsonRespuestas.put("idPregunta", idPregunta);
            jsonRespuestas.put("idRespuesta", valIdRespuesta);
            jsonRespuestas.put("campoTexto", valCampoTexto);
            jsArrayRespuesta.put(jsonRespuestas);

            // Objeto respuestas
            JSONObject objRespuesta = new JSONObject();
            objRespuesta.put("seguirParticipando", valPermisoSeguirParticipando);
            objRespuesta.put("idMonitor", valIdMonitor);
            objRespuesta.put("respuestas", jsArrayRespuesta);

            params.put("respuestas", objRespuesta);

            // The response's "d" member is itself a JSON string, so it is parsed a second time to
            // reach "Result".
            final String valD = vr.postSync(valUrl, params, new EmptyHeaders(), false, GRABAR_ENCUESTA_TAG).getString("d");
            result = new JSONObject(valD).getString("Result");

            // Borrar registros temporales de Preferencia
            borrarPreferenciasPreguntas();

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void borrarPreferenciasPreguntas() {

        try {
            prefesNumPreguntas = getSharedPreferences("InfoNumPreguntas", MODE_PRIVATE);
            // commit() writes synchronously, which is acceptable here because this runs on the
            // background thread.
            prefesNumPreguntas.edit().clear().commit();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar back arrow closes the screen, the same as the skip button.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();

        try {
            // Only a closing screen cancels the running save task here (cancel(true) may interrupt
            // the blocking call, and onPostExecute is then skipped), so one left for a moment
            // still gets its result.
            if (isFinishing())
                tareaGrabarEncuesta.cancel(true);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Para cancelar envio de encuesta.
     */
    @Override
    public void onDestroy() {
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



    //TAREA ASINCRONA - GRABAMOS ENCUESTA
    private class TareaGrabarEncuesta extends AsyncTask<String, Integer, Boolean> {
        /**
         * Runs on a worker thread. success is true only when the server's Result equals "0".
         */
        @Override
        protected Boolean doInBackground(String... params) {
            // Cleared at the start of every run, so an error from an earlier run is not reported
            // again.
            errored = false;
            try {
                postData(params[0], params[1], params[2], params[3], params[4], params[5]);

                // An exception here, such as result still being null because postData failed
                // before setting it, is caught below and marks the run as errored.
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

        /**
         * Runs on the UI thread after doInBackground. The modal is dismissed first so it closes on
         * every outcome.
         */
        @Override
        protected void onPostExecute(final Boolean success) {
            try {
                ModalCargandoGenerico.pd.dismiss();//Ocultamos el modal
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            // errored is static, so it is shared by every instance of this screen. Each run clears
            // it when it starts, and it is reset here after an error toast.
            if (!errored) {
                // A non-"0" Result and an exception both show the same toast. The screen then
                // stays open so the user can try again.
                if (success) {

                    // Limpiamos la pref para que ya no salga más la encuesta.
                    SharedPreferences prefesEncuesta = getSharedPreferences("Encuesta", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editPrefesEncuesta = prefesEncuesta.edit();
                    editPrefesEncuesta.putBoolean("TieneEncuesta", false);
                    editPrefesEncuesta.commit();

                    finish();
                } else {
                    Toast.makeText(VistaEncuestaListadoMonitores.this, getResources().getText(R.string.msg_exception7_login), Toast.LENGTH_SHORT).show();
                }
            } else {
                errored = false;
                Toast.makeText(VistaEncuestaListadoMonitores.this, getResources().getText(R.string.msg_exception7_login), Toast.LENGTH_SHORT).show();
            }
        }

        /**
         * Runs on the UI thread before doInBackground. onPostExecute later dismisses
         * ModalCargandoGenerico.pd.
         */
        @Override
        protected void onPreExecute() {
            try {
                ModalCargandoGenerico.modalCargandoActivityStop(VistaEncuestaListadoMonitores.this);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}
