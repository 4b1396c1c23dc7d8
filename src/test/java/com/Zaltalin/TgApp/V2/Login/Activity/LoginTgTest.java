/*
 * Drives the login screen against the local backend through each path a login or password reminder
 * can take. setUp builds a fresh LoginTg per test. click fills email and password, taps a button
 * and polls until the next activity starts or a new toast shows. Each test then checks where the
 * app went, which toast it showed and what it stored in the preferences. The backend's sessions
 * map is read to confirm that a stored token is one it actually issued.
 */
package com.Zaltalin.TgApp.V2.Login.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.TextView;
import backend.Backend;
import com.Zaltalin.TgApp.Device;
import com.Zaltalin.TgApp.R;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTgTest {
    /**
     * The class name a member login opens when no other step is needed. The tests compare it with
     * the started intent's component.
     */
    private static final String TUTORIAL_USER = "com.Zaltalin.TgApp.V2.Tutorials.Activity.ContainerTutorialsLoginUser";
    private Backend backend;
    private LoginTg activity;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        // One activity serves all the clicks of a test, so later clicks see the state earlier ones
        // left.
        activity = Robolectric.buildActivity(LoginTg.class).setup().get();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Returns the started intent, or null when a toast came first or nothing happened within the
     * limit.
     */
    private Intent click(String button, String email, String password) throws Exception {
        ((TextView) Device.view(activity, "et_email")).setText(email);
        ((TextView) Device.view(activity, "et_password")).setText(password);
        // The count before the click lets the loop tell a new toast from one left by an earlier
        // click.
        int toasts = ShadowToast.shownToastCount();
        Device.view(activity, button).performClick();
        Intent next = null;
        // It polls at most 20 times with 500 ms waits, about 10 s in all. The loop stops early
        // when an activity starts or the toast count rises. For example, a wrong password raises
        // the count after the first wait, so the loop ends and null is returned.
        for (int i = 0; i < 20 && next == null && ShadowToast.shownToastCount() == toasts; i++) {
            Device.waitIdle(backend, 500);
            next = shadowOf(activity).getNextStartedActivity();
        }
        return next;
    }

    private SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    private String text(int id) {
        return activity.getString(id);
    }

    @Test
    public void memberLogsInWithTheTokenTheBackendIssued() throws Exception {
        Intent next = click("btn_login_users", "socio@oxygen.test", "socio1234");

        assertEquals(TUTORIAL_USER, next.getComponent().getClassName());
        String token = prefs("PreferenciaLogin").getString("accessToken", "");
        // The stored token must map to the socio account's session, which proves it came from the
        // backend's login.
        assertEquals("socio@oxygen.test", backend.sessions.get(token).getString("user"));
        assertEquals(12, prefs("PreferenciaLogin").getInt("idCentro", 0));
        assertEquals("getLoginUser", prefs("TYPE_LOGIN_SELECT").getString("TAG", ""));
    }

    @Test
    public void staffLogsInAndGetsTheStaffMenu() throws Exception {
        Intent next = click("btn_login_staff", "staff@oxygen.test", "staff1234");

        assertEquals("com.Zaltalin.TgApp.V2.Staff.Tutorials.Activity.ContainerTutorialsLoginStaff", next.getComponent().getClassName());
        // Staff tokens go to LOGIN_STAFF rather than PreferenciaLogin, and the session behind the
        // token must be staff id 501.
        JSONObject staff = backend.sessions.get(prefs("LOGIN_STAFF").getString("TOKEN", ""));
        assertEquals(501, staff.getInt("id"));
        assertTrue(prefs("StaffMenu").getBoolean("Reservas", false));
    }

    @Test
    public void wrongPasswordOrEmptyFieldsShowTheirMessage() throws Exception {
        // Three failures run in turn on the same screen, so each toast check reads only the latest
        // toast. A refused password must also leave no token behind.
        assertNull(click("btn_login_users", "socio@oxygen.test", "wrong-pass"));
        assertEquals(text(R.string.msg_exception6_login), ShadowToast.getTextOfLatestToast());
        assertEquals("", prefs("PreferenciaLogin").getString("accessToken", ""));

        assertNull(click("btn_login_users", "socio@oxygen.test", ""));
        assertEquals(text(R.string.msg_exception9_login), ShadowToast.getTextOfLatestToast());
        assertNull(click("btn_login_staff", "", "staff1234"));
        assertEquals(text(R.string.msg_exception4_login), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void memberWhoLeftTheClubIsToldSo() throws Exception {
        assertNull(click("btn_login_users", "baja@oxygen.test", "baja1234"));
        assertEquals(text(R.string.msg_exception_user_down), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void forgottenPasswordIsSentOnlyToAKnownEmail() throws Exception {
        // Only the email field matters here, and the return value is ignored because the toast is
        // what is checked. A known email raises that account's passwordReminders to 1.
        click("txt_forgetPassword", "socio@oxygen.test", "");
        assertEquals(text(R.string.msg_exception8_login), ShadowToast.getTextOfLatestToast());
        assertEquals(1, backend.object("accounts").getJSONArray("members").getJSONObject(0).getInt("passwordReminders"));

        click("txt_forgetPassword", "nadie@oxygen.test", "");
        assertEquals(text(R.string.msg_exception_no_existe_email), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void memberOfTwoCentresChoosesOne() throws Exception {
        Intent next = click("btn_login_users", "dos@oxygen.test", "dos12345");

        // A member of two centres must pick one on ViewCenterActivity, which receives the login
        // TAG. The stored user data must already list the centres.
        assertEquals(ViewCenterActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("getLoginUser", next.getStringExtra("TAG"));
        assertTrue(prefs("DatosUsuario").getString("ListDatosUsuario", "").contains("Oxygen Life Sport Norte"));
    }

    @Test
    public void temporaryPasswordMustBeChanged() throws Exception {
        Intent next = click("btn_login_users", "temporal@oxygen.test", "temp1234");

        assertEquals("com.Zaltalin.TgApp.V2.ChangeTemporaryPassword.Activity.ChangeTemporaryPasswordActivity", next.getComponent().getClassName());
        assertEquals("getLoginUser", next.getStringExtra("TAG"));
    }

    @Test
    public void evoMemberAlsoLogsIntoEvo() throws Exception {
        // An evo account yields a second token in DatosLoginEvo, and the backend session for that
        // token is tagged "evo". The menu flag and the branch name are stored as well.
        Intent next = click("btn_login_users", "evo@oxygen.test", "evo12345");

        assertEquals(TUTORIAL_USER, next.getComponent().getClassName());
        String evoToken = prefs("DatosLoginEvo").getString("Token", "");
        assertTrue(backend.sessions.get(evoToken).has("evo"));
        assertTrue(prefs("MenuApp").getBoolean("ExisteEvo", false));
        assertEquals("Oxygen Life Sport Centro", prefs("InfoClienteAcademia").getString("NOME_FILIAL", ""));
    }

}
