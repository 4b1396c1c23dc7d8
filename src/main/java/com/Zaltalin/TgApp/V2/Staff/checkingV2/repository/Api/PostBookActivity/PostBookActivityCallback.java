package com.Zaltalin.TgApp.V2.Staff.checkingV2.repository.Api.PostBookActivity;

import android.support.annotation.Nullable;

import com.Zaltalin.TgApp.V2.Common.Volley.V2.VolleyRequest;
import com.android.volley.VolleyError;

import org.json.JSONObject;

/**
 * Adapts Volley results to IPostBookActivityCallback. Only error code and description reach the
 * listener, while the VolleyError and the tag are dropped.
 */
public class PostBookActivityCallback implements VolleyRequest.IRequestCallback {
    private IPostBookActivityCallback callback;

    public PostBookActivityCallback(IPostBookActivityCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onRequestSuccess(JSONObject response, String tag) {
        callback.onGetBookActivitySuccess(response);
    }

    @Override
    public void onRequestError(@Nullable VolleyError volleyError, String errorCode, String description, String tag) {
        callback.onGetBookActivityError(errorCode, description);
    }
}
