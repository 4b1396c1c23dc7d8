/*
 * Fetches a training center's exercise catalogue from a web service, filtered by the user's
 * checkbox and spinner choices, and then posts the exercises the user selected to a given workout
 * session. getExercisesFilter sends the POST, and its reply comes back through
 * onResponseJSONObject to processExercisesFilter, which hands Exercise objects to the listener.
 * processDataListViewExercisesFilter wraps a list of them in adapter rows kept in itemsExercises.
 * addExercises reads the selection flags from those same rows, so it must run after that wrapping
 * step. The add reply is parsed by TrainingSessionImpl, which calls back into this class before
 * the listener is told.
 */
package com.Zaltalin.TgApp.V2.Training.Model;

import android.content.Context;
import android.content.SharedPreferences;

import com.Zaltalin.TgApp.Model.ObjetoSpinner;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Model.ITrainingSession;
import com.Zaltalin.TgApp.V2.Common.Model.TrainingSessionImpl;
import com.Zaltalin.TgApp.V2.Common.Volley.V1.ListenerRequest;
import com.Zaltalin.TgApp.V2.Common.Volley.V1.WSRequest;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Model.ISecctionListView;
import com.Zaltalin.TgApp.V2.Training.Data.Exercise;
import com.Zaltalin.TgApp.V2.Training.Data.ExercisePhase;
import com.Zaltalin.TgApp.V2.Training.Data.ExercisesFilter;
import com.Zaltalin.TgApp.V2.Training.Data.InfoGeneralSession;
import com.Zaltalin.TgApp.V2.Training.Data.ModelAdapterFilterExercises;
import com.Zaltalin.TgApp.V2.Training.Data.Session;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the request listener for its own web calls and as the listener for
 * TrainingSessionImpl, and routes both kinds of callback to the single listener field.
 */
public class ListExercisesInteractorImpl implements IListExercisesInteractor, ListenerRequest, ITrainingSession.onFinishedListener {

    // Lista de Ejercicios
    private IListExercisesInteractor.onFinishedListener listener;
    /**
     * Replaced by a fresh list on each successful parse, so it only holds the latest server
     * result.
     */
    private ArrayList<Exercise> itemsExercisesFilter;
    /**
     * Null until processDataListViewExercisesFilter runs; addExercises reads the user's selections
     * from these rows, so a call before that point throws inside its try and no request is sent.
     */
    private ArrayList<ModelAdapterFilterExercises> itemsExercises;
    private Session itemSession;

    // Agregar Ejercicios
    private TrainingSessionImpl trainingSession;
    private ArrayList<ExercisePhase> warmUpPart;
    private ArrayList<ExercisePhase> mainPart;
    private ArrayList<ExercisePhase> calmDownPart;

    /**
     * The credential fields are read once in the constructor; when nothing is stored they stay ""
     * and 0 and are sent as such.
     */
    private String accessToken = "";
    private int idCentro = 0;
    private String idSocio = "";

    // Listado de Ejercicios por Centro
    private String urlGetEjerciciosPorCentro = "";
    /**
     * Task names serve two purposes: they are passed with each request so onResponseJSONObject can
     * route the reply, and they are given to cancelAll to cancel that kind of request.
     */
    private String taskExercisesCenter = "taskExercisesCenter";

    // Agregar Ejercicios a la sesión del día
    private String urlAddExercises = "";
    private String taskAddExercises = "taskAddExercises";

    /**
     * Copies login data from the "PreferenciaLogin" preferences, so the instance keeps using these
     * values even if they change later.
     */
    public ListExercisesInteractorImpl() {
        SharedPreferences prefsDataLogin = ClassApplication.getContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
        this.accessToken = prefsDataLogin.getString("accessToken", "");
        this.idCentro = prefsDataLogin.getInt("idCentro", 0);
        this.idSocio = prefsDataLogin.getString("idSocio", "");
    }

