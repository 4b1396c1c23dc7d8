/*
 * Robolectric tests that load the notification inbox for a member and check what it shows against
 * a local backend. Each test starts the backend in setUp and stops it in tearDown. openInbox opens
 * a session for the given member and writes its token and centre into the login preferences. It
 * then attaches the fragment to a bare FragmentActivity and waits until the app and backend are
 * idle. The tests then read the list, row texts and the stored notification count by resource
 * name.
 */
package com.Zaltalin.TgApp.V2.Chat_V3.last_push_notifications.view;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import backend.Backend;
import com.Zaltalin.TgApp.Device;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NotificationFragmentTest {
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
     * The preferences are committed before the fragment is added, so they are in place when it
     * starts. The fragment is committed with commitNow, so its lifecycle runs at once. waitIdle
     * gives its requests up to 10000 ms to finish, so the list is filled before any assertion
     * runs.
     */
    private FragmentActivity openInbox(String idSocio) throws Exception {
        String token = backend.newSession(new JSONObject().put("idSocio", idSocio));
        RuntimeEnvironment.getApplication().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE).edit()
                .putString("accessToken", token).putInt("idCentro", 12).commit();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, NotificationFragment.newInstance()).commitNow();
        Device.waitIdle(backend, 10000);
        return host;
    }

    /**
     * Looks the view up by its resource name through getIdentifier. If a layout id is renamed,
     * getIdentifier returns 0, findViewById returns null and the call fails with a
     * NullPointerException instead of a mismatch.
     */
    private static String text(View row, FragmentActivity host, String id) {
        return ((TextView) row.findViewById(host.getResources().getIdentifier(id, "id", host.getPackageName()))).getText().toString();
    }

    @Test
    public void theInboxListsTheMembersNotificationsAndKeepsTheirCount() throws Exception {
        FragmentActivity host = openInbox("1001");

        ListView list = (ListView) Device.view(host, "list_Notificaciones");
        // Member 1001 has three notifications, and the count stored in ContadorNotificaciones must
        // equal the number of rows.
        assertEquals(3, list.getAdapter().getCount());
        // Passing null as convertView makes the adapter inflate a fresh row for position 0, so its
        // texts can be read without laying out the ListView.
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("Mañana abrimos a las 7:00", text(first, host, "txt_descripcion_notificaciones"));
        assertEquals("12/12/2026 09:30", text(first, host, "txt_fecha_notificacion"));
        assertEquals(3, host.getSharedPreferences("ContadorNotificaciones", Context.MODE_PRIVATE).getInt("contadorNotifi", 0));
    }

    @Test
    public void anEmptyInboxShowsTheNoNotificationsMessage() throws Exception {
        FragmentActivity host = openInbox("1002");

        assertEquals("Sin notificaciones", ((TextView) Device.view(host, "txt_msg_sin_datos_titulo")).getText().toString());
        ListView list = (ListView) Device.view(host, "list_Notificaciones");
        // When there is nothing to show, the adapter may never be set, so a null adapter counts as
        // zero rows.
        assertEquals(0, list.getAdapter() == null ? 0 : list.getAdapter().getCount());
        assertEquals(0, host.getSharedPreferences("ContadorNotificaciones", Context.MODE_PRIVATE).getInt("contadorNotifi", 0));
    }
}
