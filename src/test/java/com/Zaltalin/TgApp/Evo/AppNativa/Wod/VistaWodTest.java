/*
 * Robolectric tests of the workout-of-the-day flow against a signed-in backend. finishScreen loads
 * the day's series, checks it and opens the finish screen. The tests post a score and find it on
 * that day's scoreboard, check that a score with no rounds is refused, and check a series with no
 * exercises. Activities are built by hand from the intents their predecessors start.
 */
package com.Zaltalin.TgApp.Evo.AppNativa.Wod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;
import backend.Backend;
import com.Zaltalin.TgApp.Device;
import com.Zaltalin.TgApp.Evo.AppNativa.EvoTestSupport;
import com.Zaltalin.TgApp.Evo.AppNativa.PuntuacionWod.VistaPuntuacionWod;
import com.Zaltalin.TgApp.Evo.AppNativa.PuntuacionWod.VistaPuntuacionWodDetalle;
import com.Zaltalin.TgApp.R;
import java.time.LocalDate;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VistaWodTest {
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
     * Robolectric doesn't lay views out, and a ListView creates its rows only during layout, so
     * without this getChildAt returns null.
     */
    private static void layout(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
    }

    /**
     * Shared first steps: the first series must list two exercises, the first titled THRUSTER, and
     * the finish button must pass series id "601" to the finish screen.
     */
    private VistaFinalizarEntrenoWod finishScreen() throws Exception {
        VistaWod wod = Robolectric.buildActivity(VistaWod.class).setup().get();
        Device.waitIdle(backend, 4000);
        ListView list = wod.findViewById(R.id.list_entrenos_wod);
        layout(list);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("THRUSTER", ((TextView) list.getChildAt(0).findViewById(R.id.txt_titulo)).getText().toString());

        wod.findViewById(R.id.btn_terminar_entreno).performClick();
        Intent next = shadowOf(wod).getNextStartedActivity();
        assertEquals("601", next.getStringExtra("IdSerie"));
        return Robolectric.buildActivity(VistaFinalizarEntrenoWod.class, next).setup().get();
    }

    @Test
    public void aWodScorePostedIsOnTheDaysScoreboard() throws Exception {
        VistaFinalizarEntrenoWod finish = finishScreen();
        ((TextView) finish.findViewById(R.id.edit_valSeries)).setText("3");
        ((TextView) finish.findViewById(R.id.edit_valRepeticiones)).setText("120");
        ((TextView) finish.findViewById(R.id.edit_valDescanso)).setText("00:09");
        finish.findViewById(R.id.btn_guardar).performClick();
        Device.waitIdle(backend, 3000);
        assertTrue(finish.isFinishing());

        VistaPuntuacionWod placar = Robolectric.buildActivity(VistaPuntuacionWod.class).setup().get();
        LocalDate today = LocalDate.now();
        ((TextView) placar.findViewById(R.id.edit_fecha)).setText(today.getDayOfMonth() + " / " + String.format("%02d", today.getMonthValue()) + " / " + today.getYear());
        placar.findViewById(R.id.btn_comprobar_fecha).performClick();
        Intent next = shadowOf(placar).getNextStartedActivity();

        VistaPuntuacionWodDetalle detalle = Robolectric.buildActivity(VistaPuntuacionWodDetalle.class, next).setup().get();
        Device.waitIdle(backend, 3000);
        ExpandableListView list = detalle.findViewById(R.id.list_usuarios);
        // The scoreboard lists two entries; after layout, row 1 must carry the signed-in member's
        // name in upper case.
        assertEquals(2, list.getExpandableListAdapter().getGroupCount());
        layout(list);
        assertEquals("JOÃO SILVA COSTA", ((TextView) list.getChildAt(1).findViewById(R.id.txt_nombre)).getText().toString());
    }

    @Test
    public void aScoreWithoutRoundsIsNotPosted() throws Exception {
        VistaFinalizarEntrenoWod finish = finishScreen();
        ((TextView) finish.findViewById(R.id.edit_valRepeticiones)).setText("120");
        // The rounds field is left empty.
        finish.findViewById(R.id.btn_guardar).performClick();
        Device.waitIdle(backend, 2000);

        JSONArray placar = backend.object("evo").getJSONArray("placar");
        // The scoreboard still has one entry, so this save added nothing.
        assertEquals(1, placar.length());
    }

    @Test
    public void aSeriesWithoutExercisesShowsNoWorkoutAndNoFinishForThePreviousSeries() throws Exception {
        // Appends a third series with no exercises before the screen loads the list.
        backend.object("evo").getJSONArray("wods").put(new JSONObject().put("idSerie", "603").put("nome", "Descanso").put("itens", new JSONArray()));
        VistaWod wod = Robolectric.buildActivity(VistaWod.class).setup().get();
        Device.waitIdle(backend, 4000);
        NumberPicker picker = wod.findViewById(R.id.numberpikcer_wod);
        picker.setValue(3);
        // setValue doesn't notify the listener, so the change from 1 to 3 is passed to it by hand.
        shadowOf(picker).getOnValueChangeListener().onValueChange(picker, 1, 3);
        Device.waitIdle(backend, 4000);

        assertEquals(View.VISIBLE, wod.findViewById(R.id.contenedor_panel_sin_entreno).getVisibility());
        // INVISIBLE, not GONE: the button keeps its space, but the previous series can't be
        // finished from here.
        assertEquals(View.INVISIBLE, wod.findViewById(R.id.btn_terminar_entreno).getVisibility());
    }
}
