/*
 * Implements the chat-user interactor on top of the SmackXmpp singleton. A user lookup runs on a
 * new background thread, and its result is handed to the listener on the main thread. Connection
 * checks and login subscriptions go straight to the singleton.
 */
package com.Zaltalin.TgApp.V2.Chat_V3.chat_menu.interactor;

import android.os.Handler;
import android.os.Looper;

import com.Zaltalin.TgApp.V2.Chat_V3.chat_implementation.SmackXmpp;
import com.Zaltalin.TgApp.V2.Chat_V3.chat_implementation.XmppChat;
import com.Zaltalin.TgApp.V2.Chat_V3.chat_implementation.entities.XmppChatUser;

public class UserChatInteractor implements IUserChatInteractor {

    @Override
    public void getUserByJid(final String jid, final GetUserListener getUserListener) {
        // Each call starts its own thread, so the lookup stays off the caller's thread, and
        // concurrent calls run in parallel.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final XmppChatUser xmppChatUser = SmackXmpp.getInstance().getUser(jid);
                communicateResultOnUIThread(xmppChatUser, getUserListener);
            }
        }).start();
    }

    @Override
    public boolean isConnectedToChatServer() {
        // Counts as ready only when the connection is up and the login has also completed.
        return SmackXmpp.getInstance().isConnectedInChatServer() && SmackXmpp.getInstance().isLoggedInChatServer();
    }

    @Override
    public void notifyMeWhenLoggedInChatServer(XmppChat.ConnectionOperationListener operationListener) {
        SmackXmpp.getInstance().subscribeToConnectionEvents(operationListener);
    }

    private void communicateResultOnUIThread(final XmppChatUser xmppChatUser, final GetUserListener getUserListener) {
        // Posting to the main looper lets the listener touch views directly, whichever thread
        // produced the result.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                getUserListener.onGetUSer(xmppChatUser);
            }
        });
    }
}
