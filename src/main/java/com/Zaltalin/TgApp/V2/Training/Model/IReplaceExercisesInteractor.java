/*
 * Declares the interactor for swapping one exercise in a routine: it filters exercises by center
 * for a given phase, picks the new exercise id from the filtered rows, and builds the replace
 * request as one JSONObject from those rows, the phase and the session. Replies go to the two
 * process methods, and results reach the nested listener.
 */
package com.Zaltalin.TgApp.V2.Training.Model;

import com.Zaltalin.TgApp.V2.Training.Data.ExercisePhase;
import com.Zaltalin.TgApp.V2.Training.Data.ModelAdapterFilterExercises;
import com.Zaltalin.TgApp.V2.Training.Data.Session;

import java.util.ArrayList;

import org.json.JSONObject;

public interface IReplaceExercisesInteractor {

    void getFilterExercisesByCenter(onFinishedListener listener, ExercisePhase exercisePhase);

    void processFilterExercisesCenter(JSONObject data);

    int idNewExerciseReplace(ArrayList<ModelAdapterFilterExercises> exercisesFilter);

    void replaceExercises(onFinishedListener listener, ExercisePhase exercisePhase, Session session);

    JSONObject createJSONObjectParamsExerciseReplace(ArrayList<ModelAdapterFilterExercises> exercisesFilter, ExercisePhase exercisePhase, Session session);

    void processReplaceExercises(JSONObject data);

    void cancelTaskReplaceExercises();

    void deleteCacheTaskReplaceExercises() ;

    void deleteCacheWorkoutSession() ;

    void deleteCacheExercisesCenter() ;

    interface onFinishedListener {

        void onSuccessFilterExercisesByCenter(ArrayList<ModelAdapterFilterExercises> exericsesFilter);

        void onSuccessUpdateRoutineSession();

        /**
         * Only a message is passed on error.
         */
        void onError(String message);
    }

}
