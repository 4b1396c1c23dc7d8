/*
 * Receives the outcome of the induction-assistant cancel PUT: the response JSON, or an error code
 * and message.
 */
package com.Zaltalin.TgApp.V2.Induction.Repository.Api.CancelInductionAssistant;

import org.json.JSONObject;

public interface IPutCancelInductionAssistantCallback {

    void onPutCancelInductionAssistantSuccess(JSONObject response);

    void onPutCancelInductionAssistantError(String errorCode, String errorMessage);
}
