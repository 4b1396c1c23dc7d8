/*
 * Presenter that turns clicks on the assign-training screen into navigation. The view passes in a
 * resource id, and only the routine button leads to the free-training screen. The constructor
 * builds its own interactor. onDestroy drops both references, so any click after it does nothing.
 */
package com.Zaltalin.TgApp.V2.Training.Presenter;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Training.Model.AssignTrainingViewInteractorImpl;
import com.Zaltalin.TgApp.V2.Training.Model.IAssignTrainingViewInteractor;
import com.Zaltalin.TgApp.V2.Training.View.IAssignTrainingView;

public class AssignTrainingViewPresenter implements IAssignTrainingViewPresenter{

    private IAssignTrainingView iAssignTrainingView;
    private IAssignTrainingViewInteractor iAssignTrainingViewInteractor;

    public AssignTrainingViewPresenter(IAssignTrainingView iAssignTrainingView) {
        this.iAssignTrainingView = iAssignTrainingView;
        iAssignTrainingViewInteractor = new AssignTrainingViewInteractorImpl();
    }

    @Override
    public void onResume() {

    }

    @Override
    public void onDestroy() {
        if (iAssignTrainingView != null) {
            iAssignTrainingView = null;
        }
        if (iAssignTrainingViewInteractor != null) {
            iAssignTrainingViewInteractor = null;
        }

    }

    /**
     * Ids other than the routine button are ignored. The null check covers clicks that arrive
     * after onDestroy has cleared the view.
     */
    @Override
    public void onClickListener(int id) {
        if(id == R.id.btn_routine){
            if(iAssignTrainingView != null){
                iAssignTrainingView.navigateToFreeTraining();
            }
        }
    }

}
