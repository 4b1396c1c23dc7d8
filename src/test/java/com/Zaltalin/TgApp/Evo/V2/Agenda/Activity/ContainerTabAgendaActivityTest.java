/*
 * Robolectric tests for the tabbed class agenda: joining a class through a confirmation screen,
 * joining the queue of a full class through a dialog, listing the member's booked classes, and
 * keeping the queue dialog across a rotation. Setup creates a backend session for member "1004"
 * and stores its token in the DatosLoginEvo preferences, which the activity reads when it starts.
 * Results are checked in the backend's evo_agenda JSON.
 */
package com.Zaltalin.TgApp.Evo.V2.Agenda.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import backend.Backend;
import com.Zaltalin.TgApp.Device;
import com.Zaltalin.TgApp.Evo.V2.Agenda.Data.Actividade;
import com.Zaltalin.TgApp.Evo.V2.Agenda.Fragment.MinhasActividadesFragment;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.ActivitiesV2.BookingTestSupport;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ContainerTabAgendaActivityTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = BookingTestSupport.startBackend();
        String token = backend.newSession(BookingTestSupport.member(backend, "1004"));
        // commit writes the token synchronously, so it is already stored when the activity is
        // built in the test.
        RuntimeEnvironment.getApplication().getSharedPreferences("DatosLoginEvo", Context.MODE_PRIVATE).edit().putString("Token", token).commit();
    }

    @After
    public void tearDown() {
        if (backend != null) backend.stop();
    }

    /**
     * Finds a class by idAtividadeSessao and returns null when no class has it.
     */
    private JSONObject atividade(int id) throws Exception {
        JSONArray list = backend.object("evo_agenda").getJSONArray("atividades");
        for (int i = 0; i < list.length(); i++) if (list.getJSONObject(i).getInt("idAtividadeSessao") == id) return list.getJSONObject(i);
        return null;
    }

    /**
     * Lays out the list so its rows exist, then returns the first row whose tv_title matches
     * exactly, including case; returns null when none matches.
     */
    private static View row(ContainerTabAgendaActivity activity, String title) {
        ListView list = activity.findViewById(R.id.lv_generic);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(R.id.tv_title);
            if (t != null && t.getText().toString().equals(title)) return list.getChildAt(i);
        }
        return null;
    }

    @Test
    public void joiningAClassAndTheQueueOfAFullOne() throws Exception {
        ContainerTabAgendaActivity agenda = Robolectric.buildActivity(ContainerTabAgendaActivity.class).setup().get();
        Device.waitIdle(backend, 3000);

        View spinning = row(agenda, "SPINNING");
        assertNotNull(spinning);
        // A class with free places offers "Participar", which opens ReservationsActivity rather
        // than booking right away.
        assertEquals("Participar", ((TextView) spinning.findViewById(R.id.btn_action)).getText().toString());
        spinning.findViewById(R.id.btn_action).performClick();
        // getNextStartedActivity removes the intent it returns, so the following check only sees
        // activities started later.
        Intent next = shadowOf(agenda).getNextStartedActivity();
        assertEquals(ReservationsActivity.class.getName(), next.getComponent().getClassName());
        ReservationsActivity reservation = Robolectric.buildActivity(ReservationsActivity.class, next).setup().get();
        reservation.findViewById(R.id.btn_yes).performClick();
        Device.waitIdle(backend, 3000);
        assertTrue(atividade(8001).getJSONArray("inscritos").toString().contains("1004"));
        // The booking took effect if "1004" is in class 8001's inscritos, and the confirmation
        // screen closes itself afterwards.
        assertTrue(reservation.isFinishing());

        View funcional = row(agenda, "FUNCIONAL");
        // A full class offers "Entrar na fila", which shows a DialogFragment instead of starting
        // an activity.
        assertEquals("Entrar na fila", ((TextView) funcional.findViewById(R.id.btn_action)).getText().toString());
        funcional.findViewById(R.id.btn_action).performClick();
        Device.waitIdle(backend, 1000);
        Dialog dialog = null;
        // The dialog is looked up among the attached fragments; if there are several
        // DialogFragments, the last one wins.
        for (Fragment f : agenda.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment) dialog = ((DialogFragment) f).getDialog();
        }
        assertNotNull(dialog);
        dialog.findViewById(R.id.btn_si).performClick();
        Device.waitIdle(backend, 3000);
        // The queue has to hold exactly this member, once.
        assertEquals("[\"1004\"]", atividade(8002).getJSONArray("fila").toString());
    }

    @Test
    public void myActivitiesListTheClassesTheMemberBooked() throws Exception {
        ContainerTabAgendaActivity agenda = Robolectric.buildActivity(ContainerTabAgendaActivity.class).setup().get();
        Device.waitIdle(backend, 3000);

        TabLayout tabs = agenda.findViewById(R.id.tabs);
        // Tab 1 uses a custom TextView as its label.
        assertEquals("Minhas atividades", ((TextView) tabs.getTabAt(1).getCustomView()).getText().toString());
        // get() throws if no MinhasActividadesFragment is attached, which fails the test.
        Fragment mine = agenda.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof MinhasActividadesFragment).findFirst().get();
        ListView list = mine.getView().findViewById(R.id.lv_generic);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("Zumba", ((Actividade) list.getAdapter().getItem(0)).getNome());
    }

    @Test
    public void theQueueDialogSurvivesARotation() throws Exception {
        ActivityController<ContainerTabAgendaActivity> controller = Robolectric.buildActivity(ContainerTabAgendaActivity.class).setup();
        Device.waitIdle(backend, 3000);
        row(controller.get(), "FUNCIONAL").findViewById(R.id.btn_action).performClick();
        Device.waitIdle(backend, 1000);

        // recreate destroys and rebuilds the activity, as a rotation does; the dialog has to come
        // back from the restored fragment state.
        controller.recreate();
        Device.waitIdle(backend, 1000);
        Dialog dialog = null;
        for (Fragment f : controller.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment) dialog = ((DialogFragment) f).getDialog();
        }
        assertNotNull(dialog);
    }
}
