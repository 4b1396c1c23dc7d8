/*
 * Declares the contract between the main screen's presenter and its data layer. Plain getters and
 * savers cover stored permissions, tokens, chat credentials, user details and unit preferences.
 * Methods that take an onFinishedListener return nothing; their outcomes come back through the
 * nested listener, which the presenter implements and passes as itself. Several permissions are
 * typed as String, and the presenter treats the exact text "true" as granted for chat and for user
 * loyalty points.
 */
package com.Zaltalin.TgApp.V2.Main.Model;

import android.os.Bundle;

import com.Zaltalin.TgApp.Model.modelMenu.NavHeaderDrawerItem;
import com.Zaltalin.TgApp.V2.Main.Data.ExternalApp;
import com.Zaltalin.TgApp.V2.Main.Data.PermissionEvo;
import com.Zaltalin.TgApp.V2.Main.Data.PermissionMenuCustomOptions;
import com.Zaltalin.TgApp.V2.Main.Data.PermissionsMenuOptions;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public interface IMainActivityInteractor {

    boolean getPermissionHealthUser();
    boolean isActiveQuestionnaries();
    boolean isActiveOnBoarding();
    boolean isAnsweredOnboarding();
    /**
     * The presenter calls this from onResume on every resume, but only while getPermissionChat
     * equals "true".
     */
    void initializeChatServer();

    // Points
    void deleteCacheMemberPoints();
    void deleteCacheStaffPoints();
    /**
     * The presenter calls equals on this value and on getPermissionChat, and isEmpty on
     * getTokenUser, without null checks, so these three must return non-null strings.
     */
    String getPermissionPointsLoyaltiUser();
    String getPermissionAwards();
    String getPermissionPointsLoyaltiStaff();
    String getTokenUser();
    String getTokenCustom();
    String getCenterName();
    PermissionEvo getPermissionEvo();

    boolean getBookingV1();
    String getReservationURL();
    String getSecundaryReservationsURL();
    String getReservationType();
    String getSecundaryReservationType();
    String getTypeLoginSelect();

    /**
     * The presenter scans this list in order and acts only on the first entry whose getOptionId
     * equals the tapped menu id.
     */
    List<ExternalApp> getExternalApps();
    /**
     * Receives the apiId of the matched ExternalApp and returns nothing; the presenter handles the
     * scheme and package in onSuccessGetExternalAppScheme.
     */
    void getExternalAppScheme(String apiId);

    boolean existUserChatCredentials();
    String getChatUserJid();
    String getChatUserPassword();

    String getPermissionChat();
    String getPermissionIntegrationDiets();
    void saveUserInformation(String nameUser, String urlPicture);
    void saveUnitInfo(String unitKg, String unitM, String unitKh);
    void savePreferencesLoginChat(String chatUserJid, String chatPassword);
    void savePreferencesPermissionShowTabChat(boolean permisoChatSocios, boolean permisoChatEmpleado);
    void savePreferencesTGBandAssitantInfo(String sexo, String altura, String idSexo, String edad, String altura_v2, String peso, String fechaNacimiento_Year,
                                           String fechaNacimiento_Month, String fechaNacimiento_Day, boolean deportista);
    void savePreferencesUnits(String unidadCm, String unidadKg, String unidadM, String unidadKm, String unidadKh);
    void savePreferencesDietsInfo(String integracionDieta, String loginDieta, String appKeyDieta, String passDieta,
                                  String idSocioDieta, String appIdDieta, String vasosAgua, String acd,
                                  String tmb,String caloriasConsumidasEntreno, String urlBaseDieta);

    // Notifications
    void registrerDeviceToken(onFinishedListener listener, String tokenDefault);
    void deleteCacheNotification();

    // USER
    boolean isUserLogin();
    void saveQRCode(String qrCode);
    void processUserHeader(String firstName, String profileImageUrl);
    void processDeviceToken(JSONObject deviceTokenJson);
    void saveDeviceToken(String deviceToken);
    void processDataUserInfo(JSONObject userInfo);
    void enablePushNotification();
    void updateTypeParther(String typeParther);

    // Menu
    ArrayList<NavHeaderDrawerItem> loadHeaderCustom();
    String pushNotificationType();
    /**
     * Gates onSuccessSelectSectionMain in the presenter: while this is false, the selected
     * section, saved state and permissions it carries are dropped.
     */
    boolean receiverPush();
    void initParseConfiguration(onFinishedListener listener);
    ArrayList<NavHeaderDrawerItem> loadHeaderCustomData();
    ArrayList<NavHeaderDrawerItem> loadDefectHeaderCustomData();
    void getTypeLoginSelect(onFinishedListener listener);
    /**
     * The presenter forwards the Bundle it later receives in onSuccessSelectSectionMain to the
     * view's selectSectionMain.
     */
    void getSelectSectionMain(onFinishedListener listener, Bundle savedInstanceState);
    void navigateToNotificationFragment();
    void getWSUserInfo(onFinishedListener listener);
    void getPermissionsUserMenu(onFinishedListener listener);
    void getPermissionsUserMenuCustom(onFinishedListener listener);
    void getPermissionUserMenuOnlyEvo(onFinishedListener listener);
    void getPermissionsStaffMenu(onFinishedListener listener);
    void getStaffHeader(onFinishedListener listener);
    /**
     * Takes no listener; the presenter reacts to onSuccessGetGofitplus with a URL to open, or to
     * onErrorGetGofitplus with a toast.
     */
    void getGofitplus();

    /**
     * Implemented by MainActivityPresenterImpl, whose callbacks forward to the view only while the
     * view reference is still set, so results arriving after onDestroy are discarded.
     */
    interface onFinishedListener{

        // HEADER
        void onSuccessHeaderTg(ArrayList<NavHeaderDrawerItem> loadHeaderCustomData);
        /**
         * isServerOk is passed through to the view's loadHeaderMenuCustom; the presenter's
         * synchronous loadHeaderCustom path passes false instead.
         */
        void onSuccessHeaderCustom(boolean isServerOk, ArrayList<NavHeaderDrawerItem> loadHeaderCustomData);

        // MENU
        void onSuccessTypeLoginSelect(String typeLoginSelect, PermissionEvo permissionEvo);
        void onSuccessSelectSectionMain(Bundle savedInstanceState, String typeLoginSelect, PermissionEvo permissionEvo, String permissionPointsLoyaltiUser);

        void onSuccessNavigateToNotificationFragment();
        /**
         * Shown to the user as a toast; nothing is retried.
         */
        void showError(String errorMesssage);
        void onSuccessPermissionsUserMenu(PermissionsMenuOptions permissionsMenuOptions);
        void onSuccessPermissionsUserMenuCustom(PermissionMenuCustomOptions permissionMenuCustomOptions);
        /**
         * Uses the same options type as the user menu, but the presenter additionally takes the
         * capacity URL from StaffMenuPreferences for this case.
         */
        void onSuccessPermissionsStaffMenu(PermissionsMenuOptions permissionsMenuOptions);

        // HEADER STAFF
        void onSuccessGetStaffHeader(ArrayList<NavHeaderDrawerItem> loadHeaderCustomData);
        void onErrorGetGofitplus(String errorMesssage);
        void onSuccessGetGofitplus(String url);
        void onSuccessGetExternalAppScheme(String schemeId, String packageName);
        void onSuccessGetExternalApps(List<ExternalApp> externalApps);
    }
}
