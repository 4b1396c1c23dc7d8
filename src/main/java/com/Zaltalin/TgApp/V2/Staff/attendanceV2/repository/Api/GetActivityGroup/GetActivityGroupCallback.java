/*
 * Adapts VolleyRequest's generic callback to IGetActivityGroupCallback. A success forwards the
 * JSON response unchanged, and an error forwards only the error code and message, dropping the
 * VolleyError and the request tag.
 */
package com.Zaltalin.TgApp.V2.Staff.attendanceV2.repository.Api.GetActivityGroup;

import android.support.annotation.Nullable;

import com.Zaltalin.TgApp.V2.Common.Volley.V2.VolleyRequest;
import com.android.volley.VolleyError;

import org.json.JSONObject;

public class GetActivityGroupCallback implements VolleyRequest.IRequestCallback {

    /**
     * Must be non-null, because a null one would throw when a result arrives.
     */
    private IGetActivityGroupCallback callback;

    public GetActivityGroupCallback(IGetActivityGroupCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onRequestSuccess(JSONObject response, String tag) {
        this.callback.onGetActivityGroupSuccess(response);
    }

    @Override
    public void onRequestError(@Nullable VolleyError e, String errorCode, String errorMessage, String tag) {
        this.callback.onGetActivityGroupError(errorCode, errorMessage);
    }
}
