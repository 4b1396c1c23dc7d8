/*
 * Receives the booking validation outcome: the JSON response, or an error code and message.
 */
package com.Zaltalin.TgApp.V2.Staff.checkingV2.repository.Api.PostValidateActivity;

import org.json.JSONObject;

public interface IPostValidateBookingCallback {

    void onPostValidateBookingActivitySuccess(JSONObject response);

    void onPostValidateBookingActivityError(String errorCode, String message);

}
