/*
 * Declares the splash screen's model: it checks the stored login, fetches member info, the staff
 * menu, Evo info, ads and news, and saves the results as preferences. Calls are asynchronous, and
 * results come back through the nested onFinishedListener. The presenter passes itself as that
 * listener, then picks the next step from the login tag it receives. Many process and save methods
 * take parsed JSON or plain values and store them as preferences, and the getters at the end read
 * those stored values back.
 */
package com.Zaltalin.TgApp.V2.Screen.Model;

import com.Zaltalin.TgApp.Custom.InicioSesion.Textos;
import com.Zaltalin.TgApp.Custom.PeticionObtenerItemsNoticias.Contacta_WebService;
import com.Zaltalin.TgApp.Custom.PeticionObtenerItemsNoticias.ItemsNoticias_WebService;
import com.Zaltalin.TgApp.V2.Ads.Data.Ads;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The presenter creates its own implementation of this interface and drives it only through
 * deleteCacheApp, checkLogin, loginExternalApp, getInfo, getMenu, getInfoEvo, savedMenuApp and the
 * cancel methods.
 */
public interface ISplashScreenInteractor {
    /**
     * The presenter calls this in onCreate only when the launch URI did not start an external-app
     * login. The result arrives as onSuccessCheckLogin with a tag.
     */
    void checkLogin(onFinishedListener listener);
    /**
     * Called first in the presenter's onCreate, before either login path starts.
     */
    void deleteCacheApp();
    /**
     * The presenter calls all five cancel methods in onDestroy, then drops its interactor
     * reference.
     */
    void cancelTaskGetInfoEvo();
    void cancelWSGetMenu();
    void cancelTaskGetNews();
    void cancelWSGetInfo();
    void cancelTaskGetAds();
    /**
     * Requested for the getLoginStaff tag; the presenter answers onSuccessGetMenu with the view's
     * staff access.
     */
    void getMenu(onFinishedListener listener);
    /**
     * Requested for the getLoginUser and getLoginTg tags; the presenter answers onSuccessGetInfo
     * with the view's user access.
     */
    void getInfo(onFinishedListener listener);
    void savedInfoClienteAcademia(JSONObject responseClienteAcademia);
    /**
     * TAGLogin here is getLoginTGEvo or getLoginEvo, as passed by the presenter after it saves the
     * matching menu flags.
     */
    void getInfoEvo(onFinishedListener listener, String TAGLogin);
    void getAds(onFinishedListener listener,String TAGLogin);
    void getNews(int idCenter);
    void processDataFromTheNewsSections(ArrayList<ItemsNoticias_WebService> newsSections);
    void processNews(JSONObject response);
    void processNewsArray(JSONArray newsArray);
    void processContactArray(JSONArray response);
    void processArrayTexts(JSONArray textsArray);
    void processDataGetMenu(JSONObject response);
    void processDataGetInfo(JSONObject response);
    void processInfoEvo(JSONObject response);
    void savedLoginEvoData(JSONObject response);
    void processLoginStaff(JSONObject response);
    void updateStaffUserInformationCrashlytics();
    void saveDataContact(ArrayList<Contacta_WebService> listDataContact);
    void saveListItemsNews_LastNews(ArrayList<Object> lastNews);
    void saveListItemsNews_Advantage(ArrayList<Object> serviceNews_Advantage);
    void saveListItemsNews_Promotions(ArrayList<Object> serviceNews_Promotions);
    void saveListItemsNews_Services(ArrayList<Object> serviceNews_Services);
    void saveListItemsNews_Installations(ArrayList<Object> installationsNews_Installations);
    void saveListItemsNews_Team(ArrayList<Object> teamNews_Team);
    void saveListItemsNews_Club(ArrayList<Object> clubNews_Club);
    void saveListDataTexts(Textos dataTexts);
    void saveSurvey(boolean isSurvey, String survey);
    void saveUserInformation(String name, String lastName, String sex, String health, String facebook, String language, String publicFB, String fotoURL, String urlReservations, String reservationsType);
    void saveTrainingInformation(double caloriesConsumed, int frecuency, Double weigth, int pCalories, int pDays, int trainingCalories, int tmbDaily, int currentCalories, int caloriesWeeklyTraining, int tmbWeekly, int weeklyCalories, String startDate, String endDate, String objetive, String imgUrlObjective, int idObjetive);
    void savePreferencesTGBandAssitantInfo(String sexo, String altura, String idSexo, String edad, String altura_v2, String peso, String fechaNacimiento_Year, String fechaNacimiento_Month, String fechaNacimiento_Day, boolean deportista);
    void saveAccessTgBand(String permissionTgBand, String nameTgBand);
    void savePrefsStaffPermissionLoyalty(JSONObject jsonObjPermissionLoyalti);
    void savePrefsUserPermissionLoyalty(String permissionLoyalty);
    void saveInfoLOPD(String info);
    void saveUnitInfo(String unitKg, String unitM, String unitKh);
    void saveUnitKgInfo(String unit);
    /**
     * The one-argument overload takes only the NovaGrade flag; the presenter uses the two-flag form.
     */
    void savedMenuApp(boolean novaGrade);
    /**
     * The presenter passes (true, true) for getLoginTGEvo, (true, false) for getLoginEvo and
     * (false, true) for getLoginTg.
     */
    void savedMenuApp(boolean existeEvo, boolean existeTg);
    void updateUserInformationCrashlytics();
    /**
     * Stores the member's menu permissions and settings from getInfo; the chat flags go to the
     * chat permissions.
     */
    void saveInfoMenu(String permissionIntegrationDiet, String permissionChat, String permissionAwards, String reservationType, String reservationURL, String lopdDiet, boolean isQrActive, String secundaryReservationsType, String secundaryReservationURL, boolean chatSocios, boolean chatEmpleadosSocios, boolean isModuleHealthActive, boolean isActiveFitQuest, boolean isMindfulnessActive, boolean isActiveNagi, boolean isActiveBtScale,boolean isActiveGoFitPlus,int bookingVersion, boolean isVirtualSectionActive,String jsonVirtualSection, String streamingChannel, String urlControlCapacity, boolean isPremium);
    void saveTactileTrainingUser(boolean tactileTrainingUser);
    void updatePrefsLoginUser(String idMembers, String languaje, boolean isActivateMenuOnlyLoyalty, boolean isActiveHealthScore, boolean isActiveQuestionnaires, int numberActiveQuestionnaires, boolean isTemporalPassword, boolean NEmail, String email, boolean aceptada_lopd, int primerDia, boolean isActiveFitQuest, boolean isModuleHealthActive, boolean isMindfulnessActive, String qrCode, boolean isActiveOnboarding, boolean isAnsweredOnboarding, int totalTasks, int totalCompletedTasks, int percentageTasks);
    void deletePreferencesGetLoginStaff();
    void deleteCacheGetMenu();
    void deleteCacheGetNews();
    void deleteCacheGetInfoEvo();
    /**
     * Entry for a login arriving from a deep link; the presenter passes the URI's
     * authentication_token as token and api_key as apiKey.
     */
    void loginExternalApp(onFinishedListener listener, String token, String apiKey);
    String getTokenCustom();
    boolean getFirtsAccess();
    String getTAGLogin();
    String getTokenStaff();
    String getTokenUser();
    boolean existeTg();
    boolean existeEvo();
    boolean isActivateMenuOnlyLoyalty();
    boolean isActivateMenuOnlyLoyaltyStaff();
    String getPermissionPointsLoyaltiStaff();
    String getPermissionPointsLoyaltiUser();
    String getIdSocio();
    String getTokenEvo();
    String getAccessTokenUserLogin();
    int getIdCenterUserLogin();
    ArrayList<ItemsNoticias_WebService> getItemsNewsArray();
    boolean isTemporaryPassword();
    /**
     * SplashScreenPresenterImpl implements this, and each of its callbacks does nothing once the
     * view has been released.
     */
    interface onFinishedListener {
        /**
         * The presenter recognises getLoginUser, getLoginStaff, firtsAccess, getLoginCustom,
         * getLoginTGEvo, getLoginEvo and getLoginTg. Any other tag leads to the center list in a
         * premium app, or to the login view otherwise. The tag must not be null, because equals is
         * called on it.
         */
        void onSuccessCheckLogin(String TAGLogin);
        void onSuccessGetInfo();
        void onSuccessGetMenu();
        void onError();
        void onError(String message);
        /**
         * This and onErrorGeneralGetMenu both hide the progress bar and send the user back to the
         * login view.
         */
        void onErrorGeneralGetInfo();
        void onErrorGeneralGetMenu();
        /**
         * Unlike the general errors, the presenter forwards this one to the view without hiding
         * the progress bar.
         */
        void onErrorGetMenu();
        /**
         * The presenter passes all three arguments unchanged to the view's navigateToMainActivity.
         */
        void onNavigateToMainActivity(boolean existeEvo, boolean existeTg, String TAGLogin);
        void onSuccessNavigateToAdsView(Ads ads);
        void onSuccessIsTemporaryPassword();
        /**
         * On success the presenter opens the center list without a fake delay and with the tag
         * getLoginUser; on failure it finishes the screen.
         */
        void onSuccessExternalAppLogin();
        void onErrorExternalAppLogin();
    }
}
