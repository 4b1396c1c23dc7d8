/*
 * Robolectric tests that drive the member's invite-friends screens against a backend started
 * before every test and stopped after it, with member 1001 set up through LoyaltySession in setUp.
 * Each test builds an activity, clicks views found by a string id, follows the intent that a click
 * queued into the next activity, and then checks both the text on screen and the member record the
 * backend holds. The first test sends an email invitation and lists the sent ones. The second buys
 * an extra invitation with points.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.Activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;
import backend.Backend;
import com.Zaltalin.TgApp.Device;
import com.Zaltalin.TgApp.V2.Loyalty.LoyaltySession;
import com.Zaltalin.TgApp.V2.Loyalty.Staff.InviteFriendsStaff.Activity.SentInvitations;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ContainerInviteFriendsActivityTest {
    /**
     * Assigned anew in setUp for every test and stopped in tearDown.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        LoyaltySession.member(backend, "1001");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private static String text(Activity activity, String id) {
        // The view found for the id is cast to TextView, so the id must name a text view or the
        // cast throws.
        return ((TextView) Device.view(activity, id)).getText().toString();
    }

    private <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent it returns, so each call consumes one start.
        // If the click started nothing, the intent is null and getComponent throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // The activity is built from the same intent, so any extras the previous screen put on it
        // reach the new one.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void aMemberInvitesAFriendByEmailAndSeesTheSentInvitations() throws Exception {
        ContainerInviteFriendsActivity container = Robolectric.buildActivity(ContainerInviteFriendsActivity.class).setup().get();
        // Lets the requests made while the container is created finish before its button is
        // clicked.
        Device.waitIdle(backend, 10_000);
        Device.view(container, "btn_detail").performClick();
        Device.waitIdle(backend, 10_000);
        SponsoredActivity sponsored = next(container, SponsoredActivity.class);
        // Waits until the count is filled in, because asserting at once could read an empty string
        // before the backend answers.
        LoyaltySession.waitFor(backend, () -> !text(sponsored, "tv_countInvitationsAvailable").isEmpty());
        assertEquals("3", text(sponsored, "tv_countInvitationsAvailable"));

        Device.view(sponsored, "btn_invitations").performClick();
        ShareActivity share = next(sponsored, ShareActivity.class);
        ((TextView) Device.view(share, "et_title")).setText("amigo@correo.test");
        Device.view(share, "btn_sendEmail").performClick();
        Device.waitIdle(backend, 10_000);
        assertEquals("Invitación enviada a amigo@correo.test", ShadowToast.getTextOfLatestToast());
        // The backend record agrees with the screen: 3 invitations were available before the email
        // and 2 remain after it, so one send uses one invitation.
        JSONObject member = LoyaltySession.state(backend, "m:1001");
        assertEquals(2, member.getInt("clubInvitations"));

        // A new SponsoredActivity is built without an intent, so the 2 it must show comes from a
        // fresh load rather than from the earlier screen.
        SponsoredActivity again = Robolectric.buildActivity(SponsoredActivity.class).setup().get();
        LoyaltySession.waitFor(backend, () -> "2".equals(text(again, "tv_countInvitationsAvailable")));
        Device.view(again, "btn_invitationsSent").performClick();
        SentInvitations sent = next(again, SentInvitations.class);
        // The sent-invitations list is expected to hold 2 entries after this test's single send.
        assertEquals(2, ((ListView) Device.view(sent, "lv_invitations")).getAdapter().getCount());
    }

    @Test
    public void extraInvitationsCostPoints() throws Exception {
        JSONObject member = LoyaltySession.state(backend, "m:1001");
        // Zero free invitations are set before the activity is built, so the screen's first load
        // sees none left and the purchase path is what gets exercised.
        member.put("clubInvitations", 0);
        SponsoredActivity sponsored = Robolectric.buildActivity(SponsoredActivity.class).setup().get();
        LoyaltySession.waitFor(backend, () -> !text(sponsored, "tv_countInvitationsAvailable").isEmpty());
        Device.view(sponsored, "btn_getInvitations").performClick();
        // Waiting for the bonus count to read 1 shows the purchase has gone through before the
        // points balance is read.
        LoyaltySession.waitFor(backend, () -> "1".equals(text(sponsored, "tv_countInvitationsBonus")));
        assertEquals(100, member.getInt("points"));
    }
}
