/*
 * Adapts a generic request callback to the send-weighing listener. On success the JSON response is
 * passed through. On error only the message is forwarded.
 */
package com.Zaltalin.TgApp.V2.Health.MyWeighings.Repository.Api;

import android.support.annotation.Nullable;

import com.Zaltalin.TgApp.V2.Common.Volley.V2.VolleyRequest;
import com.android.volley.VolleyError;

import org.json.JSONObject;

public class SendWeighingCallback implements VolleyRequest.IRequestCallback {

    private ISendWeighingCallback callback;


    public SendWeighingCallback(ISendWeighingCallback callback) {
        this.callback = callback;
    }


    @Override
    public void onRequestSuccess(JSONObject response, String TAG) {
        callback.onSendWeighingSuccess(response);
    }

    @Override
    public void onRequestError(@Nullable VolleyError error, String errorCode, String errorMessage, String TAG) {
        // The error object, error code and tag are dropped, so the listener sees only whatever
        // message the request layer supplies, which may be empty or null.
        callback.onSendWeighingError(errorMessage);
    }

}
