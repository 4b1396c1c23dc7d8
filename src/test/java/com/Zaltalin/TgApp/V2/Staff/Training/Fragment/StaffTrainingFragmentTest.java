/*
 * Drives the staff training flows for a staff session (id 501) opened in setUp. Each test hosts
 * the training menu fragment and follows the started intents through member search, routine
 * choice, interview and generation, building every next activity from the intent it captured.
 * Outcomes are checked in the backend's staff_training_state map, keyed by member id, which holds
 * what was recorded for each member. One test opens a routine PDF through the file provider.
 * Another feeds NFC tags to the member search and checks that only a known card opens the
 * interview.
 */
package com.Zaltalin.TgApp.V2.Staff.Training.Fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import backend.Backend;
import com.Zaltalin.TgApp.Device;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Loyalty.LoyaltySession;
import com.Zaltalin.TgApp.V2.Staff.Training.Activity.AssignSuccessActivity;
import com.Zaltalin.TgApp.V2.Staff.Training.Activity.GenerationOngoingActivity;
import com.Zaltalin.TgApp.V2.Staff.Training.Activity.SelectMembersActivity;
import com.Zaltalin.TgApp.V2.Staff.Training.Activity.SelectRoutineActivity;
import com.Zaltalin.TgApp.V2.Staff.Training.Activity.SetupGenerationActivity;
import com.Zaltalin.TgApp.V2.Staff.Training.Activity.SetupInterviewActivity;
import java.time.Duration;
import java.util.Map;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNfcAdapter;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StaffTrainingFragmentTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        LoyaltySession.staff(backend, 501);
        LoyaltySession.enableClicks();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * The cast assumes the backend entry is a map from member id to that member's JSON state. As
     * with any Map, get returns null for an id that has no entry.
     */
    @SuppressWarnings("unchecked")
    private JSONObject member(String id) {
        return ((Map<String, JSONObject>) backend.data.get("staff_training_state")).get(id);
    }

    /**
     * Consumes the next started intent from `from`, asserts that it targets `type`, and builds
     * that activity from the intent so it gets the same extras. An intent for another class fails
     * the assertion; no intent at all makes getComponent throw.
     */
    private <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * The list is not measured or laid out here, so the helper works only once the list already
     * has bound holders. A position without one gives null and throws at itemView.
     */
    private static View row(Activity activity, String list, int position) {
        return ((RecyclerView) Device.view(activity, list)).findViewHolderForAdapterPosition(position).itemView;
    }

    /** Opens the member search from the staff training menu and picks the member found by {@code name}. */
    private SelectMembersActivity pick(String option, String name) throws Exception {
        // The option string picks the tile: "assign" opens container_assign, and any other value
        // opens container_generation.
        AppCompatActivity host = LoyaltySession.host(StaffTrainingFragment.newInstance());
        host.findViewById(option.equals("assign") ? R.id.container_assign : R.id.container_generation).performClick();
        SelectMembersActivity members = next(host, SelectMembersActivity.class);
        // The search box may start hidden, so iv_search is tapped only when container_search is
        // not already visible.
        if (Device.view(members, "container_search").getVisibility() != View.VISIBLE) Device.view(members, "iv_search").performClick();
        ((TextView) Device.view(members, "et_search")).setText(name);
        RecyclerView found = (RecyclerView) Device.view(members, "rv_searched_members");
        // Results come from the backend, so the test waits for at least one before tapping
        // container_member on the first row.
        LoyaltySession.waitFor(backend, () -> found.getAdapter().getItemCount() > 0);
        Device.waitIdle(backend, 1_000);
        row(members, "rv_searched_members", 0).findViewById(R.id.container_member).performClick();
        Device.waitIdle(backend, 1_000);
        return members;
    }

    @Test
    public void staffAssignsARoutineToAMemberFoundByName() throws Exception {
        // The chosen member is 1001 in the backend state. The third of the five listed routines
        // (index 2) is selected and assigned, after which routine 202 must come first in that
        // member's routines.
        SelectMembersActivity members = pick("assign", "laura");
        Device.view(members, "button_next").performClick();
        SelectRoutineActivity routines = next(members, SelectRoutineActivity.class);
        RecyclerView list = (RecyclerView) Device.view(routines, "rv_routines");
        LoyaltySession.waitFor(backend, () -> list.getAdapter().getItemCount() == 5);
        Device.waitIdle(backend, 1_000);
        row(routines, "rv_routines", 2).findViewById(R.id.iv_routine_select).performClick();
        Device.waitIdle(backend, 1_000);
        Device.view(routines, "button_assign").performClick();
        Device.waitIdle(backend, 10_000);

        next(routines, AssignSuccessActivity.class);
        assertEquals(202, member("1001").getJSONArray("routines").getInt(0));
    }

    @Test
    public void theRoutinePdfIsSavedAndOpenedThroughTheFileProvider() throws Exception {
        Device.storage();
        SelectMembersActivity members = pick("assign", "laura");
        Device.view(members, "button_next").performClick();
        SelectRoutineActivity routines = next(members, SelectRoutineActivity.class);
        RecyclerView list = (RecyclerView) Device.view(routines, "rv_routines");
        LoyaltySession.waitFor(backend, () -> list.getAdapter().getItemCount() == 5);
        Device.waitIdle(backend, 1_000);
        row(routines, "rv_routines", 2).findViewById(R.id.iv_routine_pdf).performClick();
        // The PDF is fetched asynchronously, so the test waits until an activity is queued.
        // peekNextStartedActivity checks without consuming, leaving the intent for
        // getNextStartedActivity below.
        LoyaltySession.waitFor(backend, () -> shadowOf(routines).peekNextStartedActivity() != null);

        Intent view = shadowOf(routines).getNextStartedActivity();
        // The latest toast is passed as the failure message, so if no viewer starts, the failure
        // shows what the screen reported instead.
        assertEquals(ShadowToast.getTextOfLatestToast(), Intent.ACTION_VIEW, view == null ? null : view.getAction());
        // The authority must be the app's file provider, so the PDF is opened through a content
        // URI.
        assertEquals("com.Zaltalin.TgApp.provider", view.getData().getAuthority());
    }

    @Test
    public void staffRecordsTheInterviewAndAsksForAGeneratedRoutine() throws Exception {
        SelectMembersActivity members = pick("generation", "carlos");
        SetupInterviewActivity interview = next(members, SetupInterviewActivity.class);
        Device.waitIdle(backend, 10_000);
        Device.view(interview, "button_next").performClick();
        Device.waitIdle(backend, 10_000);
        SetupGenerationActivity generation = next(interview, SetupGenerationActivity.class);
        // tv_hour_from stays empty until the availability loads. The test waits for any text and
        // then expects 18:00.
        LoyaltySession.waitFor(backend, () -> !((TextView) Device.view(generation, "tv_hour_from")).getText().toString().isEmpty());
        assertEquals("18:00", ((TextView) Device.view(generation, "tv_hour_from")).getText().toString());
        Device.view(generation, "button_generate").performClick();
        LoyaltySession.waitFor(backend, () -> shadowOf(generation).peekNextStartedActivity() != null);

        next(generation, GenerationOngoingActivity.class);
        JSONObject carlos = member("1002");
        assertTrue(carlos.has("interview"));
        // The hour shown as 18:00 is expected in the backend as 18:0 under availability.HoraIni,
        // with the minutes unpadded.
        assertEquals("18:0", carlos.getJSONObject("availability").getString("HoraIni"));
        assertTrue(carlos.getBoolean("generationRequested"));
    }

    @Test
    public void aMemberCardReadOverNfcOpensTheirInterviewAnUnknownCardDoesNot() throws Exception {
        Device.nfc();
        AppCompatActivity host = LoyaltySession.host(StaffTrainingFragment.newInstance());
        host.findViewById(R.id.container_generation).performClick();
        SelectMembersActivity members = next(host, SelectMembersActivity.class);
        assertEquals(View.VISIBLE, Device.view(members, "container_rfid").getVisibility());
        ShadowNfcAdapter reader = shadowOf(NfcAdapter.getDefaultAdapter(members));

        // Each dispatched tag is followed by running the main looper 3 s ahead, so that delayed
        // work after the read can run before the test waits on the backend.
        reader.dispatchTagDiscovered(Device.card(12345L));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Card 12345 matches no member, so the no-member toast appears and nothing starts. The
        // second card number opens the interview screen for the member whose name is checked
        // below.
        LoyaltySession.waitFor(backend, () -> members.getString(R.string.staff_training_card_no_member).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(members.getString(R.string.staff_training_card_no_member), ShadowToast.getTextOfLatestToast());

        reader.dispatchTagDiscovered(Device.card(2864434397L));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        LoyaltySession.waitFor(backend, () -> shadowOf(members).peekNextStartedActivity() != null);
        SetupInterviewActivity interview = next(members, SetupInterviewActivity.class);
        assertEquals("Carlos Martín Sanz", ((TextView) Device.view(interview, "tv_member_name")).getText().toString());
    }
}
