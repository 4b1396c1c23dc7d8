/*
 * Contract for fetching a chat user by JID through a callback, checking whether the chat server
 * session is ready, and being told when login completes.
 */
package com.Zaltalin.TgApp.V2.Chat_V3.chat_menu.interactor;

import com.Zaltalin.TgApp.V2.Chat_V3.chat_implementation.XmppChat;
import com.Zaltalin.TgApp.V2.Chat_V3.chat_implementation.entities.XmppChatUser;

public interface IUserChatInteractor {
    void getUserByJid(String userJid, GetUserListener listener);

    boolean isConnectedToChatServer();

    void notifyMeWhenLoggedInChatServer(XmppChat.ConnectionOperationListener operationListener);

    interface GetUserListener {
        void onGetUSer(XmppChatUser user);
    }
}
