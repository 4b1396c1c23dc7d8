/*
 * Robolectric tests for the member survey flows and the app-recommendation rewards, each run
 * against a fresh backend with member 1001 set up and LoyaltySession.enableClicks called in setUp.
 * The tests move through the screens by clicking views found by a string id and by building the
 * activity that each click's intent names. Afterwards they read member and staff records from the
 * backend to check the saved answers and points. One test answers the experience survey, one
 * credits a staff member for recommending the app, and one has a second member scan the first
 * member's recommend code.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PointF;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.TextView;
import backend.Backend;
import com.Zaltalin.TgApp.Device;
import com.Zaltalin.TgApp.V2.Loyalty.LoyaltySession;
import com.Zaltalin.TgApp.V2.Loyalty.Member.RecommendApp.Activity.RecommendAppActivity;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SurveyLauncherActivityTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        LoyaltySession.member(backend, "1001");
        LoyaltySession.enableClicks();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private static String text(Activity activity, String id) {
        return ((TextView) Device.view(activity, id)).getText().toString();
    }

    private <T extends Activity> T next(Activity from, Class<T> type) {
        // Consumes the next started intent, fails if it targets another class, and builds that
        // activity from the intent; if nothing was started, the intent is null and getComponent
        // throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void theExperienceSurveyIsAnsweredQuestionByQuestion() throws Exception {
        SurveyLauncherActivity launcher = Robolectric.buildActivity(SurveyLauncherActivity.class).setup().get();
        // The header subtitle being filled in shows the launcher has loaded before an option is
        // clicked.
        LoyaltySession.waitFor(backend, () -> !text(launcher, "tv_subtitleHeader").isEmpty());
        // This choice is what shows up later as idExperienceChoice 5 in the saved answer.
        Device.view(launcher, "check_encuesta_genial").performClick();
        SurveyQuestionsActivity questions = next(launcher, SurveyQuestionsActivity.class);

        RecyclerView options = (RecyclerView) Device.view(questions, "recyclerview");
        // findViewHolderForAdapterPosition returns null for a row that is not bound yet, so the
        // options get time to load and lay out first.
        Device.waitIdle(backend, 1_000);
        // Picks the second option of the first question; the progress text then reads 2 / 2, so
        // this survey has two questions.
        options.findViewHolderForAdapterPosition(1).itemView.performClick();
        Device.view(questions, "btn_next").performClick();
        assertEquals("2 / 2", text(questions, "tv_progress"));
        Device.waitIdle(backend, 1_000);
        // The second question is sent without picking anything new, and the longer wait that
        // follows covers the request that saves the survey.
        Device.view(questions, "btn_next").performClick();
        Device.waitIdle(backend, 10_000);

        assertTrue(questions.isFinishing());
        JSONObject member = LoyaltySession.state(backend, "m:1001");
        JSONObject answer = member.getJSONArray("surveyAnswers").getJSONObject(0);
        assertEquals(5, answer.getInt("idExperienceChoice"));
        assertEquals(2, answer.getJSONArray("positiveQuestions").length());
        // The survey leaves member 1001 with 170 points, the same balance the two recommendation
        // tests check for this member.
        assertEquals(170, member.getInt("points"));
        assertEquals("the review of the oldest class waiting for one is written", 1, member.getJSONArray("pendingFeedback").length());
    }

    @Test
    public void theMemberSaysWhichStaffRecommendedTheAppAndBothEarnPoints() throws Exception {
        // Set before the selection screen is built, so its first load sees the flag.
        LoyaltySession.state(backend, "m:1001").put("appDownloadQuestion", true);
        SelectionTypeOfSurveyDownloadAppActivity selection =
                Robolectric.buildActivity(SelectionTypeOfSurveyDownloadAppActivity.class).setup().get();
        LoyaltySession.waitFor(backend, () -> !text(selection, "tv_title").isEmpty());
        Device.view(selection, "btn_staff").performClick();
        StaffSurveyRecommendsAppActivity staff = next(selection, StaffSurveyRecommendsAppActivity.class);
        ListView list = (ListView) Device.view(staff, "lv_staff");
        // getView builds the first staff row straight from the adapter without laying out the
        // list. Its click selects that staff member, whom the backend then records as staff:501.
        list.getAdapter().getView(0, null, list).performClick();
        Device.view(staff, "btn_send").performClick();
        Device.waitIdle(backend, 10_000);

        JSONObject member = LoyaltySession.state(backend, "m:1001");
        assertEquals("staff:501", member.getString("recommendedBy"));
        assertEquals(170, member.getInt("points"));
        // Both sides are credited: the member ends at 170 points and staff 501 at 90.
        assertEquals(90, LoyaltySession.state(backend, "s:501").getInt("points"));
    }

    @Test
    public void theRecommendQrScannedByAFriendEarnsPointsForBoth() throws Exception {
        RecommendAppActivity recommend = Robolectric.buildActivity(RecommendAppActivity.class).setup().get();
        // tv_chrono is filled once the code has loaded, and it must read as three two-digit groups
        // separated by colons.
        LoyaltySession.waitFor(backend, () -> !text(recommend, "tv_chrono").isEmpty());
        assertEquals("RECOMIENDA LA APP", text(recommend, "tv_title"));
        assertTrue(text(recommend, "tv_chrono").matches("\\d\\d:\\d\\d:\\d\\d"));
        // The code the backend gave member 1001 is read before the session moves to another
        // member.
        String code = LoyaltySession.state(backend, "m:1001").getString("mentoringCode");

        // Switches the session to member 1002, who does the scanning. Member 1001 stays in the
        // backend state for the last assert.
        LoyaltySession.member(backend, "1002");
        Device.camera();
        SelectionTypeOfSurveyDownloadAppActivity selection =
                Robolectric.buildActivity(SelectionTypeOfSurveyDownloadAppActivity.class).setup().get();
        LoyaltySession.waitFor(backend, () -> !text(selection, "tv_title").isEmpty());
        Device.view(selection, "btn_user").performClick();
        ScanQRRecommendAppActivity scan = next(selection, ScanQRRecommendAppActivity.class);
        // Calls the handler directly with a code that no member was given, passing an empty point
        // array because no camera frame is involved.
        scan.onQRCodeRead("RECOMIENDA-1003-202612010000", new PointF[0]);
        Device.waitIdle(backend, 5_000);
        assertEquals("a code no member was given earns nothing", 40, LoyaltySession.state(backend, "m:1002").getInt("points"));
        // A real code ends the scan screen and credits both members: 1002 goes from 40 to 60,
        // which is 20 for scanning, and 1001 ends at 170.
        scan.onQRCodeRead(code, new PointF[0]);
        Device.waitIdle(backend, 10_000);

        assertTrue(scan.isFinishing());
        assertEquals(60, LoyaltySession.state(backend, "m:1002").getInt("points"));
        assertEquals(170, LoyaltySession.state(backend, "m:1001").getInt("points"));
    }
}
