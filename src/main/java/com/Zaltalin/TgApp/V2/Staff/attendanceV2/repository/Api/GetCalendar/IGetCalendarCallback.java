/*
 * Gets the calendar result: JSON on success, or an error code and message.
 */
package com.Zaltalin.TgApp.V2.Staff.attendanceV2.repository.Api.GetCalendar;

import org.json.JSONObject;

public interface IGetCalendarCallback {

    void onGetCalendarSuccess(JSONObject response);
    void onGetCalendarError(String errorCode, String errorMessage);
}
