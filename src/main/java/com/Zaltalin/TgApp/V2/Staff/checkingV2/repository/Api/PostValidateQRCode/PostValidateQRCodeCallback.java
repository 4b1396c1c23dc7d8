/*
 * Adapts the generic VolleyRequest callback to IPostValidateQRCodeCallback, forwarding a success
 * response or an error code and message.
 */
package com.Zaltalin.TgApp.V2.Staff.checkingV2.repository.Api.PostValidateQRCode;

import android.support.annotation.Nullable;

import com.Zaltalin.TgApp.V2.Common.Volley.V2.VolleyRequest;
import com.android.volley.VolleyError;

import org.json.JSONObject;

public class PostValidateQRCodeCallback implements VolleyRequest.IRequestCallback {

    /**
     * Must be non-null; responses reach it without a check.
     */
    private IPostValidateQRCodeCallback callback;


    public PostValidateQRCodeCallback(IPostValidateQRCodeCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onRequestSuccess(JSONObject response, String tag) {
        callback.onValidateQRCodeSuccess(response);
    }

    @Override
    public void onRequestError(@Nullable VolleyError error, String errorCode, String message, String tag) {
        // The nullable VolleyError and the tag are dropped.
        callback.onValidateQRCodeError(errorCode, message);
    }

}
