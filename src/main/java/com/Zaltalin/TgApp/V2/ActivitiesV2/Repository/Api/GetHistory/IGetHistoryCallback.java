/*
 * Receives the history request's outcome: the JSON body, or an error code and message.
 */
package com.Zaltalin.TgApp.V2.ActivitiesV2.Repository.Api.GetHistory;

import org.json.JSONObject;

public interface IGetHistoryCallback {
    void onGetHistorySuccess(JSONObject data);
    void onGetHistoryError(String error_code, String message_error);
}
