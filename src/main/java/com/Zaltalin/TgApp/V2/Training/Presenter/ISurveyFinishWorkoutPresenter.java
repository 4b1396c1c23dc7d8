/*
 * Presenter contract for the end-of-workout survey: resume with the routine data and a validation
 * flag, release on destroy, and handle clicks that carry the three survey flags.
 */
package com.Zaltalin.TgApp.V2.Training.Presenter;

import com.Zaltalin.TgApp.V2.Training.Data.SummaryWorkoutRoutine;

public interface ISurveyFinishWorkoutPresenter
{
    void onResume(String itemsExercisesRoutine, SummaryWorkoutRoutine itemSummaryWorkoutRoutine, boolean validateAllExercises);
    void onDestroy();
    void onClickListener(int id, boolean selectSurveyUnhappy, boolean selectSurveyNormal, boolean selectSurveyHappy);
}
