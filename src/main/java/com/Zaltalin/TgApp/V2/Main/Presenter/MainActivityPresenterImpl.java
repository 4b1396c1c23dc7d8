/*
 * Mediates between the main screen's view and its interactor. Requests from the view check that
 * their collaborator is still set and then delegate, passing this presenter as the
 * onFinishedListener. The interactor's callbacks push results back into the view, mostly as one
 * visibility toggle per drawer option. Both references are nulled in onDestroy, which is why
 * nearly every method and callback tests for null first: calls arriving after teardown are dropped
 * instead of reaching a destroyed view.
 */
package com.Zaltalin.TgApp.V2.Main.Presenter;

import android.os.Bundle;
import android.text.TextUtils;

import com.Zaltalin.TgApp.Model.modelMenu.NavHeaderDrawerItem;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Chat_V3.chat_implementation.datasource.ChatDataSource;
import com.Zaltalin.TgApp.V2.Common.Utils.GoogleFit.GoogleFitPermissionsHelper;
import com.Zaltalin.TgApp.V2.Main.Data.ExternalApp;
import com.Zaltalin.TgApp.V2.Main.Data.PermissionEvo;
import com.Zaltalin.TgApp.V2.Main.Data.PermissionMenuCustomOptions;
import com.Zaltalin.TgApp.V2.Main.Data.PermissionsMenuOptions;
import com.Zaltalin.TgApp.V2.Main.Model.IMainActivityInteractor;
import com.Zaltalin.TgApp.V2.Main.Model.MainActivityInteractorImpl;
import com.Zaltalin.TgApp.V2.Main.View.IMainActivity;
import com.Zaltalin.TgApp.V2.MyActivity.Model.GoogleFitDataInteractorImpl;
import com.Zaltalin.TgApp.V2.MyActivity.Repository.DeviceIdPreferences;
import com.Zaltalin.TgApp.V2.Staff.common.data.StaffMenuPreferences;
import com.google.android.gms.auth.api.signin.GoogleSignIn;

import java.util.ArrayList;
import java.util.List;

public class MainActivityPresenterImpl implements IMainActivityPresenter, IMainActivityInteractor.onFinishedListener {

    /**
     * Set in the constructor and cleared in onDestroy; null means the screen has been torn down.
     */
    private IMainActivity iMainActivity;
    /**
     * Built in the constructor over the given ChatDataSource rather than injected, so each
     * presenter owns its own interactor.
     */
    private IMainActivityInteractor iMainActivityInteractor;

    public MainActivityPresenterImpl(IMainActivity iMainActivity, ChatDataSource dataSource) {
        this.iMainActivity = iMainActivity;
        iMainActivityInteractor = new MainActivityInteractorImpl(dataSource);
    }

    /**
     * Not declared in IMainActivityPresenter, so the view must call it on the concrete type. Chat
     * reconnects only when the stored permission is exactly "true"; because equals is
     * case-sensitive, "TRUE" or an empty value skips it.
     */
    public void onResume() {
        if (iMainActivity != null && iMainActivityInteractor.getPermissionChat().equals("true")) {
            iMainActivityInteractor.initializeChatServer();
        }
    }

    /**
     * Releasing the view here drops this presenter's hold on the Activity; any interactor callback
     * that arrives afterwards finds a null view and returns.
     */
    @Override
    public void onDestroy() {
        if (iMainActivity != null) {
            iMainActivity = null;
        }
        if (iMainActivityInteractor != null) {
            iMainActivityInteractor = null;
        }
    }

    @Override
    public void checkSyncDataFit() {
        // Both conditions must hold: the signed-in account must already have every scope in
        // GoogleFitPermissionsHelper.fitnessOptions, and a fit device id must be stored
        // (TextUtils.isEmpty treats both null and "" as missing). iMainActivity is used here
        // without a null check, so call this only while the view is attached.
        GoogleFitDataInteractorImpl googleFitDataInteractor = new GoogleFitDataInteractorImpl(ClassApplication.getContext());
        if (GoogleSignIn.hasPermissions(googleFitDataInteractor.getAccount(), GoogleFitPermissionsHelper.fitnessOptions)
                && !TextUtils.isEmpty(DeviceIdPreferences.getDeviceIdFit())) {
            iMainActivity.initSyncDataFitService();
        }
    }

