/*
 * Presenter contract for the survey launcher: setup, teardown, subscription toggle, skip, and
 * experience-choice changes by view id.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Presenter;

public interface ISurveyLauncherPresenter {
    void initialize();

    void onDestroy();

    void onSubscribeUnsubscribeClick();

    void onSkipClick();

    void onFeedbackCheckedChanged(int id, boolean isChecked);
}
