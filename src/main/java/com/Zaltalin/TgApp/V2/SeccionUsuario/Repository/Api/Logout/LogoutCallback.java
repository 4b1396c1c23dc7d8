/*
 * Turns Volley's success and error callbacks into ILogoutCallback calls, forwarding the JSON
 * response or the error code and message.
 */
package com.Zaltalin.TgApp.V2.SeccionUsuario.Repository.Api.Logout;

import android.support.annotation.Nullable;

import com.Zaltalin.TgApp.V2.Common.Volley.V2.VolleyRequest;
import com.android.volley.VolleyError;

import org.json.JSONObject;

public class LogoutCallback implements VolleyRequest.IRequestCallback {

    private ILogoutCallback callback;

    public LogoutCallback(ILogoutCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onRequestSuccess(JSONObject response, String tag) {
        callback.onLogoutSuccess(response);
    }

    @Override
    public void onRequestError(@Nullable VolleyError error, String errorCode, String messageError, String tag) {
        callback.onLogoutError(errorCode, messageError);
    }
}
