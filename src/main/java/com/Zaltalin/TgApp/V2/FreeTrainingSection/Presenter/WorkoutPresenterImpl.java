/*
 * Presenter for the workout objectives list. It shows a progress bar on resume and fetches the
 * objectives through a WorkoutInteractorImpl. It then passes them to the IWorkout view, and a
 * tapped objective opens its detail screen. onDestroy cancels the fetch and clears both
 * references.
 */
package com.Zaltalin.TgApp.V2.FreeTrainingSection.Presenter;

import com.Zaltalin.TgApp.V2.FreeTrainingSection.Data.ObjetivesWorkout;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Model.IWorkoutInteractor;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Model.WorkoutInteractorImpl;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.View.IWorkout;

import java.util.List;

public class WorkoutPresenterImpl implements IWorkoutPresenter, IWorkoutInteractor.onFinishedListener{

    private IWorkout iWorkout;
    private IWorkoutInteractor iWorkoutInteractor;

    public WorkoutPresenterImpl(IWorkout iWorkout) {
        this.iWorkout = iWorkout;
        iWorkoutInteractor = new WorkoutInteractorImpl();
    }

    @Override
    public void onResume() {
        if (iWorkout != null) iWorkout.showProgressBar();
        // The result arrives in onSuccessGetWorkoutWS or onErrorGetWorkoutWS, and both hide the
        // progress bar shown above.
        if (iWorkoutInteractor != null) iWorkoutInteractor.getWorkoutWS(this);
    }

    @Override
    public void onDestroy() {
        if (iWorkout != null) {
            iWorkout = null;
        }
        if(iWorkoutInteractor != null) {
            iWorkoutInteractor.cancelTaskGetSheduleAADD();
            iWorkoutInteractor = null;
        }
    }

    @Override
    public void onItemClickListView(ObjetivesWorkout currentItem) {
        // The whole ObjetivesWorkout item is passed on, so the detail screen gets it without
        // another fetch.
        if (iWorkout != null) iWorkout.navigateToWorkoutDetail(currentItem);
    }

    @Override
    public void onSuccessGetWorkoutWS(List<ObjetivesWorkout> items) {
        if (iWorkout != null) {
            iWorkout.hideProgressBar();
            iWorkout.setDataListViewObjetives(items);
        }
    }

    @Override
    public void onErrorGetWorkoutWS() {
        if (iWorkout != null) {
            // On failure only the progress bar is hidden; the list keeps whatever it showed before
            // and no message is given.
            iWorkout.hideProgressBar();
        }
    }
}
