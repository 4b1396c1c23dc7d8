/*
 * Declares storage for a finished routine: the summary object and the exercise list as a String,
 * each with a save method and a recover method.
 */
package com.Zaltalin.TgApp.V2.Training.Model;

import com.Zaltalin.TgApp.V2.Training.Data.SummaryWorkoutRoutine;

public interface IFinishRoutineWorkoutInteractor {

    SummaryWorkoutRoutine recoverSummaryWorkoutRoutine() ;

    String recoverItemsExercisesRoutine() ;

    void saveItemsExercisesRoutine(String itemsExercisesRoutine);

    void saveSummaryWorkoutRoutine(SummaryWorkoutRoutine summaryWorkoutRoutine);
}
