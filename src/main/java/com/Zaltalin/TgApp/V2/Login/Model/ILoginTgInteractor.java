/*
 * Declares the contract between the login screen and the code that signs in users and staff,
 * recovers passwords and fetches menu and ads data. Requests that take an onFinishedListener
 * return nothing and report their outcome later through that listener's callbacks. The process*
 * and save* methods take raw JSON responses or parsed Usuario objects and store what they need.
 * Each cancel* and deleteCache* method matches one request by name, so the two can be called as a
 * pair when that request is abandoned.
 */
package com.Zaltalin.TgApp.V2.Login.Model;

import com.Zaltalin.TgApp.V2.Ads.Data.Ads;
import com.Zaltalin.TgApp.V2.Login.Data.LoginStaff;
import com.Zaltalin.TgApp.V2.Login.Data.Usuario;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public interface ILoginTgInteractor {

    /**
     * Single callback type for every listener-taking request. onError and onSuccessForgetPassword
     * come with and without a message, so an implementation must call the variant it means.
     */
    interface onFinishedListener {

        void onError();

        void onError(String message);

        void onErrorLoginUser();

        void onSuccessGetLoginTgStaff(String typeloginSelected);

        /**
         * Carries the same five access values that onNavigateToMainActivity takes after its first
         * argument, so a receiver can forward them unchanged.
         */
        void onSuccessGetLoginTgUser(String TAG, boolean existeEvo, boolean existeTg, String auth, String messageResult, String tokenEvo);

        void onSuccessNavigateToAdsView(Ads ads, String typeLoginSelected);

        void onSuccessForgetPassword();

        void onSuccessForgetPassword(String message);

        void onErrorForgetPassword();

        void onErrorGetMenu();

        void onNavigateToMainActivity(String typeLoginSelected, boolean existeEvo, boolean existeTg, String auth, String messageResult, String tokenEvo);

        void onErrorDownUser();

        void onNavigateToContainerTutorialLoginUser(String typeLoginSelected);

        void onNavigateToContainerTutorialLoginStaff(String typeLoginSelected);

        void onSuccessIsTemporaryPassword(String typeLoginSelected);
    }

    /**
     * Returns at once; success or failure arrives only through the listener passed here.
     */
    void getLoginTgUser(onFinishedListener onFinishedListener, String login, String password);

    void getForgetPassword(onFinishedListener onFinishedListener, String email);

    void getLoginStaff(onFinishedListener onFinishedListener, String login, String password);

    List<Usuario> getItemsDownUsers();

    void saveStaffData(String data);

    void checkAccessStaff(JSONObject jsonAccess);

    void deleteTokenEvo();

    /**
     * Unlike the requests above, this call and renewPasswordEvo take no listener, so their result
     * is not delivered to the caller through this contract.
     */
    void loginEvoTg(String loginTg, String passwordTg);

    /**
     * The process* methods receive an already parsed JSON body; they return nothing, so any result
     * has to be stored by the implementation.
     */
    void processRenewPasswordEvo(JSONObject response);

    void processForgetPassword(JSONObject response);

    void processGetMenu(JSONObject response);

    boolean isTemporaryPassword();

    void processServiceDataTg(JSONObject response);

    void processLoginEvo(JSONObject response);

    void renewPasswordEvo(String oldPassword, String newPassword);

    void loginEvo(onFinishedListener onFinishedListener, String login, String password);

    void getAds(onFinishedListener onFinishedListener, String idCenter);

    void getMenu(onFinishedListener onFinishedListener, String idCenter);

    void checkIdCenterSelected(ArrayList<Usuario> usuario);

    List<Usuario> getItemsLoginUser();

    void deleteCache();

    int getCustomIdCenterSelected();

    String processTokenStaff();

    String getTypeLoginSelect();

    /**
     * Takes the login alongside the response so the parsed users can be tied to the account that
     * was entered.
     */
    void processGertLoginTgUser(JSONObject responeUsers, String login);

    void saveTypeLoginSelect(String typeLoginSelect);

    void saveLoginUserInfoLOPD(Usuario usuario);

    void saveInfoLoginUserCustom(Usuario usuario);

    void savedUserLanguage(ArrayList<Usuario> item);

    void saveLoginUserInfoMenu(Usuario usuario);

    void savePrefsLoginStaff(LoginStaff item);

    void savePrefsLoginUserCustom(Usuario itemUsuario);

    boolean isActivateMenuOnlyLoyaltyStaff();

    String getPermissionPointsLoyaltiStaff();

    boolean isActivateMenuOnlyLoyalty();

    String getPermissionPointsLoyaltiUser();

    void processLowUsers(JSONArray response);

    void processCenter(JSONArray response);

    void savedUsersData(ArrayList<Usuario> item);

    void savePrefsUserCustomPermissionLoyalty(Usuario sDatosUsuarioItemFidelizacion);

    void processLoginStaff(JSONObject response);

    void savePrefsStaffPermissionLoyalty(JSONObject sDatosStaffItemFidelization);

    void deleteCacheLoginEvo();

    void deleteCacheGetMenu();

    void deleteCacheRenewPasswordEvo();

    /**
     * From here on, each cancel* and deleteCache* method names one request declared above. Calling
     * both tears that request down and drops what it cached.
     */
    void cancelWSGetLoginUser();

    void cancelWSGetForgetPassword();

    void cancelWSGetMenu();

    void cancelTaskGetAds();

    void deleteCacheLoginEvoTg();

    void cancelTaskLoginEvoTg();

    void cancelTaskLoginEvo();

    void cancelTaskRenewPasswordEvo();

    void cancelWSGetLoginStaff();

    void savedMenuApp(boolean existeEvo, boolean existeTg, boolean novaGrade);

    void savedDatosLoginEvo(JSONObject response);

    void savedInfoClienteAcademia(JSONObject jsonObject);
}
