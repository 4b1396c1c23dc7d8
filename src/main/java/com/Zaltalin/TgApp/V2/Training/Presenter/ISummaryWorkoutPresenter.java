/*
 * Workout-summary presenter contract: resume with the summary data and validated count, release on
 * destroy, and dispatch clicks by view id.
 */
package com.Zaltalin.TgApp.V2.Training.Presenter;

import com.Zaltalin.TgApp.V2.Training.Data.SummaryWorkoutRoutine;

public interface ISummaryWorkoutPresenter
{
    void onResume(SummaryWorkoutRoutine itemSummaryWorkoutRoutine, int numberOfValidatedExercises);

    void onDestroy();

    void onClickListener(int id);
}
