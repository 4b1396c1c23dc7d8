/*
 * Robolectric tests for the message inbox screen, run against a signed-in fresh backend. The first
 * test checks that both messages are listed with sender, text and date, and that the backend then
 * has every message flagged as read. The second test pulls to refresh and checks that the same
 * inbox comes back.
 */
package com.Zaltalin.TgApp.Evo.AppNativa.Email;

import static org.junit.Assert.assertEquals;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import backend.Backend;
import com.Zaltalin.TgApp.Device;
import com.Zaltalin.TgApp.Evo.AppNativa.EvoTestSupport;
import com.Zaltalin.TgApp.R;
import java.time.Duration;
import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VistaEmailTest {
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
    public void theInboxShowsTheMessagesAndMarksThemRead() throws Exception {
        VistaEmail email = Robolectric.buildActivity(VistaEmail.class).setup().get();
        Device.waitIdle(backend, 3000);

        ListView list = email.findViewById(R.id.list_mensajes);
        // The list is measured and laid out so that getChildAt returns real rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("TIAGO REIS", ((TextView) list.getChildAt(0).findViewById(R.id.txt_nombre)).getText().toString());
        assertEquals("Aula de sábado", ((TextView) list.getChildAt(0).findViewById(R.id.txt_mensaje)).getText().toString());
        assertEquals("1/2/2024", ((TextView) list.getChildAt(0).findViewById(R.id.txt_fecha)).getText().toString());
        JSONArray all = backend.object("evo").getJSONArray("mensagens");
        // FL_LIDO is stored as the string "true", so it is compared through getString rather than
        // as a boolean.
        assertEquals("true", all.getJSONObject(0).getString("FL_LIDO"));
        assertEquals("true", all.getJSONObject(1).getString("FL_LIDO"));
    }

    @Test
    public void pullingToRefreshTheInboxShowsTheInbox() throws Exception {
        VistaEmail email = Robolectric.buildActivity(VistaEmail.class).setup().get();
        Device.waitIdle(backend, 3000);
        // onRefresh is called directly as the swipe listener; advancing the looper and then
        // waiting on the backend lets the posted work and the reload finish.
        email.onRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Device.waitIdle(backend, 3000);

        ListView list = email.findViewById(R.id.list_mensajes);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Aula de sábado", ((TextView) list.getChildAt(0).findViewById(R.id.txt_mensaje)).getText().toString());
    }
}
