/*
 * Adapts the generic Volley request callback to IGetLastSyncDateCallback. A success passes the
 * JSON response on unchanged. An error passes only the error code and message, dropping the
 * VolleyError and the request tag.
 */
package com.Zaltalin.TgApp.V2.MyActivity.Api.GetLastSyncDate;

import android.support.annotation.Nullable;

import com.Zaltalin.TgApp.V2.Common.Volley.V2.VolleyRequest;
import com.android.volley.VolleyError;

import org.json.JSONObject;

public class GetLastSyncDateCallback implements VolleyRequest.IRequestCallback {

    /**
     * Set once in the constructor and used for every response.
     */
    private IGetLastSyncDateCallback callback;

    public GetLastSyncDateCallback(IGetLastSyncDateCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onRequestSuccess(JSONObject response, String objectTag) {
        callback.onGetLastSyncDateSuccess(response);
    }

    @Override
    public void onRequestError(@Nullable VolleyError error, String errorCode, String errorMessage, String objectTag) {
        callback.onGetLastSyncDateError(errorCode, errorMessage);
    }

}
