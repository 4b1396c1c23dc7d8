/*
 * Bridges VolleyRequest's callback to IGetCalendarCallback. Success forwards the response as is,
 * while errors pass on just the code and message and leave out the tag and the VolleyError, which
 * may be null.
 */
package com.Zaltalin.TgApp.V2.Staff.attendanceV2.repository.Api.GetCalendar;

import android.support.annotation.Nullable;

import com.Zaltalin.TgApp.V2.Common.Volley.V2.VolleyRequest;
import com.android.volley.VolleyError;

import org.json.JSONObject;

public class GetCalendarCallback implements VolleyRequest.IRequestCallback {

    private IGetCalendarCallback callback;

    public GetCalendarCallback(IGetCalendarCallback callback){
        this.callback = callback;
    }

    @Override
    public void onRequestSuccess(JSONObject response, String tag) {
        this.callback.onGetCalendarSuccess(response);
    }

    @Override
    public void onRequestError(@Nullable VolleyError e, String errorCode, String errorMessage, String tag) {
        this.callback.onGetCalendarError(errorCode, errorMessage);
    }
}
