/*
 * Loads the signed-in member's current training session from the server and keeps it as a single
 * list for the routine screen, which mixes section rows with exercise rows. It also marks and
 * counts selected exercises, deletes the selected ones and saves a new exercise order. Each server
 * call stores its listener, builds a URL from string resources plus the member id, and sends
 * through WSRequest under a task tag. onResponseJSONObject routes the answer by that tag into
 * updateRoutine, which hands the JSON to TrainingSessionImpl with this object as its listener. The
 * parsed lists come back through onSuccessGetCurrentSession. Delete, order, replace and summary
 * calls read the session stored there, so a load must finish first.
 */
package com.Zaltalin.TgApp.V2.Training.Model;

import com.android.volley.Request;
import android.content.Context;
import android.content.SharedPreferences;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Model.ITrainingSession;
import com.Zaltalin.TgApp.V2.Common.Model.TrainingSessionImpl;
import com.Zaltalin.TgApp.V2.Common.Volley.V1.ListenerRequest;
import com.Zaltalin.TgApp.V2.Common.Volley.V1.WSRequest;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Model.ISecctionListView;
import com.Zaltalin.TgApp.V2.Training.Data.ExercisePhase;
import com.Zaltalin.TgApp.V2.Training.Data.ExercisesRoutineByPartsResult;
import com.Zaltalin.TgApp.V2.Training.Data.InfoGeneralSession;
import com.Zaltalin.TgApp.V2.Training.Data.Session;
import com.Zaltalin.TgApp.V2.Training.Data.SummaryWorkoutRoutine;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the presenter-facing interactor, as the Volley response listener and as the
 * TrainingSessionImpl callback at once, so every network result and parsed session ends up in this
 * one object's state.
 */
public class ExercisesRoutineInteractorImpl implements IExercisesRoutineInteractor, ListenerRequest, ITrainingSession.onFinishedListener {
    /**
     * Replaced by each request method and used by all later callbacks, so results and errors
     * always go to whoever made the most recent call.
     */
    private IExercisesRoutineInteractor.onFinishedListener listener;

    /**
     * Built when the request runs; the matching deleteCache method removes the cached response
     * stored under this exact URL.
     */
    private String urlGetCurrentSession = "";    // URL Service
    /**
     * Used as the WSRequest tag, as the key for routing the response in onResponseJSONObject and
     * as the tag passed to cancelAll.
     */
    private String taskGetCurrentSession = "taskGetCurrentSession";

    private String urlDeleteExercises = "";   //  URL Service
    private String taskDeleteExercises = "taskDeleteExercises";

    private String urlOrderRoutine = "";  // URL Service
    private String taskOrderRoutine = "taskOrderRoutine";

    // Parámetros SharedPreferences de la aplicación
    private String accessToken = "";
    private int idCentro = 0;
    private String idSocio = "";

    private int lapInCircuit = 0;
    private int idWorkoutHeader = 0;

    /**
     * Set to 1 by the session fetch and to 2 by delete and order. A value of 2 makes
     * onSuccessGetCurrentSession drop the cached fetch response, so a reload shows the changed
     * routine.
     */
    private int taskSelected = 0;

    /**
     * The three routine parts as delivered by TrainingSessionImpl; getExercisesRoutineByParts
     * joins them in warm-up, main, cool-down order.
     */
    private ArrayList<ExercisePhase> warmUpPart;
    private ArrayList<ExercisePhase> mainPart;
    private ArrayList<ExercisePhase> calmDownPart;
    /**
     * Flat list shown by the screen: section rows, exercise rows, a summary row at index 0 and a
     * blank ExercisePhase at the end once loaded.
     */
    private ArrayList<ISecctionListView> itemsExercisesRoutine;
    private ArrayList<ExercisePhase> exercisesRoutineByParts;
    private Session itemSession;

    /**
     * Insertion index for the summary row; it is never changed from 0, so the summary always sits
     * at the top of the list.
     */
    private int positionInItemsExercisesRoutine = 0;
    /**
     * Count of exercises without section rows, copied into every summary built by
     * getSummaryWorkoutRoutine.
     */
    private int numberTotalExercises = 0;
    private int origin = 0;
    private InfoGeneralSession infoGeneralSession;
    private TrainingSessionImpl trainingSession;