    /*********************************************
     Lógica de Listado de Ejercicios
     **********************************************/
    public void getExercisesFilter(IListExercisesInteractor.onFinishedListener listener, ExercisesFilter itemExerciseFilter, Session itemSession) {
        // The listener field is overwritten on every call, so a reply or error from an earlier
        // request is reported to whichever listener was set most recently.
        try {
            this.listener = listener;
            // The URL is rebuilt before the cache removal below, so the removal targets the
            // current URL rather than the initial "".
            urlGetEjerciciosPorCentro = ClassApplication.getContext().getResources().getString(R.string.url_base_servicios) +
                    ClassApplication.getContext().getResources().getString(R.string.url_exercises_filter);

            // Dropping the cached entry for this URL makes the list come from the server instead
            // of a stored earlier reply.
            deleteCacheExercisesCenter();

            // Parámetros de envio
            JSONObject params = new JSONObject();
            params.put("accessToken", this.accessToken);
            params.put("idCentro", this.idCentro);
            params.put("grupoEjercicio", getGroupIdExercise(itemExerciseFilter));
            // Activity (group 1) and sport (group 13) ignore the spinners and always send muscle
            // group 1 and machine type "-1" as a string. For example, a sport filter sends
            // grupoEjercicio 13, grupoMuscular 1, idTipoMaquina "-1".
            if (getGroupIdExercise(itemExerciseFilter) == 1 || getGroupIdExercise(itemExerciseFilter) == 13) {
                params.put("grupoMuscular", 1);
                params.put("idTipoMaquina", "-1");
            } else {
                params.put("grupoMuscular", getGroupIdMuscle(itemExerciseFilter));
                params.put("idTipoMaquina", getGroupIdMachine(itemExerciseFilter));
            }

            WSRequest wsGetCenterExercises = new WSRequest(this);
            // The third argument is the name onResponseJSONObject compares against, which routes
            // the reply to processExercisesFilter.
            wsGetCenterExercises.RequestPOSTJsonObject(urlGetEjerciciosPorCentro, params, taskExercisesCenter);

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The payload is nested twice: the response's "d" is a JSON string whose own "d" is another
     * JSON string, and that innermost object holds the "ejercicios" array.
     */
    public void processExercisesFilter(JSONObject response) {
        try {
            // Filtro para el WebService de Ejercicios por Centro
            String d = response.getString("d");
            JSONObject jsonobject = new JSONObject(d);
            String valueD = jsonobject.getString("d");

            JSONObject jsonobjectValueD = null;
            jsonobjectValueD = new JSONObject(valueD);

            // Array de Ejercicios
            JSONArray jsonArrayEjercicios = jsonobjectValueD.getJSONArray("ejercicios");

            // List de Ejercicios
            itemsExercisesFilter = new ArrayList<>();
            itemsExercisesFilter.clear();

            for (int i = 0; i < jsonArrayEjercicios.length(); i++) {

                JSONObject jsonExercise = jsonArrayEjercicios.getJSONObject(i);
                // Each exercise's "masInfo" is itself a JSON string that must be parsed before it
                // is passed to Exercise.
                JSONObject jsonMoreInfo = new JSONObject(jsonExercise.getString("masInfo"));
                itemsExercisesFilter.add(new Exercise(jsonExercise, jsonMoreInfo));
            }

            listener.onSuccessGetExercisesFiter(itemsExercisesFilter);

        } catch (JSONException e) {
            e.printStackTrace();
            listener.onError();
        } catch (Exception e) {
            e.printStackTrace();
            listener.onError();
        }
    }

    /**
     * The checks are evaluated in order of priority. An exercise filter maps cardio to 6, strength
     * to 5 and flexibility to 7, and returns 0 when none of those three is checked. Otherwise
     * activity gives 1 and sport gives 13. When nothing is checked the result is 0.
     */
    public int getGroupIdExercise(ExercisesFilter itemExerciseFilter) {
        int idExerciseGroup = 0;
        if (itemExerciseFilter.isCheckExercise()) {
            if (itemExerciseFilter.isCheckCardio())
                idExerciseGroup = 6;
            else if (itemExerciseFilter.isCheckStrength())
                idExerciseGroup = 5;
            else if (itemExerciseFilter.isCheckFlexibility())
                idExerciseGroup = 7;
        } else if (itemExerciseFilter.isCheckActivity()) {
            idExerciseGroup = 1;
        } else if (itemExerciseFilter.isCheckSport()) {
            idExerciseGroup = 13;
        }
        return idExerciseGroup;
    }

    /**
     * Maps a spinner position to an id from getMuscleGroup by subtracting one, except at position
     * 0. Positions 0 and 1 therefore both give index 0 (id 1), and position 3 gives index 2 (id
     * 3).
     */
    public int getGroupIdMuscle(ExercisesFilter itemExerciseFilter) {
        ObjetoSpinner objSelection;
        if (itemExerciseFilter.getPositionSelectMuscleGroup() != 0) {
            objSelection = this.getMuscleGroup().get(itemExerciseFilter.getPositionSelectMuscleGroup() - 1);
        } else {
            objSelection = this.getMuscleGroup().get(itemExerciseFilter.getPositionSelectMuscleGroup());
        }
        return objSelection.getId();
    }

    /**
     * Same position mapping as getGroupIdMuscle, applied to getMachines. For example, position 7
     * gives index 6, which is id 10.
     */
    public int getGroupIdMachine(ExercisesFilter itemExerciseFilter) {
        ObjetoSpinner objSelection;
        if (itemExerciseFilter.getPositionSelectMachine() != 0) {
            objSelection = this.getMachines().get(itemExerciseFilter.getPositionSelectMachine() - 1);
        } else {
            objSelection = this.getMachines().get(itemExerciseFilter.getPositionSelectMachine());
        }
        return objSelection.getId();
    }

    /**
     * The first checked part wins, in the order warm-up (2), main (1), calm-down (3). With none
     * checked the result defaults to 1, the same as main.
     */
    public int getGroupPartWorkout(ExercisesFilter itemExerciseFilter) {
        int groupIdPartWorkout = 1;
        if (itemExerciseFilter.isCheckWarmUp())
            groupIdPartWorkout = 2;
        else if (itemExerciseFilter.isCheckMain())
            groupIdPartWorkout = 1;
        else if (itemExerciseFilter.isCheckCalmDown())
            groupIdPartWorkout = 3;
        return groupIdPartWorkout;
    }

    /**
     * The ids are not contiguous (11 and 16 are absent), so a list position does not equal its id.
     * For example, index 10 holds id 12. The list is rebuilt from string resources on every call.
     */
    public ArrayList<ObjetoSpinner> getMuscleGroup() {
        ArrayList<ObjetoSpinner> muscleGroup = new ArrayList<>();
        muscleGroup.add(new ObjetoSpinner(1, ClassApplication.getContext().getResources().getString(R.string.txt_spinner_grupo_lumbares)));
        muscleGroup.add(new ObjetoSpinner(2, ClassApplication.getContext().getResources().getString(R.string.txt_spinner_grupo_trapecio)));
        muscleGroup.add(new ObjetoSpinner(3, ClassApplication.getContext().getResources().getString(R.string.txt_spinner_grupo_hombros)));
        muscleGroup.add(new ObjetoSpinner(4, ClassApplication.getContext().getResources().getString(R.string.txt_spinner_grupo_pecho)));
        muscleGroup.add(new ObjetoSpinner(5, ClassApplication.getContext().getResources().getString(R.string.txt_spinner_grupo_abdominales)));
        muscleGroup.add(new ObjetoSpinner(6, ClassApplication.getContext().getResources().getString(R.string.txt_spinner_grupo_oblicuos)));
        muscleGroup.add(new ObjetoSpinner(7, ClassApplication.getContext().getResources().getString(R.string.txt_spinner_grupo_biceps)));
        muscleGroup.add(new ObjetoSpinner(8, ClassApplication.getContext().getResources().getString(R.string.txt_spinner_grupo_triceps)));
        muscleGroup.add(new ObjetoSpinner(9, ClassApplication.getContext().getResources().getString(R.string.txt_spinner_grupo_antebrazo)));
        muscleGroup.add(new ObjetoSpinner(10, ClassApplication.getContext().getResources().getString(R.string.txt_spinner_grupo_espalda)));
        muscleGroup.add(new ObjetoSpinner(12, ClassApplication.getContext().getResources().getString(R.string.txt_spinner_grupo_cuadriceps)));
        muscleGroup.add(new ObjetoSpinner(13, ClassApplication.getContext().getResources().getString(R.string.txt_spinner_grupo_glueto)));
        muscleGroup.add(new ObjetoSpinner(14, ClassApplication.getContext().getResources().getString(R.string.txt_spinner_grupo_isquiosurales)));
        muscleGroup.add(new ObjetoSpinner(15, ClassApplication.getContext().getResources().getString(R.string.txt_spinner_grupo_abductor)));
        muscleGroup.add(new ObjetoSpinner(17, ClassApplication.getContext().getResources().getString(R.string.txt_spinner_grupo_gemelo)));
        muscleGroup.add(new ObjetoSpinner(18, ClassApplication.getContext().getResources().getString(R.string.txt_spinner_grupo_cuello)));
        return muscleGroup;
    }

    /**
     * The ids jump from 6 to 10, so index 6 holds id 10 and index 7 holds id 11.
     */
    public ArrayList<ObjetoSpinner> getMachines() {
        ArrayList<ObjetoSpinner> machine = new ArrayList<ObjetoSpinner>();
        machine.add(new ObjetoSpinner(1, ClassApplication.getContext().getResources().getString(R.string.txt_spinner_maquina_cardiovascular)));
        machine.add(new ObjetoSpinner(2, ClassApplication.getContext().getResources().getString(R.string.txt_spinner_maquina_autocarga)));
        machine.add(new ObjetoSpinner(3, ClassApplication.getContext().getResources().getString(R.string.txt_spinner_maquina_peso_libre)));
        machine.add(new ObjetoSpinner(4, ClassApplication.getContext().getResources().getString(R.string.txt_spinner_maquina_maquinas)));
        machine.add(new ObjetoSpinner(5, ClassApplication.getContext().getResources().getString(R.string.txt_spinner_maquina_funcional)));
        machine.add(new ObjetoSpinner(6, ClassApplication.getContext().getResources().getString(R.string.txt_spinner_maquina_aire_libre)));
        machine.add(new ObjetoSpinner(10, ClassApplication.getContext().getResources().getString(R.string.txt_spinner_maquina_entrenamiento_suspension)));
        machine.add(new ObjetoSpinner(11, ClassApplication.getContext().getResources().getString(R.string.txt_spinner_maquina_pilates)));
        return machine;
    }

    /**
     * Stores the rows in itemsExercises as well as passing them to the listener; addExercises
     * later reads the selection state from these same row objects. A null input list is caught and
     * reported as onError.
     */
    public void processDataListViewExercisesFilter(IListExercisesInteractor.onFinishedListener listener, ArrayList<Exercise> itemsExercisesFilter) {
        try {
            itemsExercises = new ArrayList<>();
            itemsExercises.clear();
            for (int i = 0; i < itemsExercisesFilter.size(); i++) {
                Exercise itemExercise = itemsExercisesFilter.get(i);
                itemsExercises.add(new ModelAdapterFilterExercises(itemExercise.getNombre(), "", itemExercise.getEjerIMGURL(), itemExercise));
            }
            listener.onSuccessProcessDataListViewExercisesFilter(itemsExercises);
        } catch (Exception e) {
            e.printStackTrace();
            listener.onError();
        }
    }

    /*********************************************
     Lógica de Agregar Múltiples Ejercicios
     **********************************************/
    public void addExercises(IListExercisesInteractor.onFinishedListener listener, Session itemSession, ExercisesFilter itemFilterExercises) {
        // The URL is built from idSocio and the session's workout header id, and is assigned
        // before deleteCacheWorkoutSessions so the cache removal targets the same URL.
        try {
            this.listener = listener;
            this.urlAddExercises = ClassApplication.getContext().getResources().getString(R.string.url_base_tg_dev) + idSocio +
                    ClassApplication.getContext().getResources().getString(R.string.url_sessions) + String.valueOf(itemSession.getIdWorkoutHeader());

            deleteCacheWorkoutSessions();
            // Shared Preferences
            SharedPreferences prefsDataLogin = ClassApplication.getContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
            // These locals read the preferences again instead of using the constructor's fields,
            // so values stored after construction are used for this request.
            String accessToken = prefsDataLogin.getString("accessToken", "");
            int idCentro = prefsDataLogin.getInt("idCentro", 0);

            // Parametros de envio Header
            JSONObject paramsHeader = new JSONObject();
            paramsHeader.put("accessToken", accessToken);
            paramsHeader.put("idCentro", idCentro);

            // Depends on itemsExercises having been filled by processDataListViewExercisesFilter.
            JSONArray jsArrayParams = jsArraySelectedExercises(itemSession, itemFilterExercises, itemsExercises);

            // When no row is selected the array is empty: no request is sent and the listener
            // receives no callback.
            if (jsArrayParams.length() != 0) {
                WSRequest wsAddExercises = new WSRequest(this);
                wsAddExercises.RequestGenericJsonObjectHeader(urlAddExercises, taskAddExercises, paramsHeader,
                        jsArrayParams,
                        1, ClassApplication.getContext().getResources().getString(R.string.idTgCustom));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * TrainingSessionImpl parses the reply and calls back into onSuccessGetCurrentSession or
     * onError on this instance, which then notify the listener.
     */
    public void processAddExercises(JSONObject response) {
        try {
            trainingSession = new TrainingSessionImpl();
            trainingSession.responseTrainingSession(ListExercisesInteractorImpl.this, response);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds one JSON object per selected row. Unselected rows are skipped, so three rows with one
     * selected give an array of length one.
     */
    public JSONArray jsArraySelectedExercises(Session itemSession, ExercisesFilter itemFilterExercises, ArrayList<ModelAdapterFilterExercises> itemsExercises) {
        JSONArray jsArrayParams = new JSONArray();
        for (int i = 0; i < itemsExercises.size(); i++) {
            ModelAdapterFilterExercises itemExercise = itemsExercises.get(i);
            try {
                if (itemExercise.isSelected()) {
                    // Parametros de envio Body
                    JSONObject params = new JSONObject();
                    // The key for the row's id depends on the filter: activity uses "idActivity",
                    // sport uses "idSport", and anything else uses "idExercise".
                    if (itemFilterExercises.isCheckActivity())
                        params.put("idActivity", itemExercise.getExercise().getId()); // Actividad
                    else if (itemFilterExercises.isCheckSport())
                        params.put("idSport", itemExercise.getExercise().getId()); // Actividad Deportiva
                    else
                        params.put("idExercise", itemExercise.getExercise().getId());
                    params.put("idHeader", itemSession.getIdWorkoutHeader());
                    // Every selected item gets the same workout part, taken from the filter's
                    // checkboxes, plus the session's header, week and day.
                    params.put("idPartWorkout", getGroupPartWorkout(itemFilterExercises));
                    params.put("numberWeek", itemSession.getNumberSessionWeek());
                    params.put("numberDay", itemSession.getNumberSessionDay());
                    jsArrayParams.put(params);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return jsArrayParams;
    }

    /*********************************************
     Ejecución de Servicios
     **********************************************/
    public void onResponseJSONObject(JSONObject response, String TAG) {
        // Routes a reply by comparing its tag with the two task names; a reply with any other tag
        // is ignored.
        if (TAG.equals(taskExercisesCenter)) {
            processExercisesFilter(response);
        } else if (TAG.equals(taskAddExercises)) {
            processAddExercises(response);
        }
    }

    /**
     * No request made here expects an array reply, so such replies are ignored.
     */
    public void onResponseJSONArray(JSONArray response, String TAG) {

    }

    /**
     * A failure of either request is reported the same way to the most recently set listener; if
     * no request method has run yet, that listener is still null.
     */
    public void onError(String response, String code) {
        listener.onError();
    }

    /*********************************************
     Cancelar Petición
     **********************************************/
    public void cancelTaskExercisesFilter() {
        // Cancels pending requests by the same task name that was passed to WSRequest.
        try {
            ClassApplication.getInstance().getRequestQueue().cancelAll(taskExercisesCenter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void cancelTaskAddExercises() {
        try {

            ClassApplication.getInstance().getRequestQueue().cancelAll(taskAddExercises);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*********************************************
     Eliminación de Caches
     **********************************************/
    public void deleteCacheWorkoutSession() {
        // Removes the cache entry for the member's current-session URL, a different URL from the
        // one used for adding, so the next session fetch after an add goes to the network.
        try {
            // Eliminando Cache de la URl
            ClassApplication.getInstance().getRequestQueue().getCache().remove(ClassApplication.getContext().getResources()
                    .getString(R.string.url_base_tg_dev) + this.idSocio +
                    ClassApplication.getContext().getResources().getString(R.string.url_get_session));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only useful after addExercises has set urlAddExercises; before that the field is "".
     */
    public void deleteCacheWorkoutSessions() {
        try {
            // Eliminando Cache de la URl
            ClassApplication.getInstance().getRequestQueue().getCache().remove(this.urlAddExercises);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes the entry for the last filter URL; getExercisesFilter calls this after setting the
     * URL.
     */
    public void deleteCacheExercisesCenter() {
        try {
            // Eliminando Cache de la URl
            ClassApplication.getInstance().getRequestQueue().getCache().remove(this.urlGetEjerciciosPorCentro);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // TrainingSession - Listener
    @Override
    public void onSuccessGetCurrentSession(ArrayList<ISecctionListView> itemsExercisesRoutine, Session itemSession,
                                           ArrayList<ExercisePhase> warmUpPart, ArrayList<ExercisePhase> mainPart,
                                           ArrayList<ExercisePhase> calmDownPart, ArrayList<ExercisePhase>
                                                   itemsExercisesRoutineWithoutSections, int origin) {
        // All the parsed session data is ignored. The stale session cache is cleared first, and
        // then the listener is only told that the add succeeded.
        deleteCacheWorkoutSession();
        listener.onSuccessGetCurrentSession();
    }

    /**
     * Forwards TrainingSessionImpl's parse failure to the listener.
     */
    @Override
    public void onError() {
        listener.onError();
    }

    /**
     * Not used by this flow; the add reply is only handled through onSuccessGetCurrentSession and
     * onError.
     */
    @Override
    public void onSuccessGetInfoGeneralSession(InfoGeneralSession infoGeneralSession) {

    }
}
