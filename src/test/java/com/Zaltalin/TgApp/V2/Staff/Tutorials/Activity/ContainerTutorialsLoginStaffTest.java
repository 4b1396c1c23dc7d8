/*
 * Checks that staff sign-in leads to the staff tutorial, and that leaving the tutorial opens
 * MainActivity. The first test signs in through LoginTg against a local backend and follows the
 * started intent into ContainerTutorialsLoginStaff. It expects at least three pages and, after the
 * close button, a MainActivity intent marked for staff access. The second test opens the tutorial
 * without an intent and leaves through the home menu item.
 */
package com.Zaltalin.TgApp.V2.Staff.Tutorials.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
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
public class ContainerTutorialsLoginStaffTest {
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
    public void staffSeesTheTutorialsOfTheStaffMenuThenTheStaffMainScreen() throws Exception {
        LoginTg login = Robolectric.buildActivity(LoginTg.class).setup().get();
        ((TextView) Device.view(login, "et_email")).setText("staff@oxygen.test");
        ((TextView) Device.view(login, "et_password")).setText("staff1234");
        Device.view(login, "btn_login_staff").performClick();
        Intent toTutorial = null;
        // The login answer comes from the backend after some delay, so the started activity is
        // polled up to 20 times with a 500 ms wait each, about 10 seconds in all.
        for (int i = 0; i < 20 && toTutorial == null; i++) {
            Device.waitIdle(backend, 500);
            toTutorial = shadowOf(login).getNextStartedActivity();
        }

        ContainerTutorialsLoginStaff activity = Robolectric.buildActivity(ContainerTutorialsLoginStaff.class, toTutorial).setup().get();
        assertTrue(((ViewPager) Device.view(activity, "viewPager")).getAdapter().getCount() >= 3);

        Device.view(activity, "iv_closeView").performClick();
        Intent main = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.Zaltalin.TgApp.V2.Main.Activity.MainActivity", main.getComponent().getClassName());
        // The extra must read staff, so the main screen opens in staff mode.
        assertEquals("staff", main.getStringExtra("TIPO_ACCESO"));
    }

    @Test
    public void theHomeButtonLeavesTheTutorialForTheStaffMainScreen() throws Exception {
        // Built with no intent, so this path does not depend on extras from the login.
        ContainerTutorialsLoginStaff activity = Robolectric.buildActivity(ContainerTutorialsLoginStaff.class).setup().get();
        // clickMenuItem delivers android.R.id.home as the up button would. The screen must then
        // both finish and start MainActivity.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
        assertEquals("com.Zaltalin.TgApp.V2.Main.Activity.MainActivity", shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
