/*
 * Tests the induction questionnaire against the booking backend with member 1001 signed in before
 * each test. One test starts from the home screen, follows the intent it launches to the
 * questionnaire, picks answers and sends them. The backend must then hold the chosen option ids,
 * and the account must be marked as answered. The other test sends with a question unanswered,
 * which must show a toast and store nothing. option forces a layout of the RecyclerView so the
 * answer checkboxes exist as views.
 */
package com.Zaltalin.TgApp.V2.Induction.View.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import backend.Backend;
import com.Zaltalin.TgApp.Device;
import com.Zaltalin.TgApp.MemberSession;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.ActivitiesV2.BookingTestSupport;
import com.Zaltalin.TgApp.V2.Main.Activity.MainActivity;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class InductionQuestionnaireTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = BookingTestSupport.startBackend();
        BookingTestSupport.signIn(backend, "1001");
    }

    @After
    public void tearDown() {
        // If startBackend throws, backend stays null, and the check keeps tearDown from hiding
        // that error behind a NullPointerException.
        if (backend != null) backend.stop();
    }

    private InductionQuestionnaire open() throws Exception {
        InductionQuestionnaire activity = Robolectric.buildActivity(InductionQuestionnaire.class).setup().get();
        Device.waitIdle(backend, 3000);
        return activity;
    }

    /**
     * RecyclerView makes no child rows until it is measured and laid out, so it is forced to
     * 1080×4000 px. getChildAt counts only rows laid out within those 4000 px, so question must be
     * one of them. option indexes the checkboxes inside that row's container_options.
     */
    private static CheckBox option(InductionQuestionnaire activity, int question, int option) {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return (CheckBox) ((LinearLayout) list.getChildAt(question).findViewById(R.id.container_options)).getChildAt(option);
    }

    @Test
    public void theHomeSendsANewMemberToTheQuestionnaireAndTheAnswersAreSaved() throws Exception {
        // The same account object is read again at the end for isAnsweredOnboarding, so the flag
        // set on submit is seen here.
        JSONObject member = MemberSession.account(backend, "members", "nuevo@oxygen.test").put("aceptada_lopd", true);
        MemberSession.member(backend, "nuevo@oxygen.test");
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        Device.waitIdle(backend, 10_000);
        // The questionnaire is built from the exact intent the home screen started, so it gets
        // whatever extras the home put on it.
        InductionQuestionnaire activity = Robolectric.buildActivity(InductionQuestionnaire.class, shadowOf(home).getNextStartedActivity()).setup().get();
        Device.waitIdle(backend, 3000);
        // In row 1 the first option is "Perder peso". The test ticks the second option there and
        // the first option in row 2.
        assertEquals("Perder peso", option(activity, 1, 0).getText().toString());
        option(activity, 1, 1).performClick();
        option(activity, 2, 0).performClick();
        activity.findViewById(R.id.btn_create_assistant).performClick();
        Device.waitIdle(backend, 3000);

        // The answers are stored under key "1006" in the order sent, one entry per answered
        // question.
        JSONArray saved = backend.object("booking").getJSONObject("inductionAnswers").getJSONArray("1006");
        assertEquals(112, saved.getJSONObject(0).getInt("idOption"));
        assertEquals(121, saved.getJSONObject(1).getInt("idOption"));
        assertTrue(member.getBoolean("isAnsweredOnboarding"));
        assertEquals(CorrectInductionQuestionnaire.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anUnansweredQuestionIsNotSent() throws Exception {
        InductionQuestionnaire activity = open();
        // Only row 1 gets an answer, so the check on submit stops the send. The toast appears, and
        // no answers are stored under "1001".
        option(activity, 1, 0).performClick();
        activity.findViewById(R.id.btn_create_assistant).performClick();
        Device.waitIdle(backend, 2000);

        assertEquals("Responde a todas las preguntas", ShadowToast.getTextOfLatestToast());
        assertFalse(backend.object("booking").getJSONObject("inductionAnswers").has("1001"));
    }
}
