/*
 * Receives the calendar request's outcome: the JSON body, or an error code and message.
 */
package com.Zaltalin.TgApp.V2.ActivitiesV2.Repository.Api.GetCalendarApp;

import org.json.JSONObject;

public interface IGetCalendarAppCallback {
    void onGetCalendarAppSuccess(JSONObject data);
    void onGetCalendarAppError(String error_code, String message_error);
}
