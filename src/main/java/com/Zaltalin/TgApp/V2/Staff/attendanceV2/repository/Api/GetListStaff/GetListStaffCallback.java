/*
 * Turns VolleyRequest's generic result into IGetListStaffCallback calls. The JSON response goes
 * through untouched, and on error only the code and message reach the caller, so the VolleyError
 * and tag are not available there.
 */
package com.Zaltalin.TgApp.V2.Staff.attendanceV2.repository.Api.GetListStaff;

import android.support.annotation.Nullable;

import com.Zaltalin.TgApp.V2.Common.Volley.V2.VolleyRequest;
import com.android.volley.VolleyError;

import org.json.JSONObject;

public class GetListStaffCallback implements VolleyRequest.IRequestCallback {

    private IGetListStaffCallback callback;

    public GetListStaffCallback(IGetListStaffCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onRequestSuccess(JSONObject response, String tag) {
        this.callback.onGetListStaffSuccess(response);
    }

    @Override
    public void onRequestError(@Nullable VolleyError e, String errorCode, String errorMessage, String tag) {
        this.callback.onGetListStaffError(errorCode, errorMessage);
    }
}
