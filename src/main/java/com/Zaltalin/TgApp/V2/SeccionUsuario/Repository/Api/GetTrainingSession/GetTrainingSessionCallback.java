/*
 * Turns Volley's outcome into IGetTrainingSessionCallback calls, forwarding the JSON response on
 * success or the error code and message on failure.
 */
package com.Zaltalin.TgApp.V2.SeccionUsuario.Repository.Api.GetTrainingSession;

import android.support.annotation.Nullable;

import com.Zaltalin.TgApp.V2.Common.Volley.V2.VolleyRequest;
import com.android.volley.VolleyError;

import org.json.JSONObject;

public class GetTrainingSessionCallback implements VolleyRequest.IRequestCallback {

    private IGetTrainingSessionCallback callback;

    public GetTrainingSessionCallback(IGetTrainingSessionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onRequestSuccess(JSONObject response, String tag) {
        callback.onGetTrainingSessionSuccess(response);
    }

    @Override
    public void onRequestError(@Nullable VolleyError error, String errorCode, String messageError, String tag) {
        callback.onGetTrainingSessionError(errorCode, messageError);
    }
}
