/*
 * Routes the two buttons of the assign-success screen: negative restarts the assign process and
 * positive goes home.
 */
package com.Zaltalin.TgApp.V2.Staff.Training.Presenter;

import com.Zaltalin.TgApp.V2.Staff.Training.View.IAssignSuccessView;

public class AssignSuccessPresenterImpl implements IAssignSuccessPresenter {

    private IAssignSuccessView view;

    public AssignSuccessPresenterImpl(IAssignSuccessView view) {
        this.view = view;
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onDestroy() {
        // After this, every click finds view null and is ignored.
        view = null;
    }

    @Override
    public void onNegativeClick() {
        if (view != null) {
            view.navigateToRestartAssignProccess();
        }
    }

    @Override
    public void onPositiveClick() {
        if (view != null) {
            view.navigateToHome();
        }
    }
}