    @Override
    public void onExternalAppMenuOptionClick(int externalAppId) {
        // Both references are required: the interactor supplies the list and resolves the scheme,
        // and the view receives the result through the callback.
        if (iMainActivityInteractor == null || iMainActivity == null) return;

        // The first app whose optionId equals the clicked id wins, and break stops the search, so
        // later duplicates are ignored. If nothing matches, nothing happens and no error is shown.
        // For example, with option ids [3, 7, 7] and a click on 7, only the second entry's apiId
        // is sent.
        for (ExternalApp externalApp : iMainActivityInteractor.getExternalApps()) {
            if (externalAppId == externalApp.getOptionId()) {
                iMainActivityInteractor.getExternalAppScheme(externalApp.apiId);
                break;
            }
        }
    }

    @Override
    public void onExternalAppGofitplus() {
        if (iMainActivityInteractor != null) {
            iMainActivityInteractor.getGofitplus();
        }
    }

    @Override
    public void onClickIconToolbar(int idIcon) {
        if (iMainActivity != null) {
            // Ids other than these two menu items are ignored.
            if (idIcon == R.id.menu_main_logout) {
                iMainActivity.navigateToExistView();
            } else if (idIcon == R.id.menu_main_email) {
                iMainActivity.navigateToEmailView();
            }
        }
    }

    @Override
    public void getTypeLoginSelect() {
        if (iMainActivityInteractor != null) {
            iMainActivityInteractor.getTypeLoginSelect(this);
        }
    }

    @Override
    public void getSelectSectionMain(Bundle savedInstanceState) {
        if (iMainActivityInteractor != null) {
            iMainActivityInteractor.getSelectSectionMain(this, savedInstanceState);
        }
    }

    @Override
    public void getPermissionsUserMenu() {
        if (iMainActivityInteractor != null) {
            iMainActivityInteractor.getPermissionsUserMenu(this);
        }
    }

    @Override
    public void getPermissionsUserMenuOnlyLoyalty(boolean permissionUseEvo) {
        if (iMainActivity != null) {
            // With user loyalty points enabled, this loads initParseConfiguration; otherwise it
            // hides the awards option at once. Either way, user info is requested next, and the
            // Evo option follows permissionUseEvo. The interactor is used here without a null
            // check, so call this only before onDestroy.
            if (iMainActivityInteractor.getPermissionPointsLoyaltiUser().equals("true")) {
                initParseConfiguration();
            } else {
                iMainActivity.showOptionsAwardsUser(false);
            }
            getUserInfo();
            iMainActivity.showOptionsEvo(permissionUseEvo);
        }
    }

    @Override
    public void getPermissionUserMenuCustom() {
        if (iMainActivityInteractor != null) {
            iMainActivityInteractor.getPermissionsUserMenuCustom(this);
        }
    }

    @Override
    public void getPermissionUserMenuOnlyEvo() {
        if (iMainActivityInteractor != null) {
            iMainActivityInteractor.getPermissionUserMenuOnlyEvo(this);
        }
    }

    @Override
    public void getPermissionsStaffMenu() {
        if (iMainActivityInteractor != null) {
            iMainActivityInteractor.getPermissionsStaffMenu(this);
        }
    }

    @Override
    public void getStaffHeader() {
        if (iMainActivityInteractor != null) {
            iMainActivityInteractor.getStaffHeader(this);
        }
    }

    @Override
    public void initParseConfiguration() {
        if (iMainActivityInteractor != null) {
            iMainActivityInteractor.initParseConfiguration(this);
        }
    }

    @Override
    public void getUserInfo() {
        if (iMainActivityInteractor != null) {
            iMainActivityInteractor.getWSUserInfo(this);
        }
    }

    @Override
    public void enablePushNotificacion() {
        if (iMainActivityInteractor != null) {
            iMainActivityInteractor.enablePushNotification();
        }
    }

    @Override
    public void deleteCacheMembersPoints() {
        if (iMainActivityInteractor != null) {
            iMainActivityInteractor.deleteCacheMemberPoints();
        }
    }

    @Override
    public void deleteCacheStaffPoints() {
        if (iMainActivityInteractor != null) {
            iMainActivityInteractor.deleteCacheStaffPoints();
        }
    }

