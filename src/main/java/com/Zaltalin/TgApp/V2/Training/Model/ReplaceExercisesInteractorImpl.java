/*
 * Looks up exercises that can replace one exercise of a session, then asks the server to swap it
 * for the one the user picked. getFilterExercisesByCenter posts the filter query. Its reply
 * reaches onResponseJSONObject, is parsed by FilterExercisesByCenter, and returns in
 * onSuccessProcessDataListViewExercisesFilter, which keeps the list and passes it to the listener.
 * replaceExercises builds its body from that kept list, so the filter call and its callback must
 * come first; otherwise no item is selected and the new exercise id sent is 0. Both requests share
 * one listener field, which each call overwrites, and every success or error goes through it.
 */
package com.Zaltalin.TgApp.V2.Training.Model;

import android.content.Context;
import android.content.SharedPreferences;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Model.FilterExercisesByCenter;
import com.Zaltalin.TgApp.V2.Common.Model.IFilterExercisesByCenter;
import com.Zaltalin.TgApp.V2.Common.Volley.V1.ListenerRequest;
import com.Zaltalin.TgApp.V2.Common.Volley.V1.WSRequest;
import com.Zaltalin.TgApp.V2.Training.Data.ExercisePhase;
import com.Zaltalin.TgApp.V2.Training.Data.ModelAdapterFilterExercises;
import com.Zaltalin.TgApp.V2.Training.Data.Session;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReplaceExercisesInteractorImpl
        implements ListenerRequest, IReplaceExercisesInteractor,
        IFilterExercisesByCenter.onFinishedListener {
    /**
     * Each public request method sets this and every callback uses it, so only the most recent
     * caller hears back, whichever task the reply belongs to.
     */
    private IReplaceExercisesInteractor.onFinishedListener listener;
    private FilterExercisesByCenter filterExercisesByCenter;
    /**
     * Kept in a field so deleteCacheExercisesCenter can remove the cache entry for the URL built
     * by the latest filter call; it stays empty until that call.
     */
    private String urlGetEjerciciosPorCentro = "";
    /**
     * The task names double as request tags. onResponseJSONObject routes a reply by comparing its
     * tag with these strings, and cancelTaskReplaceExercises cancels by taskReplaceExercises.
     */
    private String taskFilterExercisesByCenter = "taskFilterExercisesByCenter";
    private String urlReplaceExercises = "";
    private String taskReplaceExercises = "taskReplaceExercises";
    private String accessToken = "";
    private int idCentro = 0;
    private String idSocio = "";
    /**
     * Only onSuccessProcessDataListViewExercisesFilter fills this; replaceExercises reads it to
     * find the item marked as selected.
     */
    private ArrayList<ModelAdapterFilterExercises> itemExercisesFilter;

    /**
     * Reads the login values once. If the preferences lack them, the token and member id stay
     * empty and the center stays 0, and those values are sent as they are.
     */
    public ReplaceExercisesInteractorImpl() {
        SharedPreferences prefsDataLogin = ClassApplication.getContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
        accessToken = prefsDataLogin.getString("accessToken", "");
        idCentro = prefsDataLogin.getInt("idCentro", 0);
        idSocio = prefsDataLogin.getString("idSocio", "");

        itemExercisesFilter = new ArrayList<>();
    }

    @Override
    public void getFilterExercisesByCenter(IReplaceExercisesInteractor.onFinishedListener getListener, ExercisePhase itemExercisePhase) {
        try {
            listener = getListener;

            // The exercise being replaced travels in the query string, for example
            // ...?idEjercicio=25 for exercise 25, while the token, center and groups travel in the
            // POST body.
            urlGetEjerciciosPorCentro = ClassApplication.getContext().getResources().getString(R.string.url_base_servicios) +
                    ClassApplication.getContext().getResources().getString(R.string.url_exercises_filter) +
                    "?idEjercicio=" + itemExercisePhase.getIdExercise();
            // This must run after the URL is built, because it removes the cache entry stored
            // under the field's current value.
            deleteCacheExercisesCenter();

            JSONObject params = new JSONObject();
            params.put("accessToken", accessToken);
            params.put("idCentro", idCentro);
            params.put("grupoEjercicio", itemExercisePhase.getIdTypeWorkout());

            // For workout types 1 and 13 the muscle group is fixed at 1 instead of the phase's own
            // group; in both branches the machine type is sent as the string "-1".
            if (itemExercisePhase.getIdTypeWorkout() == 1 || itemExercisePhase.getIdTypeWorkout() == 13) {
                params.put("grupoMuscular", 1);
                params.put("idTipoMaquina", "-1");
            } else {
                params.put("grupoMuscular", itemExercisePhase.getIdGroupMuscle());
                params.put("idTipoMaquina", "-1");
            }
            WSRequest wsGetCenterExercises = new WSRequest(this);
            // The reply returns to this object's onResponseJSONObject tagged with
            // taskFilterExercisesByCenter; failures go to onError.
            wsGetCenterExercises.RequestPOSTJsonObject(urlGetEjerciciosPorCentro, params, taskFilterExercisesByCenter);

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void processFilterExercisesCenter(JSONObject jsObjExerciseFilter) {
        // A fresh FilterExercisesByCenter is made for each reply, and it calls back on this object
        // with the parsed list.
        filterExercisesByCenter = new FilterExercisesByCenter();
        filterExercisesByCenter.processExercisesFilter(this, jsObjExerciseFilter);
    }

    @Override
    public void replaceExercises(IReplaceExercisesInteractor.onFinishedListener swapListener, ExercisePhase itemExercisePhase, Session itemSession) {
        try {
            listener = swapListener;

            // The URL is the base, then the member id, then the sessions path, then the workout
            // header id; for example, header 310 ends the URL with ...310.
            urlReplaceExercises = ClassApplication.getContext().getResources().getString(R.string.url_base_tg_dev) +
                    idSocio + ClassApplication.getContext().getResources().getString(R.string.url_sessions) +
                    String.valueOf(itemSession.getIdWorkoutHeader());
            // Like the filter call, this runs after the URL field is set so the right cache entry
            // is removed.
            deleteCacheTaskReplaceExercises();

            JSONObject paramsHeader = new JSONObject();
            paramsHeader.put("accessToken", accessToken);
            paramsHeader.put("idCentro", idCentro);

            WSRequest wsReplaceExercises = new WSRequest(this);

            // The token and center are sent as headers, apart from the body. The body is built
            // right now from itemExercisesFilter as it stands, so any selection made after this
            // call is not sent.
            wsReplaceExercises.RequestGenericJsonObjectHeader
                    (urlReplaceExercises, taskReplaceExercises, paramsHeader,
                            createJSONObjectParamsExerciseReplace(itemExercisesFilter, itemExercisePhase, itemSession),
                            2, ClassApplication.getContext().getResources().getString(R.string.idTgCustom));


        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The body has three keys: exercisesToBeReplace, newIdExercise and replaceAll (always false).
     * The old exercise is named by its detail id plus one key chosen by workout type: 13 sends
     * idSport; 5, 6 or 7 send idExercise; any other type sends idActivity. For example, type 6
     * gives {"id": detail, "idExercise": exercise}. If an exception occurs partway, the body
     * filled so far is returned.
     */
    @Override
    public JSONObject createJSONObjectParamsExerciseReplace(ArrayList<ModelAdapterFilterExercises> itemExercisesFilter, ExercisePhase itemExercisePhase, Session itemSession) {
        JSONObject paramsBody = new JSONObject();
        JSONObject selectedExerciseReplace = new JSONObject();

        try {
            selectedExerciseReplace.put("id", itemExercisePhase.getIdExerciseDetail());
            if (itemExercisePhase.getIdTypeWorkout() == 13) {
                selectedExerciseReplace.put("idSport", itemExercisePhase.getIdSport());
            } else {
                if (itemExercisePhase.getIdTypeWorkout() == 5 || itemExercisePhase.getIdTypeWorkout() == 6 ||
                        itemExercisePhase.getIdTypeWorkout() == 7) {
                    selectedExerciseReplace.put("idExercise", itemExercisePhase.getIdExercise());
                } else {
                    selectedExerciseReplace.put("idActivity", itemExercisePhase.getIdActivity());
                }
            }

            paramsBody.put("exercisesToBeReplace", selectedExerciseReplace);
            paramsBody.put("newIdExercise", idNewExerciseReplace(itemExercisesFilter));
            paramsBody.put("replaceAll", false);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return paramsBody;
    }

    /**
     * Returns the id of the first selected item in list order; for example, [unselected, selected
     * 42, selected 7] gives 42. An empty list, no selection or an exception leaves the result at
     * 0.
     */
    @Override
    public int idNewExerciseReplace(ArrayList<ModelAdapterFilterExercises> itemsExercisesFilter) {
        int idExerciseReplace = 0;
        try {
            for (int i = 0; i < itemsExercisesFilter.size(); i++) {
                ModelAdapterFilterExercises modelAdapterFilterExercises = itemsExercisesFilter.get(i);
                if (modelAdapterFilterExercises.isSelected()) {
                    idExerciseReplace = modelAdapterFilterExercises.getExercise().getId();
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return idExerciseReplace;
    }

    /**
     * The response body is ignored. The member's cached session is dropped first, so that after
     * the success callback a session fetch is not answered from the stale cache.
     */
    @Override
    public void processReplaceExercises(JSONObject jsonObjectReplace) {
        try {
            deleteCacheWorkoutSession();
            listener.onSuccessUpdateRoutineSession();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void deleteCacheTaskReplaceExercises() {
        try {
            // Removes Volley's cached entry under the current replace URL; an empty URL removes
            // the entry for the empty key.
            ClassApplication.getInstance().getRequestQueue().getCache().remove(urlReplaceExercises);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void deleteCacheExercisesCenter() {
        try {
            ClassApplication.getInstance().getRequestQueue().getCache().remove(urlGetEjerciciosPorCentro);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void deleteCacheWorkoutSession() {
        try {
            // The key is the member's get-session URL, the same one
            // SurveyFinishWorkoutInteractorImpl posts to.
            ClassApplication.getInstance().getRequestQueue().getCache().remove
                    (ClassApplication.getContext().getResources().getString(R.string.url_base_tg_dev) +
                            idSocio + ClassApplication.getContext().getResources().getString(R.string.url_get_session));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void cancelTaskReplaceExercises() {
        try {
            // Cancels only requests tagged taskReplaceExercises; the filter request is left
            // running.
            ClassApplication.getInstance().getRequestQueue().cancelAll(taskReplaceExercises);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResponseJSONObject(JSONObject jsonObjectResponse, String TAG) {
        // Replies with any other tag are dropped without notifying the listener.
        if (TAG.equals(taskReplaceExercises)) {
            processReplaceExercises(jsonObjectResponse);
        } else {
            if (TAG.equals(taskFilterExercisesByCenter)) {
                processFilterExercisesCenter(jsonObjectResponse);
            }
        }
    }

    @Override
    public void onResponseJSONArray(JSONArray jsonArrayResponse, String TAG) {
    }

    /**
     * Errors from either task reach the same listener with only the message; the error code is
     * discarded.
     */
    @Override
    public void onError(String errorResponse, String errorCode) {
        listener.onError(errorResponse);
    }

    @Override
    public void onError() {
    }


    @Override
    public void onSuccessProcessDataListViewExercisesFilter(ArrayList<ModelAdapterFilterExercises> itemsExercisesFilter) {
        // Results replace any earlier list, so the selected item always comes from the latest
        // filter call.
        itemExercisesFilter = new ArrayList<>(itemsExercisesFilter);
        listener.onSuccessFilterExercisesByCenter(itemsExercisesFilter);
    }


}
