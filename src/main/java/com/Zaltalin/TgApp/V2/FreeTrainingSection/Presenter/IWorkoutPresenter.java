/*
 * Presenter contract for the workout screen: lifecycle calls and clicks on an objective item.
 */
package com.Zaltalin.TgApp.V2.FreeTrainingSection.Presenter;

import com.Zaltalin.TgApp.V2.FreeTrainingSection.Data.ObjetivesWorkout;

public interface IWorkoutPresenter {

    void onResume();

    void onDestroy();

    void onItemClickListView(ObjetivesWorkout objetivesWorkout);
}
