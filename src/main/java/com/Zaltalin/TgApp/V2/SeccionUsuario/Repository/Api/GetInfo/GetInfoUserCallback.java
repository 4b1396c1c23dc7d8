/*
 * Forwards Volley success JSON and error code and message to IGetInfoUserCallback, ignoring the
 * VolleyError and the request tag.
 */
package com.Zaltalin.TgApp.V2.SeccionUsuario.Repository.Api.GetInfo;

import android.support.annotation.Nullable;

import com.Zaltalin.TgApp.V2.Common.Volley.V2.VolleyRequest;
import com.android.volley.VolleyError;

import org.json.JSONObject;

public class GetInfoUserCallback implements VolleyRequest.IRequestCallback {
    private IGetInfoUserCallback callback;

    public GetInfoUserCallback(IGetInfoUserCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onRequestSuccess(JSONObject items, String tag) {
        callback.onGetInfoUserSuccess(items);
    }

    @Override
    public void onRequestError(@Nullable VolleyError error, String errCode, String errMessage, String tag) {
        callback.onGetInfoUserError(errCode, errMessage);
    }
}
