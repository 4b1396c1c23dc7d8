/*
 * Robolectric tests for the account creation screen, reached as a guest would from the main screen
 * through the login screen, against a started Backend. send fills the form and taps send. started
 * then turns the outcome into either the next screen's intent or null when a toast appeared.
 * member looks the email up in the backend's stored accounts to check what the server kept.
 */
package com.Zaltalin.TgApp.Custom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;
import backend.Backend;
import com.Zaltalin.TgApp.Custom.MenuTgCustom.Inicio_Fragment;
import com.Zaltalin.TgApp.Device;
import com.Zaltalin.TgApp.MemberSession;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Login.Activity.LoginTg;
import com.Zaltalin.TgApp.V2.Login.Activity.ViewCenterActivity;
import com.Zaltalin.TgApp.V2.Main.Activity.MainActivity;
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
public class CrearCuentaTest {
    private Backend backend;
    private CrearCuenta activity;

    @Before
    public void setUp() throws Exception {
        // Each test gets a fresh backend, stopped in tearDown.
        backend = Backend.start();
        // as a guest reaches it: a centre of the list, its start page's training, the login's create account
        MainActivity main = MemberSession.guest(backend);
        Device.view(main, "btn_entrenamiento").performClick();
        // Each screen is built from the intent the previous one started, so extras flow as they
        // would on a device.
        LoginTg login = Robolectric.buildActivity(LoginTg.class, shadowOf(main).getNextStartedActivity()).setup().get();
        Device.view(login, "btn_createAccount").performClick();
        activity = Robolectric.buildActivity(CrearCuenta.class, shadowOf(login).getNextStartedActivity()).setup().get();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private Intent send(String nombre, String email) throws Exception {
        ((TextView) Device.view(activity, "edit_form_Nombre")).setText(nombre);
        ((TextView) Device.view(activity, "edit_form_Email")).setText(email);
        ((TextView) Device.view(activity, "edit_form_Codigo_Postal")).setText("28001");
        // The toast count before the tap lets started notice a new message.
        int toasts = ShadowToast.shownToastCount();
        Device.view(activity, "btn_enviar").performClick();
        return started(activity, toasts);
    }

    /**
     * Null when no stored member has exactly that email.
     */
    private JSONObject member(String email) throws Exception {
        JSONArray members = backend.object("accounts").getJSONArray("members");
        for (int i = 0; i < members.length(); i++) {
            if (members.getJSONObject(i).getString("email").equals(email)) return members.getJSONObject(i);
        }
        return null;
    }

    @Test
    public void newAccountEntersTheClubAsItsCustomUser() throws Exception {
        assertEquals("Crea tu cuenta para acceder al club.", ((TextView) Device.view(activity, "txt_Descripcion_Formulario")).getText().toString());

        Intent next = send("Eva", "eva@correo.test");

        // The token the app saved after sign-up must be the customToken the backend created for
        // this member.
        assertEquals(member("eva@correo.test").getString("customToken"), activity.getSharedPreferences("Token_UsuarioTgCustom", Context.MODE_PRIVATE)
                .getString("tokenUsuarioTgCustom", ""));
        assertEquals("10", next.getStringExtra("variableSocio"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Waits up to 10 s for the main screen's requests before checking its start fragment and
        // user name.
        Device.waitIdle(backend, 10_000);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof Inicio_Fragment);
        // The name entered as "Eva" is expected in upper case on the main screen.
        assertEquals("EVA", ((TextView) Device.view(main, "tv_userNameCustom")).getText().toString());
    }

    @Test
    public void badEmailOrMissingNameCreatesNoAccount() throws Exception {
        // An email without @ stops at a toast: send returns null and no member is stored.
        assertNull(send("Eva", "eva-sin-arroba"));
        assertEquals(activity.getString(R.string.msg_exception1_login), ShadowToast.getTextOfLatestToast());
        assertNull(member("eva-sin-arroba"));

        // An empty name with a valid email is rejected with a different message.
        assertNull(send("", "eva@correo.test"));
        assertEquals(activity.getString(R.string.msg_exception4), ShadowToast.getTextOfLatestToast());
    }

    /** The screen {@code activity} starts once the backend answered (or null when it shows a message instead). */
    private Intent started(android.app.Activity activity, int toasts) throws Exception {
        Intent next = null;
        // Up to 20 rounds of 500 ms. The loop stops early once an activity was started or the
        // toast count moved, so a shown message ends the wait with null.
        for (int i = 0; i < 20 && next == null && org.robolectric.shadows.ShadowToast.shownToastCount() == toasts; i++) {
            Device.waitIdle(backend, 500);
            next = shadowOf(activity).getNextStartedActivity();
        }
        return next;
    }
}