    /**
     * Reads the login preferences once, with empty or zero defaults when a key is missing. It also
     * creates every list, so the selection methods iterate an empty list instead of failing before
     * any load.
     */
    public ExercisesRoutineInteractorImpl() {
        //  Obtención de variables compartidas en la aplicación
        SharedPreferences prefsDataLogin = ClassApplication.getContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
        this.accessToken = prefsDataLogin.getString("accessToken", "");
        this.idCentro = prefsDataLogin.getInt("idCentro", 0);
        this.idSocio = prefsDataLogin.getString("idSocio", "");

        this.warmUpPart = new ArrayList<>();
        this.mainPart = new ArrayList<>();
        this.calmDownPart = new ArrayList<>();
        this.itemsExercisesRoutine = new ArrayList<>();
        this.exercisesRoutineByParts = new ArrayList<>();
    }

    // TODO Métodos generales

    public void sessionsTraining(IExercisesRoutineInteractor.onFinishedListener listener, Session itemSession, InfoGeneralSession infoGeneralSession, int origin) {
        try {
            this.listener = listener;
            this.origin = origin;

            // Starts from a session the caller already has instead of a network fetch;
            // TrainingSessionImpl gets this object as its listener and reports back through
            // onSuccessGetCurrentSession.
            trainingSession = new TrainingSessionImpl();
            trainingSession.responseTrainingSession(this, itemSession, infoGeneralSession, origin);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    // TODO Obtener sesión y ejercicios de la base de datos del servidor
    public void getCurrentSession(IExercisesRoutineInteractor.onFinishedListener listener) {
        try {
            // Marks the next load as a plain fetch, so onSuccessGetCurrentSession keeps the cached
            // response.
            this.taskSelected = 1;
            this.listener = listener;
            // URL is base + member id + session path, so a member id that was never saved yields a
            // URL with an empty id segment.
            this.urlGetCurrentSession = ClassApplication.getContext().getResources().getString(R.string.url_base_tg_dev)
                    + this.idSocio + ClassApplication.getContext().getResources().getString(R.string.url_get_session);

            JSONObject params = new JSONObject();
            params.put("accessToken", this.accessToken);
            params.put("idCentro", this.idCentro);

            WSRequest wsGetSession = new WSRequest(this);

            // The token and center id go in the params object, and the custom id resource is
            // passed as the last argument. The response arrives later through onResponseJSONObject
            // under taskGetCurrentSession.
            wsGetSession.RequestGetJsonObjectHeader(this.urlGetCurrentSession, this.taskGetCurrentSession, params,
                    ClassApplication.getContext().getResources().getString(R.string.idTgCustom));

        } catch (JSONException ex1) {
            ex1.printStackTrace();
            // Any failure while building the request is reported with empty message and code, so
            // the caller always receives a callback.
            this.listener.onError("", "");
        } catch (Exception ex) {
            ex.printStackTrace();
            this.listener.onError("", "");
        }
    }

    public void processDataGetCurrentSession(JSONObject response) {
        updateRoutine(response);
    }

    // TODO Consultar si se debe mostrar el botón para el editor de una rutina
    public boolean getRoutineEditPermission() {
        // Obtención de variables compartidas en la aplicación
        SharedPreferences prefsTactilEntrenoSocio = ClassApplication.getContext().getSharedPreferences("TactilEntrenoSocio", Context.MODE_PRIVATE);
        // Returns false when the flag has never been stored.
        return prefsTactilEntrenoSocio.getBoolean("tactilEntrenoSocio", false);
    }

    public void deleteCacheGetCurrentSession() {
        try {
            // Uses the URL from the last getCurrentSession call as the Volley cache key; removal
            // failures are only printed.
            ClassApplication.getInstance().getRequestQueue().getCache().remove(this.urlGetCurrentSession);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    // Activar y desactivar selección de todos los ejercicios

    @Override
    public void markAllExercises(IExercisesRoutineInteractor.onFinishedListener listener, boolean markAllExercises) {
        for (int position = 0; position < this.itemsExercisesRoutine.size(); position++) {
            ISecctionListView iSecctionListView = this.itemsExercisesRoutine.get(position);

            // Section rows are skipped, so only exercise rows change their selected flag.
            if ((!iSecctionListView.isSecction()) && (iSecctionListView instanceof ExercisePhase)) {
                ExercisePhase exercisePhase = (ExercisePhase) iSecctionListView;
                exercisePhase.setSelect(markAllExercises);
            }
        }

        listener.onSuccessMarkAllExercises(this.itemsExercisesRoutine, markAllExercises);
    }

    // TODO Chequear opción para el botón flotante
    @Override
    public void checkOptionFloatingButton(IExercisesRoutineInteractor.onFinishedListener listener) {
        int selectedExercises = 0;
        // Se cuenta la cantidad de ejercicios seleccionados
        for (int position = 0; position < this.itemsExercisesRoutine.size(); position++) {
            ISecctionListView iSecctionListView = this.itemsExercisesRoutine.get(position);

            if ((!iSecctionListView.isSecction()) && (iSecctionListView instanceof ExercisePhase)) {
                ExercisePhase exercisePhase = (ExercisePhase) iSecctionListView;

                // For example, three checked exercises among several sections give a count of 3,
                // which is passed to the floating-button callback.
                if (exercisePhase.isSelect())
                    selectedExercises++;
            }
        }
        listener.onSuccessCheckFloatingButton(selectedExercises);
    }

    // TODO Recuperar información de la sesión
    public void recoverRoutineInformation(IExercisesRoutineInteractor.onFinishedListener listener) {
        listener.onSuccessRecoverRoutineInformation(this.itemSession);
    }

    // TODO Eliminar ejercicios seleccionados de la rutina de entrenamiento
    public void deleteExercises(IExercisesRoutineInteractor.onFinishedListener listener) {
        try {
            this.taskSelected = 2;
            this.listener = listener;
            // Appends the loaded session's header id and "/delete" to the sessions path.
            // itemSession must already be loaded, or the exception handler reports onError.
            this.urlDeleteExercises = ClassApplication.getContext().getResources().getString(R.string.url_base_tg_dev)
                    + this.idSocio + ClassApplication.getContext().getResources().getString(R.string.url_sessions)
                    + String.valueOf(this.itemSession.getIdWorkoutHeader() + "/delete");

            // Clears any cached response for this URL before sending, so an earlier delete answer
            // cannot be replayed.
            deleteCacheTaskDeleteExercises();

            JSONObject paramsHeader = new JSONObject();
            paramsHeader.put("accessToken", this.accessToken);
            paramsHeader.put("idCentro", this.idCentro);

            // One JSON object per selected exercise, each carrying the session's header, week and
            // day plus the exercise's detail id and part id.
            JSONArray jsArrayParams = jsArrayDeleteSelectedExercises(this.itemSession, this.itemsExercisesRoutine);

            // With nothing selected the request is not sent, and the listener gets an error
            // callback instead.
            if (jsArrayParams.length() != 0) {
                WSRequest wsDeleteExercises = new WSRequest(this);
                wsDeleteExercises.RequestGenericJsonObjectHeader(this.urlDeleteExercises, this.taskDeleteExercises, paramsHeader, jsArrayParams, Request.Method.POST,
                        ClassApplication.getContext().getResources().getString(R.string.idTgCustom));
            } else {
                // Empty message and code tell the listener only that nothing was deleted.
                this.listener.onError("", "");
            }
        } catch (JSONException ex1) {
            ex1.printStackTrace();
            this.listener.onError("", "");
        } catch (Exception ex) {
            ex.printStackTrace();
            this.listener.onError("", "");
        }
    }

    public JSONArray jsArrayDeleteSelectedExercises(Session itemSession, ArrayList<ISecctionListView> itemsExercises) {
        JSONArray jsArrayParams = new JSONArray();

        for (int position = 0; position < itemsExercises.size(); position++) {
            ISecctionListView itemExercise = itemsExercises.get(position);

            // Each item is handled in its own try, so a JSON failure on one exercise leaves it out
            // and the loop goes on with the rest.
            try {
                if ((!itemExercise.isSecction()) && (itemExercise instanceof ExercisePhase)) {
                    ExercisePhase exercisePhase = (ExercisePhase) itemExercise;

                    if (exercisePhase.isSelect()) {
                        JSONObject params = new JSONObject();
                        params.put("id", exercisePhase.getIdExerciseDetail());
                        params.put("idHeader", itemSession.getIdWorkoutHeader());
                        params.put("numberWeek", itemSession.getNumberSessionWeek());
                        params.put("numberDay", itemSession.getNumberSessionDay());
                        params.put("idPartWorkout", exercisePhase.getIdPartWorkout());
                        jsArrayParams.put(params);
                    }
                }
            } catch (JSONException ex1) {
                ex1.printStackTrace();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return jsArrayParams;
    }

    public void processDeleteExercises(JSONObject response) {
        updateRoutine(response);
    }

    public void deleteCacheTaskDeleteExercises() {
        try {
            ClassApplication.getInstance().getRequestQueue().getCache().remove(this.urlDeleteExercises);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * TODO Seleccionar un ejercicio de la lista de ejercicios a reemplazar
     */
    @Override
    public void selectExercisesToReplace(IExercisesRoutineInteractor.onFinishedListener listener) {
        ExercisePhase exercisePhase = null;
        // Se obtiene el ejercicio seleccionado
        for (int position = 0; position < this.itemsExercisesRoutine.size(); position++) {
            ISecctionListView iSecctionListView = this.itemsExercisesRoutine.get(position);

            if ((!iSecctionListView.isSecction()) && (iSecctionListView instanceof ExercisePhase)) {
                exercisePhase = (ExercisePhase) iSecctionListView;
                if (exercisePhase.isSelect())
                    break;
            }
        }
        // Only a list with no exercise rows at all gives no callback.
        if (exercisePhase != null)
            listener.onSuccessExercisesToReplace(exercisePhase, itemSession);
    }

    // TODO Ordenar ejercicios de la rutina de entrenamiento
    public void orderRoutine(IExercisesRoutineInteractor.onFinishedListener listener, ArrayList<ISecctionListView> itemsExercisesRoutine) {
        try {
            // Uses the same marker as delete, so the reload after reordering also clears the
            // cached fetch response.
            this.taskSelected = 2;
            this.listener = listener;
            this.urlOrderRoutine = ClassApplication.getContext().getResources().getString(R.string.url_base_tg_dev)
                    + this.idSocio + ClassApplication.getContext().getResources().getString(R.string.url_sessions)
                    + String.valueOf(this.itemSession.getIdWorkoutHeader() + "/order");

            deleteCacheOrderRoutine();

            JSONObject paramsHeader = new JSONObject();
            paramsHeader.put("accessToken", this.accessToken);
            paramsHeader.put("idCentro", this.idCentro);

            // The order comes from the list passed in by the caller, which may differ from the
            // stored list, not from the field.
            JSONArray jsArrayParams = jsArrayOrderExercises(itemsExercisesRoutine);

            if (jsArrayParams.length() != 0) {
                WSRequest wsOrderRoutine = new WSRequest(this);
                // Sent as PUT, while the delete request uses POST; the header and body parameters
                // are built the same way.
                wsOrderRoutine.RequestGenericJsonObjectHeader(this.urlOrderRoutine, this.taskOrderRoutine, paramsHeader, jsArrayParams, Request.Method.PUT,
                        ClassApplication.getContext().getResources().getString(R.string.idTgCustom));
            } else {
                this.listener.onError("", "");
            }
        } catch (JSONException ex1) {
            ex1.printStackTrace();
            this.listener.onError("", "");
        } catch (Exception ex) {
            ex.printStackTrace();
            this.listener.onError("", "");
        }
    }

    @Override
    public JSONArray jsArrayOrderExercises(ArrayList<ISecctionListView> itemsExercisesRoutine) {
        int order = 0;
        JSONArray jsArrayIdSortRoutine = new JSONArray();

        try {
            for (int position = 0; position < itemsExercisesRoutine.size(); position++) {
                ISecctionListView iSecctionListView = itemsExercisesRoutine.get(position);

                if ((!iSecctionListView.isSecction()) && (iSecctionListView instanceof ExercisePhase)) {
                    ExercisePhase exercisePhase = (ExercisePhase) iSecctionListView;

                    // Rows whose exercise id is 0 get no order number and are left out of the
                    // body.
                    if (exercisePhase.getIdExercise() != 0) {
                        // Numbering starts at 1 and counts only exercises that are kept. With rows
                        // [section, A, B(id 0), C], A gets order 1 and C gets order 2.
                        order++;
                        JSONObject jsonObjInfo = new JSONObject();
                        jsonObjInfo.put("id", exercisePhase.getIdExerciseDetail());
                        jsonObjInfo.put("order", order);
                        jsArrayIdSortRoutine.put(jsonObjInfo);
                    }
                }

            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return jsArrayIdSortRoutine;
    }

    // TODO Procesar la respuesta del servicio de ordenación de la rutina
    public void processOrderRoutine(JSONObject response) {
        updateRoutine(response);
    }

    public void deleteCacheOrderRoutine() {
        try {
            ClassApplication.getInstance().getRequestQueue().getCache().remove(this.urlOrderRoutine);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    // TODO Crear sesión de trabajo
    public void updateRoutine(JSONObject response) {
        try {
            // A new TrainingSessionImpl is created for each response, so no parsing state carries
            // over from an earlier answer.
            trainingSession = new TrainingSessionImpl();
            trainingSession.responseTrainingSession(this, response);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    // TODO Obtener ejercicios de una rutina ordenados por partes
    public void getExercisesRoutineByParts(IExercisesRoutineInteractor.onFinishedListener listener, int idPartWorkout, int position) {
        // The shared result list is reused: it is cleared and refilled in part order on every
        // call.
        exercisesRoutineByParts.clear();
        exercisesRoutineByParts.addAll(warmUpPart);
        exercisesRoutineByParts.addAll(mainPart);
        exercisesRoutineByParts.addAll(calmDownPart);

        // The joined list is also stored in the ExercisesRoutineByPartsResult singleton, so
        // another screen can read it without receiving it as an argument.
        ExercisesRoutineByPartsResult.getInstance().setData(exercisesRoutineByParts);
        // Sends the joined list, the tapped position mapped into that list, the session, a fresh
        // summary and the display list serialized to JSON.
        listener.onSuccessGetExercisesRoutineByPart(exercisesRoutineByParts, processPulsedExercisePosition(idPartWorkout, position),
                this.itemSession, getSummaryWorkoutRoutine(), convertArrayListExecisesRoutineToString(this.itemsExercisesRoutine));
    }

    @Override
    public int processPulsedExercisePosition(int idPartWorkout, int position) {
        int positionSelect = 0;

        // Subtracts a fixed offset per part id: part 1 tapped at position 4 gives 2, part 2 at 4
        // gives 3, part 3 at 4 gives 1. Any other id gives 0.
        if (idPartWorkout == 1) {   // Parte de calentamiento
            positionSelect = position - 2;
        } else if (idPartWorkout == 2) {    // Parte principal
            positionSelect = position - 1;
        } else if (idPartWorkout == 3) {    // Parte de enfriamiento
            positionSelect = position - 3;
        }
        return positionSelect;
    }


    @Override
    public void onResponseJSONObject(JSONObject response, String TAG) {
        // Tags that match no known task are ignored without a callback.
        if (TAG.equals(this.taskGetCurrentSession))
            processDataGetCurrentSession(response);
        else if (TAG.equals(this.taskDeleteExercises))
            processDeleteExercises(response);
        else if (TAG.equals(this.taskOrderRoutine))
            processOrderRoutine(response);
    }

    /**
     * No task here expects an array answer, so array responses are dropped.
     */
    @Override
    public void onResponseJSONArray(JSONArray response, String TAG) {
    }

    @Override
    public void onError(String response, String code) {
        // Network errors are forwarded unchanged to the listener stored by the last request
        // method.
        this.listener.onError(response, code);
    }

    // TODO onSuccessGetCurrentSession - Rutina cargada
    @Override
    public void onSuccessGetCurrentSession(ArrayList<ISecctionListView> itemsExercisesRoutine, Session itemSession,
            ArrayList<ExercisePhase> warmUpPart, ArrayList<ExercisePhase> mainPart, ArrayList<ExercisePhase> calmDownPart, ArrayList<ExercisePhase> exercisesRoutineWithoutSections, int origin) {
        // After a delete or an order change, the cached fetch response is dropped so the next
        // getCurrentSession reaches the server.
        if (this.taskSelected == 2)
            deleteCacheGetCurrentSession();
        //  Se inicializan todos los array en el caso que retorne información la aplicación
        this.warmUpPart.clear();
        // Empties the previously held list and then replaces the reference with the list delivered
        // by the parser.
        this.warmUpPart = warmUpPart;

        this.mainPart.clear();
        this.mainPart = mainPart;

        this.calmDownPart.clear();
        this.calmDownPart = calmDownPart;

        this.itemsExercisesRoutine.clear();
        this.itemsExercisesRoutine.addAll(itemsExercisesRoutine);
        this.itemSession = itemSession;
        this.idWorkoutHeader = itemSession.getIdWorkoutHeader();
        this.lapInCircuit = itemSession.getLapInCircuit();
        this.numberTotalExercises = exercisesRoutineWithoutSections.size();

        // Modifies the list received as an argument: the summary row goes to index 0 and a blank
        // ExercisePhase goes to the end, so the stored copy below includes both.
        itemsExercisesRoutine.add(positionInItemsExercisesRoutine, getSummaryWorkoutRoutine());
        itemsExercisesRoutine.add(new ExercisePhase());

        // Copies again after the two insertions; the first copy above lacked the summary and blank
        // rows.
        this.itemsExercisesRoutine.clear();
        this.itemsExercisesRoutine.addAll(itemsExercisesRoutine);

        // The screen receives the argument list itself, which now holds the same rows as the
        // stored field.
        this.listener.onSuccessLoadListViewExercisesRoutine(itemsExercisesRoutine, origin);
    }

    @Override
    public void onError() {
        this.listener.onError("", "");
    }

    @Override
    public void onSuccessGetInfoGeneralSession(InfoGeneralSession infoGeneralSession) {
        // A null argument is ignored, so the last non-null value is kept; getSummaryWorkoutRoutine
        // reads it for totals, objective and staff.
        if (infoGeneralSession != null) {
            try {
                this.infoGeneralSession = infoGeneralSession;
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    public void cancelTaskGetCurrentSession() {
        try {
            // Cancels the requests tagged with this task name in the application's shared queue.
            ClassApplication.getInstance().getRequestQueue().cancelAll(this.taskGetCurrentSession);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void cancelTaskDeleteExercises() {
        try {
            ClassApplication.getInstance().getRequestQueue().cancelAll(this.taskDeleteExercises);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void cancelTaskOrderRoutine() {
        try {
            ClassApplication.getInstance().getRequestQueue().cancelAll(this.taskOrderRoutine);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    // TODO Recuperar información de la sesión
    public Session recoverSessionData() {
        // Returns the held Session reference itself, or null until a routine has loaded.
        Session itemSessionCopy = null;
        if (this.itemSession != null)
            itemSessionCopy = this.itemSession;
        return itemSessionCopy;
    }

    // TODO Recuperar información general de la sesión
    public InfoGeneralSession recoverInfoGeneralSession() {
        InfoGeneralSession infoGeneralSessionCopy = null;
        if (this.infoGeneralSession != null)
            infoGeneralSessionCopy = this.infoGeneralSession;
        return infoGeneralSessionCopy;
    }

    // TODO Recuperar información de la rutina
    public ArrayList<ISecctionListView> recoverExercisesRoutine() {
        // Returns the live field, so changes made by the caller also change the list used by the
        // selection, delete and order methods.
        return this.itemsExercisesRoutine;
    }

    // TODO Convertir un ArrayList<ISecctionListView> a un string
    public String convertArrayListExecisesRoutineToString(ArrayList<ISecctionListView> itemsExercisesRoutine) {
        String exercisesRoutine = "";
        try {
            // Pretty-printed Gson output. If serialization throws, the method returns the initial
            // empty value.
            Gson prettyGson = new GsonBuilder().setPrettyPrinting().create();
            exercisesRoutine = prettyGson.toJson(itemsExercisesRoutine);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return exercisesRoutine;
    }

    // TODO Obtener datos de la rutina de entrenamiento cargada
    public SummaryWorkoutRoutine getSummaryWorkoutRoutine() {
        SummaryWorkoutRoutine summaryWorkoutRoutine = new SummaryWorkoutRoutine();
        try {
            // With no loaded session the summary is returned with every field at its default.
            if (itemSession != null) {
                summaryWorkoutRoutine.setNumberSession(itemSession.getNumberSession());
                // Fields come from both the session and the general info. If an exception stops
                // the filling, the summary is returned with only the fields set before it.
                summaryWorkoutRoutine.setTotalSession(infoGeneralSession.getTotalSession());
                summaryWorkoutRoutine.setTotalTimeSession(itemSession.getTotalTimeSession());
                summaryWorkoutRoutine.setSessionCalories(itemSession.getSessionCalories());
                summaryWorkoutRoutine.setRhythm(itemSession.getRhythm());
                summaryWorkoutRoutine.setObjetive(infoGeneralSession.getObjetive());
                summaryWorkoutRoutine.setStaffAsigned(infoGeneralSession.getStaffAsigned());
                summaryWorkoutRoutine.setLinkWorkoutShare(itemSession.getLinkWorkoutShare());
                summaryWorkoutRoutine.setMessageTittleWorkoutShare(itemSession.getMessageTittleWorkoutShare());
                summaryWorkoutRoutine.setMessageDescriptionWorkoutShare(itemSession.getMessageDescriptionWorkoutShare());
                summaryWorkoutRoutine.setNumberExercises(this.numberTotalExercises);
                summaryWorkoutRoutine.setAverageHeartRate(itemSession.getAverageHeartRate());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return summaryWorkoutRoutine;
    }

    // TODO Obtener información de origen de la pantalla

    public int getOrigin() {
        return origin;
    }

    public Session getItemSession() {
        return itemSession;
    }
}
