/*
 * Declares what the user tab expects from its model. Synchronous getters supply menus, header,
 * LOPD text, survey, training, health and onboarding settings. Requests run separately and report
 * back through the nested onFinishedListener. Fetch-style requests come paired with a cancel
 * method (getInfoUser with cancelGetInfo, getAds with cancelGetAds, getLastWeight with
 * cancelGetLastWeight, and so on), so a caller can stop pending work before dropping its listener.
 * Survey handling is the exception: processSurveyTG takes its own ProcessSurveyCallback, which
 * picks the view to open.
 */
package com.Zaltalin.TgApp.V2.SeccionUsuario.Model;

import com.Zaltalin.TgApp.Model.modelMenu.NavHeaderDrawerItem;
import com.Zaltalin.TgApp.V2.Ads.Data.Ads;
import com.Zaltalin.TgApp.V2.Health.MyWeighings.Utils.Units;
import com.Zaltalin.TgApp.V2.Induction.Data.InductionInformation;
import com.Zaltalin.TgApp.V2.Main.Data.ExternalApp;
import com.Zaltalin.TgApp.V2.SeccionUsuario.Data.LastWeight;
import com.Zaltalin.TgApp.V2.SeccionUsuario.Data.MenuV2;

import java.util.ArrayList;
import java.util.List;

public interface IUserTabFragmentModelV2 {

    /**
     * Receives the outcome of the model's requests. Most requests have a success and error pair.
     * onGetInfoUserSuccess delivers the highlighted menu, the secondary menu and the external apps
     * together, so a caller fills all three from one call. onError and navigateToLoginTg carry no
     * request name, so any request may end in them.
     */
    interface onFinishedListener {
        void onGetInfoUserSuccess(ArrayList<MenuV2> menuV2sHighLight, ArrayList<MenuV2> menuV2sSecondary, List<ExternalApp> externalApps);
        void onGetInfoUserError(String errCode, String errMessage);
        void onSuccessAcceptLOPD();
        void onErrorAcceptLOPD();
        void onSendSuccessCheckNotification();
        void onSendErrorCheckNotification();
        void onSuccessGetTrainingSession();
        void onErrorGetTrainingSession(String code, String message);
        void onError();
        void navigateToLoginTg();
        /**
         * A successful scheme lookup yields both a url and an appPackage for the idApp given to
         * getExternalAppScheme.
         */
        void onSuccessGetExternalAppScheme(String url, String appPackage);
        void onErrorGetExternalAppScheme(String errorMsg);
        void onSuccessGetGofitplus(String gofitplusURL);
        void onErrorGetGofitplus(String errorMsg);
        void onSuccessNavigateToAdsView(Ads ads);
        /**
         * The showScale flag travels with the weight, so the caller needs no separate scale check
         * when drawing it.
         */
        void onGetLastWeightSuccess(LastWeight lastWeight, boolean showScale);
    }

    /**
     * Routes a processed survey to its view; each gets the stored survey JSON as designSurvey, the
     * generic survey also a monitor id value.
     */
    interface ProcessSurveyCallback {
        void navigateToViewPollResults(String designSurvey);
        void navigateToViewPollOpinionClass(String designSurvey);
        void navigateToViewPollListStaff(String designSurvey);
        void navigateToViewGenericSurvey(String designSurvey, String idMonitorValue);
    }

    String getAnalysisTitle();
    /**
     * Return the two lists that onGetInfoUserSuccess also delivers as highlighted and secondary
     * menus.
     */
    ArrayList<MenuV2> getItemsHighLightMenu();
    ArrayList<MenuV2> getItemsSecondaryMenu();
    /**
     * Picks the entry with the given idOption from the list passed in, not from a stored list.
     */
    MenuV2 getSecondaryMenuOption(ArrayList<MenuV2> menuV2s, int idOption);
    NavHeaderDrawerItem getHeader();
    InductionInformation getInductionInformation();
    /**
     * The result arrives in onSuccessAcceptLOPD or onErrorAcceptLOPD. Calling cancelTaskAcceptLopd
     * stops a pending call.
     */
    void acceptLopd();
    void cancelGetInfo();
    void getInfoUser();
    void cancelTaskAcceptLopd();
    /**
     * Unlike the other requests, this reports through the callback passed here, not through
     * onFinishedListener.
     */
    void processSurveyTG(ProcessSurveyCallback processSurveyCallback);
    /**
     * The flag and the survey are passed straight through; their meaning is up to the
     * implementation.
     */
    void saveSurvey(boolean isSurvey, String survey);
    void cancelGOfitplus();
    void getGofitplus();
    boolean getLoyaltySurveyShow();
    String getUrlPlansCredits();
    void cancelGetTrainingSession();
    void getTrainingSession();
    String getTrainingTarget();
    void cancelLogout();
    void logout();
    Units getUnits();
    boolean isModuleHealthActive();
    boolean isActiveBtScale();
    void saveValidationTermsLOPD();
    boolean getTypeTermLOPD();
    /**
     * The boolean is the notification choice to send. The outcome comes back through
     * onSendSuccessCheckNotification or onSendErrorCheckNotification.
     */
    void checkNotification(boolean isCheckNotification);
    void cancelTaskCheckNotification();
    boolean getTypeSurvey();
    void getExternalAppScheme(String idApp);
    void cancelGetExternalAppSchemes();
    void cancelGetAds();
    void getAds();
    String getTextLOPD();
    String getReservationURL();
    String getSecundaryReservationURL();
    boolean isActivePremiun();
    boolean isCanMemberAssignWorkout();
    boolean isActiveOnBoarding();
    boolean isAnsweredOnboarding();
    void cancelGetLastWeight();
    /**
     * Starts the fetch whose result arrives in onGetLastWeightSuccess. lastWeight() below is a
     * plain getter that returns a value rather than starting a request.
     */
    void getLastWeight();
    LastWeight lastWeight();
    /**
     * Task progress is given both as a percentage and as completed and total counts.
     */
    int getPercentageTasks();
    int getTotalCompletedTasks();
    int getTotalTasks();

}
