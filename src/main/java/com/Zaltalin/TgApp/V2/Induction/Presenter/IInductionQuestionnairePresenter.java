/*
 * Contract for the questionnaire presenter: lifecycle calls and clicks routed by view id.
 */
package com.Zaltalin.TgApp.V2.Induction.Presenter;

public interface IInductionQuestionnairePresenter {

    void onCreate();

    void onDestroy();

    void onClick(int id);
}
