/*
 * View contract that lists workout objectives, with a progress bar and navigation to the detail of
 * a chosen ObjetivesWorkout.
 */
package com.Zaltalin.TgApp.V2.FreeTrainingSection.View;

import com.Zaltalin.TgApp.V2.FreeTrainingSection.Data.ObjetivesWorkout;

import java.util.List;

public interface IWorkout {

    void setToolbar();

    void navigateToWorkoutDetail(ObjetivesWorkout item);

    void showProgressBar();

    void hideProgressBar();

    void setDataListViewObjetives(List<ObjetivesWorkout> objetivesWorkoutWS);
}
