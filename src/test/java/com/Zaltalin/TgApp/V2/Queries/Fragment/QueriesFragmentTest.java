/*
 * Opens the container activity with menu option 11 for a signed-in member and checks that it hosts
 * the queries fragment in frameLayout. Its button must start an email intent. A backend is started
 * and stopped around each test.
 */
package com.Zaltalin.TgApp.V2.Queries.Fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import backend.Backend;
import com.Zaltalin.TgApp.Device;
import com.Zaltalin.TgApp.MemberSession;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.SeccionUsuario.Activity.ViewContainerActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class QueriesFragmentTest {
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
    public void aQueryIsWrittenToTheCentreByEmail() throws Exception {
        MemberSession.member(backend, "socio@oxygen.test");
        Intent queries = new Intent(RuntimeEnvironment.getApplication(), ViewContainerActivity.class).putExtra("OPTION_MENU", 11);
        ViewContainerActivity container = Robolectric.buildActivity(ViewContainerActivity.class, queries).setup().get();
        // Lets the container finish its startup work against the backend before the hosted
        // fragment is looked up.
        Device.waitIdle(backend, 5_000);
        assertTrue(container.getSupportFragmentManager().findFragmentById(R.id.frameLayout) instanceof QueriesFragment);

        container.findViewById(R.id.btn_queries).performClick();

        // ACTION_SENDTO with a mailto URI is the standard way to reach only mail apps. The test
        // checks that the action and the exact address are used.
        Intent mail = shadowOf(container).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:consultas@club.example", mail.getData().toString());
    }
}
