/*
 * Adapts the generic Volley request callback to ISetInductionQuestionnaireCallback and forwards
 * each outcome unchanged, apart from dropping the request tag and the VolleyError object.
 */
package com.Zaltalin.TgApp.V2.Induction.Repository.Api.InductionQuestionnaire.SetInductionQuestionnaire;

import android.support.annotation.Nullable;

import com.Zaltalin.TgApp.V2.Common.Volley.V2.VolleyRequest;
import com.android.volley.VolleyError;

import org.json.JSONObject;

public class SetInductionQuestionnaireCallback implements VolleyRequest.IRequestCallback {

    private ISetInductionQuestionnaireCallback callback;

    public SetInductionQuestionnaireCallback(ISetInductionQuestionnaireCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onRequestSuccess(JSONObject response, String tag) {
        callback.onSetInductionQuestionnaireSuccess(response);
    }

    @Override
    public void onRequestError(@Nullable VolleyError error, String errorCode, String errorMsg, String tag) {
        // The caller gets only the code and message; the possibly null VolleyError is not passed
        // on.
        callback.onSetInductionQuestionnaireError(errorCode, errorMsg);
    }
}
