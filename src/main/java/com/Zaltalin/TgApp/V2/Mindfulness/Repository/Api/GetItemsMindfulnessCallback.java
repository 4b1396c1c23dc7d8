/*
 * Adapts the generic Volley request callback to the list fetch's own callback. A success passes
 * the JSON response straight through. An error drops the error object, code, message and tag, and
 * signals failure only.
 */
package com.Zaltalin.TgApp.V2.Mindfulness.Repository.Api;

import android.support.annotation.Nullable;

import com.Zaltalin.TgApp.V2.Common.Volley.V2.VolleyRequest;
import com.android.volley.VolleyError;

import org.json.JSONObject;

public class GetItemsMindfulnessCallback implements VolleyRequest.IRequestCallback {

    IGetMindfulnessCallback callback;

    public GetItemsMindfulnessCallback(IGetMindfulnessCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onRequestSuccess(JSONObject response, String tagRequest) {
        callback.onGetMindfulnessSuccess(response);
    }

    @Override
    public void onRequestError(@Nullable VolleyError error, String errorCode, String message, String tagRequest) {
        callback.onGetMindfulnessError();
    }
}
