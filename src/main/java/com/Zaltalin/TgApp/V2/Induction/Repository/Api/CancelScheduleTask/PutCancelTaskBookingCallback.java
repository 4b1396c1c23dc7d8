/*
 * Adapts VolleyRequest's generic result callback to IPutCancelTaskBookingCallback. It forwards the
 * response on success and only the code and message on error.
 */
package com.Zaltalin.TgApp.V2.Induction.Repository.Api.CancelScheduleTask;

import android.support.annotation.Nullable;

import com.Zaltalin.TgApp.V2.Common.Volley.V2.VolleyRequest;
import com.android.volley.VolleyError;

import org.json.JSONObject;

public class PutCancelTaskBookingCallback implements VolleyRequest.IRequestCallback {

    private IPutCancelTaskBookingCallback callback;

    public PutCancelTaskBookingCallback(IPutCancelTaskBookingCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onRequestSuccess(JSONObject response, String myTag) {
        callback.onPutCancelTaskBookingSuccess(response);
    }

    @Override
    public void onRequestError(@Nullable VolleyError error, String errorCode, String errorMessage,
                               String myTag) {
        // The VolleyError object and tag are not passed on, so callers see only the two strings.
        callback.onPutCancelTaskBookingError(errorCode, errorMessage);
    }
}
