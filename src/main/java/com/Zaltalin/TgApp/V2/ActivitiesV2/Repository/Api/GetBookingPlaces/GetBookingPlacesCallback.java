/*
 * Adapts VolleyRequest results for IGetBookingPlacesCallback and hands over the response JSON on
 * success.
 */
package com.Zaltalin.TgApp.V2.ActivitiesV2.Repository.Api.GetBookingPlaces;

import android.support.annotation.Nullable;

import com.Zaltalin.TgApp.V2.Common.Volley.V2.VolleyRequest;
import com.android.volley.VolleyError;

import org.json.JSONObject;

public class GetBookingPlacesCallback implements VolleyRequest.IRequestCallback {

    private IGetBookingPlacesCallback callback;

    public GetBookingPlacesCallback(IGetBookingPlacesCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onRequestSuccess(JSONObject response, String task) {
        callback.onGetBookingPlacesSuccess(response);
    }

    @Override
    public void onRequestError(@Nullable VolleyError error, String errorCode, String errorMsg, String task) {
        callback.onGetBookingError(errorCode, errorMsg);
    }
}
