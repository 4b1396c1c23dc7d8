package com.Zaltalin.TgApp.V2.Training.Model;

import com.Zaltalin.TgApp.V2.Training.Data.SummaryWorkoutRoutine;

/**
 * Holds the routine as a JSON string plus its summary between screens; the save-named methods store
 * and recover-named methods return.
 */
public class FinishRoutineWorkoutInteractorImpl implements IFinishRoutineWorkoutInteractor{
    private String itemsExercisesRoutine = "";
    private SummaryWorkoutRoutine summaryWorkoutRoutine;

    // TODO Guardar los ejercicios de la rutina
    public void saveItemsExercisesRoutine(String itemsExercisesRoutine) {
        this.itemsExercisesRoutine = itemsExercisesRoutine;
    }

    // TODO Enviar los ejercicios de la rutina para ser procesados por la vista
    public String recoverItemsExercisesRoutine() {
        return this.itemsExercisesRoutine;
    }

    // TODO Guardar el resumen de la rutina
    public void saveSummaryWorkoutRoutine(SummaryWorkoutRoutine summaryWorkoutRoutine) {
        this.summaryWorkoutRoutine = summaryWorkoutRoutine;
    }

    // TODO Enviar el resumen de la rutina para ser procesado por la vista
    public SummaryWorkoutRoutine recoverSummaryWorkoutRoutine() {
        return this.summaryWorkoutRoutine;
    }
}
