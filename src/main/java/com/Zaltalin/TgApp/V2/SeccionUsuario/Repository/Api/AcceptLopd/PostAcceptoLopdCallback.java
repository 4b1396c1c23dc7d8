/*
 * Adapts Volley's request callback to IPostAcceptLopdCallback, forwarding the JSON on success and
 * the code and message on error. The VolleyError object and the tag are dropped.
 */
package com.Zaltalin.TgApp.V2.SeccionUsuario.Repository.Api.AcceptLopd;

import android.support.annotation.Nullable;

import com.Zaltalin.TgApp.V2.Common.Volley.V2.VolleyRequest;
import com.android.volley.VolleyError;

import org.json.JSONObject;

public class PostAcceptoLopdCallback implements VolleyRequest.IRequestCallback {
    private IPostAcceptLopdCallback callback;

    public PostAcceptoLopdCallback(IPostAcceptLopdCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onRequestSuccess(JSONObject items, String tag) {
        callback.onPostAcceptoLopdSuccess(items);
    }

    @Override
    public void onRequestError(@Nullable VolleyError error, String errCode, String errMessage, String tag) {
        callback.onPostAcceptLopdError(errCode, errMessage);
    }
}
