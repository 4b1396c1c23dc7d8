/*
 * Declares the workout summary screen. It works from a SummaryWorkoutRoutine and the number of
 * validated exercises, returns an int level and shows the data. It offers sharing through WhatsApp
 * or Facebook, a way to hide the Facebook button, and navigation to scheduling.
 */
package com.Zaltalin.TgApp.V2.Training.View;

import android.widget.ImageView;

import com.Zaltalin.TgApp.V2.Training.Data.SummaryWorkoutRoutine;

public interface ISummaryWorkout {

    void setToolbar();
    void setFont();
    void centerInParentView(ImageView customQuantityProgress);
    void listener();
    void navigateToSheduleSession();
    /**
     * The level is derived from the summary together with numberOfValidatedExercises; setDataSummaryWorkoutRoutine
     * takes the same pair.
     */
    int calculateLevel(SummaryWorkoutRoutine summary, int numberOfValidatedExercises);
    void setDataSummaryWorkoutRoutine(SummaryWorkoutRoutine summary, int numberOfValidatedExercises);
    void shareWhatsapp (SummaryWorkoutRoutine summary);
    void shareFacebook(SummaryWorkoutRoutine summary);
    void hideBtnFacebook();
}
