/*
 * Contract for the assistant-cancel confirmation presenter: lifecycle calls and clicks by view id.
 */
package com.Zaltalin.TgApp.V2.Induction.Presenter;

public interface IConfirmationViewCancelInductionAssistantPresenter {

    void onCreate();

    void onDestroy();

    void onClick(int id);
}
