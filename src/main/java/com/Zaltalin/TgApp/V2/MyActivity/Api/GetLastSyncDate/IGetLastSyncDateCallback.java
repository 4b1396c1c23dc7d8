/*
 * Receives the result of a last-sync-date request: the JSON body, or an error code and message.
 */
package com.Zaltalin.TgApp.V2.MyActivity.Api.GetLastSyncDate;

import org.json.JSONObject;

public interface IGetLastSyncDateCallback {

    void onGetLastSyncDateSuccess(JSONObject data);

    void onGetLastSyncDateError(String errorCode, String errorMessage);

}
