/*
 * Adapts a generic request callback to the my-weighings listener. On success the JSON response
 * goes straight through. An error becomes a bare notification with no details.
 * MyWeighingsApiCallManager creates one for each request it starts.
 */
package com.Zaltalin.TgApp.V2.Health.MyWeighings.Repository.Api;

import android.support.annotation.Nullable;

import com.Zaltalin.TgApp.V2.Common.Volley.V2.VolleyRequest;
import com.android.volley.VolleyError;

import org.json.JSONObject;

public class GetMyWeighingsCallback implements VolleyRequest.IRequestCallback {

    private IGetMyWeighingsCallback callback;


    public GetMyWeighingsCallback(IGetMyWeighingsCallback callback) {
        this.callback = callback;
    }


    @Override
    public void onRequestSuccess(JSONObject response, String TAG) {
        callback.onGetMyWeighingsSuccess(response);
    }

    @Override
    public void onRequestError(@Nullable VolleyError error, String errorCode, String errorMessage, String TAG) {
        // The error object, error code, message and tag are all dropped here, so listeners cannot
        // tell one failure from another.
        callback.onGetMyWeighingsError();
    }

}
