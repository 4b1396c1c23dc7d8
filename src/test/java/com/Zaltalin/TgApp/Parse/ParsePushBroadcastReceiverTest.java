/*
 * Tests the push receiver by calling it directly with Parse-style intents and checking what the
 * Robolectric shadow of the notification manager holds afterwards. Each test builds a JSON push.
 * receive wraps it in the RECEIVE intent, runs onReceive and returns the shadow manager. opens
 * reads the intent a notification would start when tapped. Informative pushes and chat pushes are
 * posted under separate notification ids, so both can be shown at once, while a push with tipo 3
 * posts nothing. The receiver's static tipo and titulo are shared state between tests, so tearDown
 * clears them.
 */
package com.Zaltalin.TgApp.Parse;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import com.Zaltalin.TgApp.V2.Chat_V3.chat_implementation.datasource.ChatPreferences;
import com.Zaltalin.TgApp.V2.Main.Activity.MainActivity;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class ParsePushBroadcastReceiverTest {

    @After
    public void tearDown() {
        // the receiver keeps the last push type for the main screen: later tests start without a push
        ParsePushBroadcastReceiver.tipo = 0;
        ParsePushBroadcastReceiver.titulo = null;
    }

    /** A push as Parse delivers it to the receiver. */
    private static ShadowNotificationManager receive(JSONObject push) {
        Context context = RuntimeEnvironment.getApplication();
        // onReceive is called directly, with no broadcast dispatch. The shadow returned is the
        // application's single notification manager, so it also holds every notification posted
        // earlier in the same test.
        new ParsePushBroadcastReceiver().onReceive(context,
                new Intent("com.parse.push.intent.RECEIVE").putExtra("com.parse.Data", push.toString()));
        return shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    /**
     * getSavedIntent gives the intent stored in the notification's content PendingIntent, which is
     * the screen a tap would open.
     */
    private static Intent opens(Notification notification) {
        return shadowOf(notification.contentIntent).getSavedIntent();
    }

    @Test
    public void anInformativePushShowsItsTextAndOpensTheMainScreen() throws Exception {
        ShadowNotificationManager notifications = receive(new JSONObject()
                .put("alert", new JSONObject().put("body", "Mañana abrimos a las 7:00"))
                .put("data", new JSONObject().put("tipo", "1")));

        // The lookup uses the receiver's own id constant. If nothing was posted under it, shown is
        // null and the next line throws instead of asserting.
        Notification shown = notifications.getNotification(ParsePushBroadcastReceiver.NOTIFICATION_ID);
        assertEquals("Mañana abrimos a las 7:00", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(MainActivity.class.getName(), opens(shown).getComponent().getClassName());
        // Passing 0 as the default means a missing PUSH_TYPE extra fails the check rather than
        // matching by chance.
        assertEquals(1, opens(shown).getIntExtra("PUSH_TYPE", 0));
    }

    @Test
    public void aChatPushShowsTheMessageCountsItUnreadAndOpensThatConversation() throws Exception {
        // Saves socio1001 as this device's chat user. This is the same local part the chat push
        // below carries in jidOrigin.
        new ChatPreferences(RuntimeEnvironment.getApplication()).saveUserJid("socio1001");
        // An informative push goes first, so that the last assertion can show the chat
        // notification did not replace it.
        receive(new JSONObject().put("alert", new JSONObject().put("body", "Mañana abrimos a las 7:00"))
                .put("data", new JSONObject().put("tipo", "1")));
        // The chat push names its kind under the key type, not tipo as the informative push does.
        ShadowNotificationManager notifications = receive(new JSONObject()
                .put("alert", new JSONObject().put("body", "¿Vienes a spinning?"))
                .put("data", new JSONObject().put("type", "2").put("jidSender", "socio1002@localhost").put("jidOrigin", "socio1001@localhost")));

        Notification shown = notifications.getNotification(ParsePushBroadcastReceiver.NOTIF_ALERTA_ID_CHAT);
        assertEquals("¿Vienes a spinning?", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // One message in one conversation: the earlier informative push is not counted in the chat
        // summary.
        assertEquals("1 mensajes de 1 conversaciones", shown.extras.getCharSequence(Notification.EXTRA_SUMMARY_TEXT).toString());
        // The opponent id is the local part of jidSender, with the domain dropped:
        // socio1002@localhost becomes socio1002.
        assertEquals("socio1002", opens(shown).getStringExtra(ParsePushBroadcastReceiver.CHAT_OPONENT_ID_BUNDLE_KEY));
        assertEquals(2, opens(shown).getIntExtra("PUSH_TYPE", 0));
        // The unread map is keyed by that same local part, and it holds 1 after a single chat
        // push.
        assertEquals(Integer.valueOf(1), new ChatPreferences(RuntimeEnvironment.getApplication()).getUnreadMessagesCountMap().get("socio1002"));
        assertEquals("the earlier informative push still opens the main screen", 1,
                opens(notifications.getNotification(ParsePushBroadcastReceiver.NOTIFICATION_ID)).getIntExtra("PUSH_TYPE", 0));
    }

    @Test
    public void aPushOfAnotherTypeShowsNothing() throws Exception {
        ShadowNotificationManager notifications = receive(new JSONObject()
                .put("alert", new JSONObject().put("body", "x")).put("data", new JSONObject().put("tipo", "3")));
        // A size of 0 means no notification of any id was posted.
        assertEquals(0, notifications.size());
    }
}
