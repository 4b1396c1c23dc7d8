/*
 * Receives the outcome of the validation post: the JSON reply, or an error code and message.
 */
package com.Zaltalin.TgApp.V2.Staff.attendanceV2.repository.Api.PostValidateProgramming;

import org.json.JSONObject;

public interface IPostValidateProgrammingCallback {

    void onPostValidateProgrammingSuccess(JSONObject response);
    void onPostValidateProgrammingError(String errorCode, String errorMessage);
}
