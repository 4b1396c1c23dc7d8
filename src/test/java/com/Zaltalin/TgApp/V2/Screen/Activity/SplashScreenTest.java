/*
 * Launches the splash activity under different saved state and checks which screen it routes to.
 * The four cases are: nothing saved, a saved club token, a partner deep link, and a member session
 * token with a centre id. The start helper has to poll because the routing is delayed: it waits in
 * rounds and reads the next started activity until one appears. Some cases also check what the
 * route stored in shared preferences.
 */
package com.Zaltalin.TgApp.V2.Screen.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import backend.Backend;
import com.Zaltalin.TgApp.Device;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Starts the launcher and waits (the splash delays its routes 2 s) for the screen it opens. */
    private Intent start(Intent intent) throws Exception {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class, intent).setup().get();
        Intent next = null;
        // There are at most 40 rounds with 500 passed to each wait, which is 20 000 in all and
        // well above the 2 s delay. The loop stops at the first started intent. If none appears it
        // returns null, and the caller's getComponent() then throws rather than failing an
        // assertion.
        for (int i = 0; i < 40 && next == null; i++) {
            Device.waitIdle(backend, 500);
            next = shadowOf(splash).getNextStartedActivity();
        }
        return next;
    }

    @Test
    public void freshInstallGoesToTheClubCentres() throws Exception {
        // With no saved preferences, the splash goes to the centre list with the TAG extra
        // premiun.
        Intent next = start(new Intent(Intent.ACTION_MAIN));
        assertEquals("com.Zaltalin.TgApp.V2.Login.Activity.ViewCenterActivity", next.getComponent().getClassName());
        assertEquals("premiun", next.getStringExtra("TAG"));
    }

    @Test
    public void savedClubAccountOpensTheClubPages() throws Exception {
        // A saved club token alone skips the login. The main screen is expected to receive 10 as
        // variableSocio.
        RuntimeEnvironment.getApplication().getSharedPreferences("Token_UsuarioTgCustom", Context.MODE_PRIVATE).edit()
                .putString("tokenUsuarioTgCustom", "club-token").commit();
        Intent next = start(new Intent(Intent.ACTION_MAIN));
        assertEquals("com.Zaltalin.TgApp.V2.Main.Activity.MainActivity", next.getComponent().getClassName());
        assertEquals("10", next.getStringExtra("variableSocio"));
    }

    @Test
    public void partnerAppLinkLogsTheMemberIn() throws Exception {
        // The link carries an authentication token and an api key as query parameters. The
        // member's data, including the centre name, must be saved under DatosUsuario, and the
        // centre screen opens with TAG getLoginUser.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("tgcustom://autologin?authentication_token=partner-token-1001&api_key=partner-key-1"));
        Intent next = start(link);

        assertEquals("com.Zaltalin.TgApp.V2.Login.Activity.ViewCenterActivity", next.getComponent().getClassName());
        assertEquals("getLoginUser", next.getStringExtra("TAG"));
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("DatosUsuario", Context.MODE_PRIVATE)
                .getString("ListDatosUsuario", "").contains("Oxygen Life Sport Centro"));
    }

    @Test
    public void savedMemberSessionOpensTheMainScreen() throws Exception {
        // The session is made for the first member in the backend's accounts data. On the way to
        // the main screen, QR-1001 must end up stored as qr_code in PreferenciaLogin.
        String token = backend.newSession(backend.object("accounts").getJSONArray("members").getJSONObject(0));
        RuntimeEnvironment.getApplication().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE).edit()
                .putString("accessToken", token).putInt("idCentro", 12).commit();

        Intent next = start(new Intent(Intent.ACTION_MAIN));

        assertEquals("com.Zaltalin.TgApp.V2.Main.Activity.MainActivity", next.getComponent().getClassName());
        assertEquals("QR-1001", RuntimeEnvironment.getApplication().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE)
                .getString("qr_code", ""));
    }
}
