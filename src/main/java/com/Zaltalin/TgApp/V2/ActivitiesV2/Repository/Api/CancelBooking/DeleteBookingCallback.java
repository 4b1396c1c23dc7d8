/*
 * Adapts VolleyRequest's generic callback to IDeleteBookingCallback, passing on the JSON response
 * on success and the error code and message on failure.
 */
package com.Zaltalin.TgApp.V2.ActivitiesV2.Repository.Api.CancelBooking;

import android.support.annotation.Nullable;

import com.Zaltalin.TgApp.V2.Common.Volley.V2.VolleyRequest;
import com.android.volley.VolleyError;

import org.json.JSONObject;

public class DeleteBookingCallback implements VolleyRequest.IRequestCallback {

    private IDeleteBookingCallback callback;

    public DeleteBookingCallback(IDeleteBookingCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onRequestSuccess(JSONObject response, String task) {
        callback.onDeleteBookingSuccess(response);
    }

    @Override
    public void onRequestError(@Nullable VolleyError error, String errorCode, String errorMsg, String task) {
        callback.onDeleteBookingError(errorCode, errorMsg);
    }
}
