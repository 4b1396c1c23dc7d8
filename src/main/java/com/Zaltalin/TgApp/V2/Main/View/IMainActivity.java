package com.Zaltalin.TgApp.V2.Main.View;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.view.MenuItem;

import com.Zaltalin.TgApp.Model.modelMenu.NavHeaderDrawerItem;
import com.Zaltalin.TgApp.V2.Main.Data.ExternalApp;
import com.Zaltalin.TgApp.V2.Main.Data.PermissionEvo;

import java.util.ArrayList;
import java.util.List;

/**
 * Contract for the main screen: setting up the toolbar, fonts and drawer menu, switching fragments
 * and navigating to other screens.
 */
public interface IMainActivity {
    void setToolbar();
    void setFont();
    void setLayout();
    void listener();
    /**
     * addToBackStack decides whether Back returns to the previous fragment; titleToolbar must be a
     * string resource id.
     */
    void loadMainFragment(int optionMenuId, boolean addToBackStack, @StringRes int titleToolbar);

    void selectMainFragment(PermissionEvo permissionEvo);
    void initHeaderMenu();
    void listenerMenu();
    void changeFragment(Fragment fragment);
    void selectSectionMain(Bundle b, String s, PermissionEvo permission, String nameCenter);
    void hideMenuCustom();
    void loadTitlesCustom();
    void loadCustomConfiguration(PermissionEvo permission);
    void loadMenu(String disciplineName, PermissionEvo permission);
    /**
     * newVersion selects which header layout is used for the items.
     */
    void loadHeaderMenuCustom(boolean newVersion, ArrayList<NavHeaderDrawerItem> items);
    void loadHeaderMenu(ArrayList<NavHeaderDrawerItem> items);

    /**
     * The permission decides which menu entries get the typeface and stay visible.
     */
    void changeTypefaceNavigationView(NavigationView navigationView, boolean newVersion, PermissionEvo permission);
    void changeOptionMenuCet10();
    void changeOptionMenuTGLoyalty();
    void changeOptionMenuTGLoyaltyStaff();
    void changeOptionMenuReservations();
    void changeOptionMenuCoolWellbeing();
    void changeOptionMenuWithoutActivities();
    void changeOptionMenuZagros();
    /**
     * The two isActivateMenuOnly checks tell whether the drawer is reduced to the loyalty options
     * only.
     */
    boolean isActivateMenuOnlyLoyalty();
    boolean isActivateMenuOnlyLoyaltyStaff();
    void changeTypefaceNavigationViewCustom(NavigationView navigationView, boolean activeVersions, boolean newVersion, boolean haveAgenda);
    void changeTypefaceNavigationViewCoolWellbeing(NavigationView navigationView);
    void changeTypefaceNavigationViewTGLoyalty(NavigationView navigationView);
    void changeTypefaceNavigationViewTGLoyaltyStaff(NavigationView navigationView);
    void setupDrawerContent(NavigationView navigationView);
    void setupDrawerContentCustom(NavigationView navigationView);
    void applyFontToItem(MenuItem mi, Typeface myTypeface);
    void showExternalAppsMenus(List<ExternalApp> externalApps);
    void loadTgConfiguration(PermissionEvo permission);
    void loadEvoConfiguration(PermissionEvo permission);
    void initSyncDataFitService();
    void blockSwipeMenu(NavigationView navigationView);

    /**
     * visibility is given as a String, not as a View constant.
     */
    void setAssignTypefaceToOptionMenu(NavigationView navigationView, int optionMenu, Typeface myTypeface, String visibility);

    void navigateToChat(String center);
    void navigateToPushNotification();
    void navigateToLogin();
    void navigateToExistView();
    void navigateToEmailView();
    void navigateToInductionQuestionnaire();
    void navigateToVirtualClass();
    void navigateToQRActivity();
    /**
     * link is the address returned by the Gofitplus request.
     */
    void navigateToGofitplus(String link);
    void showToast(String message);


    //CUSTOM
    void initHeaderMenuCustom();
    /**
     * In the show option methods, configMenu decides whether that entry appears in the custom
     * menu.
     */
    void showOptionKnowUsCustom(boolean configMenu);

    void showOptionInitCustom(boolean configMenu);

    void showOptionNewsCustom(boolean configMenu);

    void showOptionClubCustom(boolean configMenu);

    void showOptionActivitiesCustom(boolean configMenu);

    void showOptionMindfulness(boolean configMenu);

    void showOptionNewMeVideos(boolean configMenu);

    void showOptionTrainingCustom(boolean configMenu);

    void showOptionContactCustom(boolean configMenu);

    void showOptionReservationsCustom(boolean configMenu);

    void showOptionNotificationsCustom(boolean configMenu);

    void showOptionSecundaryReservations(boolean configMenu);

    void showOptionPromotionsCustom(boolean configMenu);

    void showOptionGofitplus(boolean configMenu);

    /**
     * externalScheme identifies the external app the link is opened with.
     */
    void navigateToExternalApp(String link, String externalScheme);

    /**
     * In the show options methods, networkMenuActive decides whether that entry is shown.
     */
    void showOptionsHome(boolean networkMenuActive);

    void showOptionsEvo(boolean networkMenuActive);

    void showOptionsCheckin(boolean networkMenuActive);

    void showOptionsTaskStaff(boolean networkMenuActive);

    void showOptionsHealth(boolean networkMenuActive);

    void showOptionsChatNotification(boolean networkMenuActive);

    void showOptionsAchievements(boolean networkMenuActive);

    void showOptionsAwardsUser(boolean networkMenuActive);

    void showOptionsDailyTraining(boolean networkMenuActive);

    void showOptionsAwardsStaff(boolean networkMenuActive);

    void showOptionsStaffTraining(boolean networkMenuActive);

    void showOptionsDiets(boolean networkMenuActive);

    void showOptionsReservations(boolean networkMenuActive);

    void showOptionsCalendar(boolean networkMenuActive);

    void showOptionsSchedule(boolean networkMenuActive);

    void showOptionsMyQuestionnaries(boolean networkMenuActive);

    void showOptionsCapacityStaff(boolean networkMenuActive);

    void showOptionsAttendanceStaff(boolean networkMenuActive);

    /**
     * color is passed along for styling the capacity entry.
     */
    void showOptionsUrlCapacityGym(boolean networkMenuActive, String color);

    void showOptionsStaffInputOutputCapacityGym(boolean networkMenuActive);
}
