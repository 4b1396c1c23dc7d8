/*
 * Bridges Volley's request callback to IPostCheckNotificationCallback. The success JSON passes
 * through unchanged. On error only the code and message are passed on; the VolleyError and tag are
 * discarded.
 */
package com.Zaltalin.TgApp.V2.SeccionUsuario.Repository.Api.CheckNotification;

import android.support.annotation.Nullable;

import com.Zaltalin.TgApp.V2.Common.Volley.V2.VolleyRequest;
import com.android.volley.VolleyError;

import org.json.JSONObject;

public class PostCheckNotificationCallback implements VolleyRequest.IRequestCallback {
    private IPostCheckNotificationCallback callback;

    public PostCheckNotificationCallback(IPostCheckNotificationCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onRequestSuccess(JSONObject items, String tag) {
        callback.onPostCheckNotificationSuccess(items);
    }

    @Override
    public void onRequestError(@Nullable VolleyError error, String errCode, String errMessage, String tag) {
        // error may be null, which is harmless here because only errCode and errMessage are
        // forwarded.
        callback.onPostCheckNotificationError(errCode, errMessage);
    }
}
