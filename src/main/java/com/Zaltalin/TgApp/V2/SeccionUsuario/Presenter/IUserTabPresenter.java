/*
 * Presenter operations for the user tab: teardown, taps on the health score, questionnaires, bell,
 * menu, training and task buttons, the two buttons of a question dialog, and queries for
 * onboarding and induction state.
 */
package com.Zaltalin.TgApp.V2.SeccionUsuario.Presenter;

import com.Zaltalin.TgApp.V2.Induction.Data.InductionInformation;

public interface IUserTabPresenter {

    void onDestroy();

    void onHealthScoreGraphClick();

    void onPendingQuestionnairesClick();

    void onCheckedListener(boolean bellState);

    void visibilityBellQuestionnaires();

    void onCreateViewHealthScore();

    void getInfoTrain();

    void onClickedButtonMenu(String view);

    void onClickButtonTrainNow();

    void onClickButtonMyTask();

    void OkButtonClickDialogQuestionType1();

    void CancelButtonClickDialogQuestionType1();

    boolean isActiveOnBoarding();

    boolean isAnsweredOnboarding();

    InductionInformation getInductionInformation();


}
