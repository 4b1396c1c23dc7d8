package com.Zaltalin.TgApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.Switch;
import backend.Backend;
import backend.HealthApi;
import com.Zaltalin.TgApp.Premios.Model_ArrayRanking_WS;
import com.Zaltalin.TgApp.Premios.Ranking.ListadoRanking;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PremiosFragmentTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private ListadoRanking openRankings(String token) throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE).edit()
                .putString("accessToken", token).putInt("idCentro", 12).putString("idSocio", "1001").commit();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new PremiosFragment()).commitNow();
        Device.waitIdle(backend, 10000);
        Device.view(host, "contenedor_ranking").performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ListadoRanking.class.getName(), started.getComponent().getClassName());
        ListadoRanking rankings = Robolectric.buildActivity(ListadoRanking.class, started).setup().get();
        Device.waitIdle(backend, 5000);
        return rankings;
    }

    private static Switch joinSwitch(ListadoRanking rankings, int group) {
        ExpandableListView list = (ExpandableListView) Device.view(rankings, "list_ranking");
        View child = list.getExpandableListAdapter().getChildView(group, 0, true, null, list);
        return (Switch) child.findViewById(R.id.switch_inscripcion);
    }

    @Test
    public void theMemberJoinsARankingAndTheBackendKeepsIt() throws Exception {
        ListadoRanking rankings = openRankings(backend.newSession(new JSONObject().put("idSocio", "1001").put("nombre", "Laura")));
        ExpandableListView list = (ExpandableListView) Device.view(rankings, "list_ranking");
        assertEquals(2, list.getExpandableListAdapter().getGroupCount());
        assertEquals("Kilómetros en cinta", ((Model_ArrayRanking_WS) list.getExpandableListAdapter().getGroup(0)).getTitulo());

        Switch join = joinSwitch(rankings, 0);
        assertTrue(!join.isChecked());
        join.setChecked(true);
        Device.waitIdle(backend, 10000);

        assertEquals("21", HealthApi.state(backend, "1001").getJSONArray("rankings").getString(0));
        assertTrue(joinSwitch(rankings, 0).isChecked());
    }

    @Test
    public void leavingARankingTheMemberHasJoinedTakesThemOut() throws Exception {
        HealthApi.state(backend, "1001").getJSONArray("rankings").put("22");
        ListadoRanking rankings = openRankings(backend.newSession(new JSONObject().put("idSocio", "1001").put("nombre", "Laura")));
        Switch join = joinSwitch(rankings, 1);
        assertTrue(join.isChecked());
        join.setChecked(false);
        Device.waitIdle(backend, 10000);
        assertEquals(0, HealthApi.state(backend, "1001").getJSONArray("rankings").length());
    }
}
