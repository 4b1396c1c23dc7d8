/*
 * Holds a workout summary and the count of validated exercises handed in by the caller, reports
 * the summary straight back, and lets later calls read both values. Before the first call the
 * summary is null and the count is 0.
 */
package com.Zaltalin.TgApp.V2.Training.Model;

import com.Zaltalin.TgApp.V2.Training.Data.SummaryWorkoutRoutine;

public class SummaryWorkoutInteractorImpl implements ISummaryWorkoutInteractor {
    private ISummaryWorkoutInteractor.onFinishedListener listener;
    private SummaryWorkoutRoutine summaryWorkoutRoutine;
    private int numberOfValidatedExercises = 0;

    @Override
    public void getSummaryWorkoutRoutine(ISummaryWorkoutInteractor.onFinishedListener itemListener,
                                         SummaryWorkoutRoutine itemSummaryWorkoutRoutine, int contValidate) {
        listener = itemListener;
        summaryWorkoutRoutine = itemSummaryWorkoutRoutine;
        numberOfValidatedExercises = contValidate;

        // The listener is called synchronously inside this method, after both fields are stored,
        // so it can already read them through the getters.
        listener.onSuccessProcessSummaryWorkoutRoutine(summaryWorkoutRoutine);


    }

    @Override
    public SummaryWorkoutRoutine recoverSummaryWorkoutRoutine() {
        return summaryWorkoutRoutine;
    }

    @Override
    public int getNumberOfValidatedExercises() {
        return numberOfValidatedExercises;
    }
}
