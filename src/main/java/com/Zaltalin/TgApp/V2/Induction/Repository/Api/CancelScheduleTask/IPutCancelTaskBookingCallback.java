/*
 * Receives the outcome of the task-booking cancel PUT: the response JSON, or an error code and
 * message.
 */
package com.Zaltalin.TgApp.V2.Induction.Repository.Api.CancelScheduleTask;

import org.json.JSONObject;

public interface IPutCancelTaskBookingCallback {

    void onPutCancelTaskBookingSuccess(JSONObject response);

    void onPutCancelTaskBookingError(String errorCode, String errorMessage);
}
