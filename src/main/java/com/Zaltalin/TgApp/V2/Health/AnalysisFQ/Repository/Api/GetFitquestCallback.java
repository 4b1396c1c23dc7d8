/*
 * Adapts Volley request results to IGetFitquestCallback: a success hands on the JSON response,
 * while an error drops the error, code, message and tag and only signals failure.
 */
package com.Zaltalin.TgApp.V2.Health.AnalysisFQ.Repository.Api;

import android.support.annotation.Nullable;

import com.Zaltalin.TgApp.V2.Common.Volley.V2.VolleyRequest;
import com.android.volley.VolleyError;

import org.json.JSONObject;

public class GetFitquestCallback implements VolleyRequest.IRequestCallback {

    private IGetFitquestCallback iCallback;

    public GetFitquestCallback(IGetFitquestCallback callback) {
        iCallback = callback;
    }

    @Override
    public void onRequestSuccess(JSONObject response, String tag) {
        iCallback.onGetFitquestSuccess(response);
    }

    @Override
    public void onRequestError(@Nullable VolleyError error, String code, String message, String tag) {
        iCallback.onGetFitquestError();
    }
}
