/*
 * Declares how to start the induction questionnaire fetch and how to abort a pending one.
 */
package com.Zaltalin.TgApp.V2.Induction.Repository.Api.InductionQuestionnaire.GetInductionQuestionnaire;

public interface IInductionQuestionnaireCallManager {

   void getInductionQuestionnaire(IGetInductionQuestionnaireCallback callback);

   void cancelGetInductionQuestionnaire();
}
