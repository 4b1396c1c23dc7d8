package com.Zaltalin.TgApp.V2.SeccionUsuario.Presenter;

import com.Zaltalin.TgApp.V2.Induction.Data.InductionInformation;
import com.Zaltalin.TgApp.V2.SeccionUsuario.Data.MenuV2;

/**
 * Contract for the user tab fragment presenter, covering menu, questionnaire, dialog and
 * onboarding actions.
 */
public interface IUserTabFragmentPresenterV2 {

    void onDestroy();

    /**
     * The SDK version is passed in by the caller, not read here.
     */
    void onCreated(int currentVersionSdk);

    void onHealthScoreGraphClick();

    void onPendingQuestionnairesClick();

    void getShowSurvey();

    void getInfoUser();

    void onClickListenerBtnTraining();

    void onClickListenerBtnLastWeight();

    /**
     * The position is an index into the secondary menu.
     */
    void onClickSecundaryMenuOption(int position);

    void onCancelButtonClickDialogLOPD();

    void onButtonClickDialogQuestionType1();

    void onClickButtonMyTask();

    boolean isActiveOnBoarding();

    boolean isAnsweredOnboarding();

    InductionInformation getInductionInformation();

    void processSelectedOptionMenu(MenuV2 menu);

    void onClickPlansCredits();
}
