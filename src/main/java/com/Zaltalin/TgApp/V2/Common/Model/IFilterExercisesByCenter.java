/*
 * Contract for turning a JSON response into exercise list rows, reporting the outcome through the
 * nested listener: onError on failure, or the built row list on success.
 */
package com.Zaltalin.TgApp.V2.Common.Model;

import com.Zaltalin.TgApp.V2.Training.Data.Exercise;
import com.Zaltalin.TgApp.V2.Training.Data.ModelAdapterFilterExercises;

import java.util.ArrayList;

import org.json.JSONObject;

public interface IFilterExercisesByCenter {

    interface onFinishedListener{

        void onError();
        void onSuccessProcessDataListViewExercisesFilter(ArrayList<ModelAdapterFilterExercises> itemsExercises);

    }

    void processExercisesFilter(onFinishedListener listener, JSONObject response);
    void processDataListViewExercisesFilter(onFinishedListener listener, ArrayList<Exercise> itemsInternalFilter);

}
