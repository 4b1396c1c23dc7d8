/*
 * Opens VistaExtractoFitCoins for a signed-in EVO member and checks that the statement has exactly
 * one movement, with the expected date text on its row.
 */
package com.Zaltalin.TgApp.Evo.AppNativa.MiPerfil;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;
import android.widget.TextView;
import backend.Backend;
import com.Zaltalin.TgApp.Device;
import com.Zaltalin.TgApp.Evo.AppNativa.EvoTestSupport;
import com.Zaltalin.TgApp.R;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VistaExtractoFitCoinsTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = EvoTestSupport.startBackend();
        EvoTestSupport.signIn(backend);
    }

    @After
    public void tearDown() {
        if (backend != null) backend.stop();
    }

    @Test
    public void theStatementListsTheFitCoinsMovements() throws Exception {
        VistaExtractoFitCoins screen = Robolectric.buildActivity(VistaExtractoFitCoins.class).setup().get();
        Device.waitIdle(backend, 3000);

        ListView list = screen.findViewById(R.id.list_extracto_fitcoins);
        // No measure and layout is forced here, so getChildAt(0) depends on the row being attached
        // after setup and the wait.
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("1/1/2024", ((TextView) list.getChildAt(0).findViewById(R.id.txt_valorFecha)).getText().toString());
    }
}
