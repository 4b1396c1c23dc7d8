package com.Zaltalin.TgApp.V2.Staff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import backend.Backend;
import com.Zaltalin.TgApp.Device;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Staff.task_calendar.fragment.StaffCalendarTaskFragment;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StaffOperationsTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        JSONObject staff = backend.object("accounts").getJSONArray("staff").getJSONObject(0);
        RuntimeEnvironment.getApplication().getSharedPreferences("LOGIN_STAFF", 0).edit()
                .putString("TOKEN", backend.newSession(staff)).putInt("ID", staff.getInt("id")).putInt("ID_CENTRO", 12)
                .putString("BASE_URL", "http://localhost:8180/staff").putString("NOMBRE", staff.getString("nombre")).commit();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** The fragment shown in an activity of the app's theme, once the backend has answered. */
    private <T extends Fragment> T show(T fragment) throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        Device.waitIdle(backend, 5000);
        return fragment;
    }

    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView) out.append(((TextView) view).getText()).append('|');
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) out.append(texts(group.getChildAt(i)));
        }
        return out.toString();
    }

    @Test
    public void taskCalendarShowsTheTasksOfTheDay() throws Exception {
        StaffCalendarTaskFragment fragment = show(new StaffCalendarTaskFragment());
        RecyclerView list = fragment.getView().findViewById(R.id.recyclerview_staff_calendar);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        assertEquals(2, list.getAdapter().getItemCount());
        String shown = texts(list);
        assertTrue(shown, shown.contains("Entrevista inicial") && shown.contains("09:45"));
    }
}
