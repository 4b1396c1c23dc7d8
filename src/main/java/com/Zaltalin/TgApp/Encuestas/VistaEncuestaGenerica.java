/*
 * Shows one question of a survey that arrives as a JSON string in the "Encuesta" extra, lists its
 * answers, and sends the chosen answer to the survey-saving endpoint. For a survey with several
 * questions, the current question index is kept in the "InfoNumPreguntas" preferences, and earlier
 * answers pile up as a JSON array in "InfoRespuestasEncuestasMultiples". Each answer before the
 * last restarts the activity, which then reads the advanced index and shows the next question.
 * Sending runs in TareaGrabarEncuesta, whose background step calls postData and checks a "Result"
 * code. A "0" clears the survey flag and all stored progress and closes the screen. Cancel, skip,
 * back and home also wipe stored progress.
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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.Adapter.Adapter_List_Respuestas_Encuestas_Genericas_Tipo_Cero;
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

/**
 * restartActivity recreates this activity for every question of a multi-question survey.
 * Per-instance fields such as idRespuesta and jsonArrayRespuestas therefore start fresh on each
 * question, and only the two preference files carry progress from one question to the next.
 */
public class VistaEncuestaGenerica extends TgBaseActivity {

    //-- Widgets Generales
    private Context context;
    /**
     * Bound by ButterKnife in onCreate, which must happen before cabecera reads the title view
     * from it.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    private TextView txt_titulo_1;
    private TextView txt_titulo_pregunta;
    private TextView txt_cabecera_detalle;
    private ListView list_respuestas;

    private LinearLayout contenedor_btn_cancelar;
    private LinearLayout contenedor_btn_omitir;
    private LinearLayout contenedor_btn_aceptar;

    private TextView txt_btn_cancelar;
    private TextView txt_btn_omitir;
    private TextView txt_btn_aceptar;

    //-- Otros Widgets
    private Adapter_List_Respuestas_Encuestas_Genericas_Tipo_Cero adapter;
    /**
     * The same list is handed to the adapter and scanned by Accept for the row whose selection
     * flag equals "true".
     */
    private ArrayList<Model_ArrayRespuestas_WS> items;

    //-- Variables
    private String encuesta;
    /**
     * Id of the question on screen, set by cargarDatos and read by postData when a single answer
     * is sent.
     */
    private String idPregunta;
    /**
     * Starts at "0", which Accept treats as nothing chosen. postData treats "0" as a request to
     * send the stored answer array instead of one answer.
     */
    private String idRespuesta = "0";
    private String valorCampoTexto;
    private String pregunta;
    /**
     * Copied from the survey JSON as a string and forwarded to the service unchanged.
     */
    private String seguirParticipando;
    //Para saber la posicion de la pregunta en el array
    private int positionPregunta;
    /**
     * Index saved for the next instance, always positionPregunta + 1.
     */
    private int numPregunta = 0;
    //Arrays
    private JSONArray jsArrayRespuestasAlmacenadas;

    /**
     * One object reused for the current answer on Accept. Each put overwrites its three keys
     * rather than adding new ones.
     */
    private JSONObject jsonRespuestas = new JSONObject();
    /**
     * Empty in a fresh instance. On Accept it is either filled directly or replaced by the stored
     * array with the new answer appended, and postData sends it without its first element.
     */
    private JSONArray jsonArrayRespuestas = new JSONArray();
    /**
     * Number of questions in the survey. A value of 1 selects the direct single send; anything
     * above 1 selects the step-by-step flow.
     */
    private int sizeArrayPreguntas;

    /**
     * Stays null when the extra is missing, because the isEmpty check in onCreate throws before
     * any default is set.
     */
    private String valorIdMonitor;

    //--String Util.
    private String url = "";
    /**
     * Written by postData from the response's "Result" field and compared in doInBackground. If
     * postData fails before assigning it on the first call, it stays null.
     */
    private String result;

    //-- Otros Objetos.
    private static boolean errored = false;
    private boolean llamadaOk = false;

    //-- Tareas Parelelas.
    private TareaGrabarEncuesta tareaGrabarEncuesta;

    //-- Preferencias
    private SharedPreferences prefesNumPreguntas;
    /**
     * Editor used only by grabarNumPregunta to write the next index.
     */
    private SharedPreferences.Editor editNumPreguntas;

    /**
     * Holds the accumulated answers as one JSON array string under "RespuestasEncuestasMultiples".
     * It is assigned again before each use, because actualizarDatosArrayRespuestas relies on it
     * being set.
     */
    private SharedPreferences prefesRespuestasEncuestasMultiples;

