/*
 * Adapts the VolleyRequest callback to IGetListRoomCallback. On success the JSON response is
 * forwarded unchanged; on error only the API error code and description are passed on, and the
 * VolleyError and the request tag are not used.
 */
package com.Zaltalin.TgApp.V2.Staff.inputOutputCapacityGym.repository.api.getListRooms;

import android.support.annotation.Nullable;

import com.Zaltalin.TgApp.V2.Common.Volley.V2.VolleyRequest;
import com.android.volley.VolleyError;

import org.json.JSONObject;

public class GetListRoomCallback implements VolleyRequest.IRequestCallback {
    private IGetListRoomCallback callback;
    public GetListRoomCallback(IGetListRoomCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onRequestSuccess(JSONObject response, String tag) {
        this.callback.onGetListRoomSuccess(response);
    }

    @Override
    public void onRequestError(@Nullable VolleyError error, String apiErrorCode, String description, String tag) {
        this.callback.onGetListRoomError(apiErrorCode,description);

    }
}
