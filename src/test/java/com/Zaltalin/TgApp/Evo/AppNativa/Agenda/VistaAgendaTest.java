/*
 * Robolectric tests for the agenda screen's day list: booking a class, leaving a booked class,
 * reporting an absence from an appointment, and refreshing after moving back a week. Each test
 * signs in against a fresh backend and then reads or edits the backend's "evo" agenda JSON
 * directly, both to set up a case and to check its outcome.
 */
package com.Zaltalin.TgApp.Evo.AppNativa.Agenda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import backend.Backend;
import com.Zaltalin.TgApp.Device;
import com.Zaltalin.TgApp.Evo.AppNativa.EvoTestSupport;
import com.Zaltalin.TgApp.R;
import java.time.Duration;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class VistaAgendaTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = EvoTestSupport.startBackend();
        EvoTestSupport.signIn(backend);
    }

    @After
    public void tearDown() {
        if (backend != null) backend.stop();
    }

    /**
     * Looks up a class in the backend's agenda by id and returns null when no class has it. The
     * object returned is the same one the backend holds, so put on it changes the data the app
     * will load.
     */
    private JSONObject aula(String id) throws Exception {
        JSONArray list = backend.object("evo").getJSONArray("agenda");
        for (int i = 0; i < list.length(); i++) if (list.getJSONObject(i).getString("id").equals(id)) return list.getJSONObject(i);
        return null;
    }

    private View row(String title) throws Exception {
        // The day's bookings limit arrives before the screen is shown, as on a device (on Mondays the tabs are rebuilt then).
        ActivityController<VistaAgenda> controller = Robolectric.buildActivity(VistaAgenda.class).create().start().postCreate(null).resume();
        // The first wait lets the startup requests finish before the activity is made visible.
        Device.waitIdle(backend, 4000);
        VistaAgenda agenda = controller.visible().get();
        View row = null;
        // Retries up to five times, because the list or its rows may not exist yet while the
        // screen is still being built; the loop stops as soon as a row is found.
        for (int tries = 0; row == null && tries < 5; tries++) {
            Device.waitIdle(backend, 4000);
            // Advances the main looper clock by 500 ms so that delayed posts run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            ListView list = agenda.findViewById(R.id.listado_Agenda);
            if (list == null) continue;
            // A ListView only creates its child views during layout, so it is measured and laid
            // out at 1080 by 4000 before its children are read.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 4000);
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView t = list.getChildAt(i).findViewById(R.id.txt_valTitulo);
                // The title match ignores case, and if several rows match, the last one is kept.
                if (t != null && t.getText().toString().equalsIgnoreCase(title)) row = list.getChildAt(i);
            }
        }
        assertNotNull(row);
        // tabHost is read through the class rather than the instance, so it is a static field on
        // VistaAgenda.
        assertEquals(7, VistaAgenda.tabHost.getTabWidget().getTabCount());
        assertEquals("Máximo de agendamentos: 3", ((TextView) agenda.findViewById(R.id.txt_num_max_agendamientos)).getText().toString());
        return row;
    }

    @Test
    public void bookingAClassOfTheDay() throws Exception {
        View row = row("Hidroginástica");
        assertEquals(View.VISIBLE, row.findViewById(R.id.btn_participar).getVisibility());
        row.findViewById(R.id.btn_participar).performClick();
        Device.waitIdle(backend, 3000);

        // Booking succeeded if "2004" now appears among class 701's matriculados.
        assertTrue(aula("701").getJSONArray("matriculados").toString().contains("2004"));
    }

    @Test
    public void leavingABookedClassFreesThePlace() throws Exception {
        // Sets up class 702 with "2004" enrolled and "2009" waiting in fila.
        aula("702").put("matriculados", new JSONArray().put("2004")).put("fila", new JSONArray().put("2009"));
        View row = row("Cross training");
        assertEquals(View.VISIBLE, row.findViewById(R.id.btn_no_participar).getVisibility());
        row.findViewById(R.id.btn_no_participar).performClick();
        Device.waitIdle(backend, 3000);

        // Leaving promotes the queued member: matriculados becomes exactly ["2009"] and fila ends
        // up empty.
        assertEquals("[\"2009\"]", aula("702").getJSONArray("matriculados").toString());
        assertEquals(0, aula("702").getJSONArray("fila").length());
    }

    @Test
    public void tellingTheAppointmentOneWillNotCome() throws Exception {
        View row = row("Avaliação física");
        assertEquals(View.VISIBLE, row.findViewById(R.id.btn_notificacion).getVisibility());
        row.findViewById(R.id.btn_notificacion).performClick();
        Device.waitIdle(backend, 3000);

        // The absence notice is recorded as "2004" appearing in class 703's ausentes.
        assertTrue(aula("703").getJSONArray("ausentes").toString().contains("2004"));
    }

    @Test
    public void pullingToRefreshLastWeekKeepsLastWeek() throws Exception {
        View row = row("Hidroginástica");
        VistaAgenda agenda = (VistaAgenda) row.getContext();
        TextView label = agenda.findViewById(R.id.txt_IntervaloFecha);
        String today = label.getText().toString();
        // The date label is read before stepping back, so the assertion below can show the screen
        // is still on the earlier week.
        agenda.findViewById(R.id.btn_atras_fecha).performClick();
        Device.waitIdle(backend, 4000);
        // The fragment for the current tab is stored under the tab's own tag, and the test calls
        // its refresh listener directly in place of a swipe gesture.
        Fragment day = agenda.getSupportFragmentManager().findFragmentByTag(VistaAgenda.tabHost.getCurrentTabTag());
        ((SwipeRefreshLayout.OnRefreshListener) day).onRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Device.waitIdle(backend, 4000);

        assertNotEquals(today, label.getText().toString());
        ListView list = agenda.findViewById(R.id.listado_Agenda);
        // After the refresh, the earlier week still shows an empty list rather than reloading
        // today's classes.
        assertEquals(0, list.getAdapter().getCount());
    }
}
