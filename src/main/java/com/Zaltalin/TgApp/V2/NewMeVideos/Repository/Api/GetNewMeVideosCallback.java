/*
 * Adapts the generic Volley callback to IGetNewMeVideosCallback. On success the JSON response
 * passes through unchanged. On error only the code and message go on, and the VolleyError and tag
 * are dropped.
 */
package com.Zaltalin.TgApp.V2.NewMeVideos.Repository.Api;

import android.support.annotation.Nullable;

import com.Zaltalin.TgApp.V2.Common.Volley.V2.VolleyRequest;
import com.android.volley.VolleyError;

import org.json.JSONObject;

public class GetNewMeVideosCallback implements VolleyRequest.IRequestCallback {

    private IGetNewMeVideosCallback callback;

    public GetNewMeVideosCallback(IGetNewMeVideosCallback callback){

        this.callback = callback;
    }

    @Override
    public void onRequestSuccess(JSONObject response, String tag) {

        callback.onGetNewMeVideosSuccess(response);
    }

    @Override
    public void onRequestError(@Nullable VolleyError error, String errorCode, String message, String tag) {

        callback.onGetNewMeVideosError(errorCode, message);
    }
}
