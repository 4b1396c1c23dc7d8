/*
 * Receives the result of fetching the induction questionnaire: the response JSON, or an error code
 * and message.
 */
package com.Zaltalin.TgApp.V2.Induction.Repository.Api.InductionQuestionnaire.GetInductionQuestionnaire;

import org.json.JSONObject;

public interface IGetInductionQuestionnaireCallback  {

    void onGetInductionQuestionnaireSuccess(JSONObject response);

    void onGetInductionQuestionnaireError(String errorCode, String errorMessage);
}
