/*
 * Contract for the sports screen. The caller passes an OnFinishedListener, whose methods carry the
 * loaded exercises, a no-data case, picker search results, the full exercise list and the outcome
 * of addSport. Fetching sports and adding a sport each have their own reply handler and their own
 * cache and cancel helpers.
 */
package com.Zaltalin.TgApp.V2.FreeTrainingSection.Model;

import com.Zaltalin.TgApp.V2.FreeTrainingSection.Data.Exercise;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Data.ParametersAddActivityAndSport;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public interface ISportsInteractor {

    interface OnFinishedListener {
        void onSuccessGetSports(List<Exercise> items);

        void onFinishedSearchPickerList(ArrayList<Exercise> items);

        void onFinishedAllDataExercises(List<Exercise> allItems);

        void onSuccessAddSport();

        void onErrorNoData();

        void onError(String message);
    }

    void getSportsWS(OnFinishedListener listener);

    void processDataSports(JSONObject response);

    void deleteCacheGetSports();

    void cancelTaskGetSports();

    void recoverAllDataExercises();

    void searchAADDPickerListSports(OnFinishedListener listener, int positionValuePicker, ArrayList<Exercise> items);

    void addSport(OnFinishedListener listener, ParametersAddActivityAndSport itemParamAddSport);

    JSONObject createBodyParams(ParametersAddActivityAndSport itemParamAddSport);

    void processAddSport(JSONObject response);

    void deleteCacheAddSport();

    void cancelTaskAddSport();
}
