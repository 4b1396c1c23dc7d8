/*
 * Declares the interactor for filtering and adding exercises: getExercisesFilter runs with an
 * ExercisesFilter and a session, processExercisesFilter takes the JSON reply, and
 * processDataListViewExercisesFilter turns Exercise items into ModelAdapterFilterExercises rows
 * for the list. The spinner lists come from getMuscleGroup and getMachines, and the group id
 * lookups read from a filter. addExercises is paired with jsArraySelectedExercises, which builds
 * the selection payload.
 */
package com.Zaltalin.TgApp.V2.Training.Model;

import com.Zaltalin.TgApp.Model.ObjetoSpinner;
import com.Zaltalin.TgApp.V2.Training.Data.Exercise;
import com.Zaltalin.TgApp.V2.Training.Data.ExercisesFilter;
import com.Zaltalin.TgApp.V2.Training.Data.ModelAdapterFilterExercises;
import com.Zaltalin.TgApp.V2.Training.Data.Session;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public interface IListExercisesInteractor {

    void getExercisesFilter(onFinishedListener listener, ExercisesFilter filter, Session session);

    /**
     * The input is Exercise items, and the output, delivered through
     * onSuccessProcessDataListViewExercisesFilter, is ModelAdapterFilterExercises rows.
     */
    void processDataListViewExercisesFilter(onFinishedListener listener, ArrayList<Exercise> itemsExercises);

    ArrayList<ObjetoSpinner> getMuscleGroup() ;

    ArrayList<ObjetoSpinner> getMachines() ;

    int getGroupIdMuscle(ExercisesFilter filter) ;

    int getGroupIdMachine(ExercisesFilter filter) ;

    int getGroupIdExercise(ExercisesFilter filter) ;

    int getGroupPartWorkout(ExercisesFilter filter) ;

    void addExercises(onFinishedListener listener, Session session, ExercisesFilter filter);

    void processExercisesFilter(JSONObject jsExercisesFilter);

    void processAddExercises(JSONObject data) ;

    void cancelTaskAddExercises();

    void cancelTaskExercisesFilter() ;

    void deleteCacheWorkoutSession() ;

    void deleteCacheWorkoutSessions() ;

    void deleteCacheExercisesCenter() ;

    JSONArray jsArraySelectedExercises(Session session, ExercisesFilter filter, ArrayList<ModelAdapterFilterExercises> itemsExercisesFilter);

    interface onFinishedListener {
        void onSuccessProcessDataListViewExercisesFilter(ArrayList<ModelAdapterFilterExercises> itemsExercises);

        void onSuccessGetExercisesFiter(ArrayList<Exercise> itemsExercises);

        /**
         * onError takes no arguments, so no message or code reaches the receiver.
         */
        void onError();

        void onSuccessGetCurrentSession();
    }

}
