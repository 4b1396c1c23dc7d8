/*
 * Tracks which of three body areas (upper body, lower body, trunk) are chosen and keeps the view
 * in step with them. onCreate seeds the three flags from its arguments, sends the three localized
 * labels to the view and then shows the current choice. Each area click flips one flag and
 * repaints. Finishing proceeds only when at least one area is chosen. onDestroy clears the view,
 * so no other method may be called after it.
 */
package com.Zaltalin.TgApp.V2.Staff.Training.Presenter;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Staff.Training.View.ISelectFitnesView;

public class SelectFitnessPresenterImpl implements ISelectFitnessPresenter {

    private ISelectFitnesView view;
    private boolean upperBody;
    private boolean lowerBody;
    private boolean trunk;

    public SelectFitnessPresenterImpl(ISelectFitnesView view) {
        this.view = view;
        this.upperBody = false;
        this.lowerBody = false;
        this.trunk = false;
    }

    @Override
    public void onCreate(boolean upperBody, boolean lowerBody, boolean trunk) {
        this.upperBody = upperBody;
        this.lowerBody = lowerBody;
        this.trunk = trunk;

        String upperText = ClassApplication.getContext().getResources().getString(R.string.training_select_fitness_upper_body);
        String lowerText = ClassApplication.getContext().getResources().getString(R.string.training_select_fitness_lower_body);
        String trunkText = ClassApplication.getContext().getResources().getString(R.string.training_select_fitness_trunk);
        view.setContent(upperText, lowerText, trunkText);
        updateSelected();
    }

    @Override
    public void onDestroy() {
        view = null;
    }

    @Override
    public void onBackClick() {
        view.navigateToFinish();
    }

    @Override
    public void onUpperBodyClick() {
        this.upperBody = !upperBody;
        updateSelected();
    }

    @Override
    public void onLowerBodyClick() {
        this.lowerBody = !lowerBody;
        updateSelected();
    }

    @Override
    public void onTrunkClick() {
        this.trunk = !trunk;
        updateSelected();
    }

    /**
     * Sends all three flags at once, so the view always matches the current state; for example, a
     * trunk click on (true, false, false) sends (true, false, true).
     */
    private void updateSelected() {
        view.setSelectedContent(upperBody, lowerBody, trunk);
    }

    @Override
    public void onFinishButtonClick() {
        // With all three flags false, the screen shows an error and stays open instead of moving
        // on.
        if (upperBody || lowerBody || trunk) {
            view.navigateToResult(upperBody, lowerBody, trunk);
        } else {
            view.showNoSelectedFitnessErrorMsg();
        }
    }
}
