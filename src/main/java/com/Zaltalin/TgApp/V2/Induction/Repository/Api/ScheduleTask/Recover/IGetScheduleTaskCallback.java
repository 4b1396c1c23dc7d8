/*
 * Receives a schedule fetch's outcome: the JSON response, or an error code and message.
 */
package com.Zaltalin.TgApp.V2.Induction.Repository.Api.ScheduleTask.Recover;

import org.json.JSONObject;

public interface IGetScheduleTaskCallback {

    void onGetScheduleTaskSuccess(JSONObject response);

    void onGetScheduleTaskError(String errorCode, String errorMsg);

}
