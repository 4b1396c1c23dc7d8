/*
 * Adapts the generic Volley request callback to IRegistryDeviceFitCallback. A success forwards the
 * JSON response, and an error forwards only the error code and message, dropping the VolleyError
 * and the request tag.
 */
package com.Zaltalin.TgApp.V2.MyActivity.Api.RegistryDeviceFit;

import android.support.annotation.Nullable;

import com.Zaltalin.TgApp.V2.Common.Volley.V2.VolleyRequest;
import com.android.volley.VolleyError;

import org.json.JSONObject;

public class RegistryDeviceFitCallback implements VolleyRequest.IRequestCallback {

    /**
     * Set once in the constructor and used for every response to the request it was created for.
     */
    private IRegistryDeviceFitCallback callback;

    public RegistryDeviceFitCallback(IRegistryDeviceFitCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onRequestSuccess(JSONObject response, String objectTag) {
        callback.onRegistryDeviceFitSuccess(response);
    }

    @Override
    public void onRequestError(@Nullable VolleyError error, String errorCode, String errorMessage, String objectTag) {
        callback.onRegistryDiviceFirError(errorCode, errorMessage);
    }

}
