/*
 * Tests the training calendar for member 503 against a local backend: the tests can finish today's
 * session through the backend's session endpoint, host CalendarFragment in a bare
 * AppCompatActivity, and check that both the calendar page and the weekly-plan page list sessions
 * and open ViewContainerRoutineWorkoutActivity showing the routine's exercises. setUp stores the
 * session token, member id and centre id in "PreferenciaLogin" before any screen is built. A
 * session must be finished before openCalendar, because the calendar loads when it is opened.
 */
package com.Zaltalin.TgApp.V2.Calendar;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;
import android.widget.TextView;

import backend.Backend;
import com.Zaltalin.TgApp.Device;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Calendar.Activity.ViewContainerRoutineWorkoutActivity;
import com.Zaltalin.TgApp.V2.Calendar.Data.SectionListViewWeeklyTraining;
import com.Zaltalin.TgApp.V2.Calendar.Fragment.CalendarFragment;
import com.Zaltalin.TgApp.V2.Calendar.Fragment.CalendarViewFragment;
import com.Zaltalin.TgApp.V2.Calendar.Fragment.WeeklyTrainingFragment;
import com.Zaltalin.TgApp.V2.Training.Data.ExercisePhase;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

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
public class TrainingCalendarTest {
    private Backend backend;
    /**
     * The token sent as a header by finishTodaysSession is the same one the app stores, so both
     * act for the same session.
     */
    private String token;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        // newSession returns the access token for a session of member 503.
        token = backend.newSession(new JSONObject().put("idSocio", "503"));
        // commit writes synchronously, so the values are in place before the first activity is
        // built.
        RuntimeEnvironment.getApplication().getSharedPreferences("PreferenciaLogin", 0).edit()
                .putString("accessToken", token).putString("idSocio", "503").putInt("idCentro", 1).commit();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** The member trains today: the session is finished on the backend, as the routine screens do. */
    private void finishTodaysSession() throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://localhost:8180/tg-dev/503/session").openConnection();
        // A PUT with a JSON body; setDoOutput is needed before getOutputStream can be used to
        // write it.
        c.setRequestMethod("PUT");
        c.setDoOutput(true);
        c.setRequestProperty("accessToken", token);
        c.setRequestProperty("Content-Type", "application/json");
        // The stream is closed before getResponseCode, which then completes the request and reads
        // the status.
        try (OutputStream out = c.getOutputStream()) {
            out.write("{\"mustValidateCurrentSession\":true,\"satisfaction\":2}".getBytes("UTF-8"));
        }
        // A rejected request fails here instead of surfacing later as a missing calendar entry.
        assertEquals(200, c.getResponseCode());
    }

    private AppCompatActivity openCalendar() throws Exception {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before setup(), because AppCompat checks the activity's theme while it
        // is created.
        controller.get().setTheme(R.style.AppTheme);
        controller.setup();
        // commitNow attaches the fragment synchronously, so its loading starts before the wait
        // below.
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, new CalendarFragment()).commitNow();
        Device.waitIdle(backend, 5000);
        return controller.get();
    }

    /**
     * Searches the children of CalendarFragment for the given type; when none is attached it
     * throws an AssertionError naming the type instead of returning null.
     */
    private <T extends Fragment> T page(AppCompatActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().findFragmentById(android.R.id.content).getChildFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        throw new AssertionError(type.getSimpleName() + " is not shown");
    }

    private void assertRoutineOpensWithItsExercises(AppCompatActivity calendar) throws Exception {
        // getNextStartedActivity removes the intent it returns, so each click is checked against
        // the activity it started.
        Intent intent = shadowOf(calendar).getNextStartedActivity();
        assertEquals(ViewContainerRoutineWorkoutActivity.class.getName(), intent.getComponent().getClassName());
        ViewContainerRoutineWorkoutActivity routine = Robolectric.buildActivity(ViewContainerRoutineWorkoutActivity.class, intent).setup().get();
        Device.waitIdle(backend, 5000);
        ListView list = (ListView) Device.view(routine, "lv_generic");
        boolean found = false;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            // The instanceof test skips rows that are not ExercisePhase items, and |= keeps found
            // true once any row matches.
            found |= item instanceof ExercisePhase && ((ExercisePhase) item).getExercise().equals("Press de banca");
        }
        assertEquals(true, found);
    }

    @Test
    public void theCalendarShowsTodaysFinishedSessionAndOpensIt() throws Exception {
        finishTodaysSession();
        AppCompatActivity calendar = openCalendar();
        ListView sessions = (ListView) page(calendar, CalendarViewFragment.class).getView().findViewById(R.id.lv_sessions);
        // Exactly one entry: the session finished before the calendar opened.
        assertEquals(1, sessions.getAdapter().getCount());

        // The item view is built straight from the adapter, so the click listener runs without a
        // layout pass; position 0 is also passed as the id.
        sessions.performItemClick(sessions.getAdapter().getView(0, null, sessions), 0, 0);
        Device.waitIdle(backend, 2000);
        assertRoutineOpensWithItsExercises(calendar);
    }

    @Test
    public void theWeeklyViewListsThePlanBySessionAndOpensOne() throws Exception {
        AppCompatActivity calendar = openCalendar();
        WeeklyTrainingFragment weekly = page(calendar, WeeklyTrainingFragment.class);
        assertEquals("Tonificación", ((TextView) weekly.getView().findViewById(R.id.tv_objetive)).getText().toString());
        ListView sessions = (ListView) weekly.getView().findViewById(R.id.lv_sessions);
        // Eight rows in all, day section rows and session rows together.
        assertEquals(8, sessions.getAdapter().getCount());

        // -1 marks that no session row was found; the loop stops at the first row that is not a
        // day section, and if none exists getView(-1) fails.
        int row = -1;
        for (int i = 0; i < sessions.getAdapter().getCount() && row < 0; i++) {
            Object item = sessions.getAdapter().getItem(i);
            if (item instanceof SectionListViewWeeklyTraining && !((SectionListViewWeeklyTraining) item).isDaySection()) row = i;
        }
        sessions.performItemClick(sessions.getAdapter().getView(row, null, sessions), row, row);
        Device.waitIdle(backend, 2000);
        assertRoutineOpensWithItsExercises(calendar);
    }
}
