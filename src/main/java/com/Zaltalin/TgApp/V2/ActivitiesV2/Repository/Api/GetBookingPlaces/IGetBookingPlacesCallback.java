/*
 * Receives booking places as JSON, or an error code and message.
 */
package com.Zaltalin.TgApp.V2.ActivitiesV2.Repository.Api.GetBookingPlaces;

import org.json.JSONObject;

public interface IGetBookingPlacesCallback {
    void onGetBookingPlacesSuccess(JSONObject response);
    void onGetBookingError(String errorCode, String errorMsg);
}
