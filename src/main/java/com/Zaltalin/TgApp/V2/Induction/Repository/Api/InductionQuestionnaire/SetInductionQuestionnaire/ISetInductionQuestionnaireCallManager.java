/*
 * Contract for sending a JSON array of selected ids and cancelling a pending send; results arrive
 * through ISetInductionQuestionnaireCallback.
 */
package com.Zaltalin.TgApp.V2.Induction.Repository.Api.InductionQuestionnaire.SetInductionQuestionnaire;

import org.json.JSONArray;

public interface ISetInductionQuestionnaireCallManager {

    void setInductionQuestionnaire(ISetInductionQuestionnaireCallback callback, JSONArray idsSelected);

    void cancelSetInductionQuestionnaire();

}
