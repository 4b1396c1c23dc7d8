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
     * The push type is passed in by the caller, not read here.
     */
    void onCreated(int pushType);

    void onHealthScoreGraphClick();

    void onPendingQuestionnairesClick();

    void getShowSurvey();

    void getInfoUser();

    void onClickListenerBtnTraining();

    void onClickListenerBtnLastWeight();

    /**
     * The idOption is the option id of the tapped secondary menu item.
     */
    void onClickSecundaryMenuOption(int idOption);

    void onCancelButtonClickDialogLOPD();

    void onButtonClickDialogQuestionType1();

    void onClickButtonMyTask();

    boolean isActiveOnBoarding();

    boolean isAnsweredOnboarding();

    InductionInformation getInductionInformation();

    void processSelectedOptionMenu(MenuV2 menu);

    void onClickPlansCredits();
}
