/*
 * Relays VolleyRequest's callback to IPostValidateProgrammingCallback. Success hands over the
 * server's JSON reply unchanged, and failure hands over only the error code and message, so the
 * tag and the VolleyError, which may be null, stop here.
 */
package com.Zaltalin.TgApp.V2.Staff.attendanceV2.repository.Api.PostValidateProgramming;

import android.support.annotation.Nullable;

import com.Zaltalin.TgApp.V2.Common.Volley.V2.VolleyRequest;
import com.android.volley.VolleyError;

import org.json.JSONObject;

public class PostValidateProgrammingCallback implements VolleyRequest.IRequestCallback {

    private IPostValidateProgrammingCallback callback;

    public PostValidateProgrammingCallback(IPostValidateProgrammingCallback callback){
        this.callback = callback;
    }

    @Override
    public void onRequestSuccess(JSONObject response, String tag) {
        this.callback.onPostValidateProgrammingSuccess(response);
    }

    @Override
    public void onRequestError(@Nullable VolleyError e, String errorCode, String errorMessage, String tag) {
        this.callback.onPostValidateProgrammingError(errorCode, errorMessage);
    }
}
