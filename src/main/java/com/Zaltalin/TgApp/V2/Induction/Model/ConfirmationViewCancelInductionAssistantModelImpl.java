/*
 * Cancels the induction assistant through CancelInductionAssistantApiCallManager and relays the
 * outcome to a listener. The model passes itself as the callback, so the manager's success or
 * error call comes back here; errors carry their code and message on to the listener.
 */
package com.Zaltalin.TgApp.V2.Induction.Model;

import com.Zaltalin.TgApp.V2.Induction.Repository.Api.CancelInductionAssistant.CancelInductionAssistantApiCallManager;
import com.Zaltalin.TgApp.V2.Induction.Repository.Api.CancelInductionAssistant.IPutCancelInductionAssistantCallback;

import org.json.JSONObject;

public class ConfirmationViewCancelInductionAssistantModelImpl implements IConfirmationViewCancelInductionAssistantModel, IPutCancelInductionAssistantCallback {
    /**
     * When null, outcomes are ignored.
     */
    private onFinishedListener listener;

    //Api
    private CancelInductionAssistantApiCallManager cancelInductionAssistantApiCallManager;

    public ConfirmationViewCancelInductionAssistantModelImpl(
            IConfirmationViewCancelInductionAssistantModel.onFinishedListener listener) {
        this.listener = listener;
        cancelInductionAssistantApiCallManager = new CancelInductionAssistantApiCallManager();
    }

    @Override
    public void cancelInductionAssistant() {
        if (cancelInductionAssistantApiCallManager != null) {
            cancelInductionAssistantApiCallManager.cancelInductionAssistant(this);
        }
    }

    /**
     * Forwards to the manager's cancelPutInductionAssistant, which is separate from
     * cancelInductionAssistant, the call that starts the request.
     */
    @Override
    public void cancelPutInductionAssistant() {
        if (cancelInductionAssistantApiCallManager != null) {
            cancelInductionAssistantApiCallManager.cancelPutInductionAssistant();
        }
    }

    /**
     * The JSON response is ignored; only the fact of success is passed on.
     */
    @Override
    public void onPutCancelInductionAssistantSuccess(JSONObject response) {
        if (listener != null) {
            listener.onPutCancelInductionAssistantSuccess();
        }
    }

    /**
     * errorCode and message reach the listener unchanged.
     */
    @Override
    public void onPutCancelInductionAssistantError(String errorCode, String message) {
        if (listener != null) {
            listener.onPutCancelInductionAssistantError(errorCode, message);
        }
    }
}
