/*
 * Contract implemented by FinishRoutineWorkoutPresenterImpl; onResume supplies the exercises
 * string and summary that the clicks later use.
 */
package com.Zaltalin.TgApp.V2.Training.Presenter;

import com.Zaltalin.TgApp.V2.Training.Data.SummaryWorkoutRoutine;

public interface IFinishRoutineWorkoutPresenter {

    void onResume(String ExercisesRoutine, SummaryWorkoutRoutine summaryWorkoutRoutine);

    void onDestroy();

    void onClickListener(int idButton);
}
