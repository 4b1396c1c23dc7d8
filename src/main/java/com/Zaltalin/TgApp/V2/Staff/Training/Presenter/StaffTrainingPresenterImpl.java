/*
 * Turns the two taps of the training entry screen into navigation calls on the view, one for
 * generation and one for assign.
 */
package com.Zaltalin.TgApp.V2.Staff.Training.Presenter;

import com.Zaltalin.TgApp.V2.Staff.Training.View.IStaffTrainingView;

public class StaffTrainingPresenterImpl implements IStaffTrainingPresenter {

    private IStaffTrainingView view;

    public StaffTrainingPresenterImpl(IStaffTrainingView view) {
        this.view = view;
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onDestroy() {
        // Once the view is cleared, later clicks are ignored.
        view = null;
    }

    @Override
    public void onGenerationClick() {
        if (view != null) {
            view.navigateToTrainingGeneration();
        }
    }

    @Override
    public void onAssignClick() {
        if (view != null) {
            view.navigateToTrainingAssign();
        }
    }
}
