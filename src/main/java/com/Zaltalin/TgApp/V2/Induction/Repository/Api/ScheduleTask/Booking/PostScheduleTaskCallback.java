/*
 * Adapts the generic Volley request callback to IPostScheduleTaskCallback and passes on the
 * response, or the error code and message.
 */
package com.Zaltalin.TgApp.V2.Induction.Repository.Api.ScheduleTask.Booking;

import android.support.annotation.Nullable;

import com.Zaltalin.TgApp.V2.Common.Volley.V2.VolleyRequest;
import com.android.volley.VolleyError;

import org.json.JSONObject;

public class PostScheduleTaskCallback implements VolleyRequest.IRequestCallback {

    private IPostScheduleTaskCallback callback;

    public PostScheduleTaskCallback(IPostScheduleTaskCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onRequestSuccess(JSONObject response, String tag) {
        callback.onScheduleTaskSuccess(response);
    }

    @Override
    public void onRequestError(@Nullable VolleyError error, String errorCode, String errorMsg, String tag) {
        // The VolleyError, which may be null, and the tag are dropped here; only the code and
        // message go to the caller.
        callback.onScheduleTaskError(errorCode, errorMsg);
    }
}
