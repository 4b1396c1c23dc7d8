/*
 * Receives the outcome of a questionnaire send: the JSON response on success, or an error code and
 * message.
 */
package com.Zaltalin.TgApp.V2.Induction.Repository.Api.InductionQuestionnaire.SetInductionQuestionnaire;

import org.json.JSONObject;

public interface ISetInductionQuestionnaireCallback {

    void onSetInductionQuestionnaireSuccess(JSONObject response);

    void onSetInductionQuestionnaireError(String errorCode, String errorMsg);

}
