/*
 * Adapts the generic Volley request callback to IGetNagiCallback: a successful JSON response is
 * passed on, and any failure becomes a bare error notification.
 */
package com.Zaltalin.TgApp.V2.FreeTrainingSection.Repository.Api;

import android.support.annotation.Nullable;

import com.Zaltalin.TgApp.V2.Common.Volley.V2.VolleyRequest;
import com.android.volley.VolleyError;

import org.json.JSONObject;

public class GetNagiCallback implements VolleyRequest.IRequestCallback {

    /**
     * Must be non-null, because both handlers call it without a check.
     */
    private IGetNagiCallback callback;

    public GetNagiCallback(IGetNagiCallback callback){
        this.callback = callback;
    }

    @Override
    public void onRequestSuccess(JSONObject response, String tag) {
        callback.onGetNagiSuccess(response);
    }

    @Override
    public void onRequestError(@Nullable VolleyError error, String message, String exception, String tag) {
        // The error, message, exception and tag are all dropped, so the listener learns only that
        // the call failed.
        callback.onGetNagiError();
    }
}
