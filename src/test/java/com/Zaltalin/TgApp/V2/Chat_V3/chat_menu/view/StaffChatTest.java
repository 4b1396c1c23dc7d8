package com.Zaltalin.TgApp.V2.Chat_V3.chat_menu.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import backend.Backend;
import com.Zaltalin.TgApp.Device;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Chat_V3.ChatServer;
import com.Zaltalin.TgApp.V2.Chat_V3.chat_conversation.view.ChatConversationActivity;
import com.Zaltalin.TgApp.V2.Chat_V3.chat_implementation.SmackXmpp;
import com.Zaltalin.TgApp.V2.Chat_V3.chat_implementation.datasource.XmppCachedRosterLists;
import com.Zaltalin.TgApp.V2.Login.Activity.LoginTg;
import com.Zaltalin.TgApp.V2.Main.Activity.MainActivity;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import org.jivesoftware.smack.chat2.ChatManager;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The staff chat (part P12, job S9): the chat account the staff login hands out, the staff drawer's chat. */
@RunWith(RobolectricTestRunner.class)
public class StaffChatTest {
    private Backend backend;
    private XMPPTCPConnection laura;
    private ActivityController<MainActivity> main;
    private ActivityController<ChatConversationActivity> conversation;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        ChatServer.start();
    }

    @After
    public void tearDown() {
        if (conversation != null) conversation.pause().stop().destroy();
        if (main != null) main.pause().stop().destroy();
        if (SmackXmpp.getInstance().isConnectedInChatServer()) SmackXmpp.getInstance().disconnect();
        if (laura != null) laura.disconnect();
        backend.stop();
    }

    private Intent next(Activity from) throws Exception {
        Intent started = null;
        for (int i = 0; i < 20 && started == null; i++) {
            Device.waitIdle(backend, 500);
            started = shadowOf(from).getNextStartedActivity();
        }
        return started;
    }

    @Test
    public void aStaffLoggedInWritesToAMemberFromTheDrawersChatUntilLogout() throws Exception {
        LoginTg login = Robolectric.buildActivity(LoginTg.class).setup().get();
        ((TextView) Device.view(login, "et_email")).setText("staff@oxygen.test");
        ((TextView) Device.view(login, "et_password")).setText("staff1234");
        Device.view(login, "btn_login_staff").performClick();
        Activity tutorial = Robolectric.buildActivity(Class.forName(next(login).getComponent().getClassName()).asSubclass(Activity.class)).setup().get();
        Device.view(tutorial, "iv_closeView").performClick();
        main = Robolectric.buildActivity(MainActivity.class, next(tutorial)).setup();
        assertTrue("roster loaded", ChatServer.waitFor(() -> !XmppCachedRosterLists.getInstance().getAllMembers().isEmpty(), 20000));

        ((NavigationView) main.get().findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_chat_notification, 0);
        Device.waitIdle(backend, 3000);
        Device.view(main.get(), "actionButton_chat_menu_users").performClick();
        Device.waitIdle(backend, 2000);
        RecyclerView members = (RecyclerView) Device.view(main.get(), "recyclerview_chat_user_list");
        members.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        members.layout(0, 0, 480, 800);
        View lauraRow = null;
        for (int i = 0; i < members.getChildCount(); i++) {
            TextView name = members.getChildAt(i).findViewById(R.id.textview_item_chat_user_list_user_name);
            if (name.getText().toString().equals("Laura García")) lauraRow = members.getChildAt(i);
        }
        lauraRow.performClick();

        laura = ChatServer.connect("socio1001", "chat1001");
        BlockingQueue<String> lauraInbox = new LinkedBlockingQueue<>();
        ChatManager.getInstanceFor(laura).addIncomingListener((from, message, chat) -> lauraInbox.add(from.getLocalpart() + ": " + message.getBody()));
        conversation = Robolectric.buildActivity(ChatConversationActivity.class, next(main.get())).setup();
        EditText input = (EditText) Device.view(conversation.get(), "edittext_view_message_input");
        assertTrue("the writer opens once logged in", ChatServer.waitFor(input::isEnabled, 20000));
        input.setText("Laura, mañana revisamos tu rutina");
        Device.view(conversation.get(), "imageview_view_message_input_send_button").performClick();
        assertEquals("staff501: Laura, mañana revisamos tu rutina", lauraInbox.poll(10, TimeUnit.SECONDS));
        Device.waitIdle(backend, 3000);

        conversation.pause().stop().destroy();
        conversation = null;
        ((NavigationView) main.get().findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_log_out, 0);
        Device.waitIdle(backend, 3000);
        assertFalse("the staff's logout ends the chat session", SmackXmpp.getInstance().isConnectedInChatServer());
    }
}
