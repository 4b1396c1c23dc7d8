/*
 * Logs a member in through the login form and checks the tutorials screen that follows. It must
 * hold three pages, open on the RESERVAS page, and lead to the main screen when closed. The
 * started helper polls the login activity for the screen it starts.
 */
package com.Zaltalin.TgApp.V2.Tutorials.Activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.TextView;
import backend.Backend;
import com.Zaltalin.TgApp.Device;
import com.Zaltalin.TgApp.V2.Login.Activity.LoginTg;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ContainerTutorialsLoginUserTest {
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
    public void memberSeesTheTutorialsOfHisModulesThenTheMainScreen() throws Exception {
        LoginTg login = Robolectric.buildActivity(LoginTg.class).setup().get();
        ((TextView) Device.view(login, "et_email")).setText("socio@oxygen.test");
        ((TextView) Device.view(login, "et_password")).setText("socio1234");
        // Clicking login sends the request to the backend. started then polls for the next screen,
        // with 0 toasts expected so far.
        Device.view(login, "btn_login_users").performClick();

        ContainerTutorialsLoginUser activity = Robolectric.buildActivity(ContainerTutorialsLoginUser.class,
                started(login, 0)).setup().get();
        ViewPager pager = (ViewPager) Device.view(activity, "viewPager");
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("RESERVAS", ((TextView) Device.view(activity, "tv_title")).getText().toString());

        // Closing the tutorials goes straight to MainActivity.
        Device.view(activity, "iv_closeView").performClick();
        assertEquals("com.Zaltalin.TgApp.V2.Main.Activity.MainActivity", shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** The screen {@code activity} starts once the backend answered (or null when it shows a message instead). */
    private Intent started(android.app.Activity activity, int toasts) throws Exception {
        Intent next = null;
        // There are at most 20 rounds of waits. The loop also ends once the toast count differs
        // from the given number, so a login message returns null early instead of after every
        // round.
        for (int i = 0; i < 20 && next == null && org.robolectric.shadows.ShadowToast.shownToastCount() == toasts; i++) {
            Device.waitIdle(backend, 500);
            next = shadowOf(activity).getNextStartedActivity();
        }
        return next;
    }
}
