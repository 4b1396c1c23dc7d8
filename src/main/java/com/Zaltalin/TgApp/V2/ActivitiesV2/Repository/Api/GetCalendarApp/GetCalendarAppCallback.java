/*
 * Adapts the generic Volley callback to IGetCalendarAppCallback: a success passes the JSON
 * response on unchanged, and an error passes only the code and message.
 */
package com.Zaltalin.TgApp.V2.ActivitiesV2.Repository.Api.GetCalendarApp;

import android.support.annotation.Nullable;

import com.Zaltalin.TgApp.V2.Common.Volley.V2.VolleyRequest;
import com.android.volley.VolleyError;

import org.json.JSONObject;

public class GetCalendarAppCallback implements VolleyRequest.IRequestCallback {

    private IGetCalendarAppCallback callback;

    public GetCalendarAppCallback(IGetCalendarAppCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onRequestSuccess(JSONObject response, String TAG) {
        callback.onGetCalendarAppSuccess(response);
    }

    @Override
    public void onRequestError(@Nullable VolleyError volleyError, String error_code, String message_error, String TAG) {
        // The VolleyError and the tag are dropped here, so callers never see them.
        callback.onGetCalendarAppError(error_code, message_error);
    }
}
