package com.Zaltalin.TgApp.V2.Main.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.NavigationView;

import backend.Backend;
import com.Zaltalin.TgApp.Device;
import com.Zaltalin.TgApp.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The staff menu's web capacity control (part P11, job S10). */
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

    @Test
    public void webCapacityControlOpensItsPage() throws Exception {
        String page = "http://localhost:8180/aforo/12";
        RuntimeEnvironment.getApplication().getSharedPreferences("TYPE_LOGIN_SELECT", 0).edit().putString("TAG", "getLoginStaff").commit();
        RuntimeEnvironment.getApplication().getSharedPreferences("StaffMenu", 0).edit().putString("uriPublicCapacity", page)
                .putInt("isActiveControlCapacityRooms", 1).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Device.waitIdle(backend, 5000);

        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_control_capacity_gym, 0);
        Intent opened;
        do {
            opened = shadowOf(main).getNextStartedActivity();
        } while (opened != null && !Intent.ACTION_VIEW.equals(opened.getAction()));
        assertNotNull(opened);
        assertEquals(page, opened.getDataString());
    }
}
