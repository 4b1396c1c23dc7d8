/*
 * Robolectric tests of the member loyalty screen: MemberPointsFragment is hosted through
 * LoyaltySession against a fresh backend, and member records are read back under keys such as
 * "m:1002". The tests cover the terms dialog that must be accepted before points show, and how
 * that dialog behaves when the activity is rebuilt. They also exchange and cancel rewards and
 * check the toasts for too few points or unaccepted terms. Tabs are reached through the fragment's
 * static pager, so a host must be open before swipeTo is called.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.MenuTabs.Fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;
import android.widget.TextView;
import backend.Backend;
import com.Zaltalin.TgApp.Device;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Loyalty.LoyaltySession;
import com.Zaltalin.TgApp.V2.Loyalty.Member.History.Data.History;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Rewards.Activity.RewardsDetailActivity;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MemberPointsFragmentTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private AppCompatActivity open() throws Exception {
        // Wraps the fragment in a host activity and lets its first backend calls finish.
        AppCompatActivity host = LoyaltySession.host(new MemberPointsFragment());
        Device.waitIdle(backend, 10_000);
        return host;
    }

    /**
     * Moves one page at a time from 1 up to tab, waiting after each so every page loads its data;
     * here 2 is the rewards tab and 3 the history tab. pager is a static field, so this acts on
     * whatever pager the fragment class holds, not on a given host.
     */
    private void swipeTo(int tab) throws Exception {
        for (int page = 1; page <= tab; page++) {
            MemberPointsFragment.pager.setCurrentItem(page, false);
            Device.waitIdle(backend, 10_000);
        }
    }

    /** Swipes to the rewards tab, opens reward {@code position} and presses the button its state shows. */
    private RewardsDetailActivity pressReward(AppCompatActivity host, int position, String button) throws Exception {
        swipeTo(2);
        ListView rewards = (ListView) Device.view(host, "lv_rewards");
        // The click passes no row view and uses the position as the item id.
        rewards.performItemClick(null, position, position);
        // The click starts the detail activity, which is then built from that intent so it gets
        // the reward.
        Intent detail = shadowOf(host).getNextStartedActivity();
        RewardsDetailActivity activity = Robolectric.buildActivity(RewardsDetailActivity.class, detail).setup().get();
        Device.view(activity, button).performClick();
        Device.waitIdle(backend, 10_000);
        return activity;
    }

    @Test
    public void termsMustBeAcceptedBeforeThePointsShow() throws Exception {
        LoyaltySession.member(backend, "1002");
        AppCompatActivity host = open();
        // The terms dialog appears only after the backend replies, so the test polls for it
        // instead of relying on a single idle wait.
        LoyaltySession.waitFor(backend, () -> ShadowDialog.getLatestDialog() != null);

        Dialog terms = ShadowDialog.getLatestDialog();
        assertTrue(terms.isShowing());
        terms.findViewById(R.id.btn_ok).performClick();
        Device.waitIdle(backend, 10_000);

        // Accepting is recorded by the backend, after which member 1002's 40 points show.
        assertTrue(LoyaltySession.state(backend, "m:1002").getBoolean("termsAccepted"));
        assertEquals("40", ((TextView) Device.view(host, "tv_value")).getText().toString());
    }

    @Test
    public void afterTheScreenIsRebuiltTheTermsShowOnceWithTheirTextAndButtons() throws Exception {
        LoyaltySession.member(backend, "1002");
        // A bare host gets its theme before setup and the fragment is added by hand, so the
        // controller stays available for rebuilding the activity.
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        controller.setup().get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MemberPointsFragment()).commitNow();
        LoyaltySession.waitFor(backend, () -> ShadowDialog.getLatestDialog() != null);
        String text = ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_question)).getText().toString();
        Bundle saved = new Bundle();
        // Saving state and then destroying the activity stands in for a configuration change, and
        // the bundle carries the fragment's saved state.
        controller.saveInstanceState(saved).pause().stop().destroy();

        ActivityController<AppCompatActivity> again = Robolectric.buildActivity(AppCompatActivity.class);
        again.get().setTheme(R.style.AppTheme);
        // setup(saved) restores the fragment from the bundle, so it is not added again here.
        again.setup(saved);
        Device.waitIdle(backend, 10_000);
        Dialog terms = ShadowDialog.getLatestDialog();
        assertEquals(text, ((TextView) terms.findViewById(R.id.tv_question)).getText().toString());
        terms.findViewById(R.id.btn_ok).performClick();
        Device.waitIdle(backend, 10_000);
        assertTrue(LoyaltySession.state(backend, "m:1002").getBoolean("termsAccepted"));
        // No dialog may still be showing after OK, which means the rebuild left no second copy of
        // the terms.
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
    }

    @Test
    public void exchangeTakesTheRewardsPointsAndCancelGivesThemBack() throws Exception {
        LoyaltySession.member(backend, "1001");
        AppCompatActivity host = open();
        assertEquals("150", ((TextView) Device.view(host, "tv_value")).getText().toString());

        // Exchanging reward 0 finishes the detail screen and takes 100 points, from 150 down to
        // 50.
        assertTrue(pressReward(host, 0, "btn_exchangeAward").isFinishing());
        // member is checked again after the cancel without being read again, so these assertions
        // rely on state returning the record the backend goes on changing.
        JSONObject member = LoyaltySession.state(backend, "m:1001");
        assertEquals(50, member.getInt("points"));
        assertEquals("1", member.getJSONArray("exchanged").getString(0));
        AppCompatActivity history = open();
        swipeTo(3);
        Device.view(history, "radiobtn_rewards").performClick();
        ListView rewardsHistory = (ListView) Device.view(history, "lv_history");
        assertEquals("BOTELLA DE AGUA", ((History) rewardsHistory.getAdapter().getItem(0)).getTitle().toUpperCase());

        // Cancelling the same reward gives the 100 points back, restoring 150, and empties
        // exchanged.
        assertTrue(pressReward(open(), 0, "btn_cancelRewardsAward").isFinishing());
        assertEquals(150, member.getInt("points"));
        assertEquals(0, member.getJSONArray("exchanged").length());
    }

    @Test
    public void aRewardNeedsEnoughPointsAndAcceptedTerms() throws Exception {
        LoyaltySession.member(backend, "1001");
        // Reward 2 costs more than 150 points, so a toast is shown and the points stay as they
        // were.
        pressReward(open(), 2, "btn_exchangeAward");
        assertEquals("No tienes puntos suficientes", ShadowToast.getTextOfLatestToast());
        assertEquals(150, LoyaltySession.state(backend, "m:1001").getInt("points"));

        LoyaltySession.member(backend, "1002");
        AppCompatActivity host = open();
        LoyaltySession.waitFor(backend, () -> ShadowDialog.getLatestDialog() != null);
        // Declining the terms closes the host.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel).performClick();
        assertTrue(host.isFinishing());
        // Member 1002 gets 500 points so that only the unaccepted terms can block the exchange.
        LoyaltySession.state(backend, "m:1002").put("points", 500);
        pressReward(open(), 1, "btn_exchangeAward");
        assertEquals("Debes aceptar las condiciones de uso", ShadowToast.getTextOfLatestToast());
        assertEquals(500, LoyaltySession.state(backend, "m:1002").getInt("points"));
    }
}
