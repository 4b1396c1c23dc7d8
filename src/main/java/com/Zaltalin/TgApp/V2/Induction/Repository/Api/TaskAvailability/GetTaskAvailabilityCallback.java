/*
 * Adapts the generic Volley request callback to IGetTaskAvailabilityCallback, passing a successful
 * response on unchanged as its JSONObject; the request tag is not used.
 */
package com.Zaltalin.TgApp.V2.Induction.Repository.Api.TaskAvailability;

import android.support.annotation.Nullable;

import com.Zaltalin.TgApp.V2.Common.Volley.V2.VolleyRequest;
import com.android.volley.VolleyError;

import org.json.JSONObject;

/**
 * Clase encargada de gestionar la respuesta del servidor
 */
public class GetTaskAvailabilityCallback implements VolleyRequest.IRequestCallback {

    private IGetTaskAvailabilityCallback callback;

    public GetTaskAvailabilityCallback(IGetTaskAvailabilityCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onRequestSuccess(JSONObject response, String tag) {
        callback.onGetTaskAvailabilitySuccess(response);
    }

    @Override
    public void onRequestError(@Nullable VolleyError error, String errorBody, String errorMessage, String tag) {
        // The VolleyError, error body and message are all dropped, so the listener learns only
        // that the request failed, not why.
        callback.onGetTaskAvailabilityError();
    }
}
