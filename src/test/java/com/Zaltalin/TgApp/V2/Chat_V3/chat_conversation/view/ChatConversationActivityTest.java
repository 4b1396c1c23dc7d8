/*
 * End-to-end chat tests against the test backend and prosody. The member's chat credentials are
 * fetched from the backend and saved in ChatPreferences. A ChatConversationActivity is then opened
 * on a chat user, and a second XMPP connection acting as the other member sends and receives
 * messages. The first test covers a one-to-one exchange. The second covers a group room, including
 * that reopening the conversation shows its history with no duplicates. tearDown closes the
 * screen, the app's shared SmackXmpp connection and the second connection, so none carries into
 * the next test.
 */
package com.Zaltalin.TgApp.V2.Chat_V3.chat_conversation.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import backend.Backend;
import com.Zaltalin.TgApp.Device;
import com.Zaltalin.TgApp.MemberSession;
import com.Zaltalin.TgApp.V2.Chat_V3.ChatServer;
import com.Zaltalin.TgApp.V2.Chat_V3.chat_implementation.SmackXmpp;
import com.Zaltalin.TgApp.V2.Chat_V3.chat_implementation.datasource.ChatPreferences;
import com.Zaltalin.TgApp.V2.Chat_V3.chat_implementation.entities.XmppChatUser;
import com.Zaltalin.TgApp.V2.Chat_V3.chat_implementation.entities.XmppChatUserType;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import com.Zaltalin.TgApp.V2.Chat_V3.chat_implementation.datasource.XmppCachedRosterLists;
import org.jivesoftware.smack.chat2.ChatManager;
import org.jivesoftware.smackx.muc.MultiUserChat;
import org.jivesoftware.smackx.muc.MultiUserChatManager;
import org.jxmpp.jid.parts.Resourcepart;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.jxmpp.jid.impl.JidCreate;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ChatConversationActivityTest {
    private Backend backend;
    private XMPPTCPConnection carlos;
    /**
     * The controller is kept so tearDown can pause, stop and destroy whichever screen is open
     * last.
     */
    private ActivityController<ChatConversationActivity> screen;

    @Before
    public void setUp() throws Exception {
        // Unlike BookingTestSupport.startBackend there is no retry, so a busy port fails setUp.
        backend = Backend.start();
        ChatServer.start();
    }

    @After
    public void tearDown() {
        if (screen != null) screen.pause().stop().destroy();
        // The SmackXmpp singleton outlives the activity, so it is disconnected explicitly.
        if (SmackXmpp.getInstance().isConnectedInChatServer()) SmackXmpp.getInstance().disconnect();
        if (carlos != null) carlos.disconnect();
        backend.stop();
    }

    /** The member's chat account, as the member information (getInfoUsuario) hands it out and the main screen stores it. */
    private void memberLoggedIn() throws Exception {
        String token = backend.newSession(MemberSession.account(backend, "members", "socio@oxygen.test"));
        // The reply is nested. The outer JSON's "d" is a string holding JSON whose "d" is again a
        // string holding the user info, which is why it is parsed three times.
        JSONObject info = new JSONObject(new JSONObject(new JSONObject(post("/servicios/getInfoUsuario",
                new JSONObject().put("accessToken", token).put("idCentro", 12))).getString("d")).getString("d"));
        ChatPreferences chat = new ChatPreferences(RuntimeEnvironment.getApplication());
        chat.saveUserJid(info.getString("loginChat"));
        chat.saveUserJidPassword(info.getString("passChat"));
    }

    private static String post(String path, JSONObject body) throws Exception {
        // setDoOutput(true) makes HttpURLConnection send a POST. getInputStream throws on an error
        // status, which fails the test.
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL("http://localhost:8180" + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.getOutputStream().write(body.toString().getBytes("UTF-8"));
        return new String(c.getInputStream().readAllBytes(), "UTF-8");
    }

    /** The conversation with Carlos, opened as the member list opens it (extra CHAT_WITH). */
    private ChatConversationActivity openConversationWithCarlos() throws Exception {
        // Builds the chat user the way the member list would: name, bare JID and Member type.
        XmppChatUser carlosUser = new XmppChatUser.Builder().withName("Carlos Martín")
                .withJid(JidCreate.bareFrom("socio1002@localhost")).withXmppChatUserType(XmppChatUserType.Member).build();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatConversationActivity.class).putExtra("CHAT_WITH", carlosUser);
        screen = Robolectric.buildActivity(ChatConversationActivity.class, intent).setup();
        return screen.get();
    }

    /**
     * Only rows attached to the RecyclerView are read, so messages scrolled out of the list are
     * not returned.
     */
    private static List<String> messages(ChatConversationActivity activity) {
        RecyclerView list = (RecyclerView) Device.view(activity, "recyclerview_chat_conversation_message_list");
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(activity.getResources()
                    .getIdentifier("textview_chat_message_text", "id", activity.getPackageName()));
            texts.add(text.getText().toString());
        }
        return texts;
    }

    @Test
    public void aMessageSentReachesTheOtherMemberAndHisAnswerAppearsInTheConversation() throws Exception {
        memberLoggedIn();
        carlos = ChatServer.connect("socio1002", "chat1002");
        BlockingQueue<String> carlosInbox = new LinkedBlockingQueue<>();
        // The inbox records "localpart: body", so one equality check covers both the sender and
        // the text.
        ChatManager.getInstanceFor(carlos).addIncomingListener((from, message, chat) ->
                carlosInbox.add(from.getLocalpart() + ": " + message.getBody()));

        ChatConversationActivity activity = openConversationWithCarlos();
        assertEquals("Carlos Martín", ((TextView) Device.view(activity, "textview_chat_conversation_user_name")).getText().toString());
        EditText input = (EditText) Device.view(activity, "edittext_view_message_input");
        // The input stays disabled until the app's chat login completes, for up to 20 s.
        assertTrue("the writer opens once logged in", ChatServer.waitFor(input::isEnabled, 20000));

        input.setText("Hola Carlos, ¿vienes a spinning?");
        Device.view(activity, "imageview_view_message_input_send_button").performClick();
        // poll returns null after 10 s if nothing arrived, and the comparison then fails.
        assertEquals("socio1001: Hola Carlos, ¿vienes a spinning?", carlosInbox.poll(10, TimeUnit.SECONDS));
        assertTrue(ChatServer.waitFor(() -> messages(activity).contains("Hola Carlos, ¿vienes a spinning?"), 5000));

        // Carlos replies to the member's bare JID. The assertion message prints the list as it
        // was, to help on failure.
        ChatManager.getInstanceFor(carlos).chatWith(JidCreate.entityBareFrom("socio1001@localhost")).send("Sí, a las siete");
        assertTrue(messages(activity).toString(), ChatServer.waitFor(() -> messages(activity).contains("Sí, a las siete"), 10000));
    }

    @Test
    public void aGroupChatCarriesTheMessagesOfItsMembers() throws Exception {
        memberLoggedIn();
        // Connecting the singleton directly loads the roster, and therefore the groups, before the
        // screen opens.
        SmackXmpp.getInstance().connectAs("socio1001", "chat1001");
        assertTrue("roster loaded", ChatServer.waitFor(() -> !XmppCachedRosterLists.getInstance().getAllGroups().isEmpty(), 20000));
        XmppChatUser group = XmppCachedRosterLists.getInstance().getAllGroups().get(0);
        assertEquals("Grupo Yoga", group.getName());
        screen = Robolectric.buildActivity(ChatConversationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChatConversationActivity.class).putExtra("CHAT_WITH", group)).setup();
        ChatConversationActivity activity = screen.get();
        EditText input = (EditText) Device.view(activity, "edittext_view_message_input");
        // The screen is ready only once a current chat is open and the input is enabled.
        assertTrue(ChatServer.waitFor(() -> SmackXmpp.getInstance().hasCurrentChatOpening() && input.isEnabled(), 20000));

        carlos = ChatServer.connect("socio1002", "chat1002");
        MultiUserChat room = MultiUserChatManager.getInstanceFor(carlos).getMultiUserChat(JidCreate.entityBareFrom("room1@conference.localhost"));
        // Carlos joins with socio1002@localhost as his nickname and asks for no history, so his
        // listener only sees messages sent after he joined.
        room.join(room.getEnterConfigurationBuilder(Resourcepart.from("socio1002@localhost")).requestNoHistory().build());
        BlockingQueue<String> carlosSees = new LinkedBlockingQueue<>();
        // Stanzas without a body are skipped. The sender shows as its room nickname, which is why
        // the app's message arrives as socio1001@localhost.
        room.addMessageListener(message -> {
            if (message.getBody() != null) carlosSees.add(message.getFrom().getResourceOrEmpty() + ": " + message.getBody());
        });

        // The current time makes both texts unique per run, so messages left in the room by
        // earlier runs cannot match or change the count below.
        String mine = "Clase de yoga a las 10 (" + System.currentTimeMillis() + ")", his = "Allí estaré " + mine;
        input.setText(mine);
        Device.view(activity, "imageview_view_message_input_send_button").performClick();
        assertEquals("socio1001@localhost: " + mine, carlosSees.poll(10, TimeUnit.SECONDS));

        room.sendMessage(his);
        assertTrue(messages(activity).toString(), ChatServer.waitFor(() -> messages(activity).contains(his), 10000));

        // reopened, the group's history holds both messages, each once
        screen.pause().stop().destroy();
        screen = Robolectric.buildActivity(ChatConversationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChatConversationActivity.class).putExtra("CHAT_WITH", group)).setup();
        ChatConversationActivity reopened = screen.get();
        assertTrue(messages(reopened).toString(), ChatServer.waitFor(() -> messages(reopened).contains(mine) && messages(reopened).contains(his), 10000));
        // A condition that never holds simply idles the looper for 2 s, letting late or repeated
        // history messages arrive before counting.
        ChatServer.waitFor(() -> false, 2000);
        // Exactly one copy of Carlos's message must be in the reopened list.
        assertEquals(messages(reopened).toString(), 1, java.util.Collections.frequency(messages(reopened), his));
    }
}
