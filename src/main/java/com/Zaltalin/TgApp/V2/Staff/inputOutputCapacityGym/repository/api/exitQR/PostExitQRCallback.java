/*
 * Adapts the VolleyRequest callback to IPostExitQRCallback. On success the JSON response is passed
 * through unchanged; on error only the API error code and description are passed on, and the
 * VolleyError and request tag are dropped.
 */
package com.Zaltalin.TgApp.V2.Staff.inputOutputCapacityGym.repository.api.exitQR;

import android.support.annotation.Nullable;

import com.Zaltalin.TgApp.V2.Common.Volley.V2.VolleyRequest;
import com.android.volley.VolleyError;

import org.json.JSONObject;

public class PostExitQRCallback implements VolleyRequest.IRequestCallback {
    private IPostExitQRCallback callback;
    public PostExitQRCallback(IPostExitQRCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onRequestSuccess(JSONObject response, String tag) {
        this.callback.onPostExitQRSuccess(response);
    }

    @Override
    public void onRequestError(@Nullable VolleyError error, String apiErrorCode, String description, String tag) {
        this.callback.onPostExitQRError(apiErrorCode,description);
    }
}
