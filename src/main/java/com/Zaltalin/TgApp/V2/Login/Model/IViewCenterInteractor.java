/*
 * Declares the contract for the screen where a center is chosen and the user or staff login is
 * completed. Listener-taking methods such as getLoginUsers, getListCenterPremiun, getMenu and
 * getAds report back through onFinishedListener. The save* methods store the center's lists,
 * texts, contacts and news sections, and the size* methods return how many of each are stored. The
 * processData* methods take the caller's TAG, which the matching success callbacks carry back, so
 * one listener can tell which flow finished. The recover* methods return the stored center lists
 * synchronously, unlike the listener-based getters.
 */
package com.Zaltalin.TgApp.V2.Login.Model;

import com.Zaltalin.TgApp.Custom.InicioSesion.Esquema;
import com.Zaltalin.TgApp.Custom.InicioSesion.Textos;
import com.Zaltalin.TgApp.Custom.PeticionObtenerItemsNoticias.Contacta_WebService;
import com.Zaltalin.TgApp.Custom.PeticionObtenerItemsNoticias.ItemsNoticias_WebService;
import com.Zaltalin.TgApp.V2.Ads.Data.Ads;
import com.Zaltalin.TgApp.V2.Login.Data.InfoCenter;
import com.Zaltalin.TgApp.V2.Login.Data.LoginStaff;
import com.Zaltalin.TgApp.V2.Login.Data.Usuario;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public interface IViewCenterInteractor {

    /**
     * Callbacks for every asynchronous request in this interface. Only onError carries a message;
     * onErrorGetMenu takes no argument.
     */
    interface onFinishedListener {

        void onError(String message);

        void onSuccessGetLoginUsers(List<Usuario> usuarioList);

        void onSuccessGetLoginStaff(List<LoginStaff> loginStaffList);

        void onNavigateToContainerTutorialLoginUser();

        void onNavigateToContainerTutorialLoginStaff();

        void onSuccessNavigateToCreateAccount();

        void onSuccessNavigateToLogin();

        void onErrorGetMenu();

        void onSuccessGetMenu(String TAG);

        /**
         * Hands back both the TAG given to processDataLoginStaff and the chosen LoginStaff, so the
         * receiver need not keep either itself.
         */
        void onSuccessProcessDataLoginStaff(String TAG, LoginStaff loginStaff);

        void onSuccessProcessDataLoginUsers(String TAG);

        void onSuccessGetListCentersPremiun(List<InfoCenter> loginUsersListCenterPremium);

        void onFinishActivity();

        void onSuccessNavigateToMainController(String typeLoginSelected);

        void onSuccessNavigateToAdsView(Ads ads);
    }

    void getLoginUsers(onFinishedListener onFinishedListener);

    void getLoginStaff(onFinishedListener onFinishedListener);

    void saveInfoCenterSelected(InfoCenter infoCenter);

    /**
     * All the saveListItemsNews_* methods take ArrayList<Object>, so element types are not checked
     * at compile time and callers must pass the kind each section expects.
     */
    void saveListItemsNews_LastNews(ArrayList<Object> itemsLastNews);

    void getListCenterPremiun(onFinishedListener onFinishedListener);

    ArrayList<Object> getListDataCentersPremiun();

    void saveListDataCenters(ArrayList<Object> items);

    void saveDataContact(ArrayList<Contacta_WebService> items);

    void saveListDataTexts(Textos objectTexts);

    void saveListItemsNews_Club(ArrayList<Object> itemsClub);

    void saveListItemsNews_Team(ArrayList<Object> itemsTeam);

    void saveListItemsNews_Installations(ArrayList<Object> itemsInstallations);

    void saveListItemsNews_Services(ArrayList<Object> itemsServices);

    void saveListItemsNews_Advantage(ArrayList<Object> itemsAvantage);

    void saveListItemsNews_Promotions(ArrayList<Object> itemsPromotions);


    /**
     * Counts of what is stored, usable to check that the lists are filled before they are read.
     */
    int sizeListDataCenters();

    int sizeListDataSchemes();

    int sizeListDataTexts();

    void deletePreferencesGetLoginStaff();

    void processDataLoginStaff(onFinishedListener onFinishedListener, LoginStaff item, String TAG);

    void processDataLoginUsers(onFinishedListener onFinishedListener, Usuario usuario, String TAG);

    void processDataFromTheCenter(ArrayList<Object> listDataCenters);

    void savePrefsLoginStaff(LoginStaff item);

    void savePrefsLoginUser(Usuario usuario);

    void updateUserInfo(Usuario loginUser);

    void getNews(int idCenter);

    void getAds(onFinishedListener onFinishedListener, String TAG);

    void saveDataInfoCenter(List<InfoCenter> loginUsersListCenterPremium);

    /**
     * Like the two methods above, this takes the listener and a TAG that the success callbacks
     * carry back.
     */
    void processDataCenterPremiunSelected(onFinishedListener onFinishedListener, InfoCenter item, String TAG);

    void savePermissionOfTheSelectedCenterPremiun(InfoCenter item);

    void saveLoginUserInfoMenu(Usuario usuario);

    void getMenu(onFinishedListener onFinishedListener, String TAG, LoginStaff item);

    boolean isActivateMenuOnlyLoyaltyStaff();

    String getPermissionPointsLoyaltiStaff();

    void checkAccessStaff(JSONObject jsonAccess);

    void savePrefsStaffPermissionLoyalty(JSONObject jsonStatusPuntos);

    void deleteToken();

    void savedInitialLanguaje(Esquema esquema);

    void saveLoginUserInfoLOPD(Usuario usuario);

    /**
     * Takes the same five access values that ILoginTgInteractor's onSuccessGetLoginTgUser delivers
     * after its TAG.
     */
    void setAccessEvo(boolean existeEvo, boolean existeTg, String auth, String messageResult, String tokenEvo);

    boolean isActivateMenuOnlyLoyalty();

    String getPermissionPointsLoyaltiUser();

    void savePrefsUserPermissionLoyalti(Usuario usuario);

    void typeOfAccess();

    boolean isTemporalPassword();

    /**
     * Takes a single flag, unlike the three-flag savedMenuApp of ILoginTgInteractor.
     */
    void savedMenuApp(boolean activateMenuTrainingym);

    void cancelWSGetMenu();

    void processDataGetMenu(JSONObject result);

    void saveLoginUserInfoAccesoTgBand(Usuario customUser);

    /**
     * Both recover methods return at once, without a listener.
     */
    List<LoginStaff> recoverListCenterStaff();

    List<Usuario> recoverListCenterUsers();

    void cancelGetListCenterPremiun();

    void cancelTaskGetAds();

    void cancelTaskGetNews();

    void deleteCacheGetListCenterPremiun();

    void deleteCacheGetMenu();

    void deleteCacheGetNews();

    ArrayList<ItemsNoticias_WebService> getItemsNewsArray();

    /**
     * The process* methods split a fetched JSON payload by section: schemes, texts, news, contacts
     * and centers.
     */
    void processArraySchemes(JSONArray response);

    void processArrayTexts(JSONArray response);

    void processNewsArray(JSONArray response);

    void processContactArray(JSONArray response);

    void processArrayCenters(JSONArray response);

    void processNews(JSONObject response);

    void processListCenterPremiun(JSONObject response);

    void processDataFromTheNewsSections(ArrayList<ItemsNoticias_WebService> listaItemNews);
}
