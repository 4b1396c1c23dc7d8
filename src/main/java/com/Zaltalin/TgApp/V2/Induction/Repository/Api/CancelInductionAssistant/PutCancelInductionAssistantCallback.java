/*
 * Adapts VolleyRequest's generic result callback to IPutCancelInductionAssistantCallback. Success
 * hands the response JSON straight through; an error hands over only its code and message.
 */
package com.Zaltalin.TgApp.V2.Induction.Repository.Api.CancelInductionAssistant;

import android.support.annotation.Nullable;

import com.Zaltalin.TgApp.V2.Common.Volley.V2.VolleyRequest;
import com.android.volley.VolleyError;

import org.json.JSONObject;

public class PutCancelInductionAssistantCallback implements VolleyRequest.IRequestCallback {

    private IPutCancelInductionAssistantCallback callback;

    public PutCancelInductionAssistantCallback(IPutCancelInductionAssistantCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onRequestSuccess(JSONObject response, String myTag) {
        callback.onPutCancelInductionAssistantSuccess(response);
    }

    @Override
    public void onRequestError(@Nullable VolleyError error, String errorCode, String errorMessage,
                               String myTag) {
        // The VolleyError and the request tag are dropped, so the caller cannot tell which request
        // failed or inspect the raw error.
        callback.onPutCancelInductionAssistantError(errorCode, errorMessage);
    }
}
