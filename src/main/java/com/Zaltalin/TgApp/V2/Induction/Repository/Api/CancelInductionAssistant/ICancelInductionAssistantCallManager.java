/*
 * Declares how to start the induction-assistant cancel request and how to abort a pending one.
 */
package com.Zaltalin.TgApp.V2.Induction.Repository.Api.CancelInductionAssistant;

public interface ICancelInductionAssistantCallManager {

    void cancelInductionAssistant(IPutCancelInductionAssistantCallback callback);

    void cancelPutInductionAssistant();
}
