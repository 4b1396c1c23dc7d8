/*
 * Opens VistaContrato for contract id 31 with a signed-in EVO member. It checks the contract text,
 * the header and the Assinar button label, then signs. The backend's contratosAssinar list must
 * then be empty and the screen must be finishing.
 */
package com.Zaltalin.TgApp.Evo.AppNativa.MiPerfil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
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
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VistaContratoTest {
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
    public void theContractIsShownAndSigned() throws Exception {
        // The id goes in as a String extra, "31", not as a number.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VistaContrato.class).putExtra("IdClienteContrato", "31");
        VistaContrato screen = Robolectric.buildActivity(VistaContrato.class, intent).setup().get();
        Device.waitIdle(backend, 3000);
        assertTrue(((TextView) screen.findViewById(R.id.txt_contrato)).getText().toString().contains("regulamento da academia"));
        assertEquals("Contrato", ((TextView) screen.findViewById(R.id.txt_cabecera_contrato)).getText().toString());

        assertEquals("Assinar", ((TextView) screen.findViewById(R.id.btn_firmar)).getText().toString());
        // The sign click is followed by a wait, so the backend has handled the request before its
        // data is read.
        screen.findViewById(R.id.btn_firmar).performClick();
        Device.waitIdle(backend, 3000);

        // An empty contratosAssinar after the click means the contract left the backend's list of
        // contracts still to sign.
        assertEquals(0, backend.object("evo").getJSONArray("contratosAssinar").length());
        assertTrue(screen.isFinishing());
    }
}
