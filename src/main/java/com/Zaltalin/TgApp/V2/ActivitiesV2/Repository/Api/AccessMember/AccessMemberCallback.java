/*
 * Adapts the Volley wrapper's callback to IAccessMemberCallback. A success drops the JSON body and
 * task and only signals success. An error passes on the title as the error code and the message,
 * and drops the VolleyError.
 */
package com.Zaltalin.TgApp.V2.ActivitiesV2.Repository.Api.AccessMember;

import android.support.annotation.Nullable;

import com.Zaltalin.TgApp.V2.Common.Volley.V2.VolleyRequest;
import com.android.volley.VolleyError;

import org.json.JSONObject;

public class AccessMemberCallback implements VolleyRequest.IRequestCallback {

    private IAccessMemberCallback callback;

    public AccessMemberCallback(IAccessMemberCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onRequestSuccess(JSONObject response, String task) {
        callback.onAccessMemberSuccess();
    }

    @Override
    public void onRequestError(@Nullable VolleyError error, String title, String message, String task) {
        callback.onAccessMemberError(title, message);
    }
}
