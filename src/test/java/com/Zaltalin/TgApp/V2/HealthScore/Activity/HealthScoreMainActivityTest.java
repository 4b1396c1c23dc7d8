/*
 * Robolectric tests of the health score screens and the questionnaires that feed them, run against
 * a Backend with member 1001 logged in and the health score flag on. openSyncedMain starts
 * SyncHealthScoreService, runs it through runStartedServices, and then opens the main screen.
 * runStartedServices calls each started service's onHandleIntent on a worker thread while the test
 * thread keeps idling the main looper. score reads the animated counter once it has settled. The
 * questionnaire tests tap rows in laid-out RecyclerViews and check the answers saved in
 * HealthApi's state for the member.
 */
package com.Zaltalin.TgApp.V2.HealthScore.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import backend.Backend;
import backend.HealthApi;
import com.Zaltalin.TgApp.Device;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.HealthScore.Service.SyncHealthScoreService;
import java.lang.reflect.Method;
import java.time.Duration;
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
public class HealthScoreMainActivityTest {
    private Backend backend;
    private Application app;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE).edit()
                .putString("accessToken", backend.newSession(new JSONObject().put("idSocio", "1001").put("nombre", "Laura")))
                .putInt("idCentro", 12).putString("idSocio", "1001").putBoolean("isActiveHealthScore", true).commit();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** The device runs the services the app started (an IntentService works off the main thread). */
    private void runStartedServices() throws Exception {
        Intent intent;
        // Takes recorded service Intents one at a time until none is left; each is run as
        // SyncHealthScoreService whatever component it names.
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            // Copied into a final variable so the worker lambda can capture it.
            final Intent started = intent;
            final SyncHealthScoreService service = Robolectric.buildIntentService(SyncHealthScoreService.class, started).create().get();
            // onHandleIntent is protected, so it is called by reflection with access enabled.
            final Method handle = SyncHealthScoreService.class.getDeclaredMethod("onHandleIntent", Intent.class);
            handle.setAccessible(true);
            Thread worker = new Thread(() -> {
                try {
                    handle.invoke(service, started);
                } catch (Exception e) {
                    // The exception is thrown on the worker thread and ends it there; the wait
                    // loop below then stops because the thread is no longer alive.
                    throw new RuntimeException(e);
                }
            });
            worker.start();
            // Idling the main looper in 50 ms steps runs whatever the worker posts to the main
            // thread, so a worker that waits on the main thread can still finish.
            while (worker.isAlive()) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                Thread.sleep(10);
            }
        }
        Device.waitIdle(backend, 5000);
    }

    /** Waits for the score counter's animation (1 s of real time) to reach its end. */
    private static String score(HealthScoreMainActivity activity) throws Exception {
        // Always polls for the full 3000 ms, three times the animation, and returns the last text
        // read, or "" if the view was missing.
        long end = System.currentTimeMillis() + 3000;
        String text = "";
        while (System.currentTimeMillis() < end) {
            // idleFor advances the main looper clock by 20 ms and runs any animation frames that
            // fall due in that time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            TextView value = (TextView) Device.view(activity, "tv_health_score_value");
            text = value == null ? "" : value.getText().toString();
            Thread.sleep(20);
        }
        return text;
    }

    /** Syncs the member's health score, then opens the main screen on it. */
    private HealthScoreMainActivity openSyncedMain() throws Exception {
        SyncHealthScoreService.startSync(app);
        runStartedServices();
        HealthScoreMainActivity main = Robolectric.buildActivity(HealthScoreMainActivity.class).setup().get();
        Device.waitIdle(backend, 5000);
        return main;
    }

    /** Taps the row at {@code position} of the questions list, laid out whole. */
    private static void tap(RecyclerView questions, int position) {
        // A layout 8000 px tall binds every row, so the holder at position exists for the tap.
        questions.measure(0, 0);
        questions.layout(0, 0, 1080, 8000);
        questions.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void aParQAnswerCountsInTheScoreLessOneForEachYes() throws Exception {
        HealthScoreMainActivity main = openSyncedMain();
        // The synced score before any questionnaire is answered.
        assertEquals("30/100", score(main));

        Device.view(main, "iv_health_score_questionnaires").performClick();
        MyQuestionnairesActivity list = Robolectric.buildActivity(MyQuestionnairesActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        Device.waitIdle(backend, 5000);
        ListView forms = (ListView) Device.view(list, "lv_forms");
        // Index 3 of the pending forms is PAR-Q.
        assertEquals("PAR-Q", forms.getAdapter().getItem(3));
        forms.performItemClick(forms.getAdapter().getView(3, null, forms), 3, 3);
        QuestionnaireActivity form = Robolectric.buildActivity(QuestionnaireActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        Device.waitIdle(backend, 5000);

        // rows: the header, then per question its title, "Sí" and "No": "Sí" to the first, "No" to the other six
        RecyclerView questions = (RecyclerView) Device.view(form, "rv_questions");
        // Question q, counted from 0, has its title at 1 + 3q, "Sí" at 2 + 3q and "No" at 3 + 3q;
        // position 2 is "Sí" to the first, and the loop taps 6, 9 and so on up to 21.
        tap(questions, 2);
        for (int question = 1; question < 7; question++) tap(questions, 3 + 3 * question);
        Device.view(form, "btn_finish").performClick();
        Device.waitIdle(backend, 5000);

        JSONObject parq = HealthApi.state(backend, "1001").getJSONObject("answers").getJSONObject("parq");
        assertEquals(true, parq.getBoolean("firstQuestion"));
        assertEquals(false, parq.getBoolean("secondQuestion"));
        runStartedServices();
        // After the answers the sync runs again, and the score moves from 30 to 32.
        assertEquals("32/100", score(main));
    }

    @Test
    public void changingOneSavedParQAnswerKeepsTheOthers() throws Exception {
        // Seeds a saved PAR-Q with only the first question answered; the form opened with id -1
        // saves its answers under "parq".
        HealthApi.state(backend, "1001").getJSONObject("answers").put("parq",
                new JSONObject().put("firstQuestion", true).put("completedOn", "2026-06-14T10:00:00"));
        QuestionnaireActivity form = Robolectric.buildActivity(QuestionnaireActivity.class,
                new Intent(app, QuestionnaireActivity.class).putExtra("QUESTIONNAIRE_ID", -1)).setup().get();
        Device.waitIdle(backend, 5000);
        // "Sí" to the second question; the first keeps its saved "Sí", the others their "No"
        tap((RecyclerView) Device.view(form, "rv_questions"), 5);
        Device.view(form, "btn_finish").performClick();
        Device.waitIdle(backend, 5000);

        JSONObject parq = HealthApi.state(backend, "1001").getJSONObject("answers").getJSONObject("parq");
        assertEquals(true, parq.getBoolean("firstQuestion"));
        assertEquals(true, parq.getBoolean("secondQuestion"));
        assertEquals(false, parq.getBoolean("thirdQuestion"));
    }

    @Test
    public void aSelectedCategoryShowsItsPendingFormsAndTheOtherCategories() throws Exception {
        HealthScoreMainActivity main = openSyncedMain();
        RecyclerView rows = (RecyclerView) Device.view(main, "rv_health_score");
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 8000);
        // Taps the category container of row 3; the list changes, so it is laid out again before
        // its rows are read.
        rows.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.container_category).performClick();
        Device.waitIdle(backend, 2000);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 8000);
        String shown = "";
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView source = rows.getChildAt(i).findViewById(R.id.tv_source_title);
            TextView category = rows.getChildAt(i).findViewById(R.id.tv_category_name);
            // Each row contributes its source title, else its category name, else an empty string,
            // followed by ";", so rows with neither view still show as empty fields.
            shown += (source != null ? source.getText() : category != null ? category.getText() : "") + ";";
        }
        assertEquals(";Actividad física;Pasos diarios;IPAQ;PAR-Q;Estratificación del riesgo;Descanso;Nutrición;;", shown);
    }

    @Test
    public void anAnswerGivenAfterTheScreenTurnsIsSent() throws Exception {
        ActivityController<QuestionnaireActivity> controller = Robolectric.buildActivity(QuestionnaireActivity.class,
                new Intent(app, QuestionnaireActivity.class).putExtra("QUESTIONNAIRE_ID", 101)).setup();
        Device.waitIdle(backend, 5000);
        // recreate() rebuilds the activity as on a rotation; the answer is given only on the new
        // instance.
        controller.recreate();
        Device.waitIdle(backend, 5000);
        QuestionnaireActivity form = controller.get();
        RecyclerView questions = (RecyclerView) Device.view(form, "rv_questions");
        questions.measure(0, 0);
        questions.layout(0, 0, 1080, 4000);
        for (int i = 0; i < questions.getChildCount(); i++) {
            TextView title = questions.getChildAt(i).findViewById(R.id.tv_title);
            // Clicks every laid-out row titled "Entre 6 y 8".
            if (title != null && title.getText().toString().equals("Entre 6 y 8")) questions.getChildAt(i).performClick();
        }
        Device.view(form, "btn_finish").performClick();
        Device.waitIdle(backend, 5000);

        JSONObject answer = HealthApi.state(backend, "1001").getJSONObject("answers").getJSONObject("101");
        // The answer to questionnaire 101 is saved with option id 10112.
        assertEquals(10112, answer.getJSONArray("memberResponses").getJSONObject(0).getInt("idOption"));
    }

    @Test
    public void showsTheSyncedScoreAndAnAnsweredQuestionnaireRaisesIt() throws Exception {
        HealthScoreMainActivity main = openSyncedMain();
        assertEquals("30/100", score(main));
        // The biological age shown after the sync.
        assertEquals("34", ((TextView) Device.view(main, "tv_biological_age_value")).getText().toString());

        // the questionnaire icon opens the pending questionnaires
        Device.view(main, "iv_health_score_questionnaires").performClick();
        Intent pending = shadowOf(main).getNextStartedActivity();
        MyQuestionnairesActivity list = Robolectric.buildActivity(MyQuestionnairesActivity.class, pending).setup().get();
        Device.waitIdle(backend, 5000);
        ListView forms = (ListView) Device.view(list, "lv_forms");
        // Five questionnaires are pending, the first being "Hábitos de sueño".
        assertEquals(5, forms.getAdapter().getCount());
        assertEquals("Hábitos de sueño", forms.getAdapter().getItem(0));
        forms.performItemClick(forms.getAdapter().getView(0, null, forms), 0, 0);

        QuestionnaireActivity form = Robolectric.buildActivity(QuestionnaireActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        Device.waitIdle(backend, 5000);
        RecyclerView questions = (RecyclerView) Device.view(form, "rv_questions");
        questions.measure(0, 0);
        questions.layout(0, 0, 1080, 4000);
        View option = null;
        for (int i = 0; i < questions.getChildCount(); i++) {
            TextView title = questions.getChildAt(i).findViewById(R.id.tv_title);
            // Keeps the last row titled "Entre 6 y 8"; assertNotNull fails if no laid-out row had
            // that title.
            if (title != null && title.getText().toString().equals("Entre 6 y 8")) option = questions.getChildAt(i);
        }
        assertNotNull(option);
        option.performClick();
        Device.view(form, "btn_finish").performClick();
        Device.waitIdle(backend, 5000);

        JSONObject answer = HealthApi.state(backend, "1001").getJSONObject("answers").getJSONObject("101");
        assertEquals(10112, answer.getJSONArray("memberResponses").getJSONObject(0).getInt("idOption"));
        runStartedServices();
        // After the answer is saved and the sync runs again, the score moves from 30 to 40.
        assertEquals("40/100", score(main));
    }
}
