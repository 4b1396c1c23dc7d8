/*
 * Connects an exercise-list screen to an interactor that loads filtered exercises and adds chosen
 * ones to a session. Loading takes two interactor steps: getExercisesFilter fetches raw exercises,
 * onSuccessGetExercisesFiter hands them back for conversion into adapter rows, and
 * onSuccessProcessDataListViewExercisesFilter shows those rows. Adding starts from the action
 * button, which stays disabled with a progress bar until onSuccessGetCurrentSession or onError.
 * Each callback checks its references for null, so results that arrive after onDestroy do nothing.
 */
package com.Zaltalin.TgApp.V2.Training.Presenter;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Training.Data.Exercise;
import com.Zaltalin.TgApp.V2.Training.Data.ExercisesFilter;
import com.Zaltalin.TgApp.V2.Training.Data.ModelAdapterFilterExercises;
import com.Zaltalin.TgApp.V2.Training.Data.Session;
import com.Zaltalin.TgApp.V2.Training.Model.IListExercisesInteractor;
import com.Zaltalin.TgApp.V2.Training.Model.ListExercisesInteractorImpl;
import com.Zaltalin.TgApp.V2.Training.View.IListExercises;

import java.util.ArrayList;

public class ListExercisesPresenterImpl implements  IListExercisesPresenter,
                                                    IListExercisesInteractor.onFinishedListener
{
    private IListExercises                  iListExercises;
    private IListExercisesInteractor        iListExercisesInteractor;

    public ListExercisesPresenterImpl(IListExercises iListExercises)
    {
        this.iListExercises         = iListExercises;
        // The presenter creates and owns its interactor, and onDestroy is where it is cancelled
        // and released.
        iListExercisesInteractor    = new ListExercisesInteractorImpl();
    }

    @Override
    public void onResume()
    {

    }

    @Override
    public void onDestroy()
    {
        if (iListExercises != null)
            iListExercises          = null;

        if (iListExercisesInteractor != null)
        {
            // Both background tasks are cancelled before the reference is cleared, because once it
            // is null nothing else can reach them to cancel.
            iListExercisesInteractor.cancelTaskExercisesFilter();
            iListExercisesInteractor.cancelTaskAddExercises();
            iListExercisesInteractor  = null;
        }
    }

    @Override
    public void onClickListener(int id, Session itemSession, ExercisesFilter itemFilterExercises)
    {
        if(id == R.id.btn_action)
        {
            if (iListExercises != null && iListExercisesInteractor != null)
            {
                // The button stays disabled until onSuccessGetCurrentSession or onError re-enables
                // it, so a second add cannot start while one is running.
                iListExercises.setButtonEnableAction(false);
                iListExercises.showProgressBar();

                iListExercisesInteractor.addExercises(this, itemSession, itemFilterExercises);
            }
        }
    }

    @Override
    public void getExercisesFilter(ExercisesFilter itemFilterExercises, Session itemSession)
    {
        if (iListExercises != null && iListExercisesInteractor != null)
        {
            iListExercises.showProgressBar();
            iListExercisesInteractor.getExercisesFilter(this, itemFilterExercises, itemSession);
        }
    }

    @Override
    public void onError()
    {

        if (iListExercises != null)
        {
            iListExercises.setButtonEnableAction(true);
            iListExercises.hideProgressBar();
            iListExercises.hideProgressBar();
        }
    }


    @Override
    public void onSuccessGetExercisesFiter(ArrayList<Exercise> itemsExercisesFilter)
    {
        // Raw results go back to the interactor for conversion into adapter rows, and the progress
        // bar stays up until that second step reports.
        if (iListExercisesInteractor != null)
            iListExercisesInteractor.processDataListViewExercisesFilter(this, itemsExercisesFilter);
    }

    @Override
    public void onSuccessProcessDataListViewExercisesFilter(ArrayList<ModelAdapterFilterExercises> itemExercisesFilter)
    {
        if(iListExercises != null)
        {
            iListExercises.hideProgressBar();
            iListExercises.loadDataListView(itemExercisesFilter);
        }
    }

    @Override
    public void onSuccessGetCurrentSession()
    {
        if (iListExercises != null)
        {
            iListExercises.setButtonEnableAction(true);
            iListExercises.hideProgressBar();
            // After a successful add, the view is closed rather than reloaded.
            iListExercises.deleteView();
        }
    }
}
