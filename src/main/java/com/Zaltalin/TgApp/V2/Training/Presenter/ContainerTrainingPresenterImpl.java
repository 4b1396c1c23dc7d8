/*
 * Presenter for the training container screen. onCreate asks the view to build its tabs, and
 * onDestroy clears the view reference so that a later onCreate does nothing.
 */
package com.Zaltalin.TgApp.V2.Training.Presenter;

import com.Zaltalin.TgApp.V2.Training.View.IContianerTraining;

public class ContainerTrainingPresenterImpl implements IContainerTrainingPresenter{

    private IContianerTraining iContianerTraining;

    public ContainerTrainingPresenterImpl(IContianerTraining iContianerTraining) {
        this.iContianerTraining = iContianerTraining;
    }

    @Override
    public void onCreate() {
        if (iContianerTraining != null) {
            iContianerTraining.setupTab();
        }
    }

    @Override
    public void onDestroy() {
        if (iContianerTraining != null) {
            iContianerTraining = null;
        }
    }
}
