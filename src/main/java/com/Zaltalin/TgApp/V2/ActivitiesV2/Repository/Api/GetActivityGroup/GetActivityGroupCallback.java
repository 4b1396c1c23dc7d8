/*
 * Forwards VolleyRequest results to IGetActivityGroupCallback: the JSON response on success, and
 * the error code and message on failure.
 */
package com.Zaltalin.TgApp.V2.ActivitiesV2.Repository.Api.GetActivityGroup;

import android.support.annotation.Nullable;

import com.Zaltalin.TgApp.V2.Common.Volley.V2.VolleyRequest;
import com.android.volley.VolleyError;

import org.json.JSONObject;

public class GetActivityGroupCallback implements VolleyRequest.IRequestCallback {

    private IGetActivityGroupCallback callback;

    public GetActivityGroupCallback(IGetActivityGroupCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onRequestSuccess(JSONObject response, String task) {
        callback.onGetActivityGroupSuccess(response);
    }

    @Override
    public void onRequestError(@Nullable VolleyError error, String errorCode, String errorMsg, String task) {
        callback.onGetActivityGroupError(errorCode, errorMsg);
    }
}
