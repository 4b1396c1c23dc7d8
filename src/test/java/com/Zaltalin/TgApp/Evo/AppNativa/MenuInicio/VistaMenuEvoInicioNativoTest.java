/*
 * Drives a whole sign-in for an EVO member through the login form rather than through signIn.
 * First the login screen, then the tutorial screen it starts, then the main screen the tutorial
 * starts; each is built from the intent the previous screen started. The member's filialName is
 * changed before login. The test then checks that the main screen's content_frame holds
 * VistaMenuEvoInicioNativo with five menu rows, and that the agenda cell of row 1 starts
 * ContainerTabAgendaActivity.
 */
package com.Zaltalin.TgApp.Evo.AppNativa.MenuInicio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.widget.ListView;
import android.widget.TextView;
import backend.Backend;
import com.Zaltalin.TgApp.Device;
import com.Zaltalin.TgApp.Evo.AppNativa.EvoTestSupport;
import com.Zaltalin.TgApp.Evo.V2.Agenda.Activity.ContainerTabAgendaActivity;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Login.Activity.LoginTg;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VistaMenuEvoInicioNativoTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = EvoTestSupport.startBackend();
    }

    @After
    public void tearDown() {
        if (backend != null) backend.stop();
    }

    /**
     * Polls up to 20 rounds, each waiting on the backend with a 500 bound, until from has started
     * another activity. It returns null if none was started, and the caller then fails on
     * getComponent.
     */
    private Intent next(Activity from) throws Exception {
        Intent next = null;
        for (int i = 0; i < 20 && next == null; i++) {
            Device.waitIdle(backend, 500);
            next = shadowOf(from).getNextStartedActivity();
        }
        return next;
    }

    @Test
    public void anEvoMemberWithoutTheTrainingymMenuLandsOnTheEvoHome() throws Exception {
        // filialName is changed on the member evoMember returns before logging in. The menu checks
        // below depend on the home showing this academy.
        EvoTestSupport.evoMember(backend).getJSONObject("evo").put("filialName", "Oxygen Life Sport Norte");
        LoginTg login = Robolectric.buildActivity(LoginTg.class).setup().get();
        ((TextView) Device.view(login, "et_email")).setText("evo@oxygen.test");
        ((TextView) Device.view(login, "et_password")).setText("evo12345");
        Device.view(login, "btn_login_users").performClick();
        Intent tutorial = next(login);
        // The class to build is read from the started intent's component, so whichever screen the
        // login chose is built with that same intent.
        Activity tutorials = Robolectric.buildActivity(Class.forName(tutorial.getComponent().getClassName()).asSubclass(Activity.class), tutorial).setup().get();
        Device.view(tutorials, "iv_closeView").performClick();
        Intent main = next(tutorials);

        // Built as a FragmentActivity because the check below reads its support fragment manager.
        FragmentActivity home = Robolectric.buildActivity(Class.forName(main.getComponent().getClassName()).asSubclass(FragmentActivity.class), main).setup().get();
        Device.waitIdle(backend, 3000);

        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof VistaMenuEvoInicioNativo);
        ListView menu = home.findViewById(R.id.list_menu_evo);
        // Five rows are expected. Row 3 is titled with the orders string, and row 4's second title
        // is the loyalty string upper-cased.
        assertEquals(5, menu.getAdapter().getCount());
        assertEquals(home.getString(R.string.txt_btn_menu_evo_encomendas), ((Model_ListMenuEvoNativo) menu.getAdapter().getItem(3)).getTitulo());
        assertEquals(home.getString(R.string.txt_menu_loyalty_evo).toUpperCase(), ((Model_ListMenuEvoNativo) menu.getAdapter().getItem(4)).getTitulo2());
        // the academy has the new grid: the agenda is the tabbed one
        menu.getAdapter().getView(1, null, menu).findViewById(R.id.contenedor_1_der).performClick();
        // getView(1, null, menu) builds row 1 afresh, and clicking its contenedor_1_der cell
        // records the start that is read back here.
        assertEquals(ContainerTabAgendaActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
