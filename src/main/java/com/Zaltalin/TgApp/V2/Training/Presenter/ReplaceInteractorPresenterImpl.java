/*
 * Lets the user swap an exercise in a session's routine. On resume it asks the interactor for the
 * filtered exercise list for the given phase and fills the list when
 * onSuccessFilterExercisesByCenter returns. The action button then sends the replacement, and
 * onSuccessUpdateRoutineSession closes the view. The button is disabled while a replacement runs
 * and re-enabled on success or error. onDestroy cancels the replace task and clears both
 * references, after which callbacks are ignored.
 */
package com.Zaltalin.TgApp.V2.Training.Presenter;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Training.Data.ExercisePhase;
import com.Zaltalin.TgApp.V2.Training.Data.ModelAdapterFilterExercises;
import com.Zaltalin.TgApp.V2.Training.Data.Session;
import com.Zaltalin.TgApp.V2.Training.Model.IReplaceExercisesInteractor;
import com.Zaltalin.TgApp.V2.Training.Model.ReplaceExercisesInteractorImpl;
import com.Zaltalin.TgApp.V2.Training.View.IReplaceExercises;

import java.util.ArrayList;

public class ReplaceInteractorPresenterImpl implements IReplaceExercisesPresenter,
                                                        IReplaceExercisesInteractor.onFinishedListener
{
    private IReplaceExercises           iReplaceExercises;
    private IReplaceExercisesInteractor iReplaceExercisesInteractor;

    public ReplaceInteractorPresenterImpl(IReplaceExercises iReplaceExercises)
    {
        this.iReplaceExercises              = iReplaceExercises;
        iReplaceExercisesInteractor         = new ReplaceExercisesInteractorImpl();
    }

    @Override
    public void onResume(ExercisePhase itemExercisePhase)
    {
        if (iReplaceExercises != null)
            iReplaceExercises.showProgressBar();
        if (iReplaceExercisesInteractor != null)
            iReplaceExercisesInteractor.getFilterExercisesByCenter(this, itemExercisePhase);
    }

    @Override
    public void onDestroy()
    {
        if (iReplaceExercises != null)
            iReplaceExercises = null;

        if (iReplaceExercisesInteractor != null)
        {
            // The replace task is cancelled before the reference is dropped, since after that
            // nothing can reach it.
            iReplaceExercisesInteractor.cancelTaskReplaceExercises();
            iReplaceExercisesInteractor  = null;
        }
    }

    @Override
    public void onClickListener(int id, ExercisePhase itemExercisePhase, Session itemSession)
    {
        if (id == R.id.btn_action)
        {
            if (iReplaceExercises != null && iReplaceExercisesInteractor != null)
            {
                // Disabled here and re-enabled in onSuccessUpdateRoutineSession or onError, so a
                // double tap cannot send two replacements.
                iReplaceExercises.setButtonEnablebAction(false);
                iReplaceExercisesInteractor.replaceExercises(this, itemExercisePhase, itemSession);
            }
        }
    }

    @Override
    public void onSuccessFilterExercisesByCenter (ArrayList<ModelAdapterFilterExercises> itemExercisesFilter)
    {
        if (iReplaceExercises != null)
        {
            iReplaceExercises.setButtonEnablebAction(true);
            iReplaceExercises.hideProgressBar();
            iReplaceExercises.loadDataListView(itemExercisesFilter);
        }
    }

    @Override
    public void onSuccessUpdateRoutineSession()
    {
        if (iReplaceExercises != null)
        {
            iReplaceExercises.setButtonEnablebAction(true);
            iReplaceExercises.hideProgressBar();
            iReplaceExercises.finishView();
        }
    }

    @Override
    public void onError(String message)
    {
        if (iReplaceExercises != null)
        {
            iReplaceExercises.setButtonEnablebAction(true);
            iReplaceExercises.hideProgressBar();
            // The busy state is cleared before the view reports the message, so the user can retry
            // the action.
            iReplaceExercises.onError(message);
        }
    }


}
