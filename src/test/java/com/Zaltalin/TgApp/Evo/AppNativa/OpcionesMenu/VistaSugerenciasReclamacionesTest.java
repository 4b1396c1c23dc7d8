/*
 * Reaches VistaSugerenciasReclamaciones from the MenuEvo_Inicio screen's button, picks the
 * complaints option, types a text and accepts. The backend must then hold one entry with that text
 * and sugestao false, and the screen must be finishing.
 */
package com.Zaltalin.TgApp.Evo.AppNativa.OpcionesMenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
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
    public void aComplaintIsSentFromTheOptionsMenu() throws Exception {
        MenuEvo_Inicio menu = Robolectric.buildActivity(MenuEvo_Inicio.class).setup().get();
        menu.findViewById(R.id.btn_sugerencias_reclamaciones).performClick();
        // The menu screen only records the start. The next screen is built from that recorded
        // intent, so it gets whatever extras the menu put in.
        Intent next = shadowOf(menu).getNextStartedActivity();
        VistaSugerenciasReclamaciones screen = Robolectric.buildActivity(VistaSugerenciasReclamaciones.class, next).setup().get();
        // The complaints button is pressed before the text is typed; the final assertions expect
        // sugestao false for this choice.
        screen.findViewById(R.id.button_reclamaciones).performClick();
        ((EditText) screen.findViewById(R.id.edit_texto_valor)).setText("O balneário está frio");
        screen.findViewById(R.id.btn_aceptar).performClick();
        Device.waitIdle(backend, 3000);

        JSONArray sent = backend.object("evo").getJSONArray("sugestoes");
        // Exactly one entry is expected, the one sent by the single accept click.
        assertEquals(1, sent.length());
        assertEquals("O balneário está frio", sent.getJSONObject(0).getString("texto"));
        assertFalse(sent.getJSONObject(0).getBoolean("sugestao"));
        assertTrue(screen.isFinishing());
    }
}
