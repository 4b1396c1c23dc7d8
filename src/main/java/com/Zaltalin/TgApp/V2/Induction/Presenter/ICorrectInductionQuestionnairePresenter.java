/*
 * Contract for a one-action presenter: lifecycle calls plus a single click handler.
 */
package com.Zaltalin.TgApp.V2.Induction.Presenter;

public interface ICorrectInductionQuestionnairePresenter {

    void onCreate();

    void onDestroy();

    void onClick();
}
