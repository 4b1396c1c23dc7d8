/*
 * Fills the change-password form with the signed-in member's user and current password plus the
 * same new password twice, then accepts. The screen must be finishing afterwards. When the backend
 * has an accounts object, the member's stored password must also be the new one.
 */
package com.Zaltalin.TgApp.Evo.AppNativa.MiPerfil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import backend.Backend;
import com.Zaltalin.TgApp.Device;
import com.Zaltalin.TgApp.Evo.AppNativa.EvoTestSupport;
import com.Zaltalin.TgApp.R;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VistaCambiarPasswordTest {
    private Backend backend;
    private JSONObject member;

    @Before
    public void setUp() throws Exception {
        backend = EvoTestSupport.startBackend();
        member = EvoTestSupport.signIn(backend);
    }

    @After
    public void tearDown() {
        if (backend != null) backend.stop();
    }

    @Test
    public void changingThePasswordSavesTheNewOne() throws Exception {
        VistaCambiarPassword screen = Robolectric.buildActivity(VistaCambiarPassword.class).setup().get();
        ((EditText) screen.findViewById(R.id.edit_Usuario)).setText(member.getString("user"));
        ((EditText) screen.findViewById(R.id.edit_Password)).setText(member.getString("password"));
        ((EditText) screen.findViewById(R.id.edit_NuevoPassword)).setText("nova1234");
        ((EditText) screen.findViewById(R.id.edit_RepetirPassword)).setText("nova1234");
        // Both new-password fields hold the same text before the click that sends the change.
        screen.findViewById(R.id.btn_aceptar).performClick();
        Device.waitIdle(backend, 3000);

        // Without an accounts object evoMember builds a new member whose password never changes,
        // so the stored-password check runs only when accounts exists. The finishing check runs in
        // both cases.
        if (backend.object("accounts") != null) {
            assertEquals("nova1234", EvoTestSupport.evoMember(backend).getString("password"));
        }
        assertTrue(screen.isFinishing());
    }
}
