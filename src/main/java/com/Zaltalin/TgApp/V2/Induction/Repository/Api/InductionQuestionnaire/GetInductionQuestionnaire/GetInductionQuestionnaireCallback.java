/*
 * Adapts VolleyRequest's generic result callback to IGetInductionQuestionnaireCallback. The
 * success response JSON is passed through unchanged; on error only the code and message reach the
 * caller.
 */
package com.Zaltalin.TgApp.V2.Induction.Repository.Api.InductionQuestionnaire.GetInductionQuestionnaire;

import android.support.annotation.Nullable;

import com.Zaltalin.TgApp.V2.Common.Volley.V2.VolleyRequest;
import com.android.volley.VolleyError;

import org.json.JSONObject;

public class GetInductionQuestionnaireCallback implements VolleyRequest.IRequestCallback {

    private IGetInductionQuestionnaireCallback callback;

    public GetInductionQuestionnaireCallback(IGetInductionQuestionnaireCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onRequestSuccess(JSONObject response, String myTag) {
        callback.onGetInductionQuestionnaireSuccess(response);
    }

    @Override
    public void onRequestError(@Nullable VolleyError error, String errorCode, String errorMessage,
                               String myTag) {
        // The raw VolleyError and the tag are discarded here.
        callback.onGetInductionQuestionnaireError(errorCode, errorMessage);
    }
}
