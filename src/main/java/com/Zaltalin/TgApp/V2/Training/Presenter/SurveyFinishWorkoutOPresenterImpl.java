/*
 * Runs the survey screen shown when a workout ends. onResume stores the routine's exercises,
 * summary and validation flag in the interactor. The three face icons only ask the view to mark a
 * choice, and the continue button sends the three selection flags to finishRoutine. On success,
 * the view moves to the summary screen with the interactor's stored summary and the validated
 * count from the callback. On error, the message is shown and continue is re-enabled. onDestroy
 * cancels the finish task and clears both references.
 */
package com.Zaltalin.TgApp.V2.Training.Presenter;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Training.Data.SummaryWorkoutRoutine;
import com.Zaltalin.TgApp.V2.Training.Model.ISurveyFinishWorkoutInteractor;
import com.Zaltalin.TgApp.V2.Training.Model.SurveyFinishWorkoutInteractorImpl;
import com.Zaltalin.TgApp.V2.Training.View.ISurveyFinishWorkout;

public class SurveyFinishWorkoutOPresenterImpl implements ISurveyFinishWorkoutPresenter,
                                                            ISurveyFinishWorkoutInteractor.onFinishedListener
{
    private ISurveyFinishWorkout iSurveyFinishWorkout;
    private ISurveyFinishWorkoutInteractor iSurveyFinishWorkoutInteractor;

    public SurveyFinishWorkoutOPresenterImpl(ISurveyFinishWorkout iSurveyFinishWorkout)
    {
        this.iSurveyFinishWorkout                       = iSurveyFinishWorkout;
        iSurveyFinishWorkoutInteractor                  = new SurveyFinishWorkoutInteractorImpl();    }

    @Override
    public void onResume(String itemsExercisesRoutine, SummaryWorkoutRoutine itemSummaryWorkoutRoutine, boolean validateAllExercises)
    {
        if (iSurveyFinishWorkoutInteractor != null)
        {
            // Routine data is stored in the interactor here because the continue click later
            // passes only the survey flags.
            iSurveyFinishWorkoutInteractor.setValidateAllExercises(validateAllExercises);
            iSurveyFinishWorkoutInteractor.setSummaryWorkoutRoutine(itemSummaryWorkoutRoutine);
            iSurveyFinishWorkoutInteractor.setItemsExercisesRoutine(itemsExercisesRoutine);
        }
    }

    @Override
    public void onDestroy()
    {
        if (iSurveyFinishWorkout != null)
            iSurveyFinishWorkout = null;

        if (iSurveyFinishWorkoutInteractor != null)
        {
            // The finish task is cancelled while the reference still exists, since once it is
            // cleared the task cannot be reached.
            iSurveyFinishWorkoutInteractor.cancelTaskFinishRoutine();
            iSurveyFinishWorkoutInteractor = null;
        }
    }

    @Override
    public void onClickListener ( int id, boolean selectSurveyUnhappy, boolean selectSurveyNormal, boolean selectSurveyHappy)
    {
        // Each face icon forwards its own id so the view can mark that option; the selection flags
        // passed in are used only by the continue branch.
        if (id == R.id.iv_imgSurveyUnhappy)
        {
            if (iSurveyFinishWorkout != null)
                iSurveyFinishWorkout.selectSurveyOption(id);
        }
        else if (id == R.id.iv_imgSurveyNormal)
        {
            if (iSurveyFinishWorkout != null)
                iSurveyFinishWorkout.selectSurveyOption(id);
        }
        else if (id == R.id.iv_imgSurveyHappy)
        {
            if (iSurveyFinishWorkout != null)
                iSurveyFinishWorkout.selectSurveyOption(id);
        }
        else if (id == R.id.btn_continue)
        {
            if (iSurveyFinishWorkout != null && iSurveyFinishWorkoutInteractor != null)
            {
                // Continue stays disabled and the progress bar shown until onSuccessFinishRoutine
                // or onError, which blocks a second finish request while one runs.
                iSurveyFinishWorkout.setButtonEnablebContinue(false);
                iSurveyFinishWorkout.showProgressBar();
                iSurveyFinishWorkoutInteractor.finishRoutine(this, selectSurveyUnhappy, selectSurveyNormal, selectSurveyHappy);
            }
        }
    }

    @Override
    public void onError( String message, String code)
    {
        if ( iSurveyFinishWorkout != null)
        {
            iSurveyFinishWorkout.setButtonEnablebContinue(true);
            iSurveyFinishWorkout.hideProgressBar();
            iSurveyFinishWorkout.setError(message);
        }
    }

    @Override
    public void onSuccessFinishRoutine(int numberOfValidatedExrecises)
    {
        if (iSurveyFinishWorkoutInteractor != null && iSurveyFinishWorkout != null)
        {
            iSurveyFinishWorkout.setButtonEnablebContinue(true);
            iSurveyFinishWorkout.hideProgressBar();
            iSurveyFinishWorkout.navigateToSummaryWorkout(iSurveyFinishWorkoutInteractor.recoverSummaryWorkoutRoutine(), numberOfValidatedExrecises);
        }
    }
}
