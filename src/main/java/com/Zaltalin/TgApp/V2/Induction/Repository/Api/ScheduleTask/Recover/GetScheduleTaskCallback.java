/*
 * Adapts the generic Volley request callback to IGetScheduleTaskCallback and forwards the JSON
 * response on success.
 */
package com.Zaltalin.TgApp.V2.Induction.Repository.Api.ScheduleTask.Recover;

import android.support.annotation.Nullable;

import com.Zaltalin.TgApp.V2.Common.Volley.V2.VolleyRequest;
import com.android.volley.VolleyError;

import org.json.JSONObject;

public class GetScheduleTaskCallback implements VolleyRequest.IRequestCallback {

    private IGetScheduleTaskCallback callback;

    public GetScheduleTaskCallback(IGetScheduleTaskCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onRequestSuccess(JSONObject response, String tag) {
        callback.onGetScheduleTaskSuccess(response);
    }

    @Override
    public void onRequestError(@Nullable VolleyError error, String errorCode, String errorMsg, String tag) {
        // On failure only the code and message are passed on; the possibly null VolleyError and
        // the tag are dropped.
        callback.onGetScheduleTaskError(errorCode, errorMsg);
    }
}
