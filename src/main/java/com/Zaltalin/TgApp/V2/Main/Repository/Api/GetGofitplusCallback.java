/*
 * Adapts the generic Volley request callback to IGetGofitplusCallback: a successful response is
 * passed on as its JSONObject, and an error is reduced to its message string, dropping the
 * VolleyError, the error type and the request tag.
 */
package com.Zaltalin.TgApp.V2.Main.Repository.Api;

import android.support.annotation.Nullable;

import com.Zaltalin.TgApp.V2.Common.Volley.V2.VolleyRequest;
import com.android.volley.VolleyError;

import org.json.JSONObject;

public class GetGofitplusCallback implements VolleyRequest.IRequestCallback {
    private IGetGofitplusCallback callback;

    public GetGofitplusCallback(IGetGofitplusCallback callback) {
        this.callback = callback;
    }


    @Override
    public void onRequestSuccess(JSONObject response, String volleyTag) {
        callback.onGetGofitplusSuccess(response);
    }

    @Override
    public void onRequestError(@Nullable VolleyError error, String typeError, String msgError, String volleyTag) {
        callback.onGetGofitplusError(msgError);
    }
}
