/*
 * Outcome of a booking deletion: the response JSON, or an error code and message.
 */
package com.Zaltalin.TgApp.V2.ActivitiesV2.Repository.Api.CancelBooking;

import org.json.JSONObject;

public interface IDeleteBookingCallback {
    void onDeleteBookingSuccess(JSONObject response);
    void onDeleteBookingError(String errorCode, String errorMsg);
}
