/*
 * Tests the password-change form against the backend. A member session is opened in setUp, and
 * that member's account JSON is kept so each test can inspect what was stored. A successful change
 * shows up as the MD5 of the new password under passwordMd5. A failed change leaves that key
 * absent and shows its own toast.
 */
package com.Zaltalin.TgApp.V2.SeccionUsuario.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.EditText;

import backend.Backend;
import backend.HomeApi;
import com.Zaltalin.TgApp.Device;
import com.Zaltalin.TgApp.MemberSession;
import com.Zaltalin.TgApp.R;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CambiarDatosAccesoTest {
    private Backend backend;
    private CambiarDatosAcceso activity;
    /**
     * The member's account in the backend data. passwordMd5 is read from it after each change.
     */
    private JSONObject member;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        MemberSession.member(backend, "socio@oxygen.test");
        member = MemberSession.account(backend, "members", "socio@oxygen.test");
        activity = Robolectric.buildActivity(CambiarDatosAcceso.class).setup().get();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Fills in the current, new and repeated password, taps the change button, then waits. The
     * wait makes the toast checked afterwards the one that follows any backend answer.
     */
    private void change(String current, String updated, String repeated) throws Exception {
        ((EditText) activity.findViewById(R.id.edit_AntiguaContrasena)).setText(current);
        ((EditText) activity.findViewById(R.id.edit_NuevaContrasena)).setText(updated);
        ((EditText) activity.findViewById(R.id.edit_RepetirContrasena)).setText(repeated);
        activity.findViewById(R.id.btn_CambiarContrasena).performClick();
        Device.waitIdle(backend, 10_000);
    }

    @Test
    public void theServerKeepsTheNewPassword() throws Exception {
        change("socio1234", "nueva.clave1", "nueva.clave1");

        assertEquals(activity.getString(R.string.msg_exception14_configuracion), ShadowToast.getTextOfLatestToast());
        assertEquals(HomeApi.md5("nueva.clave1"), member.getString("passwordMd5"));
    }

    @Test
    public void aWrongCurrentPasswordChangesNothing() throws Exception {
        // otra1234 is not the member's password (socio1234 is, as the first test shows), so the
        // change is refused with the login error message.
        change("otra1234", "nueva.clave1", "nueva.clave1");

        assertEquals(activity.getString(R.string.msg_exception1_login), ShadowToast.getTextOfLatestToast());
        assertFalse(member.has("passwordMd5"));
    }

    @Test
    public void theFormIsCheckedBeforeAnythingIsSent() throws Exception {
        change("", "nueva.clave1", "nueva.clave1");
        assertEquals(activity.getString(R.string.msg_exception13_configuracion), ShadowToast.getTextOfLatestToast());
        change("socio1234", "corta", "corta");
        assertEquals(activity.getString(R.string.txt_error_password_incorrect), ShadowToast.getTextOfLatestToast());
        change("socio1234", "nueva.clave1", "nueva.clave2");
        assertEquals(activity.getString(R.string.txt_passwor_are_not_equal), ShadowToast.getTextOfLatestToast());
        assertFalse(member.has("passwordMd5"));
    }
}
