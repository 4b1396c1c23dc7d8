/*
 * Declares what a user tab screen must offer to the code that drives it. It has show and hide
 * pairs for the header, the healthscore, assistant, training and last-weight panels, and the top
 * and bottom menus. It also has loaders that receive header data and menu items, and navigation
 * requests to other screens, web addresses or external apps. No method returns a value, so every
 * decision and all state stay with the caller.
 */
package com.Zaltalin.TgApp.V2.SeccionUsuario.View;

import android.view.View;

import com.Zaltalin.TgApp.Model.modelMenu.NavHeaderDrawerItem;
import com.Zaltalin.TgApp.V2.Ads.Data.Ads;
import com.Zaltalin.TgApp.V2.HealthScore.Common.HealthScoreData;
import com.Zaltalin.TgApp.V2.Induction.Data.InductionInformation;
import com.Zaltalin.TgApp.V2.SeccionUsuario.Data.MenuV2;

import java.util.ArrayList;

public interface IUserTabFragmentV2 {
    void initComponents(View v);

    void showPlansCredits();

    void loadPlansCredits(String stringFinalUrl);

    void showHeader();

    void hideHeader();

    void showItemHealthscore();

    void hideItemHealthscore();

    void showItemAssistant();

    void hideItemAssistant();

    void showItemTraining();

    void hideItemTraining();

    void showTopMenu();

    void hideTopMenu();

    void showItemLastWeight();

    void hideItemLastWeight();

    void showBottomMenu();

    void hideBottomMenu();

    void showPbSync();

    void hidePbSync();

    void showToast(String message);

    void loadHeader(NavHeaderDrawerItem navHeaderDrawerItem);

    void loadTopMenu(ArrayList<MenuV2> itemsHighLightMenu);

    void loadSecundaryMenu(ArrayList<MenuV2> secundary_menu);

    void createToDialogTermLOPD(String textLOPD, boolean isCheckNotification);

    void navigateToAdsView(Ads ads);

    void navigateToGOfitPlus(String URLGOfitPlus);

    /**
     * Hands over a single menu item, of the same MenuV2 type that ViewContainerV2Activity reads
     * from its ITEM_MENU extra.
     */
    void setIntent(MenuV2 itemMenu);

    void setHealthScoreData(HealthScoreData healthScoreData);

    void navigateToPendingQuestionnaires();

    void navigateToHealthScore();

    void setPrintDataAssistantTasks(InductionInformation inductionInformation);

    void listenerUserInformationPanel();

    void navigateToMyTask();

    /**
     * The three body readings arrive already as strings, so the implementation only places them on
     * screen.
     */
    void setLastWeightData(String mass, String fat, String muscles);

    void setTitleBtnLastWeight(String title_button);

    void setLabelLegendKilo(String label);

    void setLabelLegendFat(String label);

    void setLabelLegendMusc(String label);

    void listenerLastWeight();

    void navigateToTabWeight(String analysisTitle);

    void navigateToTabWeighingHistory();

    void setTrainingData(String title_value);

    void setTitleBtnTraining(String title_button);

    void listenerTraining();

    void navigateToTrainingTemplates();

    void navigateToLoginTg();

    void setLoadingDataError();

    void loadCompleted();

    void navigateToReservations(String reservationsUrl);

    void navigateToActivityVips(String recommendationsVIPURL);

    void navigateToGofitplus(String urlGOfitplus);

    void navigateToControlCapacity(String urlControlCapacity);

    void navigateToExternalApp(String urlApp, String appPackage);

    void navigateToSurveyActivity();

    void navigateToViewPollResults(String designSurvey);

    void navigateToViewPollOpinionClass(String designSurvey);

    /**
     * Unlike the other survey views, this one also needs a monitor identifier alongside the survey
     * design.
     */
    void navigateToViewGenericSurvey(String designSurvey, String valueIdMonitor);

    void navigateToViewPollListStaff(String designSurvey);
}
