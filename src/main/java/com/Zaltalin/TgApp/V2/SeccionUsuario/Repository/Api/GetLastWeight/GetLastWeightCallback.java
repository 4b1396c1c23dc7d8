/*
 * Bridges Volley results to IGetLastWeightCallback, forwarding the JSON body on success and the
 * error code and message on failure.
 */
package com.Zaltalin.TgApp.V2.SeccionUsuario.Repository.Api.GetLastWeight;

import android.support.annotation.Nullable;

import com.Zaltalin.TgApp.V2.Common.Volley.V2.VolleyRequest;
import com.android.volley.VolleyError;

import org.json.JSONObject;

public class GetLastWeightCallback implements VolleyRequest.IRequestCallback {

    private IGetLastWeightCallback callback;

    public GetLastWeightCallback(IGetLastWeightCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onRequestSuccess(JSONObject response, String tag) {
        callback.onGetLastWeightSuccess(response);
    }

    @Override
    public void onRequestError(@Nullable VolleyError error, String errorCode, String messageError, String tag) {
        callback.onGetLastWeightError(errorCode, messageError);
    }
}
