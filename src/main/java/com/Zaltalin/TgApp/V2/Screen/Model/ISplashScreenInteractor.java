package com.Zaltalin.TgApp.V2.Screen.Model;

import com.Zaltalin.TgApp.Custom.InicioSesion.Textos;
import com.Zaltalin.TgApp.Custom.PeticionObtenerItemsNoticias.Contacta_WebService;
import com.Zaltalin.TgApp.Custom.PeticionObtenerItemsNoticias.ItemsNoticias_WebService;
import com.Zaltalin.TgApp.V2.Ads.Data.Ads;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Model side of the splash screen: checks the stored login, downloads menu, info, news and ads,
 * and persists the results for later screens.
 */
public interface ISplashScreenInteractor {
    /**
     * Reports the login kind through onSuccessCheckLogin; the presenter branches on that tag
     * string.
     */
    void checkLogin(onFinishedListener listener);
    void deleteCacheApp();
    /**
     * The cancel methods are called from the presenter's onDestroy so no callback reaches a
     * released view.
     */
    void cancelTaskGetInfoEvo();
    void cancelWSGetMenu();
    void cancelTaskGetNews();
    void cancelWSGetInfo();
    void cancelTaskGetAds();
    /**
     * Reports onSuccessGetMenu, or onErrorGetMenu / onErrorGeneralGetMenu on failure.
     */
    void getMenu(onFinishedListener listener);
    /**
     * Reports onSuccessGetInfo, or onErrorGeneralGetInfo, which sends the user back to login.
     */
    void getInfo(onFinishedListener listener);
    void savedInfoClienteAcademia(JSONObject responseClienteAcademia);
    /**
     * TAGLogin is the tag from checkLogin, passed on so navigation knows which login kind was
     * used.
     */
    void getInfoEvo(onFinishedListener onFinishedListener, String TAGLogin);
    void getAds(onFinishedListener onFinishedListener,String TAGLogin);
    void getNews(int sectionId);
    void processDataFromTheNewsSections(ArrayList<ItemsNoticias_WebService> newsSections);
    void processNews(JSONObject response);
    void processNewsArray(JSONArray newsArray);
    void processContactArray(JSONArray newsArray);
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
    void saveSurvey(boolean savedSurvey,String numIncidence);
    void saveUserInformation(String IdSocio, String name, String lastnames, String email, String phone, String username, String typeDoc, String numDoc, String city, String birthday);
    void saveTrainingInformation(double weight,int trainingAge,Double bodyFat,int chest,int waist,int hip,int arm,int thigh,int calf,int shoulder,int neck,String gymGoal,String idCardSpinner, String idCardEditText,String comments, int idCenter);
    void savePreferencesTGBandAssitantInfo(String username, String fullname, String email, String tfno, String business, String department, String job, String fbUid, String gPlusUid, boolean acceptTerms);
    void saveAccessTgBand(String accessToken, String idSocio);
    void savePrefsStaffPermissionLoyalty(JSONObject jSONArrayLoyaltyPremission);
    void savePrefsUserPermissionLoyalty(String addPoints);
    void saveInfoLOPD(String info);
    void saveUnitInfo(String unit, String UnitName, String unitCode);
    void saveUnitKgInfo(String unit);
    /**
     * The one-argument overload takes only the Evo flag; the presenter uses the two-flag form.
     */
    void savedMenuApp(boolean existeEvo);
    void savedMenuApp(boolean existeEvo, boolean existeTg);
    void updateUserInformationCrashlytics();
    /**
     * Stores one menu entry; the boolean center flags select which center variant the entry
     * belongs to.
     */
    void saveInfoMenu(String idMenu, String iconName, String colorCode, String title, String orderValue, String downloadJsonValue, boolean downloadVideoValue, String downloadVideoURL, String menuTypeValue, boolean centerAurisValue, boolean centerGymForceValue, boolean centerGymInspiringValue, boolean centerTeamSportsValue, boolean centerMedicalValue, boolean centerGymInspiringValueClubEvo, boolean centerSporlifeValue, boolean centerBeautyClinicValue, int rootNews, boolean saveSections, String keys, String icons, String permissions, boolean savePermission);
    void saveTactileTrainingUser(boolean getTactileTrainingUser);
    void updatePrefsLoginUser(String customerKey, String accessToken, boolean showAbout, boolean acceptTermsLOPD,boolean acceptTermsInformes, int actualSportLevel, boolean userFavoritesIsNot, boolean homeTooltip, String purchaseSaleCenter, boolean lineStemSelected, int idCenter, boolean userFavoritesNewsItem, boolean userFavoritesSubsectionCenter, boolean userFavoritesInfoCenter, String idWS, boolean visibleBtnChangeTemporaryPassword,boolean savedTraining,int stars,int points,int level);
    void deletePreferencesGetLoginStaff();
    void deleteCacheGetMenu();
    void deleteCacheGetNews();
    void deleteCacheGetInfoEvo();
    /**
     * Entry for a login arriving from a deep link; the presenter passes the URI's
     * authentication_token as TokenEvo and api_key as TokenCustom.
     */
    void loginExternalApp(onFinishedListener listener, String TokenEvo, String TokenCustom);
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
     * Callbacks the interactor fires back to the presenter; each may arrive after the view is
     * gone.
     */
    interface onFinishedListener {
        void onSuccessCheckLogin(String TAGLogin);
        void onSuccessGetInfo();
        void onSuccessGetMenu();
        void onError();
        void onError(String message);
        void onErrorGeneralGetInfo();
        void onErrorGeneralGetMenu();
        void onErrorGetMenu();
        void onNavigateToMainActivity(boolean existeEvo, boolean existeTg, String TAGLogin);
        void onSuccessNavigateToAdsView(Ads ads);
        /**
         * Sent instead of a normal success when the user must replace a temporary password.
         */
        void onSuccessIsTemporaryPassword();
        void onSuccessExternalAppLogin();
        void onErrorExternalAppLogin();
    }
}
