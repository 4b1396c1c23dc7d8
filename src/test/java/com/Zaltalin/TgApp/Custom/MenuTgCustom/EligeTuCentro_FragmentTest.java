package com.Zaltalin.TgApp.Custom.MenuTgCustom;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.ListView;
import android.widget.TextView;
import backend.Backend;
import com.Zaltalin.TgApp.Custom.ListadoGenerico.InfoListadoGenerico;
import com.Zaltalin.TgApp.Device;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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

    private FragmentActivity show(Fragment fragment) throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        Device.waitIdle(backend, 10_000);
        return host;
    }

    @Test
    public void choosingACentreLoadsItsPagesAndOpensTheLogin() throws Exception {
        FragmentActivity host = show(new EligeTuCentro_Fragment());
        ListView centres = (ListView) Device.view(host, "list_EligeTuCentro");
        assertEquals(2, centres.getAdapter().getCount());

        shadowOf(centres).performItemClick(1);
        Device.waitIdle(backend, 10_000);

        assertEquals("com.Zaltalin.TgApp.V2.Login.Activity.LoginTg", shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        assertEquals(13, host.getSharedPreferences("DatosCentro", Context.MODE_PRIVATE).getInt("idArrayCentros", 0));

        FragmentActivity news = show(new Novedades_Fragment());
        ListView list = (ListView) Device.view(news, "list_novedades");
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("Nuevo horario de verano", ((InfoListadoGenerico) list.getAdapter().getItem(0)).getTitulo1());

        FragmentActivity contact = show(new Contacto_Fragment());
        assertEquals("Avenida Norte 5, Madrid", ((TextView) Device.view(contact, "txt_contacto_direccion")).getText().toString());
        ((TextView) Device.view(contact, "edit_contacto_mensaje")).setText("¿Abrís en agosto?");
        Device.view(contact, "btn_contacto_enviar").performClick();
        Intent mail = shadowOf(contact).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mailto:norte@oxygen.test", mail.getDataString());
        assertEquals("¿Abrís en agosto?", mail.getStringExtra(Intent.EXTRA_TEXT));
    }
}
