/*
 * Robolectric tests of the screen for writing a message, against a backend started and signed in
 * before each test. A sent message must appear in the backend's store with its title and text, and
 * the screen must close. A refused one must leave the screen open with the generic error toast.
 */
package com.Zaltalin.TgApp.Evo.AppNativa.Email;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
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
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VistaNuevoMensajeTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = EvoTestSupport.startBackend();
        EvoTestSupport.signIn(backend);
    }

    @After
    public void tearDown() {
        // backend stays null if setUp failed before assigning it.
        if (backend != null) backend.stop();
    }

    @Test
    public void aMessageToTheTeacherIsSent() throws Exception {
        VistaNuevoMensaje screen = Robolectric.buildActivity(VistaNuevoMensaje.class).setup().get();
        Device.waitIdle(backend, 3000);
        ((EditText) screen.findViewById(R.id.edit_valTitulo)).setText("Dúvida");
        ((EditText) screen.findViewById(R.id.edit_texto_valor)).setText("Posso trocar de horário?");
        screen.findViewById(R.id.btn_enviar_mensaje).performClick();
        Device.waitIdle(backend, 3000);

        JSONArray all = backend.object("evo").getJSONArray("mensagens");
        // The last entry is read because the store may already hold messages.
        JSONObject sent = all.getJSONObject(all.length() - 1);
        assertEquals("Dúvida", sent.getString("TITULO"));
        assertEquals("Posso trocar de horário?", sent.getString("MENSAGEM"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aMessageTheServerRefusesKeepsTheScreenOpenWithTheError() throws Exception {
        VistaNuevoMensaje screen = Robolectric.buildActivity(VistaNuevoMensaje.class).setup().get();
        Device.waitIdle(backend, 3000);
        // Sessions are dropped after the screen has loaded, so only the send is refused.
        backend.sessions.clear();
        ((EditText) screen.findViewById(R.id.edit_valTitulo)).setText("Dúvida");
        screen.findViewById(R.id.btn_enviar_mensaje).performClick();
        Device.waitIdle(backend, 3000);

        assertEquals(screen.getString(R.string.msg_exception1_login), ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }
}
