/*
 * Forwards Volley results for the member task request to an IGetTaskMemberCallback. Success passes
 * the JSONObject on, and failure calls the error method with no details. The error, body, message
 * and tag are not used.
 */
package com.Zaltalin.TgApp.V2.Induction.Repository.Api.TaskMember;

import android.support.annotation.Nullable;

import com.Zaltalin.TgApp.V2.Common.Volley.V2.VolleyRequest;
import com.android.volley.VolleyError;

import org.json.JSONObject;

public class GetTaskMemberCallback implements VolleyRequest.IRequestCallback {

    IGetTaskMemberCallback callback;

    public GetTaskMemberCallback(IGetTaskMemberCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onRequestSuccess(JSONObject response, String tag) {
        callback.onGetTaskMemberSuccess(response);
    }

    @Override
    public void onRequestError(@Nullable VolleyError error, String errorBody, String errorMessage, String tag) {
        callback.onGetTaskMemberError();
    }
}
