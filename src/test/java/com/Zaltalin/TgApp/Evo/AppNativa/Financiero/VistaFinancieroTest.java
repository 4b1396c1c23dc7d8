/*
 * Robolectric test of VistaFinanciero for a signed-in EVO member. The expandable list first shows
 * one group. After button_todas is clicked it shows two, with both counts coming from the
 * backend's data.
 */
package com.Zaltalin.TgApp.Evo.AppNativa.Financiero;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;
import backend.Backend;
import com.Zaltalin.TgApp.Device;
import com.Zaltalin.TgApp.Evo.AppNativa.EvoTestSupport;
import com.Zaltalin.TgApp.R;
import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VistaFinancieroTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        // A new backend is started and signed into before each test, so every test starts from the
        // same data.
        backend = EvoTestSupport.startBackend();
        EvoTestSupport.signIn(backend);
    }

    @After
    public void tearDown() {
        // backend stays null when startBackend threw, and stop is called only on a backend that
        // started.
        if (backend != null) backend.stop();
    }

    @Test
    public void financialsListTheMonthsPaymentsThenAll() throws Exception {
        VistaFinanciero screen = Robolectric.buildActivity(VistaFinanciero.class).setup().get();
        // The group count is read only after waiting on the backend, since the groups come from
        // the screen's request.
        Device.waitIdle(backend, 3000);
        ExpandableListView list = screen.findViewById(R.id.list_finaciero);
        assertEquals(1, list.getExpandableListAdapter().getGroupCount());

        // The adapter is fetched again after the click, so the count reflects what the screen
        // loaded for button_todas.
        screen.findViewById(R.id.button_todas).performClick();
        Device.waitIdle(backend, 3000);
        assertEquals(2, list.getExpandableListAdapter().getGroupCount());
    }
}
