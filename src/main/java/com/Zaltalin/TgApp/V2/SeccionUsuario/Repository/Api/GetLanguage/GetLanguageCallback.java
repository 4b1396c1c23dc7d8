/*
 * Adapts the generic Volley request callback to IGetLanguageCallback, passing on the JSON response
 * on success and the error code and message on failure.
 */
package com.Zaltalin.TgApp.V2.SeccionUsuario.Repository.Api.GetLanguage;

import android.support.annotation.Nullable;

import com.Zaltalin.TgApp.V2.Common.Volley.V2.VolleyRequest;
import com.android.volley.VolleyError;

import org.json.JSONObject;

public class GetLanguageCallback implements VolleyRequest.IRequestCallback {

    private IGetLanguageCallback callback;

    public GetLanguageCallback(IGetLanguageCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onRequestSuccess(JSONObject response, String tag) {
        callback.onGetLanguageSuccess(response);
    }

    @Override
    public void onRequestError(@Nullable VolleyError error, String errorCode, String messageError, String tag) {
        callback.onGetLanguageError(errorCode, messageError);
    }
}
