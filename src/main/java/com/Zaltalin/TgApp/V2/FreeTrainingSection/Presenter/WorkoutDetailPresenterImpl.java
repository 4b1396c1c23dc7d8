/*
 * Presenter for the workout detail screen, linking the IWorkoutDetail view with a
 * WorkoutDetatilInteractorImpl. On resume it loads the workout templates for a family id and hands
 * them to the view. A tapped template opens an assignment dialog. Confirming it calls
 * validateWorkoutRoutine, which locks the OK button and shows progress until onError or
 * onFinishedValidateWorkoutRoutine answers. onDestroy cancels the assignment task and drops both
 * references.
 */
package com.Zaltalin.TgApp.V2.FreeTrainingSection.Presenter;

import com.Zaltalin.TgApp.V2.FreeTrainingSection.Data.WorkoutTemplates;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Model.IWorkoutDetailInteractor;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Model.WorkoutDetatilInteractorImpl;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.View.IWorkoutDetail;

import java.util.ArrayList;

public class WorkoutDetailPresenterImpl implements IWorkoutDetatilPresenter, IWorkoutDetailInteractor.onFinishedListener{

    private IWorkoutDetail iWorkoutDetail;
    private IWorkoutDetailInteractor iWorkoutDetailInteractor;

    public WorkoutDetailPresenterImpl(IWorkoutDetail iWorkoutDetail) {
        this.iWorkoutDetail = iWorkoutDetail;
        iWorkoutDetailInteractor = new WorkoutDetatilInteractorImpl();
    }

    @Override
    public void onResume(int idFamilia) {
        // idFamilia selects which templates are loaded; they arrive in onLoadDataWorkout.
        if (iWorkoutDetailInteractor != null) iWorkoutDetailInteractor.getDataWorkout(this, idFamilia);
    }

    @Override
    public void onDestroy() {
        if (iWorkoutDetail != null) {
            iWorkoutDetail = null;
        }
        if(iWorkoutDetailInteractor != null) {
            iWorkoutDetailInteractor.cancelTaskAssignRoutine();
            iWorkoutDetailInteractor = null;
        }
    }

    @Override
    public void onItemClickListView(WorkoutTemplates itemWorkoutTemplates) {
        if (iWorkoutDetail != null){
            iWorkoutDetail.createDialogFragmentAssignRoutine(itemWorkoutTemplates);
        }
    }

    @Override
    public void validateWorkoutRoutine(int assignedRoutine) {
        if (iWorkoutDetail != null && iWorkoutDetailInteractor != null){
            // The button stays disabled while the request runs, so the same routine is not sent
            // twice; both result callbacks re-enable it.
            iWorkoutDetail.setButtonEnableOk(false);
            iWorkoutDetail.showProgressDialog();
            iWorkoutDetailInteractor.validateWorkoutRoutine(this, assignedRoutine);
        }
    }

    @Override
    public void onError(String message) {
        if (iWorkoutDetail != null){
            iWorkoutDetail.setButtonEnableOk(true);
            iWorkoutDetail.onError(message);
            iWorkoutDetail.hideProgressDialog();
        }
    }

    @Override
    public void onLoadDataWorkout(ArrayList<WorkoutTemplates> items) {
        if (iWorkoutDetail != null){
            // The OK button is enabled once templates have arrived.
            iWorkoutDetail.setButtonEnableOk(true);
            iWorkoutDetail.setWorkoutTemplatesFilterIdFamily(items);
        }
    }

    @Override
    public void onFinishedValidateWorkoutRoutine() {
        if (iWorkoutDetail != null && iWorkoutDetailInteractor != null){
            iWorkoutDetail.setButtonEnableOk(true);
            // Clears the cached current session once the routine is validated, before the activity
            // is closed.
            iWorkoutDetailInteractor.deleteCacheGetCurrentSession();
            iWorkoutDetail.hideProgressDialog();
            iWorkoutDetail.finishedActivity();
        }
    }
}
