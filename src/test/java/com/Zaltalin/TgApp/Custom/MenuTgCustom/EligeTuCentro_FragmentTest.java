/*
 * Robolectric tests for the club section of the main menu, each run against a fresh Backend that
 * is stopped afterwards. The first test picks another centre and checks that the news list and the
 * contact screen then use that centre's data, including the mail intent that is sent. The second
 * test checks that a member's centre list still holds each centre once after the activity goes
 * through a full stop and restart.
 */
package com.Zaltalin.TgApp.Custom.MenuTgCustom;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.widget.ListView;
import android.widget.TextView;
import backend.Backend;
import com.Zaltalin.TgApp.Custom.Novedades.FichaNovedades;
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
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class EligeTuCentro_FragmentTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Drives the left navigation drawer by menu item id and then waits on the backend, so the
     * opened section has finished loading before any assertion runs.
     */
    private void open(MainActivity main, int item) throws Exception {
        ((NavigationView) Device.view(main, "nav_view_left")).getMenu().performIdentifierAction(item, 0);
        Device.waitIdle(backend, 10_000);
    }

    @Test
    public void choosingAnotherCentreMakesTheNewsAndContactFollowIt() throws Exception {
        MainActivity main = MemberSession.guest(backend);

        open(main, R.id.nav_club);
        // Clicking position 1 chooses the second centre; the test then expects LoginTg to start
        // and idArrayCentros in DatosCentro to become 13, where the getInt default of 0 would show
        // the value was never written.
        shadowOf((ListView) Device.view(main, "list_EligeTuCentro")).performItemClick(1);
        Device.waitIdle(backend, 10_000);
        assertEquals("com.Zaltalin.TgApp.V2.Login.Activity.LoginTg", shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals(13, main.getSharedPreferences("DatosCentro", Context.MODE_PRIVATE).getInt("idArrayCentros", 0));

        open(main, R.id.nav_news);
        ListView news = (ListView) Device.view(main, "list_novedades");
        // After the change only the new centre's single news item is listed.
        assertEquals(1, news.getAdapter().getCount());
        // The intent produced by clicking the first news row is used to build FichaNovedades, so
        // the detail screen shows exactly what that click sent.
        FichaNovedades item = Robolectric.buildActivity(FichaNovedades.class, Device.sent(() -> shadowOf(news).performItemClick(0))).setup().get();
        assertEquals("Nuevo horario de verano", ((TextView) Device.view(item, "txt_titulo_1")).getText().toString());

        open(main, R.id.nav_contact);
        assertEquals("Avenida Norte 5, Madrid", ((TextView) Device.view(main, "txt_contacto_direccion")).getText().toString());
        ((TextView) Device.view(main, "edit_contacto_mensaje")).setText("¿Abrís en agosto?");
        Device.view(main, "btn_contacto_enviar").performClick();
        // The started intent carries the mail intent in EXTRA_INTENT, the way a chooser wraps its
        // target, so the recipient and body are read from the inner intent.
        Intent mail = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mailto:norte@oxygen.test", mail.getDataString());
        assertEquals("¿Abrís en agosto?", mail.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void aMemberSeesEachCentreOnceAfterComingBackToTheList() throws Exception {
        // The member session is set up before MainActivity is built, so the activity starts
        // already signed in.
        MemberSession.member(backend, "socio@oxygen.test");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        Device.waitIdle(backend, 10_000);
        MainActivity main = controller.get();

        open(main, R.id.nav_club);
        // A full pause, stop, restart, start and resume cycle. The count of 2 afterwards shows the
        // list still has one row per centre and was not filled a second time on the way back.
        controller.pause().stop().restart().start().resume();
        Device.waitIdle(backend, 10_000);
        assertEquals(2, ((ListView) Device.view(main, "list_EligeTuCentro")).getAdapter().getCount());
    }
}
