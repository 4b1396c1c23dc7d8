/*
 * Tests the FitQuest results screen, which fetches a member's tests from the local backend and
 * draws them on a line chart with the latest value per test. open stores a token, centre 12 and
 * member 1001 in the login preferences, builds the activity and waits up to 10 s for its requests.
 * The chart data and value labels are then compared. A member with no tests, or a token the
 * backend never issued, must leave the values at "--".
 */
package com.Zaltalin.TgApp.V2.Health.AnalysisFQ.View.Activity;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import backend.Backend;
import com.Zaltalin.TgApp.Device;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineData;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ViewContainerFQActivityTest {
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
     * It can be called more than once in a test. Each call overwrites the three preferences and
     * builds a new activity, and the earlier one is left as it was.
     */
    private ViewContainerFQActivity open(String token) throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE).edit()
                .putString("accessToken", token).putInt("idCentro", 12).putString("idSocio", "1001").commit();
        ViewContainerFQActivity activity = Robolectric.buildActivity(ViewContainerFQActivity.class).setup().get();
        Device.waitIdle(backend, 10000);
        return activity;
    }

    private static String text(ViewContainerFQActivity activity, String id) {
        return ((TextView) Device.view(activity, id)).getText().toString();
    }

    @Test
    public void theGraphShowsEachOfTheMembersFitQuestTestsAndTheLatestValues() throws Exception {
        ViewContainerFQActivity activity = open(backend.newSession(new JSONObject().put("idSocio", "1001")));
        // Two x values are two test dates, and four datasets are four test kinds. The first
        // dataset goes 55 then 62, and the label below shows 62, the value at the last x position.
        LineData data = ((LineChart) Device.view(activity, "graph")).getData();
        assertEquals(2, data.getXValCount());
        assertEquals(4, data.getDataSetCount());
        assertEquals(55f, data.getDataSetByIndex(0).getYVals().get(0).getVal(), 0f);
        assertEquals(62f, data.getDataSetByIndex(0).getYVals().get(1).getVal(), 0f);
        assertEquals("Fuerza tren inferior", text(activity, "tv_testFQLowerBodyStrength"));
        assertEquals("62", text(activity, "tv_valueTestFQLowerBodyStrength"));
        assertEquals("74", text(activity, "tv_valueTestFQMotorSensoryControl"));
        // The no-data message is hidden once results arrive.
        assertEquals(View.GONE, Device.view(activity, "message_container").getVisibility());
        // another member has none of them
        assertEquals("--", text(open(backend.newSession(new JSONObject().put("idSocio", "1002"))), "tv_valueTestFQLowerBodyStrength"));
    }

    @Test
    public void withoutASessionTheValuesStayEmpty() throws Exception {
        // "expired" is not a token from newSession, so the backend refuses the request, and the
        // labels keep their "--" placeholder.
        ViewContainerFQActivity activity = open("expired");
        assertEquals("--", text(activity, "tv_valueTestFQLowerBodyStrength"));
    }
}
