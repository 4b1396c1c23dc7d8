/*
 * Receives the activity group result: the JSON reply on success, or an error code and message on
 * failure.
 */
package com.Zaltalin.TgApp.V2.Staff.attendanceV2.repository.Api.GetActivityGroup;

import org.json.JSONObject;

public interface IGetActivityGroupCallback {

    void onGetActivityGroupSuccess(JSONObject response);
    void onGetActivityGroupError(String errorCode, String errorMessage);
}
