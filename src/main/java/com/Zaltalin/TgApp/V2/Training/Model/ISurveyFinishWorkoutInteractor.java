/*
 * Declares the interactor behind the end-of-workout survey: it holds the summary, a validate-all
 * flag and the exercise list as a String, converts that String to a JSONArray, and builds finish
 * payloads with the two jsArray methods. The JSON reply goes to processFinishRoutine, and the
 * listener gets either the validated count or an error with a message and a code.
 */
package com.Zaltalin.TgApp.V2.Training.Model;

import com.Zaltalin.TgApp.V2.Training.Data.SummaryWorkoutRoutine;

import org.json.JSONArray;
import org.json.JSONObject;

public interface ISurveyFinishWorkoutInteractor {

    SummaryWorkoutRoutine recoverSummaryWorkoutRoutine() ;

    void setSummaryWorkoutRoutine(SummaryWorkoutRoutine summaryWorkoutRoutine) ;

    boolean getValidateAllExercises() ;

    void setValidateAllExercises(boolean validateAllExercises) ;

    void setItemsExercisesRoutine(String itemsExercisesRoutine) ;

    void convertExercisesRoutineStringToJSONArray(String itemsExercisesRoutine) ;

    void finishRoutine(onFinishedListener listener, boolean lastSurvey, boolean finishRoutine, boolean muscleRecoveryGroup);

    void processFinishRoutine(JSONObject data) ;

    /**
     * Takes the three survey choice flags and returns a single int id.
     */
    int processSurveyId(boolean selectSurveyUnhappy, boolean selectSurveyNormal, boolean selectSurveyHappy);

    JSONArray jsArrayFinishValidateExercises(JSONArray arrayExercisesRoutine) ;

    JSONArray jsArrayFinishRoutine(JSONArray jsArrayExercises);

    void cancelTaskFinishRoutine () ;

    void deleteCacheFinishRoutine () ;

    interface onFinishedListener {

        /**
         * Reports the number of validated exercises once the routine is finished.
         */
        void onSuccessFinishRoutine(int numberOfValidatedExercises);

        void onError(String message, String code);
    }
}
