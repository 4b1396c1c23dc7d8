/*
 * Contract for cancelling the induction assistant, with a listener that gets success or an error
 * code and message.
 */
package com.Zaltalin.TgApp.V2.Induction.Model;

public interface IConfirmationViewCancelInductionAssistantModel {
    void cancelInductionAssistant();

    void cancelPutInductionAssistant();

    interface onFinishedListener {
        void onPutCancelInductionAssistantSuccess();

        void onPutCancelInductionAssistantError(String errorCode, String message);

    }
}
