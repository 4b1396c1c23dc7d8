/*
 * Logs a staff user in through LoginTg, follows the tutorial screen into the main screen and picks
 * the web capacity entry in the navigation menu. Each hop builds the next activity from the intent
 * the previous one started, found by next(), which waits on the backend. The test then checks that
 * the menu entry fired a view intent for the staff's capacity page on the local backend.
 */
package com.Zaltalin.TgApp.V2.Main.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.widget.TextView;

import backend.Backend;
import com.Zaltalin.TgApp.Device;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Login.Activity.LoginTg;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The staff menu's web capacity control. */
@RunWith(RobolectricTestRunner.class)
public class StaffWebCapacityTest {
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
     * Polls up to 20 times at 500 ms each, so about 10 s at most. It returns null if nothing was
     * started in that time.
     */
    private Intent next(Activity from) throws Exception {
        Intent started = null;
        for (int i = 0; i < 20 && started == null; i++) {
            Device.waitIdle(backend, 500);
            started = shadowOf(from).getNextStartedActivity();
        }
        return started;
    }

    @Test
    public void webCapacityControlOpensTheStaffsPage() throws Exception {
        LoginTg login = Robolectric.buildActivity(LoginTg.class).setup().get();
        ((TextView) Device.view(login, "et_email")).setText("staff@oxygen.test");
        ((TextView) Device.view(login, "et_password")).setText("staff1234");
        Device.view(login, "btn_login_staff").performClick();
        // The tutorial class is loaded by name from the started intent. asSubclass makes sure it
        // is an Activity before it is built.
        Activity tutorial = Robolectric.buildActivity(Class.forName(next(login).getComponent().getClassName()).asSubclass(Activity.class)).setup().get();
        Device.view(tutorial, "iv_closeView").performClick();
        // Closing the tutorial starts the main screen, which is built from that intent so it
        // carries what the tutorial passed on.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next(tutorial)).setup().get();
        Device.waitIdle(backend, 5000);

        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_control_capacity_gym, 0);
        Intent opened;
        // Skips any other activities the main screen started until a view intent appears. If none
        // is found, opened ends up null.
        do {
            opened = shadowOf(main).getNextStartedActivity();
        } while (opened != null && !Intent.ACTION_VIEW.equals(opened.getAction()));
        assertNotNull(opened);
        // The page is served by the local backend on port 8180.
        assertEquals("http://localhost:8180/aforo", opened.getDataString());
    }
}
