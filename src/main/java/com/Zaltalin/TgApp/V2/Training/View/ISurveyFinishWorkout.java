/*
 * Declares the post-workout survey with three options (happy, normal, unhappy), each with select
 * and unselect calls. It also has a continue button toggle, progress and error display, and
 * navigation to the summary with the validated-exercise count.
 */
package com.Zaltalin.TgApp.V2.Training.View;

import com.Zaltalin.TgApp.V2.Training.Data.SummaryWorkoutRoutine;

public interface ISurveyFinishWorkout {

    void setFont();
    void listener();
    /**
     * Takes the option as an int, whereas the three named select methods take nothing.
     */
    void selectSurveyOption (int value);
    void selectSurveyHappy();
    void selectSurveyNormal();
    void selectSurveyUnhappy();
    void unselectSurveyHappy();
    void unselectSurveyNormal();
    void unselectSurveyUnhappy();
    void setButtonEnablebContinue (boolean enable);
    void setError (String error);
    void showProgressBar();
    void hideProgressBar();
    void navigateToSummaryWorkout(SummaryWorkoutRoutine summary, int numberOfValidatedExercises);
}