    //-- SharedPreferences para la SessionLogin.
    private SharedPreferences prefes;

    //-- Variables Login
    private String accessToken;
    /**
     * Kept as an int from the login preferences, but sent to the service as its decimal string.
     */
    private int idCentro;

    /**
     * Shared by postData, which cancels earlier requests with this tag before posting, and by
     * onDestroy.
     */
    private static final String GRABAR_ENCUESTA_TAG = "grabar_encuesta_generica";


    /*
    Recibo la encuesta y pregunta
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife binding and the findViewById calls below can
        // find any view.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_activity_encuesta_generica);

        try {

            //-- Cojo el Application Context.
            context = getApplicationContext();

            //-- Inizializo Bild.
            ButterKnife.bind(this, this);

            // Runs after binding because it uses the bound toolbar, and before
            // initWidgetPrincipales so the action bar is in place first.
            cabecera();

            // Uses the application context assigned just above for the fonts. It must run before
            // cargarDatos, which writes text into these views.
            initWidgetPrincipales();

            //-- Recojo Intent.
            encuesta = getIntent().getStringExtra("Encuesta");

            //--
            try{
                // An empty extra becomes "0". A missing extra returns null, so isEmpty throws, the
                // catch prints it, and the value stays null.
                valorIdMonitor = getIntent().getStringExtra("ValorIdMonitor");
                if (valorIdMonitor.isEmpty())
                    valorIdMonitor = "0";
            }catch (Exception e){
                e.printStackTrace();
            }

            //--
            items = new ArrayList<>();

            //--
            cargarPosicionPregunta();
            // Must follow cargarPosicionPregunta, because it may reset the index just loaded. Both
            // must run before cargarDatos, which uses that index to pick the question.
            comprobarRespuestasAlmacenadas();

            //-- Muestro Datos.
            cargarDatos(encuesta);

            //-- Escucho Listener.
            listener();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the saved question index. The value is 0 when nothing was saved or after
     * borrarPreferenciasPreguntas cleared the file.
     */
    private void cargarPosicionPregunta() {
        try {
            prefesNumPreguntas = getSharedPreferences("InfoNumPreguntas", Context.MODE_PRIVATE);
            positionPregunta = prefesNumPreguntas.getInt("NumPregunta", 0);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * A saved index with no saved answers is treated as stale and reset to 0. The reset happens in
     * memory only; the preference keeps its value until grabarNumPregunta or a clear overwrites
     * it.
     */
    private void comprobarRespuestasAlmacenadas(){
        try {
            prefesRespuestasEncuestasMultiples = getSharedPreferences("InfoRespuestasEncuestasMultiples", Context.MODE_PRIVATE);

            String valJsonArrayRespuestas = prefesRespuestasEncuestasMultiples.getString("RespuestasEncuestasMultiples", "");
            // Example: saved index 2 with no stored answers shows the first question, not the
            // third.
            if(valJsonArrayRespuestas.isEmpty()){
                if(positionPregunta != 0)
                    positionPregunta = 0;
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void cabecera() {
        try {
            // Get widgets toolbar
            TextView titleToolbar;
            // The toolbar layout must contain a toolbar_title view. Otherwise setFont or setText
            // fails, and the catch skips the rest of the header setup.
            titleToolbar = (TextView) toolbar.findViewById(R.id.toolbar_title);

            // Set font
            Funciones.setFont(this, titleToolbar);

            titleToolbar.setText(getResources().getString(R.string.txt_cabecera_encuestas).toUpperCase());
            titleToolbar.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sizeTitleToolbar));

            // The built-in title is blanked so only the custom toolbar_title view shows the header
            // text.
            toolbar.setTitle("");
            setSupportActionBar(toolbar);

            // Add toolbar
            ActionBar ab = getSupportActionBar();
            // The home-as-up arrow is what sends android.R.id.home to onOptionsItemSelected.
            if (ab != null) {
                ab.setHomeAsUpIndicator(R.drawable.ic_back);
                ab.setDisplayHomeAsUpEnabled(true);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Looks up the views by id. Only the title texts and the cancel label get the custom font; the
     * skip and accept labels keep the layout font.
     */
    private void initWidgetPrincipales() {
        try {

            // Propiedad dellTextView con la fuente que se le asiga
            txt_titulo_1 = (TextView) findViewById(R.id.txt_titulo_1);
            Funciones.setFont(context, txt_titulo_1);

            txt_titulo_pregunta = (TextView) findViewById(R.id.txt_titulo_pregunta);
            Funciones.setFont(context, txt_titulo_pregunta);

            txt_cabecera_detalle = (TextView) findViewById(R.id.txt_cabecera_detalle);
            Funciones.setFont(context, txt_cabecera_detalle);

            list_respuestas = (ListView) findViewById(R.id.list_respuestas);

            contenedor_btn_cancelar = (LinearLayout) findViewById(R.id.contenedor_btn_cancelar);
            txt_btn_cancelar = (TextView) findViewById(R.id.txt_btn_cancelar);
            Funciones.setFont(context, txt_btn_cancelar);

            contenedor_btn_omitir = (LinearLayout) findViewById(R.id.contenedor_btn_omitir);
            txt_btn_omitir = (TextView) findViewById(R.id.txt_btn_omitir);

            contenedor_btn_aceptar = (LinearLayout) findViewById(R.id.contenedor_btn_aceptar);
            txt_btn_aceptar = (TextView) findViewById(R.id.txt_btn_aceptar);

        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Parses the whole survey again on every instance, picks the question at positionPregunta,
     * turns each of its answers into a row, fills the titles and attaches a new adapter. Any
     * parsing error aborts the rest, so the screen can be left partly filled.
     */
    private void cargarDatos(String valDatos) {
        try {

            //--
            items.clear();

            // The survey must be an object with "preguntas", "titulo" and "seguirParticipando". A
            // missing key throws and skips everything after it.
            JSONObject jsonEncuesta = new JSONObject(valDatos);
            JSONObject jsonPreguntas;

            JSONArray jsArrayPreguntas = jsonEncuesta.getJSONArray("preguntas");
            JSONArray jsArrayRespuestas;
            JSONObject jsonRespuestas;
            Model_ArrayRespuestas_WS item;

            sizeArrayPreguntas = jsArrayPreguntas.length();

            //-- Compruebo si llegan varias preguntas o solo una
            if(sizeArrayPreguntas > 1){

                // Handles an index one past the end, which is left when grabarNumPregunta advanced
                // past the last question but the progress was not cleared. Example: a 3-question
                // survey with saved index 3 shows question index 2 instead of reading past the
                // end.
                if(positionPregunta == sizeArrayPreguntas){

                    jsonPreguntas = jsArrayPreguntas.getJSONObject(positionPregunta -1);
                    idPregunta = jsonPreguntas.getString("id");
                    pregunta = jsonPreguntas.getString("pregunta");

                    jsArrayRespuestas = jsonPreguntas.getJSONArray("respuestas");

                    for (int j = 0; j < jsArrayRespuestas.length(); j++) {
                        jsonRespuestas = (JSONObject) jsArrayRespuestas.get(j);

                        // Every answer must carry all six keys. getString throws on a missing one,
                        // which stops loading and leaves the list without an adapter.
                        item = new Model_ArrayRespuestas_WS(jsonRespuestas.getString("campoTexto"),
                                jsonRespuestas.getString("idRespuestaMaestro"),
                                jsonRespuestas.getString("idPregunta"),
                                jsonRespuestas.getString("tipoRespuesta"),
                                jsonRespuestas.getString("idRespuesta"),
                                jsonRespuestas.getString("respuesta"),
                                "");

                        items.add(item);
                    }

                }else{

                    // Valid for indexes 0 to size-1. A larger saved index makes getJSONObject
                    // throw, and the catch leaves the list empty.
                    jsonPreguntas = jsArrayPreguntas.getJSONObject(positionPregunta);
                    idPregunta = jsonPreguntas.getString("id");
                    pregunta = jsonPreguntas.getString("pregunta");

                    jsArrayRespuestas = jsonPreguntas.getJSONArray("respuestas");

                    for (int j = 0; j < jsArrayRespuestas.length(); j++) {
                        jsonRespuestas = (JSONObject) jsArrayRespuestas.get(j);

                        item = new Model_ArrayRespuestas_WS(jsonRespuestas.getString("campoTexto"),
                                jsonRespuestas.getString("idRespuestaMaestro"),
                                jsonRespuestas.getString("idPregunta"),
                                jsonRespuestas.getString("tipoRespuesta"),
                                jsonRespuestas.getString("idRespuesta"),
                                jsonRespuestas.getString("respuesta"),
                                "");

                        items.add(item);
                    }
                }

            }else{

                // With one question the saved index is ignored. With zero questions,
                // getJSONObject(0) throws and nothing is shown.
                jsonPreguntas = jsArrayPreguntas.getJSONObject(0);
                idPregunta = jsonPreguntas.getString("id");
                pregunta = jsonPreguntas.getString("pregunta");

                jsArrayRespuestas = jsonPreguntas.getJSONArray("respuestas");

                for (int j = 0; j < jsArrayRespuestas.length(); j++) {
                    jsonRespuestas = (JSONObject) jsArrayRespuestas.get(j);

                    item = new Model_ArrayRespuestas_WS(jsonRespuestas.getString("campoTexto"),
                            jsonRespuestas.getString("idRespuestaMaestro"),
                            jsonRespuestas.getString("idPregunta"),
                            jsonRespuestas.getString("tipoRespuesta"),
                            jsonRespuestas.getString("idRespuesta"),
                            jsonRespuestas.getString("respuesta"),
                            "");

                    items.add(item);
                }
            }

            txt_titulo_1.setText(jsonEncuesta.getString("titulo"));
            txt_titulo_pregunta.setText(pregunta.toUpperCase());
            // Read after the question is displayed, so an earlier failure leaves it null for the
            // later send.
            seguirParticipando = jsonEncuesta.getString("seguirParticipando");

            // A new adapter is built on every load. It sees the rows filled above because it
            // receives the same list object.
            adapter = new Adapter_List_Respuestas_Encuestas_Genericas_Tipo_Cero(this, items);
            list_respuestas.setAdapter(adapter);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Saves the index of the next question for the instance that restartActivity starts.
     * positionPregunta itself is not changed, so the last-question check that follows still refers
     * to the question on screen. Example: on index 0 this saves 1.
     */
    private void grabarNumPregunta(){
        numPregunta = positionPregunta +1;
        editNumPreguntas = prefesNumPreguntas.edit();
        editNumPreguntas.putInt("NumPregunta", numPregunta);
        // commit writes synchronously, so the new index is on disk before the restarted instance
        // reads it in onCreate.
        editNumPreguntas.commit();
    }

    private void listener() {

        contenedor_btn_aceptar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    //-- Recorro la lista de valor.
                    for (int i = 0; i < items.size(); i++) {

                        Model_ArrayRespuestas_WS item = items.get(i);
                        String personaSelect = item.getRespuestaSelect();

                        if(personaSelect.equals("true")) {
                            idRespuesta = item.getIdRespuesta();
                            valorCampoTexto = item.getCampoTexto();
                            break;
                        }
                    }

                    // Any id other than "0" counts as a chosen answer.
                    if(!idRespuesta.equals("0")){

                        //-- Si la encuesta que me llega solo tiene una pregunta
                        if(sizeArrayPreguntas == 1){

                            //-- Borro Las Preferencias si las hubiera.
                            borrarPreferenciasPreguntas();
                            // The single-question path uses none of the stored progress, so it is
                            // cleared before sending.
                            borrarRespuestasEncuestasAlmacenadas();

                            //-- Lanzo la tarea para almacenar la respuesta.
                            url = getResources().getString(R.string.url_base_servicios)
                                    + getResources().getString(R.string.endpoint_grabar_encuesta);

                            //--
                            tareaGrabarEncuesta = new TareaGrabarEncuesta();
                            // Both calls pass the same values except the free text, which is sent
                            // as "" when the chosen row has none.
                            if (valorCampoTexto.isEmpty()){
                                tareaGrabarEncuesta.execute(url, idPregunta, idRespuesta, "", valorIdMonitor, seguirParticipando);
                            }else {
                                tareaGrabarEncuesta.execute(url, idPregunta, idRespuesta, valorCampoTexto, valorIdMonitor, seguirParticipando);
                            }

                        //-- Me llega un array con preguntas y respuestas.
                        }else if(sizeArrayPreguntas > 1){

                            //-- Cuando llegue aquí se le suma 1
                            grabarNumPregunta();

                            //-- Compruebo si es la ultima pregunta
                            if(positionPregunta == sizeArrayPreguntas-1){

                                // Reached on the last question (index size-1, for example index 2
                                // of 3). The stored answers are completed here and all sent
                                // together.
                                prefesRespuestasEncuestasMultiples = getSharedPreferences("InfoRespuestasEncuestasMultiples", Context.MODE_PRIVATE);

                                String valJsonArrayRespuestas = prefesRespuestasEncuestasMultiples.getString("RespuestasEncuestasMultiples", "");
                                // An empty store defaults to "[{}]", an array holding one empty
                                // placeholder object, and postData later drops index 0. Example:
                                // stored [{},q1,q2] plus q3 is sent as [q1,q2,q3].
                                if(valJsonArrayRespuestas.isEmpty())
                                    valJsonArrayRespuestas = "[{}]";

                                jsArrayRespuestasAlmacenadas = new JSONArray(valJsonArrayRespuestas);
                                //-- Si ya se almaceno la respuesta de esta pregunta, se sustituye.
                                JSONObject ultimaRespuesta = jsArrayRespuestasAlmacenadas.optJSONObject(jsArrayRespuestasAlmacenadas.length() - 1);
                                // If the last stored answer is already for this question, it is
                                // removed so this question is not sent twice. A placeholder has no
                                // idPregunta and never matches.
                                if (ultimaRespuesta != null && ultimaRespuesta.optString("idPregunta").equals(idPregunta))
                                    jsArrayRespuestasAlmacenadas = deleteObjectJSONArray(jsArrayRespuestasAlmacenadas, jsArrayRespuestasAlmacenadas.length() - 1);
                                // After the removal, the size tells whether anything is left to
                                // append to.
                                int sizeArrayDatos = jsArrayRespuestasAlmacenadas.length();

                                //-- Compruebo si hay almacenadas ya respuestas o no.
                                //-- Si no hay alamacenadas almaceno una sola.
                                if(sizeArrayDatos == 0){

                                    // Reached only when the store held an empty array or the
                                    // removal emptied it. The answer then goes into this
                                    // instance's own array, which starts empty.
                                    if (valorCampoTexto.isEmpty()){
                                        jsonRespuestas.put("idPregunta", idPregunta);
                                        jsonRespuestas.put("idRespuesta", idRespuesta);
                                        jsonRespuestas.put("campoTexto", "");
                                        jsonArrayRespuestas.put(jsonRespuestas);
                                        actualizarDatosArrayRespuestas(jsonArrayRespuestas);

                                    }else{
                                        jsonRespuestas.put("idPregunta", idPregunta);
                                        jsonRespuestas.put("idRespuesta", idRespuesta);
                                        jsonRespuestas.put("campoTexto", valorCampoTexto);
                                        jsonArrayRespuestas.put(jsonRespuestas);
                                        actualizarDatosArrayRespuestas(jsonArrayRespuestas);
                                    }

                                //-- Si hay almacenadas añado una respuesta mas al Array.
                                }else{

                                    if (valorCampoTexto.isEmpty()){
                                        jsonRespuestas.put("idPregunta", idPregunta);
                                        jsonRespuestas.put("idRespuesta", idRespuesta);
                                        jsonRespuestas.put("campoTexto", "");

                                        // The field now refers to the parsed stored array. The
                                        // append, the save and the later postData therefore all
                                        // work on the same full list.
                                        jsonArrayRespuestas = jsArrayRespuestasAlmacenadas;
                                        jsonArrayRespuestas.put(jsonRespuestas);
                                        actualizarDatosArrayRespuestas(jsonArrayRespuestas);

                                    }else{
                                        jsonRespuestas.put("idPregunta", idPregunta);
                                        jsonRespuestas.put("idRespuesta", idRespuesta);
                                        jsonRespuestas.put("campoTexto", valorCampoTexto);

                                        jsonArrayRespuestas = jsArrayRespuestasAlmacenadas;
                                        jsonArrayRespuestas.put(jsonRespuestas);
                                        actualizarDatosArrayRespuestas(jsonArrayRespuestas);
                                    }
                                }

                                //-- Lanzo la llmada.
                                url = getResources().getString(R.string.url_base_servicios)
                                        + getResources().getString(R.string.endpoint_grabar_encuesta);

                                //--
                                tareaGrabarEncuesta = new TareaGrabarEncuesta();

                                // Answer id "0" makes postData send the whole stored list instead
                                // of one answer. idPregunta is passed along, but postData does not
                                // use it in that case.
                                tareaGrabarEncuesta.execute(url, idPregunta, "0", "", valorIdMonitor, seguirParticipando);

                            }else{

                                //-- Compruebo si hay almacenadas ya respuestas o no.
                                prefesRespuestasEncuestasMultiples = getSharedPreferences("InfoRespuestasEncuestasMultiples", Context.MODE_PRIVATE);

                                // Middle question: the current answer is appended to the store and
                                // the activity restarts. Nothing is sent yet.
                                String valJsonArrayRespuestas = prefesRespuestasEncuestasMultiples.getString("RespuestasEncuestasMultiples", "");
                                if(valJsonArrayRespuestas.isEmpty())
                                    valJsonArrayRespuestas = "[{}]";

                                // The same "[{}]" default as on the last question puts a
                                // placeholder at index 0. The first stored answer therefore sits
                                // at index 1.
                                jsArrayRespuestasAlmacenadas = new JSONArray(valJsonArrayRespuestas);
                                // Unlike the last-question path, there is no check for an answer
                                // already stored for this question.
                                int sizeArrayDatos = jsArrayRespuestasAlmacenadas.length();

                                //-- Compruebo si hay almacenadas ya respuestas o no.
                                //-- Si no hay alamacenadas almaceno una sola.
                                if(sizeArrayDatos == 0){

                                    if (valorCampoTexto.isEmpty()){
                                        jsonRespuestas.put("idPregunta", idPregunta);
                                        jsonRespuestas.put("idRespuesta", idRespuesta);
                                        jsonRespuestas.put("campoTexto", "");
                                        jsonArrayRespuestas.put(jsonRespuestas);
                                        actualizarDatosArrayRespuestas(jsonArrayRespuestas);

                                    }else{
                                        jsonRespuestas.put("idPregunta", idPregunta);
                                        jsonRespuestas.put("idRespuesta", idRespuesta);
                                        jsonRespuestas.put("campoTexto", valorCampoTexto);
                                        jsonArrayRespuestas.put(jsonRespuestas);
                                        actualizarDatosArrayRespuestas(jsonArrayRespuestas);
                                    }

                                //-- Si hay almacenadas añado una respuesta mas al Array.
                                }else{

                                    if (valorCampoTexto.isEmpty()){
                                        jsonRespuestas.put("idPregunta", idPregunta);
                                        jsonRespuestas.put("idRespuesta", idRespuesta);
                                        jsonRespuestas.put("campoTexto", "");

                                        jsonArrayRespuestas = jsArrayRespuestasAlmacenadas;
                                        jsonArrayRespuestas.put(jsonRespuestas);
                                        actualizarDatosArrayRespuestas(jsonArrayRespuestas);

                                    }else{
                                        jsonRespuestas.put("idPregunta", idPregunta);
                                        jsonRespuestas.put("idRespuesta", idRespuesta);
                                        jsonRespuestas.put("campoTexto", valorCampoTexto);

                                        jsonArrayRespuestas = jsArrayRespuestasAlmacenadas;
                                        jsonArrayRespuestas.put(jsonRespuestas);
                                        actualizarDatosArrayRespuestas(jsonArrayRespuestas);
                                    }
                                }

                                // The restarted instance reads the index saved by
                                // grabarNumPregunta above and shows the next question.
                                restartActivity();
                            }

                        }

                    }else{
                        // Shown when idRespuesta is still "0", meaning no row was selected. The
                        // screen stays as it is.
                        Toast.makeText(context,
                                getResources().getString(R.string.msg_seleccione_una_respuesta),
                                Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });

        // Cancel clears progress and sends answer id "0", monitor "0" and seguirParticipando
        // "false". With id "0", postData sends jsonArrayRespuestas minus its first element, which
        // is an empty list unless Accept already filled the array in this instance.
        contenedor_btn_cancelar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    //-- Borro Las Preferencias si las hubiera.
                    borrarPreferenciasPreguntas();
                    borrarRespuestasEncuestasAlmacenadas();

                    //-- Lanzo la tarea para almacenar la respuesta.
                    url = getResources().getString(R.string.url_base_servicios) + getResources().getString(R.string.endpoint_grabar_encuesta);

                    //--
                    tareaGrabarEncuesta = new TareaGrabarEncuesta();
                    tareaGrabarEncuesta.execute(url, idPregunta, "0","","0","false");

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });

        // Skip closes the screen without sending anything and without touching the "TieneEncuesta"
        // flag.
        contenedor_btn_omitir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    //-- Borro Las Preferencias si las hubiera.
                    borrarPreferenciasPreguntas();
                    borrarRespuestasEncuestasAlmacenadas();

                    //-- Cierro Activity.
                    finish();

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    /**
     * Replaces the whole stored array with the given one. prefesRespuestasEncuestasMultiples must
     * already be assigned, which comprobarRespuestasAlmacenadas and the Accept branches do before
     * calling this.
     */
    private void actualizarDatosArrayRespuestas(JSONArray valJsArrayDatos) {
        try {
            //--
            SharedPreferences.Editor editRespuestasEncuestasMultiples = prefesRespuestasEncuestasMultiples.edit();
            // Stored as the array's JSON text, which the Accept branches parse back with new
            // JSONArray.
            editRespuestasEncuestasMultiples.putString("RespuestasEncuestasMultiples", valJsArrayDatos.toString());
            editRespuestasEncuestasMultiples.commit();

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Clears the whole "InfoNumPreguntas" file, so the next load falls back to index 0.
     */
    private void borrarPreferenciasPreguntas(){
        try {
            prefesNumPreguntas = getSharedPreferences("InfoNumPreguntas", Context.MODE_PRIVATE);
            prefesNumPreguntas.edit().clear().commit();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Clears every stored answer. Without this, comprobarRespuestasAlmacenadas would keep a saved
     * index alive on the next open.
     */
    private void borrarRespuestasEncuestasAlmacenadas(){
        try {
            prefesRespuestasEncuestasMultiples = getSharedPreferences("InfoRespuestasEncuestasMultiples", Context.MODE_PRIVATE);
            prefesRespuestasEncuestasMultiples.edit().clear().commit();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /***
     * Funcion para enviar los datos de la encuesta al servicio.
     * @param valUrl
     */
    public void postData(String valUrl, String valIdPregunta, String valIdRespuesta, String valCampoTexto, String valIdMonitor, String valPermisoSeguirParticipando) {
        // Runs on the AsyncTask's background thread and blocks in postSync until the service
        // replies. Its own catch prints any failure, so the caller can only tell the outcome from
        // result.
        try {

            // Earlier requests with the same tag are cancelled first, so an older save still
            // pending does not run alongside this one.
            ClassApplication.getInstance().cancelPendingRequests(GRABAR_ENCUESTA_TAG);

            VolleyRequest vr = new VolleyRequest();

            //-- Cojo los datos del SharedPreferences de la sessio del Login.
            prefes = getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
            // Values come from the login session. A missing token falls back to the literal
            // default, and a missing centre becomes 0.
            accessToken = prefes.getString("accessToken", "valor_por_defecto");
            idCentro = prefes.getInt("idCentro", 0);

            //-- pongo los Datos.
            JSONObject params = new JSONObject();
            params.put("accessToken", accessToken);
            params.put("idCentro", String.valueOf(idCentro));

            JSONObject objRespuesta = new JSONObject();
            JSONObject jsonRespuestas;
            JSONArray jsArrayRespuesta;

            // The single-answer body takes idPregunta and idRespuesta from the fields, not from
            // the parameters. Callers that reach this branch pass those same field values.
            if (!valIdRespuesta.equals("0")) {

                //--
                jsonRespuestas = new JSONObject();
                jsArrayRespuesta = new JSONArray();

                //--
                jsonRespuestas.put("idPregunta", idPregunta);
                jsonRespuestas.put("idRespuesta", idRespuesta);
                jsonRespuestas.put("campoTexto", valCampoTexto);
                jsArrayRespuesta.put(jsonRespuestas);

                objRespuesta.put("seguirParticipando", valPermisoSeguirParticipando);
                objRespuesta.put("idMonitor", valIdMonitor);
                objRespuesta.put("respuestas", jsArrayRespuesta);

            }else{

                //-- Se quita el primer elemento del array de respuestas almacenadas.
                objRespuesta.put("seguirParticipando", valPermisoSeguirParticipando);
                objRespuesta.put("idMonitor", valIdMonitor);
                // Index 0 is dropped because both stored-answer paths start from the "[{}]"
                // placeholder. Example: [{},q1,q2] is sent as [q1,q2].
                objRespuesta.put("respuestas", deleteObjectJSONArray(jsonArrayRespuestas, 0));
            }

            // The request body is accessToken and idCentro, plus "respuestas" holding
            // seguirParticipando, idMonitor and the answer array.
            params.put("respuestas", objRespuesta);


            // The "d" value is a JSON string that is parsed a second time to reach "Result". After
            // that, the index preference is cleared whatever code came back.
            String valD = vr.postSync(valUrl, params, new EmptyHeaders(), false, GRABAR_ENCUESTA_TAG).getString("d");
            JSONObject jsonObject = new JSONObject(valD);

            //--
            result = jsonObject.getString("Result");

            //-- Borro las preferencias
            borrarPreferenciasPreguntas();

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Returns a new array with every element except the one at pos. The input array is left as it
     * is, and a pos outside the range gives a full copy. Example: [a,b,c] with pos 0 gives [b,c].
     */
    private JSONArray deleteObjectJSONArray(JSONArray jarray, int pos){
        JSONArray Njarray = new JSONArray();
        try{
            for(int i=0;i<jarray.length();i++){
                if (i != pos)
                    Njarray.put(jarray.get(i));
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return Njarray;
    }

    /**
     * Tarea Asincrona que en segundo plano envia los datos de la encuesta al servicio.
     */
    private class TareaGrabarEncuesta extends AsyncTask<String, Integer, Boolean> {

        @Override
        protected Boolean doInBackground(String... params) {
            // errored is static, so all instances share it. It is reset at the start of every run.
            errored = false;

            boolean resul = true;

            try {
                // AÑADO LOS DATOS
                postData(params[0], params[1], params[2], params[3], params[4], params[5]);

                // "0" is the only success code. If postData failed so that result is still null,
                // equals throws into the catch below, which marks errored.
                if (result.equals("0")) {
                    resul = llamadaOk = true;
                } else {

                    resul = llamadaOk = false;
                }

            } catch (Exception ex) {

                ex.printStackTrace();
                resul = llamadaOk = false;
                errored = true;
            }

            return resul;
        }

        @Override
        protected void onPostExecute(Boolean result) {

            // Closes the loading modal opened in onPreExecute. The catch covers a modal that is
            // missing or already gone.
            try {
                //-- Cierro Progress Dialog.
                ModalCargandoGenerico.pd.dismiss();
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            // There are three outcomes: success saves the survey state and closes; a non-"0" code
            // shows a toast and stays; an exception shows the same toast and resets errored.
            if (!errored) {
                if (result) {

                    //-- Actualizo las preferencias.
                    SharedPreferences prefesEncuesta = getSharedPreferences("Encuesta", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editPrefesEncuesta = prefesEncuesta.edit();
                    editPrefesEncuesta.putBoolean("TieneEncuesta", false);
                    editPrefesEncuesta.commit();

                    //-- Borro Las Preferencias si las hubiera.
                    borrarPreferenciasPreguntas();
                    borrarRespuestasEncuestasAlmacenadas();

                    //-- Cierro Activity.
                    finish();

                } else {        // ERROR DE WS

                    // The screen stays open with its current question, so the user can press
                    // Accept again.
                    Toast.makeText(VistaEncuestaGenerica.this,
                            getResources().getText(R.string.msg_exception7_login),
                            Toast.LENGTH_SHORT).show();
                }
            } else {

                //-- Restaurp datos errored.
                errored = false;

                Toast.makeText(VistaEncuestaGenerica.this,
                        getResources().getText(R.string.msg_exception7_login),
                        Toast.LENGTH_SHORT).show();
            }
        }

        /**
         * Runs on the UI thread before doInBackground, so the modal is visible for the whole
         * blocking send.
         */
        @Override
        protected void onPreExecute() {

            try {
                //-- Muestro Modal Click.
                ModalCargandoGenerico.modalCargandoActivityStop(VistaEncuestaGenerica.this);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }


    /**
     * Finishes this instance and starts a new one from the same intent. The "Encuesta" and
     * "ValorIdMonitor" extras therefore come back, and only the preferences carry the move to the
     * next question.
     */
    public void restartActivity() {
        try{
            Intent intent = getIntent();
            // The zero transitions here and after finish, plus the no-animation flag, make the
            // swap to the next question show no animation.
            overridePendingTransition(0, 0);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            finish();

            overridePendingTransition(0, 0);
            startActivity(intent);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Only the home item is handled here; every other item goes to the parent class.
        boolean consumed = false;

        //--
        try {

            switch (item.getItemId()) {
                // The home arrow set up in cabecera clears stored progress before closing, like
                // back and skip.
                case android.R.id.home:
                    consumed = true;

                    //-- Borro Las Preferencias si las hubiera.
                    borrarPreferenciasPreguntas();
                    borrarRespuestasEncuestasAlmacenadas();

                    finish();
                    break;
            }

        } catch (Exception ex) {
        }

        //--
        return (consumed ? true : super.onOptionsItemSelected(item));
    }

    /**
     * Does not call the parent method. It clears stored progress and finishes on its own.
     */
    @Override
    public void onBackPressed() {

        try {

            //-- Borro Las Preferencias si las hubiera.
            borrarPreferenciasPreguntas();
            borrarRespuestasEncuestasAlmacenadas();

            finish();

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Metodo que implemento de la clase padre
     */
    @Override
    public void onResume() {
        // Only delegates to the parent; the data is loaded once in onCreate.
        super.onResume();
    }

    /***
     * Metodo que implemento de la clase padre
     */
    @Override
    public void onStop() {
        super.onStop();

        try {
            // Only a closing screen cancels the task here, so one left for a moment still gets
            // its result. The try also covers the case where no task was ever started and the
            // field is null.
            if (isFinishing())
                tareaGrabarEncuesta.cancel(true);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Metodo para destruir la activity.
     */
    @Override
    public void onDestroy() {

        try {

            //-- Cancelo la tarea asincrona si existe.
            if (tareaGrabarEncuesta != null) {
                tareaGrabarEncuesta.cancel(true);
                tareaGrabarEncuesta = null;
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        //-- Cancelo las peticiones de volley.
        ClassApplication.getInstance().cancelPendingRequests(GRABAR_ENCUESTA_TAG);

        //--
        super.onDestroy();
    }
}
