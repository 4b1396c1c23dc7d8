/*
 * Contract to fetch and submit the induction questionnaire, cancel either request, and read the
 * user's name and photo URL. Its listener gets fetch and submit results plus an
 * unansweredQuestions signal.
 */
package com.Zaltalin.TgApp.V2.Induction.Model;

import com.Zaltalin.TgApp.V2.Induction.Data.InductionQuestionnaireDbo;

import org.json.JSONException;

public interface IInductionQuestionnaireModel {
    void getInductionQuestionnaire();

    void cancelGetInductionQuestionnaire();

    /**
     * Declares JSONException, so callers must catch or rethrow it.
     */
    void setInductionQuestionnaire(InductionQuestionnaireDbo questionnaire) throws JSONException;

    void cancelSetInductionQuestionnaire();

    String getUserName();

    String getURLPhoto();

    interface onFinishedListener {
        void onGetInductionQuestionnaireSuccess(InductionQuestionnaireDbo questionnaireDbo);

        void onGetInductionQuestionnaireError(String errorCode, String message);

        void onSetInductionQuestionnaireSuccess();

        void onSetInductionQuestionnaireError(String errorCode, String message);

        void unansweredQuestions();
    }
}
