/*
 * Robolectric tests of the staff loyalty screens, run against a fresh backend in which staff 501
 * is set up before each test and whose record is read as "s:501". The tests exchange and cancel
 * rewards and check the history, and they check the error toast for an empty rewards reply. They
 * also cover accepting terms before points show, club interaction feedback, the invite-friends
 * pages and an email invitation with its sent and accepted lists. Screens are either fragments
 * hosted through LoyaltySession.host or activities built directly. A test moves on by building the
 * next activity from the intent the previous one started.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Staff.RewardsStaff.Fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;
import android.widget.TextView;
import backend.Backend;
import com.Zaltalin.TgApp.Device;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Loyalty.LoyaltySession;
import com.Zaltalin.TgApp.V2.Loyalty.Staff.HistoryStaff.Fragment.TabHistoryFragment;
import com.Zaltalin.TgApp.V2.Loyalty.Staff.InteractionClubStaff.Activity.ContainerInteractionClub;
import com.Zaltalin.TgApp.V2.Loyalty.Staff.InteractionClubStaff.Activity.DetailsInteractionClubActivity;
import com.Zaltalin.TgApp.V2.Loyalty.Staff.InviteFriendsStaff.Activity.ContainerInviteFriendsActivity;
import com.Zaltalin.TgApp.V2.Loyalty.Staff.InviteFriendsStaff.Activity.SentInvitations;
import com.Zaltalin.TgApp.V2.Loyalty.Staff.InviteFriendsStaff.Activity.ShareActivity;
import com.Zaltalin.TgApp.V2.Loyalty.Staff.InviteFriendsStaff.Activity.SponsoredActivity;
import com.Zaltalin.TgApp.V2.Loyalty.Staff.RewardsStaff.Activity.RewardsDetailActivity;
import com.Zaltalin.TgApp.V2.Loyalty.Staff.SummaryPointsStaff.Fragment.TabSummaryPointsFragment;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StaffLoyaltyTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        LoyaltySession.staff(backend, 501);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** The staff rewards tab: opens reward {@code position} and presses {@code button}. */
    private void pressReward(int position, String button) throws Exception {
        // Each call opens a new rewards tab and waits until the list has an adapter, which shows
        // that the rewards have loaded.
        AppCompatActivity host = LoyaltySession.host(new TabRewardsFragment());
        ListView rewards = (ListView) Device.view(host, "lv_rewards");
        LoyaltySession.waitFor(backend, () -> rewards.getAdapter() != null);
        rewards.performItemClick(null, position, position);
        Intent detail = shadowOf(host).getNextStartedActivity();
        Activity activity = Robolectric.buildActivity(RewardsDetailActivity.class, detail).setup().get();
        Device.view(activity, button).performClick();
        Device.waitIdle(backend, 10_000);
    }

    @Test
    public void staffExchangeARewardCancelItAndSeeTheHistory() throws Exception {
        // put returns the same object, so staff is the record itself. Terms are marked accepted so
        // that they cannot block the exchange.
        JSONObject staff = LoyaltySession.state(backend, "s:501").put("termsAccepted", true);
        pressReward(0, "btn_exchangeAward");
        // Reward 0 costs 50: the staff member's 80 points drop to 30, and the cancel below brings
        // them back to 80.
        assertEquals(30, staff.getInt("points"));
        // Reward 1 costs more than the 30 points left, so only the toast results.
        pressReward(1, "btn_exchangeAward");
        assertEquals("No tienes puntos suficientes", ShadowToast.getTextOfLatestToast());
        pressReward(0, "btn_cancelRewardsAward");
        assertEquals(80, staff.getInt("points"));

        AppCompatActivity history = LoyaltySession.host(new TabHistoryFragment());
        Device.waitIdle(backend, 10_000);
        Device.view(history, "radiobtn_rewards").performClick();
        // After the exchange and the cancel, the rewards history lists two rows.
        assertEquals(2, ((ListView) Device.view(history, "lv_history")).getAdapter().getCount());
    }

    @Test
    public void anEmptyAnswerToTheRewardsListShowsTheError() throws Exception {
        // The rewards call gets an empty text body instead of JSON.
        backend.on("/loyalti/staff/pointsRewards", call -> Backend.Reply.text(""));
        LoyaltySession.host(new TabRewardsFragment());
        Device.waitIdle(backend, 10_000);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.error_generic_loyalti), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void staffAcceptTheTermsBeforeTheirPointsShow() throws Exception {
        // The local agreedGamificationTerms flag and the backend's termsAccepted are both cleared,
        // so neither records an earlier acceptance.
        RuntimeEnvironment.getApplication().getSharedPreferences("PREFS_STAFF_PERMISSION_LOYALTY", Context.MODE_PRIVATE).edit()
                .putInt("agreedGamificationTerms", 0).commit();
        LoyaltySession.state(backend, "s:501").put("termsAccepted", false);
        AppCompatActivity host = LoyaltySession.host(new TabSummaryPointsFragment());
        LoyaltySession.waitFor(backend, () -> ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        // The points text updates only after acceptance reaches the backend, so the test waits for
        // "80" to show.
        LoyaltySession.waitFor(backend, () -> "80".equals(((TextView) Device.view(host, "tv_value")).getText().toString()));

        assertTrue(LoyaltySession.state(backend, "s:501").getBoolean("termsAccepted"));
        assertEquals("80", ((TextView) Device.view(host, "tv_value")).getText().toString());
    }

    @Test
    public void clubInteractionsShowTheFeedbackReceived() throws Exception {
        ContainerInteractionClub club = Robolectric.buildActivity(ContainerInteractionClub.class).setup().get();
        Device.waitIdle(backend, 10_000);
        Device.view(club, "btn_detail").performClick();
        Intent intent = shadowOf(club).getNextStartedActivity();
        DetailsInteractionClubActivity details = Robolectric.buildActivity(DetailsInteractionClubActivity.class, intent).setup().get();
        // The details screen shows 4 valuations and a points text that contains 40.
        assertEquals("4", ((TextView) Device.view(details, "tv_valueValorations")).getText().toString());
        assertTrue(((TextView) Device.view(details, "tv_valuePointsValoration")).getText().toString().contains("40"));
    }

    @Test
    public void theThreeReferralPagesOfInviteFriendsCanBeSwipedToTheLast() throws Exception {
        ContainerInviteFriendsActivity container = Robolectric.buildActivity(ContainerInviteFriendsActivity.class).setup().get();
        Device.waitIdle(backend, 10_000);
        ViewPager pager = (ViewPager) Device.view(container, "viewPager");
        // The pager jumps straight to the last of the three pages without animating.
        pager.setCurrentItem(2, false);
        Device.waitIdle(backend, 10_000);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(2, pager.getCurrentItem());
    }

    @Test
    public void staffInviteAFriendByEmailAndSeeTheInvitationsSentAndAccepted() throws Exception {
        SponsoredActivity sponsored = Robolectric.buildActivity(SponsoredActivity.class).setup().get();
        Device.waitIdle(backend, 10_000);
        Device.view(sponsored, "btn_invitations").performClick();
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class, shadowOf(sponsored).getNextStartedActivity()).setup().get();
        ((TextView) Device.view(share, "et_title")).setText("amigo@correo.test");
        Device.view(share, "btn_sendEmail").performClick();
        Device.waitIdle(backend, 10_000);
        // The backend counts the email invitation for staff 501.
        assertEquals(1, LoyaltySession.state(backend, "s:501").getInt("clubInvitations"));

        // The screen is rebuilt so that it reads the count again from the backend.
        sponsored = Robolectric.buildActivity(SponsoredActivity.class).setup().get();
        Device.waitIdle(backend, 10_000);
        assertEquals("1", ((TextView) Device.view(sponsored, "tv_countInvitationsAvailable")).getText().toString());
        Device.view(sponsored, "btn_invitationsSent").performClick();
        SentInvitations sent = Robolectric.buildActivity(SentInvitations.class, shadowOf(sponsored).getNextStartedActivity()).setup().get();
        ListView list = (ListView) Device.view(sent, "lv_invitations");
        assertEquals("amigo@correo.test", email(list));
        Device.view(sent, "radiobtn_accepted").performClick();
        // The accepted filter refills the same list, and its first row is a different address.
        assertEquals("pablo@correo.test", email(list));
    }

    /** The email the first row of a list of invitations shows. */
    private static String email(ListView list) {
        // getView with no recycled view inflates row 0 straight from the adapter, so the ListView
        // needs no layout.
        return ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.tv_subtitle_item_1)).getText().toString();
    }
}
