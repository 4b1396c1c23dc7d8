/*
 * Routes the two buttons of the generation-ongoing screen: negative restarts the generation
 * process and positive goes home.
 */
package com.Zaltalin.TgApp.V2.Staff.Training.Presenter;

import com.Zaltalin.TgApp.V2.Staff.Training.View.IGenerationOngoingView;

public class GenerationOngoingPresenterImpl implements IGenerationOngoingPresenter {

    private IGenerationOngoingView view;

    public GenerationOngoingPresenterImpl(IGenerationOngoingView view) {
        this.view = view;
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onDestroy() {
        // After this, both click handlers find view null and do nothing.
        view = null;
    }

    @Override
    public void onNegativeClick() {
        if (view != null) {
            view.navigateToRestartGenerationProccess();
        }
    }

    @Override
    public void onPositiveClick() {
        if (view != null) {
            view.navigateToHome();
        }
    }
}
