/*
 * Declares a series model for the exercise detail view: getSeries takes a workout header id and an
 * exercise detail id, its listener gets the list with a panel flag or an error title and body, and
 * cancelGetSeries pairs with it.
 */
package com.Zaltalin.TgApp.V2.Training.Model;

import com.Zaltalin.TgApp.V2.FreeTrainingSection.Model.ISecctionListView;
import com.Zaltalin.TgApp.V2.Training.Data.ExercisePhase;

import java.util.ArrayList;
import java.util.List;

public interface IDetailsViewExerciseModel {

    void getSeries(int idWorkoutHeader, String idExerciseDetail);

    interface onFinishedListener {

        void onGetSeriesSuccess(ArrayList<ISecctionListView> listSeries, boolean showPanelStrengthAndFlexiblity);

        void onGetSeriesError(String title, String body);

    }

    void cancelGetSeries();

    ExercisePhase getExercisePhase();

    void setExercisePhase(ExercisePhase exercise);

    List<ISecctionListView> getMoreDetails();
}
