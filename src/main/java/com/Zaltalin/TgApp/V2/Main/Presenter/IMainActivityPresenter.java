/*
 * Lists what the main screen asks of its presenter: teardown, menu and permission loading, header
 * loading, navigation, toolbar clicks and push handling. The menu and permission methods start
 * requests whose results reach the view later through interactor callbacks rather than through
 * return values.
 */
package com.Zaltalin.TgApp.V2.Main.Presenter;

import android.os.Bundle;

public interface IMainActivityPresenter {

    // LifeCycle
    void onDestroy();

    // GoFit
    void checkSyncDataFit();
    void initParseConfiguration();
    void getUserInfo();
    void getStaffHeader();
    void enablePushNotificacion();
    void deleteCacheMembersPoints();
    void deleteCacheStaffPoints();

    // ACTIONS
    void onClickIconToolbar(int idIcon);

    void navigateToLogin();

    void navigateToQRActivity();

    void navigateToVirtualClass();

    boolean isUserLogin();
    boolean isTokenUser();
    String getTypeLogin();
    void onChatPushNotificationReceived(int pushType, String opponentJid);
    void onGenericPushNotificationReceived(int pushType);

    // Menu
    void getTypeLoginSelect();
    void getSelectSectionMain(Bundle savedInstanceState);
    void getPermissionsUserMenu();
    /**
     * permissionUseEvo is passed straight to the view's showOptionsEvo, independent of the loyalty
     * check.
     */
    void getPermissionsUserMenuOnlyLoyalty(boolean permissionUseEvo);
    void getPermissionUserMenuCustom();
    void getPermissionUserMenuOnlyEvo();
    void getPermissionsStaffMenu();
    void updateTypeParther(String typeParther);

    void onExternalAppMenuOptionClick(int externalAppId);
    void onExternalAppGofitplus();
    void loadHeaderCustom();
}
