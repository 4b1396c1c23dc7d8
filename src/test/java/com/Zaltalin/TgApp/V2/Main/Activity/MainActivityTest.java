/*
 * Robolectric tests for the main screen. They cover the home tab a member sees, navigation from
 * the drawer and from tiles, push token registration, privacy terms, settings, and the several
 * ways to log out. Every test first seeds a session, either through MemberSession or by logging in
 * on the real login screen. start then builds MainActivity and waits for the backend to go idle.
 * The asserts read views, the intents the activity starts, shared preferences, and the backend's
 * account objects and session map. The log-out tests check that the next screen is the centres
 * activity named by CENTRES, and most of them also check that the backend dropped the session.
 */
package com.Zaltalin.TgApp.V2.Main.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import backend.Backend;
import backend.HealthApi;
import com.Zaltalin.TgApp.Device;
import com.Zaltalin.TgApp.MemberSession;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.SalirFragment;
import com.Zaltalin.TgApp.V2.ActivitiesV2.BookingTestSupport;
import com.Zaltalin.TgApp.V2.ActivitiesV2.Utils.ConnectSignalR;
import com.Zaltalin.TgApp.V2.Login.Activity.LoginTg;
import com.Zaltalin.TgApp.V2.MyQuestionnaires.Activity.OptionsQuestionnariesActivity;
import com.Zaltalin.TgApp.V2.MyQuestionnaires.Data.Questionnarie;
import com.Zaltalin.TgApp.V2.MyQuestionnaires.Fragment.QuestionnairesFragment;
import com.Zaltalin.TgApp.V2.SeccionUsuario.Activity.ViewContainerV2Activity;
import com.Zaltalin.TgApp.V2.SeccionUsuario.Data.MenuV2;
import com.Zaltalin.TgApp.V2.SeccionUsuario.Fragment.HomeFragment;
import com.Zaltalin.TgApp.V2.SeccionUsuario.Fragment.UserTabFragmentV2;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Compared with the class names of started components, so the centres activity is referred to
     * by name alone.
     */
    private static final String CENTRES = "com.Zaltalin.TgApp.V2.Login.Activity.ViewCenterActivity";
    private Backend backend;
    /**
     * Kept so tearDown can wind the activity down. JUnit makes a new instance for every test, so
     * it stays null in any test that never calls start, and tearDown checks for that.
     */
    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
    }

    @After
    public void tearDown() {
        // The activity is paused, stopped and destroyed before the backend it talks to is stopped.
        if (controller != null) controller.pause().stop().destroy();
        backend.stop();
    }

    private MainActivity start() throws Exception {
        // setup runs create, start and resume, and the wait lets the requests made on start finish
        // before the tests read any views.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        Device.waitIdle(backend, 10_000);
        return controller.get();
    }

    private View homeTab(MainActivity activity) {
        // The home tab is a child fragment of the HomeFragment in content_frame. The cast throws
        // if content_frame holds a different fragment, and the first UserTabFragmentV2 child's
        // view is returned.
        HomeFragment home = (HomeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        for (Fragment f : home.getChildFragmentManager().getFragments()) {
            if (f instanceof UserTabFragmentV2) return f.getView();
        }
        throw new AssertionError("no home tab");
    }

    /** Logs {@code user} in on the login screen, as the start does. */
    private void logIn(String user, String password) throws Exception {
        LoginTg login = Robolectric.buildActivity(LoginTg.class).setup().get();
        ((TextView) login.findViewById(R.id.et_email)).setText(user);
        ((TextView) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.btn_login_users).performClick();
        // Waits for the login request, so a start called right after finds the stored session.
        Device.waitIdle(backend, 10_000);
    }

    private void select(NavigationView drawer, int id) throws Exception {
        // performIdentifierAction fires the drawer item's action directly, as a pick from the open
        // drawer would, and the wait covers any request that selection sends.
        drawer.getMenu().performIdentifierAction(id, 0);
        Device.waitIdle(backend, 10_000);
    }

    @Test
    public void memberHomeShowsTheHeaderAndTheTilesTheServerSends() throws Exception {
        MemberSession.member(backend, "socio@oxygen.test");
        View tab = homeTab(start());

        assertEquals(View.VISIBLE, tab.findViewById(R.id.item_header).getVisibility());
        assertEquals("LAURA GARCÍA RUIZ", ((TextView) tab.findViewById(R.id.tv_userName)).getText().toString());
        LinearLayout top = tab.findViewById(R.id.container_top_menu);
        // The top entries are read as children of a LinearLayout, while the bottom tiles come from
        // the grid's adapter, so the two counts are taken in different ways.
        assertEquals(2, top.getChildCount());
        assertEquals("ACTIVIDADES", ((TextView) top.getChildAt(0).findViewById(R.id.textView_home_title_option)).getText().toString());
        assertEquals(6, ((GridView) tab.findViewById(R.id.gridview_bottom_menu)).getAdapter().getCount());
        assertEquals(View.VISIBLE, tab.findViewById(R.id.item_last_weight).getVisibility());
        // Replacing the comma accepts the weight whether it was formatted with a decimal comma or
        // a point.
        assertEquals("70.5", ((TextView) tab.findViewById(R.id.textView_home_last_weight_weight)).getText().toString().replace(',', '.'));
        assertEquals(View.VISIBLE, tab.findViewById(R.id.item_training).getVisibility());
        assertEquals("TONIFICACIÓN", ((TextView) tab.findViewById(R.id.textView_home_training_today)).getText().toString());
    }

    @Test
    public void theBookingScreenOpenedFromTheHomeConnectsToTheBookingService() throws Exception {
        MemberSession.member(backend, "socio@oxygen.test");
        MainActivity activity = start();

        select((NavigationView) activity.findViewById(R.id.nav_view), R.id.nav_schedule);
        // The instance is looked up with empty arguments; the test relies on getting back the one
        // the booking screen opened.
        ConnectSignalR signalR = ConnectSignalR.getConnectSignalRInstance("", "");
        // The connection comes up asynchronously, so this polls first; the assert below then fails
        // plainly if the wait ended without a connection.
        BookingTestSupport.await(backend, () -> "CONNECTED".equals(signalR.getConnectionState()));

        assertEquals("CONNECTED", signalR.getConnectionState());
    }

    @Test
    public void aPremiumMemberOpensPlansAndCreditsAndTheBookingPagesOfTheirAccount() throws Exception {
        logIn("premium@oxygen.test", "premium1234");
        // The login stores the access token in PreferenciaLogin, and it is read back to build the
        // expected payments URL, which ends in /12 after the token.
        String token = RuntimeEnvironment.getApplication().getSharedPreferences("PreferenciaLogin", 0).getString("accessToken", "");
        MainActivity activity = start();
        homeTab(activity).findViewById(R.id.button_plans_credits).performClick();
        assertEquals("http://localhost:8180/payments/" + token + "/12", shadowOf(activity).getNextStartedActivity().getStringExtra("URL"));

        NavigationView drawer = activity.findViewById(R.id.nav_view);
        // Each drawer entry starts an intent whose data is a reservations URL.
        // getNextStartedActivity takes them in order, so each check reads the intent from the
        // selection just made.
        select(drawer, R.id.nav_reservations);
        assertEquals("http://localhost:8180/reservas/web", shadowOf(activity).getNextStartedActivity().getDataString());
        select(drawer, R.id.nav_secundary_reservations);
        assertEquals("http://localhost:8180/reservas/vip", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void theDeviceRegistersForPushesAndTheAccountHoldsItsToken() throws Exception {
        MemberSession.member(backend, "socio@oxygen.test");
        MainActivity activity = start();
        JSONObject member = MemberSession.account(backend, "members", "socio@oxygen.test");
        // Registration happens asynchronously, so the loop waits in 500 ms steps, for at most 10
        // seconds, until the account has a deviceToken. The asserts then require a non-empty token
        // that matches the one in the DeviceToken preferences.
        for (long end = System.currentTimeMillis() + 10_000; !member.has("deviceToken") && System.currentTimeMillis() < end; ) {
            Device.waitIdle(backend, 500);
        }
        String token = activity.getSharedPreferences("DeviceToken", 0).getString("ValorDeviceToken", "");
        assertFalse(token.isEmpty());
        assertEquals(token, member.optString("deviceToken"));
    }

    @Test
    public void aTileOpensItsScreen() throws Exception {
        MemberSession.member(backend, "socio@oxygen.test");
        MainActivity activity = start();
        GridView grid = homeTab(activity).findViewById(R.id.gridview_bottom_menu);
        // Finds the grid position of the tile whose item id is 9. If no tile matches,
        // questionnaires stays -1 and getView fails.
        int questionnaires = -1;
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (grid.getAdapter().getItemId(i) == 9) questionnaires = i;
        }
        grid.getAdapter().getView(questionnaires, null, grid).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ViewContainerV2Activity.class.getName(), next.getComponent().getClassName());
        // The started intent carries the tapped MenuV2 under ITEM_MENU, and the container is built
        // from that same intent, so it receives the entry.
        assertEquals(9, ((MenuV2) next.getSerializableExtra("ITEM_MENU")).getIdOption());
        ViewContainerV2Activity container = Robolectric.buildActivity(ViewContainerV2Activity.class, next).setup().get();
        Device.waitIdle(backend, 10_000);
        assertTrue(container.getSupportFragmentManager().findFragmentById(R.id.frameLayout) instanceof QuestionnairesFragment);
        assertEquals("MIS CUESTIONARIOS", ((TextView) container.findViewById(R.id.toolbar_title)).getText().toString());
    }

    @Test
    public void aDrawerEntryOpensItsScreenForAMember() throws Exception {
        MemberSession.member(backend, "socio@oxygen.test");
        // Member 1001 gets a completed parq answer before start, so the answered list opened below
        // has exactly one entry, named PAR-Q.
        HealthApi.state(backend, "1001").getJSONObject("answers").put("parq", new JSONObject().put("completedOn", "2026-12-01T10:00:00"));
        MainActivity activity = start();
        NavigationView drawer = activity.findViewById(R.id.nav_view);
        // A member's drawer has no staff task entry.
        assertTrue(drawer.getMenu().findItem(R.id.nav_task) == null);

        select(drawer, R.id.nav_my_questionnaires);

        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof QuestionnairesFragment);
        assertEquals("MIS CUESTIONARIOS", ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString());
        activity.findViewById(R.id.container_questionnaries_answered).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        OptionsQuestionnariesActivity answered = Robolectric.buildActivity(OptionsQuestionnariesActivity.class, next).setup().get();
        ListView list = answered.findViewById(R.id.lv_questionnaries);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("PAR-Q", ((Questionnarie) list.getAdapter().getItem(0)).getName());
    }

    @Test
    public void theStaffDrawerHasTheStaffEntriesAndLogsOut() throws Exception {
        MemberSession.staff(backend, "staff@oxygen.test");
        MainActivity activity = start();
        NavigationView drawer = activity.findViewById(R.id.nav_view);
        assertNotNull(drawer.getMenu().findItem(R.id.nav_task));
        // A staff drawer has the task entry but no home entry, the reverse of a member's drawer.
        assertTrue(drawer.getMenu().findItem(R.id.nav_home) == null);
        assertEquals("MARTA", ((TextView) drawer.getHeaderView(0).findViewById(R.id.tv_userName)).getText().toString());

        select(drawer, R.id.nav_log_out);

        // Logging out as staff puts SalirFragment in content_frame, removes the staff token
        // preference and starts the centres screen.
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof SalirFragment);
        assertFalse(MemberSession.hasPreference("LOGIN_STAFF", "TOKEN"));
        assertEquals(CENTRES, shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void logOutEndsTheSessionOnTheServerAndClearsTheDevice() throws Exception {
        // member returns the session token, so the test can check afterwards that the backend no
        // longer holds it.
        String token = MemberSession.member(backend, "socio@oxygen.test");
        MainActivity activity = start();

        select((NavigationView) activity.findViewById(R.id.nav_view), R.id.nav_log_out);

        assertFalse(backend.sessions.containsKey(token));
        assertFalse(MemberSession.hasPreference("PreferenciaLogin", "accessToken"));
        assertEquals(CENTRES, shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aNewMemberSeesTheCentresTermsAndCancellingThemGoesBackToTheClubsCentres() throws Exception {
        logIn("nuevo@oxygen.test", "nuevo1234");
        MainActivity activity = start();
        // A new account logged in through the real screen is shown the terms dialog, a
        // DialogFragment child of the home fragment, and its text must equal the lopd field of the
        // first centre in the backend's accounts object.
        DialogFragment terms = dialog(activity);
        assertEquals(backend.object("accounts").getJSONArray("centres").getJSONObject(0).getString("lopd"),
                ((TextView) terms.getDialog().findViewById(R.id.tv_question)).getText().toString());

        terms.getDialog().findViewById(R.id.btn_cancel).performClick();
        Device.waitIdle(backend, 10_000);

        // Cancelling the terms leaves the backend with no sessions at all, not just without this
        // one token.
        assertTrue(backend.sessions.isEmpty());
        assertEquals(CENTRES, shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anEvoMembersLogOutEndsTheEvoSessionToo() throws Exception {
        MemberSession.member(backend, "evo@oxygen.test");
        // A second session is opened for the same account and its token stored under
        // DatosLoginEvo, so the log-out must end that session as well.
        String evoToken = backend.newSession(MemberSession.account(backend, "members", "evo@oxygen.test"));
        RuntimeEnvironment.getApplication().getSharedPreferences("DatosLoginEvo", Context.MODE_PRIVATE).edit().putString("Token", evoToken).commit();
        MainActivity activity = start();

        select((NavigationView) activity.findViewById(R.id.nav_view), R.id.nav_log_out);

        assertFalse(backend.sessions.containsKey(evoToken));
        assertEquals(CENTRES, shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void acceptingThePrivacyTermsIsKeptByTheServerAndOpensTheHome() throws Exception {
        JSONObject member = MemberSession.account(backend, "members", "socio@oxygen.test");
        // aceptada_lopd is set false before the session is made, so the home opens with the terms
        // dialog and the header hidden.
        member.put("aceptada_lopd", false);
        MemberSession.member(backend, "socio@oxygen.test");
        MainActivity activity = start();
        View tab = homeTab(activity);
        assertEquals(View.GONE, tab.findViewById(R.id.item_header).getVisibility());

        // Accepting sets both aceptada_lopd and notificationConsent true on the account, and the
        // header becomes visible on the same tab view fetched before the click.
        dialog(activity).getDialog().findViewById(R.id.btn_ok).performClick();
        Device.waitIdle(backend, 10_000);

        assertTrue(member.getBoolean("aceptada_lopd"));
        assertTrue(member.getBoolean("notificationConsent"));
        assertEquals(View.VISIBLE, tab.findViewById(R.id.item_header).getVisibility());
    }

    /** The dialog the home shows. */
    private static DialogFragment dialog(MainActivity activity) {
        HomeFragment home = (HomeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        // Returns the first DialogFragment among the home fragment's children; get throws
        // NoSuchElementException if no dialog is showing.
        return (DialogFragment) home.getChildFragmentManager().getFragments().stream().filter(f -> f instanceof DialogFragment).findFirst().get();
    }

    /** The options of the home's settings tab. */
    private ListView settings(MainActivity activity) throws Exception {
        ((ViewPager) activity.findViewById(R.id.pager)).setCurrentItem(2);
        // The pager is moved to its third page, the settings tab, and the wait lets that tab load
        // before its list is read.
        Device.waitIdle(backend, 10_000);
        return activity.findViewById(R.id.lv_configuration);
    }

    @Test
    public void exitInTheSettingsEndsTheSessionAndGoesBackToTheClubsCentres() throws Exception {
        String token = MemberSession.member(backend, "socio@oxygen.test");
        MainActivity activity = start();
        ListView options = settings(activity);
        // Exit is the last option in the settings list.
        int exit = options.getAdapter().getCount() - 1;

        // performItemClick calls the list's item click listener with a row view built by the
        // adapter, as a tap on that row would.
        options.performItemClick(options.getAdapter().getView(exit, null, options), exit, options.getAdapter().getItemId(exit));
        Device.waitIdle(backend, 10_000);

        assertFalse(backend.sessions.containsKey(token));
        assertEquals(CENTRES, shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void settingsSendTheMemberTheirData() throws Exception {
        MemberSession.member(backend, "socio@oxygen.test");
        MainActivity activity = start();
        ListView options = settings(activity);
        // Finds the option whose item id is 2, and the same 2 is passed as the id to
        // performItemClick. If no option matches, download stays -1 and getView fails.
        int download = -1;
        for (int i = 0; i < options.getAdapter().getCount(); i++) {
            if (options.getAdapter().getItemId(i) == 2) download = i;
        }

        options.performItemClick(options.getAdapter().getView(download, null, options), download, 2);
        Device.waitIdle(backend, 10_000);

        // The request is recorded once on the account, and the home then shows the confirmation
        // dialog with the email text.
        assertEquals(1, MemberSession.account(backend, "members", "socio@oxygen.test").getInt("dataRequests"));
        assertEquals(activity.getString(R.string.txt_modal_download_my_data_with_email),
                ((TextView) dialog(activity).getDialog().findViewById(R.id.tv_question)).getText().toString());
    }
}
