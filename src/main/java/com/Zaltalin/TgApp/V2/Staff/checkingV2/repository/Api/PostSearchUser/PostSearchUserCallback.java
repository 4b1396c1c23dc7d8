/*
 * Adapts the generic VolleyRequest callback to IPostSearchUserCallback, forwarding a success
 * response or an error code and message.
 */
package com.Zaltalin.TgApp.V2.Staff.checkingV2.repository.Api.PostSearchUser;

import android.support.annotation.Nullable;

import com.Zaltalin.TgApp.V2.Common.Volley.V2.VolleyRequest;
import com.android.volley.VolleyError;

import org.json.JSONObject;

public class PostSearchUserCallback implements VolleyRequest.IRequestCallback {


    /**
     * Must be non-null, because each result is forwarded to it without a check.
     */
    private IPostSearchUserCallback callback;


    /**
     * Constructor.
     *
     * @param callback instance of the interface IPostSearchUserCallback
     */
    public PostSearchUserCallback(IPostSearchUserCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onRequestSuccess(JSONObject response, String tag) {
        callback.onPostSearchUserSuccess(response);
    }


    @Override
    public void onRequestError(@Nullable VolleyError error, String errorCode, String message, String tag) {
        // Only errorCode and message reach the caller; error may be null here.
        callback.onPostSearchUserError(errorCode, message);
    }


}
