/*
 * Helpers for booking-screen tests. They start the test backend (retrying while the port is busy),
 * create a member session and write the login preferences, host the activities container fragment
 * in a bare activity, and wait on the main looper and on the SignalR connection. A test usually
 * calls startBackend, then signIn, then open, and afterwards inspects with await, row, schedule
 * and nextStarted. State passes through the application's SharedPreferences and the ConnectSignalR
 * singleton, so signIn writes its preferences before open creates the fragment.
 */
package com.Zaltalin.TgApp.V2.ActivitiesV2;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import backend.Backend;
import com.Zaltalin.TgApp.Device;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.ActivitiesV2.Utils.ConnectSignalR;
import com.Zaltalin.TgApp.V2.ActivitiesV2.View.Fragment.ContainerTab.ActivitiesContainerV2Fragment;
import com.Zaltalin.TgApp.V2.Common.Model.OriginGetCalendar;
import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Signs a member in (session on the backend stand-in, the preferences the login writes) and shows the booking screen. */
public final class BookingTestSupport {
    private BookingTestSupport() {
    }

    /** The screen MainActivity shows for nav_activities: ActivitiesContainerV2Fragment in its content frame. */
    public static class Host extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // The theme must be set before super.onCreate for it to apply. AppCompatActivity
            // refuses content under a non-AppCompat theme.
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
            FrameLayout frame = new FrameLayout(this);
            // The frame gets the content_frame id so that the replace transaction below has a
            // container to target.
            frame.setId(R.id.content_frame);
            setContentView(frame);
            ActivitiesContainerV2Fragment fragment = new ActivitiesContainerV2Fragment();
            Bundle args = new Bundle();
            args.putString(OriginGetCalendar.ORIGIN_KEY, OriginGetCalendar.ORIGIN_AUTHOTIZATION);
            fragment.setArguments(args);
            // commitNow attaches the fragment synchronously, so its views exist by the time
            // setup() returns.
            getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).commitNow();
        }
    }

    /** Starts the backend stand-in, waiting while another test JVM holds its port. */
    public static Backend startBackend() throws Exception {
        // The loop tries up to 121 times, 500 ms apart, which is about a minute. On the attempt
        // where i is 120 the BindException is rethrown, and any other exception escapes at once.
        for (int i = 0; ; i++) {
            try {
                return Backend.start();
            } catch (java.net.BindException e) {
                if (i == 120) throw e;
                Thread.sleep(500);
            }
        }
    }

    /** Runs the main looper until {@code done} holds or 20 s have passed. */
    public static void await(Backend backend, java.util.concurrent.Callable<Boolean> done) throws Exception {
        // The deadline is wall-clock time. The condition is checked before each round, so one that
        // already holds skips the loop. A timeout does not throw, so callers must assert the
        // outcome themselves.
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end && !done.call()) {
            Device.waitIdle(backend, 100);
            Thread.sleep(20);
        }
        // A final one-second wait lets work started by the condition becoming true settle.
        Device.waitIdle(backend, 1000);
    }

    /**
     * Returns the account whose idSocio matches. If there is no accounts object or no match, it
     * returns a minimal member holding only the id and a fixed name.
     */
    public static JSONObject member(Backend backend, String idSocio) throws Exception {
        JSONObject accounts = backend.object("accounts");
        if (accounts != null) {
            JSONArray members = accounts.getJSONArray("members");
            for (int i = 0; i < members.length(); i++) {
                if (members.getJSONObject(i).getString("idSocio").equals(idSocio)) return members.getJSONObject(i);
            }
        }
        return new JSONObject().put("idSocio", idSocio).put("nombre", "Laura");
    }

    public static void signIn(Backend backend, String idSocio) throws Exception {
        String token = backend.newSession(member(backend, idSocio));
        Context context = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so these values are readable before the screen is built.
        context.getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE).edit()
                .putString("accessToken", token).putInt("idCentro", 12).putString("idSocio", idSocio).commit();
        context.getSharedPreferences("InfoMenu", Context.MODE_PRIVATE).edit().putString("tipoReserva", "4").commit();
    }

    public static Host open(Backend backend) throws Exception {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        Device.waitIdle(backend, 5000);
        long end = System.currentTimeMillis() + 30000;
        // The singleton's states are polled for up to 30 s until both read CONNECTED. Nothing
        // fails on timeout.
        ConnectSignalR signalR = ConnectSignalR.getConnectSignalRInstance("", "");
        while (System.currentTimeMillis() < end && !("CONNECTED".equals(signalR.getConnectionState()) && "CONNECTED".equals(signalR.getState()))) {
            Thread.sleep(50);
        }
        Device.waitIdle(backend, 2000);
        return host;
    }

    /** The row of the timetable whose title is {@code title}. */
    public static View row(RecyclerView list, String title) {
        // A fixed 1080 by 4000 pixel measure and layout makes the RecyclerView attach its rows.
        // Only rows that fit in that height are searched, and null means none matched.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            TextView t = child.findViewById(R.id.tv_title);
            if (t != null && t.getText().toString().equals(title)) return child;
        }
        return null;
    }

    public static JSONObject schedule(Backend backend, int id) throws Exception {
        // Looks up the schedule with this id in the backend's booking object and returns null when
        // none has it. getJSONArray throws if the schedules key is missing.
        JSONArray schedules = backend.object("booking").getJSONArray("schedules");
        for (int i = 0; i < schedules.length(); i++) {
            if (schedules.getJSONObject(i).getInt("id") == id) return schedules.getJSONObject(i);
        }
        return null;
    }

    public static Intent nextStarted(AppCompatActivity activity) {
        // getNextStartedActivity removes the intent it returns, so a second call gives the
        // following start, or null.
        return shadowOf(activity).getNextStartedActivity();
    }
}
