package com.Zaltalin.TgApp.V2.Staff.checkingV2.repository.Api.GetBookingsSchedules;

import android.support.annotation.Nullable;

import com.Zaltalin.TgApp.V2.Common.Volley.V2.VolleyRequest;
import com.android.volley.VolleyError;

import org.json.JSONObject;

/**
 * Adapts Volley results to IGetBookingsSchedulesCallback. The Volley error object and the tag are
 * dropped, and only error code and description are passed on.
 */
public class GetBookingsSchedulesCallback implements VolleyRequest.IRequestCallback {
    private IGetBookingsSchedulesCallback callback;

    public GetBookingsSchedulesCallback(IGetBookingsSchedulesCallback callback) { this.callback = callback; }

    @Override
    public void onRequestSuccess(JSONObject response, String tag) {
        callback.onGetBookingsSchedulesSuccess(response);
    }

    @Override
    public void onRequestError(@Nullable VolleyError volleyError, String errorCode, String description, String tag) {
        callback.onGetBookingsSchedulesError(errorCode, description);
    }
}