    @Override
    public void navigateToLogin() {
        if (iMainActivity != null) {
            iMainActivity.navigateToLogin();
        }
    }

    @Override
    public void updateTypeParther(String typeParther) {
        if (iMainActivityInteractor != null) {
            iMainActivityInteractor.updateTypeParther(typeParther);
        }
    }

    @Override
    public void loadHeaderCustom() {

        if (iMainActivity != null && iMainActivityInteractor != null) {
            // Synchronous path: the header items are read immediately and isServerOk is always
            // false, unlike onSuccessHeaderCustom, which passes the interactor's flag.
            iMainActivity.loadHeaderMenuCustom(false, iMainActivityInteractor.loadHeaderCustom());
        }
    }

    @Override
    public void onChatPushNotificationReceived(int pushType, String opponentJid) {
        if (iMainActivity != null) {
            iMainActivity.navigateToChat(opponentJid);
        }
    }

    @Override
    public void onGenericPushNotificationReceived(int pushType) {
        if (iMainActivity != null) {
            iMainActivity.navigateToPushNotification();
        }
    }

    @Override
    public void navigateToQRActivity() {
        if (iMainActivity != null) {
            iMainActivity.navigateToQRActivity();
        }
    }

    @Override
    public void navigateToVirtualClass() {
        if (iMainActivity != null) {
            iMainActivity.navigateToVirtualClass();
        }
    }

    @Override
    public boolean isUserLogin() {
        // Returns false both when logged out and after onDestroy, so callers cannot tell the two
        // apart.
        return iMainActivityInteractor != null && iMainActivityInteractor.isUserLogin();
    }

    @Override
    public boolean isTokenUser() {
        // True only when the stored user token is non-empty; isEmpty is called directly on
        // getTokenUser, so that value must be non-null. Returns false after onDestroy.
        return iMainActivityInteractor != null && !iMainActivityInteractor.getTokenUser().isEmpty();
    }

    @Override
    public String getTypeLogin() {
        // Returns an empty string after onDestroy, which callers should treat as no login type.
        return iMainActivityInteractor != null ? iMainActivityInteractor.getTypeLoginSelect() : "";
    }

    @Override
    public void onSuccessHeaderTg(ArrayList<NavHeaderDrawerItem> loadHeaderCustomData) {
        if (iMainActivity != null) {
            iMainActivity.loadHeaderMenu(loadHeaderCustomData);
        }
    }

    @Override
    public void onSuccessHeaderCustom(boolean isServerOk, ArrayList<NavHeaderDrawerItem> loadHeaderCustomData) {
        if (iMainActivity != null) {
            iMainActivity.loadHeaderMenuCustom(isServerOk, loadHeaderCustomData);
        }
    }

    @Override
    public void onSuccessNavigateToNotificationFragment() {
        if (iMainActivity != null) {
            iMainActivity.navigateToPushNotification();
        }
    }

    @Override
    public void onSuccessGetStaffHeader(ArrayList<NavHeaderDrawerItem> loadHeaderCustomData) {
        // The default and staff headers both go to loadHeaderMenu, so they render through the same
        // view method.
        if (iMainActivity != null) {
            iMainActivity.loadHeaderMenu(loadHeaderCustomData);
        }
    }

    @Override
    public void onSuccessGetExternalAppScheme(String scheme, String externalAppPackage) {
        if (iMainActivity != null) {
            // The scheme and package are forwarded as received; opening the other app is left to
            // the view.
            iMainActivity.navigateToExternalApp(scheme, externalAppPackage);
        }
    }

    @Override
    public void onSuccessGetExternalApps(List<ExternalApp> externalApps) {
        // Drops the list once either reference has been cleared by onDestroy.
        if (iMainActivityInteractor == null || iMainActivity == null) return;
        iMainActivity.showExternalAppsMenus(externalApps);
    }

    @Override
    public void onSuccessGetGofitplus(String url) {
        if (iMainActivity != null) {
            iMainActivity.navigateToGofitplus(url);
        }
    }

    @Override
    public void onErrorGetGofitplus(String errorMesssage) {
        // Both error paths here and in showError end in the same toast; neither retries the
        // request.
        if (iMainActivity != null) {
            iMainActivity.showToast(errorMesssage);
        }
    }

    @Override
    public void showError(String errorMesssage) {
        if (iMainActivity != null) {
            iMainActivity.showToast(errorMesssage);
        }
    }

