/*
 * Robolectric tests of the orders screen, signed in through EvoTestSupport against a started
 * backend. Each test compares what the list shows with mine, which counts the backend's stored
 * orders for client "2004". This checks both the screen and the server side after saving or
 * deleting.
 */
package com.Zaltalin.TgApp.Evo.AppNativa.Encomendas;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;
import android.widget.NumberPicker;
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
public class VistaEncomendasTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = EvoTestSupport.startBackend();
        EvoTestSupport.signIn(backend);
    }

    @After
    public void tearDown() {
        // Guards the case where setUp failed before the backend was assigned.
        if (backend != null) backend.stop();
    }

    private int mine() throws Exception {
        JSONArray all = backend.object("evo").getJSONArray("encomendas");
        int n = 0;
        for (int i = 0; i < all.length(); i++) if (all.getJSONObject(i).getString("cliente").equals("2004")) n++;
        return n;
    }

    /**
     * Measures and lays the list out at 1080 by 4000 pixels so its rows exist as children for
     * getChildAt; a ListView that was never laid out has no child views.
     */
    private static ListView laidOut(ListView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    @Test
    public void orderingAProductAndDroppingAnOrder() throws Exception {
        VistaEncomendas screen = Robolectric.buildActivity(VistaEncomendas.class).setup().get();
        Device.waitIdle(backend, 4000);
        ListView list = laidOut(screen.findViewById(R.id.list_pedidos));
        // The signed-in client starts with one order.
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("WHEY PROTEIN 900 G", ((TextView) list.getChildAt(0).findViewById(R.id.txt_titulo)).getText().toString());

        ((NumberPicker) screen.findViewById(R.id.numberpikcer_productos)).setValue(3);
        ((TextView) screen.findViewById(R.id.edit_cantidad)).setText("2");
        ((TextView) screen.findViewById(R.id.edit_fecha)).setText("28 / 12 / 2026");
        // With the picker, quantity and date set, saving is expected to add one order for this
        // client.
        screen.findViewById(R.id.btn_guardar).performClick();
        Device.waitIdle(backend, 4000);

        assertEquals(2, mine());
        // Laid out again so the new row exists as a child.
        list = laidOut(screen.findViewById(R.id.list_pedidos));
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("TOALHA DA ACADEMIA", ((TextView) list.getChildAt(1).findViewById(R.id.txt_titulo)).getText().toString());

        // Deletes the first row through its delete container.
        list.getChildAt(0).findViewById(R.id.contenedor_btn_eliminar).performClick();
        Device.waitIdle(backend, 3000);

        assertEquals(1, mine());
        assertEquals(1, list.getAdapter().getCount());
        // Index 1 of all stored orders, of any client, must now hold product "503".
        assertEquals("503", backend.object("evo").getJSONArray("encomendas").getJSONObject(1).getString("produto"));
    }

    @Test
    public void anOrderWithoutQuantityIsNotSent() throws Exception {
        VistaEncomendas screen = Robolectric.buildActivity(VistaEncomendas.class).setup().get();
        Device.waitIdle(backend, 4000);

        ((TextView) screen.findViewById(R.id.edit_fecha)).setText("28 / 12 / 2026");
        // Only the date is filled; with no quantity, saving must leave the count at one.
        screen.findViewById(R.id.btn_guardar).performClick();
        Device.waitIdle(backend, 2000);

        assertEquals(1, mine());
    }
}
