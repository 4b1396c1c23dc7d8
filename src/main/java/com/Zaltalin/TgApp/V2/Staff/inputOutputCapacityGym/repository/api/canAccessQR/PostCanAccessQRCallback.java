/*
 * Adapts the Volley request callback to the entry-request callback. The response, or the code and
 * title, are passed on, while the request id and the VolleyError object are dropped.
 */
package com.Zaltalin.TgApp.V2.Staff.inputOutputCapacityGym.repository.api.canAccessQR;

import android.support.annotation.Nullable;

import com.Zaltalin.TgApp.V2.Common.Volley.V2.VolleyRequest;
import com.android.volley.VolleyError;

import org.json.JSONObject;

public class PostCanAccessQRCallback implements VolleyRequest.IRequestCallback {
    private IPostCanAccessQRCallback callback;

    public PostCanAccessQRCallback(IPostCanAccessQRCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onRequestSuccess(JSONObject response, String id) {
        callback.onPostCanAccessQRSuccess(response);
    }

    @Override
    public void onRequestError(@Nullable VolleyError error, String code, String title, String id) {
        callback.onPostCanAccessQRError(code, title);
    }
}
