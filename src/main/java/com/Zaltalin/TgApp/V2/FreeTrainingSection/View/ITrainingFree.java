/*
 * View contract for the free-training menu: it lists TrainingFree items, toggles progress, and
 * navigates to workout, run, sports, a directed activity or a Nagi endpoint.
 */
package com.Zaltalin.TgApp.V2.FreeTrainingSection.View;

import com.Zaltalin.TgApp.V2.FreeTrainingSection.Data.TrainingFree;

import java.util.ArrayList;

public interface ITrainingFree {

    void navigateToWorkout();

    void navigateToRun();

    void navigateToSports();

    void showProgressBar();

    void hideProgressBar();

    void setDataListView(ArrayList<TrainingFree> trainingFreeArrayList);

    void navigateToDirectedActivity();

    void navigateToNagi(String endpoint);
}
