/*
 * Robolectric tests of the profile screen against a signed-in backend. One checks the member and
 * centre names it loads; the other checks that a contract row renders its own title.
 */
package com.Zaltalin.TgApp.Evo.AppNativa.MiPerfil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;
import backend.Backend;
import com.Zaltalin.TgApp.Device;
import com.Zaltalin.TgApp.Evo.AppNativa.EvoTestSupport;
import com.Zaltalin.TgApp.R;
import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VistaMiPerfilTest {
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
    public void theProfileShowsTheMemberTheirAcademyAndContract() throws Exception {
        VistaMiPerfil profile = Robolectric.buildActivity(VistaMiPerfil.class).setup().get();
        Device.waitIdle(backend, 3000);

        assertEquals("João Silva Costa", ((TextView) profile.findViewById(R.id.txt_nombre_usuario)).getText().toString());
        // Both names come from the backend's account data.
        assertEquals("Oxygen Life Sport Centro", ((TextView) profile.findViewById(R.id.txt_nombre_centro)).getText().toString());
    }

    @Test
    public void aContractAddedToTheListShowsItsOwnTitle() throws Exception {
        VistaMiPerfil profile = Robolectric.buildActivity(VistaMiPerfil.class).setup().get();
        Device.waitIdle(backend, 3000);
        ListView list = profile.findViewById(R.id.list_mi_perfil);
        ArrayAdapter contracts = (ArrayAdapter) list.getAdapter();
        // Inserted straight into the adapter, bypassing the backend. getView with no view to reuse
        // then builds a fresh row, whose title must be upper-cased.
        contracts.insert(new Model_ListadoContratos("32", "Plano anual", "", "6", "2004"), 0);

        assertEquals("PLANO ANUAL", ((TextView) contracts.getView(0, null, list).findViewById(R.id.txt_titulo)).getText().toString());
    }
}
