package com.Zaltalin.TgApp.V2.Staff.checkingV2.repository.Api.GetBookingsSchedules;

import org.json.JSONObject;

/**
 * Receives the raw JSON of a bookings request, or its error code and description.
 */
public interface IGetBookingsSchedulesCallback {

    void onGetBookingsSchedulesSuccess(JSONObject response);

    void onGetBookingsSchedulesError(String errorCode, String description);
}
