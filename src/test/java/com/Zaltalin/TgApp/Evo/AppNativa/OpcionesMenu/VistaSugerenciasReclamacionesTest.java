package com.Zaltalin.TgApp.Evo.AppNativa.OpcionesMenu;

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
public class VistaSugerenciasReclamacionesTest {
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

    @Test
    public void aSuggestionIsSent() throws Exception {
        VistaSugerenciasReclamaciones screen = Robolectric.buildActivity(VistaSugerenciasReclamaciones.class).setup().get();
        ((EditText) screen.findViewById(R.id.edit_texto_valor)).setText("Mais aulas de spinning");
        screen.findViewById(R.id.btn_aceptar).performClick();
        Device.waitIdle(backend, 3000);

        JSONArray sent = backend.object("evo").getJSONArray("sugestoes");
        assertEquals(1, sent.length());
        assertEquals("Mais aulas de spinning", sent.getJSONObject(0).getString("texto"));
        assertTrue(screen.isFinishing());
    }
}
