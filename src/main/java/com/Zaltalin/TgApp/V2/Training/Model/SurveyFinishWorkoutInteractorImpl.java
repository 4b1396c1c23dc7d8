/*
 * Sends the end-of-workout request: which exercises count as done and the user's satisfaction
 * rating. The routine arrives as a JSON string through setItemsExercisesRoutine, and
 * setValidateAllExercises chooses between every exercise with a detail id and only the selected or
 * completed ones. Both should be set before finishRoutine, which builds the body, posts it and
 * records how many exercises it listed. The reply comes back through onResponseJSONObject or
 * onError, and both the success path and the WORKOUT_NOT_FOUND error report that count to the
 * listener stored by finishRoutine.
 */
package com.Zaltalin.TgApp.V2.Training.Model;

import android.content.Context;
import android.content.SharedPreferences;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Volley.V1.ListenerRequest;
import com.Zaltalin.TgApp.V2.Common.Volley.V1.WSRequest;
import com.Zaltalin.TgApp.V2.Training.Data.SummaryWorkoutRoutine;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SurveyFinishWorkoutInteractorImpl implements ISurveyFinishWorkoutInteractor, ListenerRequest {
    private ISurveyFinishWorkoutInteractor.onFinishedListener listener;
    private SummaryWorkoutRoutine summaryWorkoutRoutine;
    private JSONArray jsArrayExercisesRoutine;
    /**
     * Compared with the errorCode in onError to treat that one error as a finished routine.
     */
    private String WORKOUT_NOT_FOUND = "1001";

    private int taskSelected = 0;
    private String urlFinishRoutine = "";
    private String taskFinishRoutine = "taskFinishRoutine";

    private String accessToken = "";
    private int idCentro = 0;
    private String idSocio = "";
    private String exercisesRoutine = "";
    private int numberOfValidatedExercises = 0;

    private boolean validateAllExercises = false;

    public SurveyFinishWorkoutInteractorImpl() {
        SharedPreferences prefsDataLogin = ClassApplication.getContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
        accessToken = prefsDataLogin.getString("accessToken", "");
        idCentro = prefsDataLogin.getInt("idCentro", 0);
        idSocio = prefsDataLogin.getString("idSocio", "");
    }

    @Override
    public void setValidateAllExercises(boolean validate) {
        validateAllExercises = validate;
    }

    @Override
    public boolean getValidateAllExercises() {
        return validateAllExercises;
    }

    /**
     * Parsing happens at once. If the string is not a JSON array, the parse error is only printed
     * and the previous array, or null, stays in place.
     */
    @Override
    public void setItemsExercisesRoutine(String itemsExercisesRoutine) {
        exercisesRoutine = itemsExercisesRoutine;
        convertExercisesRoutineStringToJSONArray(exercisesRoutine);
    }

    @Override
    public void convertExercisesRoutineStringToJSONArray(String exercisesRoutine) {
        try {
            jsArrayExercisesRoutine = new JSONArray(exercisesRoutine);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void finishRoutine(ISurveyFinishWorkoutInteractor.onFinishedListener itemListener, boolean selectSurveyUnhappy, boolean
            selectSurveyNormal, boolean selectSurveyHappy) {
        try {
            taskSelected = 2;

            this.listener = itemListener;
            // The URL is the base, then the member id, then the get-session path; the cache entry
            // under this exact URL is removed next.
            urlFinishRoutine = ClassApplication.getContext().getResources().getString(R.string.url_base_tg_dev) +
                    idSocio + ClassApplication.getContext().getResources().getString(R.string.url_get_session);
            deleteCacheFinishRoutine();

            JSONObject paramsHeader = new JSONObject();
            paramsHeader.put("accessToken", accessToken);
            paramsHeader.put("idCentro", idCentro);

            JSONArray jsArrayIdFinishExercise;
            // The count below is taken from whichever array is chosen, so it counts only entries
            // actually sent, not the routine's length.
            if (getValidateAllExercises()) {
                jsArrayIdFinishExercise = jsArrayFinishRoutine(jsArrayExercisesRoutine);
            } else {
                jsArrayIdFinishExercise = jsArrayFinishValidateExercises(jsArrayExercisesRoutine);
            }

            //Numero de ejercicios validados
            numberOfValidatedExercises = jsArrayIdFinishExercise.length();

            // The token and center go as headers; the body has the validate flag, the exercise
            // list and the satisfaction value from processSurveyId.
            JSONObject jsonObjParams = new JSONObject();
            jsonObjParams.put("mustValidateCurrentSession", true);
            jsonObjParams.put("exercisesToValidate", jsArrayIdFinishExercise);
            jsonObjParams.put("satisfaction", processSurveyId
                    (selectSurveyUnhappy, selectSurveyNormal, selectSurveyHappy));

            WSRequest wsFinishRoutine = new WSRequest(this);

            wsFinishRoutine.RequestGenericJsonObjectHeader(
                    urlFinishRoutine,
                    taskFinishRoutine,
                    paramsHeader,
                    jsonObjParams,
                    2,
                    ClassApplication.getContext().getResources().getString(R.string.idTgCustom));

        } catch (JSONException e) {
            e.printStackTrace();
            // Failures while building the request, including a routine array that was never
            // parsed, reach the listener as an error with empty message and code.
            listener.onError("", "");
        } catch (Exception e) {
            e.printStackTrace();
            listener.onError("", "");
        }
    }

    /**
     * Every element with a non-empty idExerciseDetail becomes {"id": detail, "isCompleted": true}.
     * For example, ids "10", "" and "12" give two entries. An element missing the key throws, is
     * skipped and the loop continues.
     */
    @Override
    public JSONArray jsArrayFinishRoutine(JSONArray itemsExercisesRoutine) {
        JSONArray jsArrayParams = new JSONArray();

        //Validar todos los ejercicios
        for (int i = 0; i < itemsExercisesRoutine.length(); i++) {
            try {
                JSONObject itemExercise = itemsExercisesRoutine.getJSONObject(i);
                if (!itemExercise.getString("idExerciseDetail").isEmpty()) {
                    JSONObject params = new JSONObject();
                    params.put("id", itemExercise.getString("idExerciseDetail"));
                    params.put("isCompleted", true);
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

    /**
     * An element is sent if isSelect is true; isCompleted is read only when isSelect is false. For
     * example, {isSelect:false, isCompleted:true, idExerciseDetail:"8"} is included. A missing
     * flag throws, which skips that element, and an empty detail id excludes it.
     */
    @Override
    public JSONArray jsArrayFinishValidateExercises(JSONArray itemsExercisesRoutine) {
        JSONArray jsArrayParams = new JSONArray();
        boolean addExercisesToArray;
        //Validar los ejercicios seleccionados
        for (int i = 0; i < itemsExercisesRoutine.length(); i++) {
            addExercisesToArray = false;
            try {
                JSONObject itemExercise = itemsExercisesRoutine.getJSONObject(i);
                JSONObject params = new JSONObject();
                if (itemExercise.getBoolean("isSelect")) {
                    addExercisesToArray = true;
                } else {
                    if (itemExercise.getBoolean("isCompleted")) {
                        addExercisesToArray = true;
                    }
                }

                if (addExercisesToArray) {
                    if (!itemExercise.getString("idExerciseDetail").isEmpty()) {
                        params.put("id", itemExercise.getString("idExerciseDetail"));
                        params.put("isCompleted", true);
                        jsArrayParams.put(params);
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return jsArrayParams;
    }

    /**
     * The checks have a priority: unhappy gives 0, then normal gives 1, then happy gives 2. If
     * nothing is chosen the result defaults to 1, and if both normal and happy are set it is still
     * 1.
     */
    @Override
    public int processSurveyId(boolean selectSurveyUnhappy, boolean selectSurveyNormal, boolean selectSurveyHappy) {
        int idSatisfaction = 1;
        if (selectSurveyUnhappy) {
            idSatisfaction = 0;
        } else {
            if (selectSurveyNormal) {
                idSatisfaction = 1;
            } else {
                if (selectSurveyHappy) {
                    idSatisfaction = 2;
                }
            }
        }
        return idSatisfaction;
    }

    /**
     * The response body is not read; only the count stored by finishRoutine is reported.
     */
    @Override
    public void processFinishRoutine(JSONObject jsonObjectRoutine) {
        listener.onSuccessFinishRoutine(numberOfValidatedExercises);
    }

    @Override
    public void deleteCacheFinishRoutine() {
        try {
            ClassApplication.getInstance().getRequestQueue().getCache().remove(urlFinishRoutine);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void cancelTaskFinishRoutine() {
        try {
            ClassApplication.getInstance().getRequestQueue().cancelAll(taskFinishRoutine);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setSummaryWorkoutRoutine(SummaryWorkoutRoutine itemSummaryWorkoutRoutine) {
        summaryWorkoutRoutine = itemSummaryWorkoutRoutine;
    }

    @Override
    public SummaryWorkoutRoutine recoverSummaryWorkoutRoutine() {
        return summaryWorkoutRoutine;
    }

    /**
     * Replies with any other tag are dropped without a callback.
     */
    @Override
    public void onResponseJSONObject(JSONObject jsonObjectResponse, String TAG) {
        if (TAG.equals(taskFinishRoutine)) {
            processFinishRoutine(jsonObjectResponse);
        }
    }

    @Override
    public void onResponseJSONArray(JSONArray jsonArrayResponse, String TAG) {

    }

    /**
     * An error whose code equals WORKOUT_NOT_FOUND is reported as a finished routine with the
     * stored count. Any other error goes to onError with its message and an empty code.
     */
    @Override
    public void onError(String errorResponse, String errorCode) {
        if (errorCode.equals(WORKOUT_NOT_FOUND)) {
            listener.onSuccessFinishRoutine(numberOfValidatedExercises);
        } else {
            listener.onError(errorResponse, "");
        }
    }
}