    @Override
    public void onSuccessTypeLoginSelect(String typeLoginSelect, PermissionEvo permissionEvo) {
        if (iMainActivity != null) {
            // Hands the login type and Evo permission to the view's loadMenu.
            iMainActivity.loadMenu(typeLoginSelect, permissionEvo);
        }
    }

    @Override
    public void onSuccessSelectSectionMain(Bundle savedInstanceState, String typeLoginSelect, PermissionEvo permissionEvoUser, String permissionPointsLoyaltiUser) {
        // All three conditions are checked in order: interactor set, receiverPush true, view set.
        // When receiverPush is false, the saved state, login type and permissions carried by this
        // callback are discarded and no section is selected.
        if (iMainActivityInteractor != null && iMainActivityInteractor.receiverPush() && iMainActivity != null) {
            iMainActivity.selectSectionMain(savedInstanceState, typeLoginSelect, permissionEvoUser, permissionPointsLoyaltiUser);
        }
    }

    @Override
    public void onSuccessPermissionsUserMenu(PermissionsMenuOptions permissionsMenuOptions) {
        // Applies every flag in the response, member options and staff options alike, so a single
        // response sets the whole drawer.
        if (iMainActivity != null) {
            iMainActivity.showOptionsHome(permissionsMenuOptions.isGetHome());
            iMainActivity.showOptionsHealth(permissionsMenuOptions.isGetHealth());
            iMainActivity.showOptionsChatNotification(permissionsMenuOptions.isGetChatNotification());
            iMainActivity.showOptionsDailyTraining(permissionsMenuOptions.isGetDailyTraining());
            iMainActivity.showOptionsSchedule(permissionsMenuOptions.isGetSchedule());
            iMainActivity.showOptionsCalendar(permissionsMenuOptions.isGetCalendar());
            iMainActivity.showOptionsAchievements(permissionsMenuOptions.isGetAchievements());
            iMainActivity.showOptionsDiets(permissionsMenuOptions.isGetDiets());
            iMainActivity.showOptionsAwardsUser(permissionsMenuOptions.isGetPointsLoyaltyUser());
            iMainActivity.showOptionsReservations(permissionsMenuOptions.isGetReservations());
            iMainActivity.showOptionSecundaryReservations(permissionsMenuOptions.isGetSecundaryReservations());
            iMainActivity.showOptionsEvo(permissionsMenuOptions.isGetEvo());
            iMainActivity.showOptionsMyQuestionnaries(permissionsMenuOptions.isGetMyQuestionnaries());
            iMainActivity.showOptionMindfulness(permissionsMenuOptions.isGetMindfulness());
            iMainActivity.showOptionNewMeVideos(permissionsMenuOptions.isGetNewMeVideos());
            iMainActivity.showOptionGofitplus(permissionsMenuOptions.isGetGofitplus());

            // The staff flags come from the same response, so this handler shows or hides staff
            // entries as well.
            iMainActivity.showOptionsAwardsStaff(permissionsMenuOptions.isGetPoinsLoayltyStaff());
            iMainActivity.showOptionsTaskStaff(permissionsMenuOptions.isGetTaskStaff());
            iMainActivity.showOptionsCapacityStaff(permissionsMenuOptions.isGetCapacityStaff());
            iMainActivity.showOptionsAttendanceStaff(permissionsMenuOptions.isGetAttendanceStaff());
            iMainActivity.showOptionsCheckin(permissionsMenuOptions.isGetCheckinStaff());
            iMainActivity.showOptionsStaffTraining(permissionsMenuOptions.isGetTrainingStaff());
            iMainActivity.showOptionsStaffInputOutputCapacityGym(permissionsMenuOptions.isGetInputOutputCapacityGym());
            // The capacity URL argument is null on this path, while onSuccessPermissionsStaffMenu
            // passes the stored URL.
            iMainActivity.showOptionsUrlCapacityGym(permissionsMenuOptions.isGetInputOutputCapacityGym(), null);
        }
    }

