/*
 * Adapts the generic VolleyRequest callback to IPostValidateBookingCallback, forwarding a success
 * response or an error code and message.
 */
package com.Zaltalin.TgApp.V2.Staff.checkingV2.repository.Api.PostValidateActivity;

import android.support.annotation.Nullable;

import com.Zaltalin.TgApp.V2.Common.Volley.V2.VolleyRequest;
import com.android.volley.VolleyError;

import org.json.JSONObject;

public class PostValidateBookingCallback implements VolleyRequest.IRequestCallback {

    /**
     * Must be non-null, since both results are forwarded to it unchecked.
     */
    private IPostValidateBookingCallback callback;


    /**
     * Constructor.
     *
     * @param callback instance of the interface IPostValidateBookingCallback
     */
    public PostValidateBookingCallback(IPostValidateBookingCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onRequestSuccess(JSONObject response, String tag) {
        callback.onPostValidateBookingActivitySuccess(response);
    }

    @Override
    public void onRequestError(@Nullable VolleyError error, String errorCode, String message, String tag) {
        // The VolleyError, which may be null, and the tag are not passed on.
        callback.onPostValidateBookingActivityError(errorCode, message);
    }


}
