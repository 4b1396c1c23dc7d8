/*
 * Receives the raw JSON of a booking request, or its error code and message.
 */
package com.Zaltalin.TgApp.V2.Staff.checkingV2.repository.Api.PostBookActivity;

import org.json.JSONObject;

public interface IPostBookActivityCallback {

    void onGetBookActivitySuccess(JSONObject response);

    void onGetBookActivityError(String errorCode, String message);
}
