/*
 * Declares the summary interactor: it recovers the stored summary and the validated exercise
 * count, and getSummaryWorkoutRoutine takes both to report a processed summary.
 */
package com.Zaltalin.TgApp.V2.Training.Model;

import com.Zaltalin.TgApp.V2.Training.Data.SummaryWorkoutRoutine;

public interface ISummaryWorkoutInteractor {

    SummaryWorkoutRoutine recoverSummaryWorkoutRoutine();

    int getNumberOfValidatedExercises() ;

    void getSummaryWorkoutRoutine(onFinishedListener listener, SummaryWorkoutRoutine summaryWorkoutRoutine, int contValidate);


    interface onFinishedListener {
        void onSuccessProcessSummaryWorkoutRoutine(SummaryWorkoutRoutine summaryWorkoutRoutine);
    }
}
