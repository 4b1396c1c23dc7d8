/*
 * Delivers the activity group response JSON, or an error code and message.
 */
package com.Zaltalin.TgApp.V2.ActivitiesV2.Repository.Api.GetActivityGroup;

import org.json.JSONObject;

public interface IGetActivityGroupCallback {
    void onGetActivityGroupSuccess(JSONObject response);
    void onGetActivityGroupError(String errorCode, String errorMsg);
}
