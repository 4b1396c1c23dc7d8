/*
 * Handles a screen with a single action. onCreate prepares the view, and onClick moves on to the
 * induction assistant screen. There is no model, so onDestroy only drops the view, after which
 * onClick does nothing.
 */
package com.Zaltalin.TgApp.V2.Induction.Presenter;

import com.Zaltalin.TgApp.V2.Induction.View.Activity.ICorrectInductionQuestionnaire;

public class CorrectInductionQuestionnairePresenterImpl implements ICorrectInductionQuestionnairePresenter{

    private ICorrectInductionQuestionnaire view;

    public CorrectInductionQuestionnairePresenterImpl(ICorrectInductionQuestionnaire view) {
        this.view = view;
    }

    @Override
    public void onCreate() {
        if (view != null) {
            view.initComponents();
            view.setFont();
            view.listener();
        }
    }

    @Override
    public void onDestroy() {
        if (view != null) {
            view = null;
        }
    }

    @Override
    public void onClick() {
        if (view != null) {
            view.navigateToInductionAssistantActivity();
        }
    }
}
