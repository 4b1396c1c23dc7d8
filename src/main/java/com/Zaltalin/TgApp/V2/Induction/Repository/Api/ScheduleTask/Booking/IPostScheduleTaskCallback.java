/*
 * Receives a booking's outcome: the JSON response, or an error code and message.
 */
package com.Zaltalin.TgApp.V2.Induction.Repository.Api.ScheduleTask.Booking;

import org.json.JSONObject;

public interface IPostScheduleTaskCallback {

    void onScheduleTaskSuccess(JSONObject response);

    void onScheduleTaskError(String errorCode, String errorMsg);

}