    @Override
    public void onSuccessPermissionsUserMenuCustom(PermissionMenuCustomOptions permissionMenuCustomOptions) {
        // isGetActivitiesCustom sets both the activities and the training entries.
        // showOptionGofitplus is also set by both permission handlers, so whichever callback runs
        // last decides that option's visibility.
        if (iMainActivity != null) {
            iMainActivity.showOptionInitCustom(permissionMenuCustomOptions.isGetInitCustom());
            iMainActivity.showOptionKnowUsCustom(permissionMenuCustomOptions.isGetKnowUsCustom());
            iMainActivity.showOptionActivitiesCustom(permissionMenuCustomOptions.isGetActivitiesCustom());
            iMainActivity.showOptionTrainingCustom(permissionMenuCustomOptions.isGetActivitiesCustom());
            iMainActivity.showOptionNewsCustom(permissionMenuCustomOptions.isGetNewsCustom());
            iMainActivity.showOptionPromotionsCustom(permissionMenuCustomOptions.isGetPromotionsCustom());
            iMainActivity.showOptionClubCustom(permissionMenuCustomOptions.isGetClubCustom());
            iMainActivity.showOptionContactCustom(permissionMenuCustomOptions.isGetContactCustom());
            iMainActivity.showOptionNotificationsCustom(permissionMenuCustomOptions.isGetNotificationsCustom());
            iMainActivity.showOptionReservationsCustom(permissionMenuCustomOptions.isGetReservationsCustom());
            iMainActivity.showOptionGofitplus(permissionMenuCustomOptions.isGetGofitplus());
        }
    }

    @Override
    public void onSuccessPermissionsStaffMenu(PermissionsMenuOptions permissionsMenuOptions) {
        // Matches onSuccessPermissionsUserMenu except for the last call, where capacity URL
        // visibility follows isGetInputOutputCapacityRooms and the URL comes from
        // StaffMenuPreferences.
        if (iMainActivity != null) {
            iMainActivity.showOptionsHome(permissionsMenuOptions.isGetHome());
            iMainActivity.showOptionsHealth(permissionsMenuOptions.isGetHealth());
            iMainActivity.showOptionsChatNotification(permissionsMenuOptions.isGetChatNotification());
            iMainActivity.showOptionsDailyTraining(permissionsMenuOptions.isGetDailyTraining());
            iMainActivity.showOptionsSchedule(permissionsMenuOptions.isGetSchedule());
            iMainActivity.showOptionsCalendar(permissionsMenuOptions.isGetCalendar());
            iMainActivity.showOptionsAchievements(permissionsMenuOptions.isGetAchievements());
            iMainActivity.showOptionsDiets(permissionsMenuOptions.isGetDiets());
            iMainActivity.showOptionsAwardsUser(permissionsMenuOptions.isGetPointsLoyaltyUser());
            iMainActivity.showOptionsReservations(permissionsMenuOptions.isGetReservations());
            iMainActivity.showOptionSecundaryReservations(permissionsMenuOptions.isGetSecundaryReservations());
            iMainActivity.showOptionsEvo(permissionsMenuOptions.isGetEvo());
            iMainActivity.showOptionsMyQuestionnaries(permissionsMenuOptions.isGetMyQuestionnaries());
            iMainActivity.showOptionMindfulness(permissionsMenuOptions.isGetMindfulness());
            iMainActivity.showOptionNewMeVideos(permissionsMenuOptions.isGetNewMeVideos());
            iMainActivity.showOptionGofitplus(permissionsMenuOptions.isGetGofitplus());

            iMainActivity.showOptionsAwardsStaff(permissionsMenuOptions.isGetPoinsLoayltyStaff());
            iMainActivity.showOptionsTaskStaff(permissionsMenuOptions.isGetTaskStaff());
            iMainActivity.showOptionsCapacityStaff(permissionsMenuOptions.isGetCapacityStaff());
            iMainActivity.showOptionsAttendanceStaff(permissionsMenuOptions.isGetAttendanceStaff());
            iMainActivity.showOptionsCheckin(permissionsMenuOptions.isGetCheckinStaff());
            iMainActivity.showOptionsStaffTraining(permissionsMenuOptions.isGetTrainingStaff());
            iMainActivity.showOptionsStaffInputOutputCapacityGym(permissionsMenuOptions.isGetInputOutputCapacityGym());
            iMainActivity.showOptionsUrlCapacityGym(permissionsMenuOptions.isGetInputOutputCapacityRooms(),
                    StaffMenuPreferences.getUrlControlCapacity());
        }
    }
}
