/*
 * Robolectric tests of the centre picker, run against a fresh local backend for users linked to
 * two centres. Members and staff reach the picker from the login screen, while guests are sent to
 * it with the TAG extra "premiun". Each test clicks a row of list_centros and uses started to wait
 * for the screen the picker opens. It then checks the target class, the extras passed on and what
 * was saved to shared preferences. One test replaces the news endpoint and checks that the picker
 * shows a toast and hides its spinner instead of moving on.
 */
package com.Zaltalin.TgApp.V2.Login.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;
import backend.Backend;
import com.Zaltalin.TgApp.Custom.MenuTgCustom.Inicio_Fragment;
import com.Zaltalin.TgApp.Custom.Servicios.ListadoServicios;
import com.Zaltalin.TgApp.Device;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Ads.Data.Ads;
import com.Zaltalin.TgApp.V2.Main.Activity.MainActivity;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ViewCenterActivityTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void memberOfTwoCentresPicksOneAndSeesItsAd() throws Exception {
        LoginTg login = Robolectric.buildActivity(LoginTg.class).setup().get();
        ((TextView) Device.view(login, "et_email")).setText("dos@oxygen.test");
        ((TextView) Device.view(login, "et_password")).setText("dos12345");
        Device.view(login, "btn_login_users").performClick();
        // With toasts set to 0, the login must open the picker without showing any message first.
        Intent toCentres = started(login, 0);

        // The picker is built from the login's own intent, so it gets whatever extras the login
        // passed.
        ViewCenterActivity activity = Robolectric.buildActivity(ViewCenterActivity.class, toCentres).setup().get();
        ListView list = (ListView) Device.view(activity, "list_centros");
        assertEquals(2, list.getAdapter().getCount());
        // Row 1 is the second centre, and the assertions below show that it leads to ad 31 and
        // centre id 13.
        shadowOf(list).performItemClick(1);
        Intent next = started(activity, 0);
        assertEquals("com.Zaltalin.TgApp.V2.Ads.Activity.AdsActivity", next.getComponent().getClassName());
        assertEquals(31, ((Ads) next.getParcelableExtra("ADS")).getId());
        // The default of 0 makes the assertion fail when no centre id was saved to
        // PreferenciaLogin.
        assertEquals(13, RuntimeEnvironment.getApplication().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE).getInt("idCentro", 0));
    }

    @Test
    public void guestPicksAClubCentreAndEntersItsStartPage() throws Exception {
        // A guest arrives with no login intent, only the TAG extra. The picker loads its list from
        // the backend itself, which is why the test waits before reading it.
        Intent club = new Intent(RuntimeEnvironment.getApplication(), ViewCenterActivity.class).putExtra("TAG", "premiun");
        ViewCenterActivity activity = Robolectric.buildActivity(ViewCenterActivity.class, club).setup().get();
        Device.waitIdle(backend, 10_000);
        ListView list = (ListView) Device.view(activity, "list_centros");
        assertEquals(2, list.getAdapter().getCount());
        shadowOf(list).performItemClick(1);
        Intent next = started(activity, 0);
        // variableSocio is passed on to MainActivity, which then shows Inicio_Fragment with the
        // chosen centre's name.
        assertEquals("10", next.getStringExtra("variableSocio"));

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof Inicio_Fragment);
        assertEquals("OXYGEN LIFE SPORT NORTE", ((TextView) Device.view(main, "tv_nameCenterCustom")).getText().toString());
    }

    @Test
    public void staffOfTwoCentresPicksOneAndGoesOnToTheStaffTutorial() throws Exception {
        LoginTg login = Robolectric.buildActivity(LoginTg.class).setup().get();
        ((TextView) Device.view(login, "et_email")).setText("jorge@oxygen.test");
        ((TextView) Device.view(login, "et_password")).setText("jorge1234");
        Device.view(login, "btn_login_staff").performClick();

        ViewCenterActivity activity = Robolectric.buildActivity(ViewCenterActivity.class, started(login, 0)).setup().get();
        ListView list = (ListView) Device.view(activity, "list_centros");
        assertEquals(2, list.getAdapter().getCount());
        shadowOf(list).performItemClick(1);
        assertEquals("com.Zaltalin.TgApp.V2.Staff.Tutorials.Activity.ContainerTutorialsLoginStaff", started(activity, 0).getComponent().getClassName());
        // The staff choice is kept in LOGIN_STAFF under ID_CENTRO, apart from the member
        // preferences.
        assertEquals(13, RuntimeEnvironment.getApplication().getSharedPreferences("LOGIN_STAFF", Context.MODE_PRIVATE).getInt("ID_CENTRO", 0));
    }

    @Test
    public void guestWhoPicksTheOtherCentreNoLongerSeesTheFirstCentresServices() throws Exception {
        // Centre 0 and then centre 1 are picked, each in a new picker. started waits for each pick
        // to finish before the next one begins.
        for (int centre = 0; centre < 2; centre++) {
            Intent club = new Intent(RuntimeEnvironment.getApplication(), ViewCenterActivity.class).putExtra("TAG", "premiun");
            ViewCenterActivity activity = Robolectric.buildActivity(ViewCenterActivity.class, club).setup().get();
            Device.waitIdle(backend, 10_000);
            shadowOf((ListView) Device.view(activity, "list_centros")).performItemClick(centre);
            started(activity, 0);
        }
        // After the second pick, the services list must hold none of centre 0's services, and a
        // list with no adapter counts as empty.
        ListadoServicios services = Robolectric.buildActivity(ListadoServicios.class).setup().get();
        ListView list = (ListView) Device.view(services, "list_Servicios");
        assertEquals(0, list.getAdapter() == null ? 0 : list.getAdapter().getCount());
    }

    @Test
    public void guestWhoseCentreNewsReplyLacksItsListsIsToldInsteadOfWaiting() throws Exception {
        // The news endpoint now answers with code "0" around an empty object, so the lists the
        // picker needs are missing.
        backend.on("/tgcustom/getItemsNoticias", call -> Backend.wrap("0", new JSONObject()));
        Intent club = new Intent(RuntimeEnvironment.getApplication(), ViewCenterActivity.class).putExtra("TAG", "premiun");
        ViewCenterActivity activity = Robolectric.buildActivity(ViewCenterActivity.class, club).setup().get();
        Device.waitIdle(backend, 10_000);
        shadowOf((ListView) Device.view(activity, "list_centros")).performItemClick(1);
        // started stops polling once a toast appears, so a null intent with exactly one toast
        // shows that the picker reported the problem rather than navigating.
        assertEquals(null, started(activity, 0));
        assertEquals(1, org.robolectric.shadows.ShadowToast.shownToastCount());
        assertEquals(android.view.View.GONE, Device.view(activity, "pb_sync").getVisibility());
    }

    /** The screen {@code activity} starts once the backend answered (or null when it shows a message instead). */
    private Intent started(android.app.Activity activity, int toasts) throws Exception {
        // The loop runs at most 20 rounds of up to 500 ms idle each. It stops early once an
        // activity has started or the toast count moves off toasts. With toasts at 0, the first
        // toast ends the loop and the method returns the last read, which may be null.
        Intent next = null;
        for (int i = 0; i < 20 && next == null && org.robolectric.shadows.ShadowToast.shownToastCount() == toasts; i++) {
            Device.waitIdle(backend, 500);
            next = shadowOf(activity).getNextStartedActivity();
        }
        return next;
    }
}
