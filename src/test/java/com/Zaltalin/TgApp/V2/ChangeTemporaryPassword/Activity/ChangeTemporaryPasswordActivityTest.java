/*
 * Tests the screen reached by logging in with a temporary password. setUp signs in through LoginTg
 * with the temporary account, takes the intent the login starts and builds
 * ChangeTemporaryPasswordActivity from it, so every test begins on that screen. enter fills both
 * password fields, taps the button and, through started, waits until either a next screen starts
 * or a new toast appears. Results are read from the backend's "accounts" members, where index 2 is
 * the account being changed.
 */
package com.Zaltalin.TgApp.V2.ChangeTemporaryPassword.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CompoundButton;
import android.widget.TextView;
import backend.Backend;
import com.Zaltalin.TgApp.Device;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Login.Activity.LoginTg;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ChangeTemporaryPasswordActivityTest {
    private Backend backend;
    private ChangeTemporaryPasswordActivity activity;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        LoginTg login = Robolectric.buildActivity(LoginTg.class).setup().get();
        ((TextView) Device.view(login, "et_email")).setText("temporal@oxygen.test");
        ((TextView) Device.view(login, "et_password")).setText("temp1234");
        Device.view(login, "btn_login_users").performClick();
        // A baseline of 0 toasts means any toast during login also ends the wait.
        Intent intent = started(login, 0);
        activity = Robolectric.buildActivity(ChangeTemporaryPasswordActivity.class, intent).setup().get();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Returns the intent of the next screen, or null when the screen answered with a message; the
     * toast count is taken before the click so only a toast raised by this click stops the wait.
     */
    private Intent enter(String password, String repeat) throws Exception {
        ((TextView) Device.view(activity, "et_password")).setText(password);
        ((TextView) Device.view(activity, "et_repeat_password")).setText(repeat);
        int toasts = ShadowToast.shownToastCount();
        Device.view(activity, "btn_enter").performClick();
        return started(activity, toasts);
    }

    @Test
    public void newPasswordReplacesTheTemporaryOne() throws Exception {
        Intent next = enter("nueva_clave1", "nueva_clave1");

        // The next screen is checked by its fully qualified class name.
        assertEquals("com.Zaltalin.TgApp.V2.Tutorials.Activity.ContainerTutorialsLoginUser", next.getComponent().getClassName());
        // Index 2 is the account the test logged in with; its stored password starts as temp1234.
        JSONObject member = backend.object("accounts").getJSONArray("members").getJSONObject(2);
        assertEquals("nueva_clave1", member.getString("password"));
        // The temporary flag must be cleared along with the password change.
        assertFalse(member.getBoolean("temporaryPassword"));
    }

    @Test
    public void anUncheckedNotificationOptionIsSentAsRefused() throws Exception {
        ((CompoundButton) Device.view(activity, "check_notification")).setChecked(false);
        enter("nueva_clave1", "nueva_clave1");
        // enter returns once the next screen starts; the extra wait lets backend traffic that is
        // still pending finish before the account is read.
        Device.waitIdle(backend, 1000);

        assertFalse(backend.object("accounts").getJSONArray("members").getJSONObject(2).getBoolean("notificationConsent"));
    }

    @Test
    public void passwordsThatDifferOrBreakTheRulesAreRejected() throws Exception {
        // Different passwords produce a toast instead of a new screen, so enter returns null.
        assertNull(enter("nueva_clave1", "nueva_clave2"));
        assertEquals(activity.getString(R.string.txt_passwor_are_not_equal), ShadowToast.getTextOfLatestToast());
        assertNull(enter("corta", "corta"));
        assertEquals(activity.getString(R.string.txt_error_password_incorrect), ShadowToast.getTextOfLatestToast());
        // After both rejections the stored password is still the temporary one.
        assertEquals("temp1234", backend.object("accounts").getJSONArray("members").getJSONObject(2).getString("password"));
    }

    /** The screen {@code activity} starts once the backend answered (or null when it shows a message instead). */
    private Intent started(android.app.Activity activity, int toasts) throws Exception {
        // Polls up to 20 times with a wait of up to 500 each, stopping as soon as an activity has
        // started or the toast count differs from the baseline; it returns null on a toast or when
        // the polls run out.
        Intent next = null;
        for (int i = 0; i < 20 && next == null && org.robolectric.shadows.ShadowToast.shownToastCount() == toasts; i++) {
            Device.waitIdle(backend, 500);
            next = shadowOf(activity).getNextStartedActivity();
        }
        return next;
    }
}
