/*
 * Declares what the main screen's view must provide, in several groups. One group sets up the
 * toolbar, fonts, layout and listeners, and loads the main fragment. Another builds the navigation
 * drawer and its header for each login type and PermissionEvo, and applies typefaces to the
 * NavigationView menus. A third navigates to other screens and to external apps. The last shows or
 * hides single drawer entries, with one set of toggles for the custom menu and another for the
 * standard one.
 */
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

public interface IMainActivity {
    void setToolbar();
    void setFont();
    void setLayout();
    void listener();
    /**
     * hasEvo says whether the Evo entry comes first in the menu; titleToolbar must be a string
     * resource id.
     */
    void loadMainFragment(int optionMenuId, boolean hasEvo, @StringRes int titleToolbar);

    /**
     * Selects the main fragment from the given PermissionEvo, unlike loadMainFragment, which takes
     * the menu option and title directly.
     */
    void selectMainFragment(PermissionEvo permissionEvo);
    void initHeaderMenu();
    void listenerMenu();
    void changeFragment(Fragment fragment);
    /**
     * Takes the saved instance state, the login type, the Evo permissions and a loyalty-points
     * permission string together, so the starting section can depend on all of them.
     */
    void selectSectionMain(Bundle savedInstanceState, String typeLoginSelect, PermissionEvo permission, String permissionPointsLoyaltiUser);
    void hideMenuCustom();
    void loadTitlesCustom();
    void loadCustomConfiguration(PermissionEvo permission);
    void loadMenu(String typeLoginSelect, PermissionEvo permission);
    /**
     * loginTg selects whether the header photo is loaded from the items' URL or their drawable.
     */
    void loadHeaderMenuCustom(boolean loginTg, ArrayList<NavHeaderDrawerItem> items);
    void loadHeaderMenu(ArrayList<NavHeaderDrawerItem> items);

    /**
     * removeOptionActivities is the single removal flag here; the custom variant below takes
     * separate flags for training, activities and contact.
     */
    void changeTypefaceNavigationView(NavigationView navigationView, boolean removeOptionActivities, PermissionEvo permission);
    void changeOptionMenuCet10();
    void changeOptionMenuTGLoyalty();
    void changeOptionMenuTGLoyaltyStaff();
    void changeOptionMenuReservations();
    void changeOptionMenuCoolWellbeing();
    void changeOptionMenuWithoutActivities();
    void changeOptionMenuZagros();
    /**
     * Both isActivateMenuOnly methods return a flag for whether the reduced loyalty menu or the
     * reduced loyalty staff menu is active.
     */
    boolean isActivateMenuOnlyLoyalty();
    boolean isActivateMenuOnlyLoyaltyStaff();
    void changeTypefaceNavigationViewCustom(NavigationView navigationView, boolean removeOptionTraining, boolean removeOptionActivities, boolean removeOptionContact);
    void changeTypefaceNavigationViewCoolWellbeing(NavigationView navigationView);
    void changeTypefaceNavigationViewTGLoyalty(NavigationView navigationView);
    void changeTypefaceNavigationViewTGLoyaltyStaff(NavigationView navigationView);
    void setupDrawerContent(NavigationView navigationView);
    void setupDrawerContentCustom(NavigationView navigationView);
    void applyFontToItem(MenuItem mi, Typeface myTypeface);
    /**
     * Receives the ExternalApp list whose entries are to be shown in the drawer menu.
     */
    void showExternalAppsMenus(List<ExternalApp> externalApps);
    void loadTgConfiguration(PermissionEvo permission);
    void loadEvoConfiguration(PermissionEvo permission);
    void initSyncDataFitService();
    void blockSwipeMenu(NavigationView navigationView);

    /**
     * Sets both the typeface and the title of the menu entry whose id is optionMenu.
     */
    void setAssignTypefaceToOptionMenu(NavigationView navigationView, int optionMenu, Typeface myTypeface, String title);

    /**
     * opponentJid identifies the chat partner to open.
     */
    void navigateToChat(String opponentJid);
    void navigateToPushNotification();
    void navigateToLogin();
    void navigateToExistView();
    void navigateToEmailView();
    void navigateToInductionQuestionnaire();
    void navigateToVirtualClass();
    void navigateToQRActivity();
    /**
     * link is the address handed to the Gofitplus screen.
     */
    void navigateToGofitplus(String link);
    void showToast(String message);


    //CUSTOM
    void initHeaderMenuCustom();
    /**
     * In the show option methods, state decides whether that entry appears in the custom
     * menu.
     */
    void showOptionKnowUsCustom(boolean state);

    void showOptionInitCustom(boolean state);

    void showOptionNewsCustom(boolean state);

    void showOptionClubCustom(boolean state);

    void showOptionActivitiesCustom(boolean state);

    void showOptionMindfulness(boolean state);

    void showOptionNewMeVideos(boolean state);

    void showOptionTrainingCustom(boolean state);

    void showOptionContactCustom(boolean state);

    void showOptionReservationsCustom(boolean state);

    void showOptionNotificationsCustom(boolean state);

    void showOptionSecundaryReservations(boolean state);

    void showOptionPromotionsCustom(boolean state);

    void showOptionGofitplus(boolean state);

    /**
     * The scheme is opened when set; otherwise appPackage is launched, or else its store page.
     */
    void navigateToExternalApp(String scheme, String appPackage);

    /**
     * In the show options methods, state decides whether that entry is shown.
     */
    void showOptionsHome(boolean state);

    void showOptionsEvo(boolean state);

    void showOptionsCheckin(boolean state);

    void showOptionsTaskStaff(boolean state);

    void showOptionsHealth(boolean state);

    void showOptionsChatNotification(boolean state);

    void showOptionsAchievements(boolean state);

    void showOptionsAwardsUser(boolean state);

    void showOptionsDailyTraining(boolean state);

    void showOptionsAwardsStaff(boolean state);

    void showOptionsStaffTraining(boolean state);

    void showOptionsDiets(boolean state);

    void showOptionsReservations(boolean state);

    void showOptionsCalendar(boolean state);

    void showOptionsSchedule(boolean state);

    void showOptionsMyQuestionnaries(boolean state);

    void showOptionsCapacityStaff(boolean state);

    void showOptionsAttendanceStaff(boolean state);

    /**
     * Unlike the other toggles, this one also takes the url used by the capacity entry when it is
     * shown.
     */
    void showOptionsUrlCapacityGym(boolean state, String url);

    void showOptionsStaffInputOutputCapacityGym(boolean state);
}
