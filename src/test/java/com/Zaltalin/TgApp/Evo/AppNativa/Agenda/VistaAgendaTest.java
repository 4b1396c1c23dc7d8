package com.Zaltalin.TgApp.Evo.AppNativa.Agenda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import backend.Backend;
import com.Zaltalin.TgApp.Device;
import com.Zaltalin.TgApp.Evo.AppNativa.EvoTestSupport;
import com.Zaltalin.TgApp.R;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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

    private JSONObject aula(String id) throws Exception {
        JSONArray list = backend.object("evo").getJSONArray("agenda");
        for (int i = 0; i < list.length(); i++) if (list.getJSONObject(i).getString("id").equals(id)) return list.getJSONObject(i);
        return null;
    }

    @Test
    public void bookingAClassOfTheDay() throws Exception {
        VistaAgenda agenda = Robolectric.buildActivity(VistaAgenda.class).setup().get();
        Device.waitIdle(backend, 4000);

        ListView list = agenda.findViewById(R.id.listado_Agenda);
        assertNotNull(list);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        View row = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(R.id.txt_valTitulo);
            if (t != null && t.getText().toString().equalsIgnoreCase("Hidroginástica")) row = list.getChildAt(i);
        }
        assertNotNull(row);
        assertEquals(View.VISIBLE, row.findViewById(R.id.btn_participar).getVisibility());
        row.findViewById(R.id.btn_participar).performClick();
        Device.waitIdle(backend, 3000);

        assertTrue(aula("701").getJSONArray("matriculados").toString().contains("2004"));
    }
}
