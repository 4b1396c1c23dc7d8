package com.Zaltalin.TgApp.V2.Training.Model;

import com.Zaltalin.TgApp.V2.Training.Data.SummaryWorkoutRoutine;

/**
 * Holds summary and exercise data for the finish screen. The exercises are passed as a string.
 */
public interface IFinishRoutineWorkoutInteractor {

    SummaryWorkoutRoutine recoverSummaryWorkoutRoutine() ;

    String recoverItemsExercisesRoutine() ;

    /**
     * Despite the name, this takes the serialized exercises as input.
     */
    void getItemsExercisesRoutine(String itemsExercisesRoutine);

    void getSummaryWorkoutRoutine(SummaryWorkoutRoutine summaryWorkoutRoutine);
}
