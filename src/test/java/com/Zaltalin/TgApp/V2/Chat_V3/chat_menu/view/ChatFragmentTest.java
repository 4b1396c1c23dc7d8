/*
 * Robolectric tests of the chat menu fragment, with a Backend and a ChatServer started before each
 * test. openChat turns chat on in the "InfoMenu" preferences and connects the SmackXmpp singleton
 * as a member account. It adds ChatFragment only once the cached staff roster is non-empty. names
 * lays out the user RecyclerView and collects the name text of every visible row. The singleton
 * outlives each test, so tearDown disconnects it before the backend stops.
 */
package com.Zaltalin.TgApp.V2.Chat_V3.chat_menu.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import backend.Backend;
import com.Zaltalin.TgApp.Device;
import com.Zaltalin.TgApp.V2.Chat_V3.ChatServer;
import com.Zaltalin.TgApp.V2.Chat_V3.chat_conversation.view.ChatConversationActivity;
import com.Zaltalin.TgApp.V2.Chat_V3.chat_implementation.SmackXmpp;
import com.Zaltalin.TgApp.V2.Chat_V3.chat_implementation.datasource.XmppCachedRosterLists;
import com.Zaltalin.TgApp.V2.Chat_V3.chat_implementation.entities.XmppChatUser;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChatFragmentTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        ChatServer.start();
    }

    @After
    public void tearDown() {
        // Disconnects only when a connection exists, so a test whose login never connected still
        // tears down without error.
        if (SmackXmpp.getInstance().isConnectedInChatServer()) SmackXmpp.getInstance().disconnect();
        backend.stop();
    }

    /** The member logged in to the chat as the main screen does once it has the member's chat account. */
    private FragmentActivity openChat() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("InfoMenu", Context.MODE_PRIVATE).edit().putString("chat", "true").commit();
        SmackXmpp.getInstance().connectAs("socio1001", "chat1001");
        // Without a filled roster the fragment would be built over empty lists, so the test fails
        // here with "roster loaded" instead.
        assertTrue("roster loaded", ChatServer.waitFor(() -> !XmppCachedRosterLists.getInstance().getAllStaff().isEmpty(), 20000));
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ChatFragment()).commitNow();
        Device.waitIdle(backend, 5000);
        return host;
    }

    private static List<String> names(FragmentActivity host) {
        RecyclerView list = (RecyclerView) Device.view(host, "recyclerview_chat_user_list");
        // A RecyclerView creates child rows only during layout; an exact 480 by 800 measure and
        // layout makes getChildCount count just the rows that fit in that height.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // The id is resolved by name at run time; an unknown name gives 0, findViewById then
            // returns null, and getText throws.
            names.add(((TextView) list.getChildAt(i).findViewById(host.getResources()
                    .getIdentifier("textview_item_chat_user_list_user_name", "id", host.getPackageName()))).getText().toString());
        }
        return names;
    }

    @Test
    public void theMembersAndStaffListsComeFromTheChatServerAndAMemberOpensAConversation() throws Exception {
        FragmentActivity host = openChat();

        // The staff button switches the shared RecyclerView to the staff roster, which here holds
        // exactly one name.
        Device.view(host, "actionButton_chat_menu_staff").performClick();
        Device.waitIdle(backend, 2000);
        assertEquals("[Marta López]", names(host).toString());

        // The members button switches it back; the single member row is the one tapped below.
        Device.view(host, "actionButton_chat_menu_users").performClick();
        Device.waitIdle(backend, 2000);
        assertEquals("[Carlos Martín]", names(host).toString());

        ((RecyclerView) Device.view(host, "recyclerview_chat_user_list")).getChildAt(0).performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ChatConversationActivity.class.getName(), started.getComponent().getClassName());
        // The conversation receives the chosen user as the "CHAT_WITH" parcelable, and its id is
        // the other member's chat account.
        assertEquals("socio1002", ((XmppChatUser) started.getParcelableExtra("CHAT_WITH")).getId());
    }

    @Test
    public void aChatLoginThatIsNoValidAddressIsGivenUpSoTheNextLoginConnects() throws Exception {
        // A login containing an apostrophe and a host part is passed as the user name.
        SmackXmpp.getInstance().connectAs("o'neill@localhost", "chat1001");
        // Waits until the singleton has stopped trying to connect; openChat must then connect
        // normally, which shows that the failed attempt left no state blocking the next login.
        assertTrue("given up", ChatServer.waitFor(() -> !SmackXmpp.getInstance().isConnectingWithServer(), 5000));
        openChat();
    }
}
