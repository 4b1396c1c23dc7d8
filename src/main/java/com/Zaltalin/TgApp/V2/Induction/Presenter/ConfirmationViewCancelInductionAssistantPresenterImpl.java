/*
 * Runs the screen that confirms cancelling the induction assistant. A yes click logs an analytics
 * event and asks the model to cancel. The presenter is the model's listener, so the result comes
 * back through the success or error callback. onDestroy cancels the model's pending request and
 * nulls both references, which turns later clicks and callbacks into no-ops.
 */
package com.Zaltalin.TgApp.V2.Induction.Presenter;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Induction.Model.ConfirmationViewCancelInductionAssistantModelImpl;
import com.Zaltalin.TgApp.V2.Induction.Model.IConfirmationViewCancelInductionAssistantModel;
import com.Zaltalin.TgApp.V2.Induction.View.Activity.IConfirmationViewCancelInductionAssistant;

public class ConfirmationViewCancelInductionAssistantPresenterImpl implements IConfirmationViewCancelInductionAssistantPresenter, IConfirmationViewCancelInductionAssistantModel.onFinishedListener {

    private IConfirmationViewCancelInductionAssistant view;
    private IConfirmationViewCancelInductionAssistantModel model;

    public ConfirmationViewCancelInductionAssistantPresenterImpl(IConfirmationViewCancelInductionAssistant view) {
        this.view = view;
        model = new ConfirmationViewCancelInductionAssistantModelImpl(this);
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
        if (model != null) {
            model.cancelPutInductionAssistant();
            model = null;
        }
    }

    @Override
    public void onClick(int id) {
        if (view != null && model != null) {
            if (id == R.id.btn_yes) {
                // The event is logged before the request starts, so it is recorded whether or not
                // the cancellation succeeds.
                ClassApplication.getInstance().logAnalyticsEvent("Evnt_Btn_InductionSurvey_CancelarAsis", null);
                model.cancelInductionAssistant();
            } else if (id == R.id.btn_no) {
                // Here a no click finishes with code 0 and a successful cancel with code 1.
                view.finishView(0);
            }
        }
    }

    @Override
    public void onPutCancelInductionAssistantSuccess() {
        if (view != null) {
            view.finishView(1);
        }
    }

    @Override
    public void onPutCancelInductionAssistantError(String errorCode, String message) {
        if (view != null) {
            // On error the screen stays open and only the model's message is shown.
            view.showToast(message);
        }
    }
}
