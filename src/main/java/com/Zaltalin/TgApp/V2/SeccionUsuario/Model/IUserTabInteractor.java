/*
 * Declares the interactor behind the user tab. It takes web-service JSON responses for user
 * information, menus, login preferences and logout, and runs requests for training info, logout,
 * LOPD acceptance and notification checks. Those four requests report through the nested listener
 * interfaces, and each has a matching cancel method. The remaining methods read stored settings
 * such as reservation data, questionnaire state and onboarding flags.
 */
package com.Zaltalin.TgApp.V2.SeccionUsuario.Model;

import com.Zaltalin.TgApp.V2.Ads.Data.Ads;
import com.Zaltalin.TgApp.V2.Induction.Data.InductionInformation;
import com.Zaltalin.TgApp.V2.SeccionUsuario.Data.MenuUserTab;
import com.Zaltalin.TgApp.V2.SeccionUsuario.Data.Training;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public interface IUserTabInteractor {

    /**
     * Training info and logout share this listener. onSuccess hands over the training, the menu
     * items and a modelCustom string in one call. navigateToLoginTg gives the caller a route back
     * to login.
     */
    interface onFinishedListener {
        void onSuccess(Training training, ArrayList<MenuUserTab> menu_items, String modelCustom);
        void onError();
        void navigateToLoginTg();
        void onSuccessNavigateToAdsView(Ads ads);
    }

    interface ISendCheckNotificationCallback {
        void onSendSuccessCheckNotification();

        void onSendErrorCheckNotification();
    }

    interface IAcceptLOPDCallback {
        void onSuccessAcceptLOPD();

        void onErrorAcceptLOPD();
    }

    void saveUserInformation(JSONObject memberInfo, JSONObject dataMemberInfo);

    /**
     * The generic menu is built from a JSON array, while the Coolwellbeing menu takes no input.
     */
    ArrayList<MenuUserTab> createMenuHome_Generic(JSONArray arrayItems);

    ArrayList<MenuUserTab> createMenuHome_Coolwellbeing();

    void savedInformationUserTab(Training training);

    void saveTactileTrainingUser(boolean statusTactileTraining);

    InductionInformation getInductionInformation();

    /**
     * Both methods consume a web-service JSON response object.
     */
    void processDataWS(final JSONObject jsonResponse);

    void updatePrefsLoginUser(final JSONObject jsonResponse);

    void getWSInfoTrain(final onFinishedListener listener);

    void logout(final onFinishedListener listener);

    void processLogout(JSONObject jsonResponse);

    void cancelLogout();

    void cancelTaskInfoTrain();

    void acceptLOPD(final IAcceptLOPDCallback listener);

    void cancelTaskAcceptLOPD();

    /**
     * The flag is the value to send. The outcome is reported only through the given callback.
     */
    void checkNotification(final ISendCheckNotificationCallback sendCheckNotificationCallback, boolean isCheckNotification);

    void cancelTaskCheckNotification();

    void deletePreferencesApp();

    void getAds();

    String getDeviceToken();

    boolean getTypeTermLOPD();

    boolean isCheckNotification();

    String getTextLOPD();

    void saveValidationTermsLOPD();

    String getReservationType();

    String getReservationURL();

    /**
     * Returns a boxed Boolean, unlike the other flags, so a caller that unboxes it must allow for
     * null.
     */
    Boolean isVisibilityBellQuestionnaires();

    int getPercentageTasks();

    int getTotalCompletedTasks();

    int getTotalTasks();

    boolean hasPendingQuestionnaires();

    boolean isActiveOnBoarding();

    boolean isAnsweredOnboarding();

}
