package com.Zaltalin.TgApp.V2.Training.View;

import android.widget.ImageView;

import com.Zaltalin.TgApp.V2.Training.Data.SummaryWorkoutRoutine;

/**
 * View contract for the workout summary screen, including sharing.
 */
public interface ISummaryWorkout {

    void setToolbar();
    void setFont();
    void centerInParentView(ImageView customQuantityProgress);
    void listener();
    void navigateToSheduleSession();
    /**
     * The level is derived from the summary together with greenScale; setDataSummaryWorkoutRoutine
     * takes the same pair.
     */
    int calculateLevel(SummaryWorkoutRoutine summary, int greenScale);
    void setDataSummaryWorkoutRoutine(SummaryWorkoutRoutine summary, int greenScale);
    void shareWhatsapp (SummaryWorkoutRoutine summary);
    void shareFacebook(SummaryWorkoutRoutine summary);
    void hideBtnFacebook();
}
