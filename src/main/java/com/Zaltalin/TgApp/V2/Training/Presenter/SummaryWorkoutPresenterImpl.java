/*
 * Shows the end-of-workout summary and offers sharing and scheduling. onResume hands the routine
 * summary and the validated-exercise count to the interactor, which processes them and calls
 * onSuccessProcessSummaryWorkoutRoutine. The view is then filled with the processed summary and
 * the count read back from the interactor. The share buttons pass the interactor's stored summary
 * to the view, and the next-session button opens scheduling.
 */
package com.Zaltalin.TgApp.V2.Training.Presenter;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Training.Data.SummaryWorkoutRoutine;
import com.Zaltalin.TgApp.V2.Training.Model.ISummaryWorkoutInteractor;
import com.Zaltalin.TgApp.V2.Training.Model.SummaryWorkoutInteractorImpl;
import com.Zaltalin.TgApp.V2.Training.View.ISummaryWorkout;

public class SummaryWorkoutPresenterImpl implements ISummaryWorkoutPresenter,
                                                    ISummaryWorkoutInteractor.onFinishedListener
{
    private ISummaryWorkout iSummaryWorkout;
    private ISummaryWorkoutInteractor iSummaryWorkoutInteractor;

    public SummaryWorkoutPresenterImpl(ISummaryWorkout iSummaryWorkout)
    {
        this.iSummaryWorkout            = iSummaryWorkout;
        iSummaryWorkoutInteractor       = new SummaryWorkoutInteractorImpl();
    }

    @Override
    public void onResume(SummaryWorkoutRoutine itemSummaryWorkoutRoutine, int numberOfValidatedExercises)
    {
        if (iSummaryWorkoutInteractor != null)
            iSummaryWorkoutInteractor.getSummaryWorkoutRoutine(this, itemSummaryWorkoutRoutine, numberOfValidatedExercises);

    }

    @Override
    public void onDestroy()
    {
        if (iSummaryWorkout != null)
            iSummaryWorkout         = null;

        if (iSummaryWorkoutInteractor != null)
            iSummaryWorkoutInteractor           = null;
    }

    @Override
    public void onClickListener(int id)
    {
        if (id == R.id.iv_shareFacebook)
        {
            if(iSummaryWorkoutInteractor != null && iSummaryWorkout != null)
                iSummaryWorkout.shareFacebook(iSummaryWorkoutInteractor.recoverSummaryWorkoutRoutine());
        }
        else if(id == R.id.iv_shareWhatsapp)
        {
            if(iSummaryWorkoutInteractor != null && iSummaryWorkout != null)
                iSummaryWorkout.shareWhatsapp(iSummaryWorkoutInteractor.recoverSummaryWorkoutRoutine());
        }
        else if(id == R.id.btn_nextSession)
        {
            // Scheduling needs only the view, so the interactor is not checked here.
            if(iSummaryWorkout != null)
                    iSummaryWorkout.navigateToSheduleSession();
        }
    }

    @Override
    public void onSuccessProcessSummaryWorkoutRoutine(SummaryWorkoutRoutine itemSummaryWorkoutRoutine)
    {
        // The callback carries only the summary, so the validated count is read back from the
        // interactor.
        if(iSummaryWorkoutInteractor != null && iSummaryWorkout != null)
            iSummaryWorkout.setDataSummaryWorkoutRoutine(
                    itemSummaryWorkoutRoutine,
                    iSummaryWorkoutInteractor.getNumberOfValidatedExercises());
    }
}
