/*
 * Receives the booking request's outcome: the JSON body, or an error code and message.
 */
package com.Zaltalin.TgApp.V2.ActivitiesV2.Repository.Api.PostBookActivity;

import org.json.JSONObject;

public interface IPostBookActivityCallback {
    void onPostBookActivitySuccess(JSONObject data);
    void onPostBookActivityError(String error_code, String message_error);
}
