/*
 * Robolectric test of the about-us menu as a guest. After the menu item opens the fragment, each
 * of its buttons is tapped and the started screen is built from its intent to count the rows of
 * its list. The club list is also followed into its detail page through an intent parcelled as on
 * a device.
 */
package com.Zaltalin.TgApp.Custom.MenuTgCustom;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.widget.ListView;
import android.widget.TextView;
import backend.Backend;
import com.Zaltalin.TgApp.Custom.Club.FichaClub;
import com.Zaltalin.TgApp.Device;
import com.Zaltalin.TgApp.MemberSession;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Login.Activity.ViewCenterActivity;
import com.Zaltalin.TgApp.V2.Main.Activity.MainActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Conocenos_FragmentTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** The screen that tapping {@code button} of {@code from} opens, started from its intent. */
    private static Activity open(Activity from, String button) throws Exception {
        Device.view(from, button).performClick();
        Intent next = shadowOf(from).getNextStartedActivity();
        // The activity class to build is read from the intent's component, so any target screen
        // works.
        return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
    }

    /**
     * Row count taken from the list's adapter, not from laid-out children.
     */
    private static int rows(Activity screen, String list) {
        return ((ListView) Device.view(screen, list)).getAdapter().getCount();
    }

    @Test
    public void aboutUsOpensTheCentresClubServicesAdvantagesTeamAndInstallations() throws Exception {
        MainActivity main = MemberSession.guest(backend);
        ((NavigationView) Device.view(main, "nav_view_left")).getMenu().performIdentifierAction(R.id.nav_know_us, 0);
        // Gives the fragment's backend requests up to 2 s to finish.
        Device.waitIdle(backend, 2_000);

        // The first section's single row is tapped to reach the club page.
        Activity elClub = open(main, "btn_club");
        ListView list = (ListView) Device.view(elClub, "list_ElClub");
        assertEquals(1, list.getAdapter().getCount());
        // Device.sent parcels the intent so the detail page receives it as it would after a real
        // tap.
        Intent sent = Device.sent(() -> shadowOf(list).performItemClick(0));
        FichaClub page = Robolectric.buildActivity(FichaClub.class, sent).setup().get();
        assertEquals("Nuestro club", ((TextView) Device.view(page, "txt_titulo_1")).getText().toString());

        // Every other section is expected to show two rows.
        assertEquals(2, rows(open(main, "btn_servicios"), "list_Servicios"));
        assertEquals(2, rows(open(main, "btn_ventajas"), "list_Ventajas"));
        assertEquals(2, rows(open(main, "btn_equipo"), "list_NuestroEquipo"));
        assertEquals(2, rows(open(main, "btn_menu_inicio"), "list_Instalaciones"));
    }
}
