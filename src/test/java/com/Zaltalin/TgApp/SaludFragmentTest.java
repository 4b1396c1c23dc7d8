/*
 * Robolectric tests of the health list fragment, run against a Backend that is started before each
 * test and stopped after it. logIn writes a session token, centre id and member id into the
 * "PreferenciaLogin" preferences, and every test calls it before openHealth. openHealth hosts
 * SaludFragment in a bare FragmentActivity and returns its "list_test" ListView. A tap on a row
 * only records the Intent under Robolectric, so the tests build the started activity themselves
 * from that Intent and then read its views.
 */
package com.Zaltalin.TgApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import backend.Backend;
import com.Zaltalin.TgApp.Salud.Activity_FichaListadoGruposMusculares;
import com.Zaltalin.TgApp.Salud.FichaTest;
import com.Zaltalin.TgApp.Salud.Model_ListadoMenuTest;
import com.Zaltalin.TgApp.Salud.TestFuerza.FichaTestFuerza;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.LineData;
import java.util.ArrayList;
import java.util.List;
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
public class SaludFragmentTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * commit() writes synchronously, so the token and ids are stored before the fragment is
     * created in openHealth.
     */
    private void logIn(String token) {
        RuntimeEnvironment.getApplication().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE).edit()
                .putString("accessToken", token).putInt("idCentro", 12).putString("idSocio", "1001").commit();
    }

    private ListView openHealth() throws Exception {
        // setup() drives the host through create, start and resume, so it can take a fragment at
        // once.
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        // commitNow runs the transaction immediately, so the fragment's views exist before
        // Device.view looks them up.
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, new SaludFragment()).commitNow();
        Device.waitIdle(backend, 10000);
        return (ListView) Device.view(host.get(), "list_test");
    }

    /**
     * Casts every adapter item to Model_ListadoMenuTest, so an item of any other type fails with a
     * ClassCastException instead of being skipped.
     */
    private static List<String> titles(ListView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            titles.add(((Model_ListadoMenuTest) list.getAdapter().getItem(i)).getTitulo());
        }
        return titles;
    }

    @Test
    public void listsTheMembersTestsAndTheCooperTestShowsItsDistancesInTheChart() throws Exception {
        logIn(backend.newSession(new JSONObject().put("idSocio", "1001").put("nombre", "Laura")));
        ListView list = openHealth();

        List<String> titles = titles(list);
        // Passes the whole title list as the failure message, so a missing entry shows what the
        // list did hold.
        assertTrue(titles.toString(), titles.contains("TEST DE COOPER"));
        assertTrue(titles.contains("FUERZA"));
        assertTrue(titles.contains("TENSIÓN ARTERIAL"));
        assertTrue(titles.contains("PAR-Q"));

        // indexOf would give -1 for an absent title, but the assertions above have already
        // required it to be present.
        int cooper = titles.indexOf("TEST DE COOPER");
        // getView builds a fresh row because the ListView is never laid out; performItemClick then
        // fires the item listener with the position used for both position and id.
        View row = list.getAdapter().getView(cooper, null, list);
        list.performItemClick(row, cooper, cooper);
        // The shadow application records each startActivity call, and getNextStartedActivity
        // removes and returns the oldest recorded Intent.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FichaTest.class.getName(), started.getComponent().getClassName());

        // Building FichaTest from the captured Intent passes it whatever extras the fragment
        // attached to the tapped row.
        FichaTest test = Robolectric.buildActivity(FichaTest.class, started).setup().get();
        Device.waitIdle(backend, 5000);
        assertEquals("TEST DE COOPER", ((TextView) Device.view(test, "txt_titulo_test")).getText().toString());
        BarData data = ((BarChart) Device.view(test, "chart_test_generica")).getData();
        // Three x labels, so index 2 is the last one; the bar values are read from the first data
        // set at indexes 0 and 2.
        assertEquals(3, data.getXValCount());
        assertEquals("14/6/2026", data.getXVals().get(2));
        assertEquals(2400f, data.getDataSetByIndex(0).getYVals().get(0).getVal(), 0f);
        assertEquals(2800f, data.getDataSetByIndex(0).getYVals().get(2).getVal(), 0f);
    }

    /**
     * Taps the row at position and returns the Intent that the tap started, or null if the tap
     * started nothing.
     */
    private static Intent tap(ListView list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Logs the member in and opens the strength test from the health list. */
    private FichaTest openStrengthTest() throws Exception {
        logIn(backend.newSession(new JSONObject().put("idSocio", "1001").put("nombre", "Laura")));
        ListView list = openHealth();
        // Opens FichaTest for the "FUERZA" row, which is the entry point of both strength tests.
        FichaTest test = Robolectric.buildActivity(FichaTest.class, tap(list, titles(list).indexOf("FUERZA"))).setup().get();
        Device.waitIdle(backend, 5000);
        return test;
    }

    @Test
    public void theStrengthTestShowsAMuscleGroupsWeightTable() throws Exception {
        FichaTest test = openStrengthTest();
        // Position 1 of "list_fechas" is the second date row; the Intent it starts opens the
        // muscle-group list.
        Activity_FichaListadoGruposMusculares groups = Robolectric.buildActivity(Activity_FichaListadoGruposMusculares.class,
                tap((ListView) Device.view(test, "list_fechas"), 1)).setup().get();
        ListView rows = (ListView) Device.view(groups, "list_grupos_musculares");
        // Row 0 of the muscle-group list carries the "Peso" label in its txt_peso view.
        assertEquals("Peso", ((TextView) rows.getAdapter().getView(0, null, rows).findViewById(R.id.txt_peso)).getText().toString());

        FichaTestFuerza strength = Robolectric.buildActivity(FichaTestFuerza.class, tap(rows, 0)).setup().get();
        Device.waitIdle(backend, 5000);
        ListView weights = (ListView) Device.view(strength, "list_tabla_peso");
        // The weight table has five rows; row index 2 reads "90" in its first value view and
        // "41.4" in its second.
        assertEquals(5, weights.getAdapter().getCount());
        View row = weights.getAdapter().getView(2, null, weights);
        assertEquals("90", ((TextView) row.findViewById(R.id.txt_valor_1)).getText().toString());
        assertEquals("41.4", ((TextView) row.findViewById(R.id.txt_valor_2)).getText().toString());
    }

    @Test
    public void theStrengthChartDrawsTheRepetitionsAgainstTheRepetitionsAxis() throws Exception {
        FichaTest test = openStrengthTest();
        // The Intent returned by the tap is ignored, because the chart being checked belongs to
        // the same FichaTest screen.
        tap((ListView) Device.view(test, "listview_grupos_musculares_1"), 0);
        LineData data = ((LineChart) Device.view(test, "grafica_analisis")).getData();
        // The two data sets sit on opposite axes: the first on the left axis, the second on the
        // right.
        assertEquals(YAxis.AxisDependency.LEFT, data.getDataSetByIndex(0).getAxisDependency());
        assertEquals(YAxis.AxisDependency.RIGHT, data.getDataSetByIndex(1).getAxisDependency());
    }

    @Test
    public void aSessionTheBackendDoesNotKnowShowsNoTests() throws Exception {
        // A token the backend never issued.
        logIn("not-a-session");
        ListView list = openHealth();
        // Passes whether the list got no adapter at all or an empty one.
        assertTrue(list.getAdapter() == null || list.getAdapter().getCount() == 0);
    }
}
