/*
 * Defines the contract for a single chat conversation: opening a one-to-one or group chat, paging
 * history, sending messages and typing states, clearing unread counts and connecting to the chat
 * server, with two listener interfaces carrying the asynchronous results back.
 */
package com.Zaltalin.TgApp.V2.Chat_V3.chat_conversation.interactor;

import com.Zaltalin.TgApp.V2.Chat_V3.chat_implementation.entities.IChatMessage;
import com.Zaltalin.TgApp.V2.Chat_V3.chat_implementation.entities.XmppChatUser;

import java.util.List;

public interface IChatConversationInteractor {

    void startChatWith(XmppChatUser user, ConversationListener conversationListener);

    void startGroupChat(XmppChatUser user, ConversationListener conversationListener);

    void getLastHistoryPage();

    void stopChat ();

    void submitMessage(String text);

    void getLastActivity();

    void clearUnreadMessageForCurrentUser();

    String getCurrentLoggedUserJid();

    void sendTypingStatus();

    void sendStopTypingStatus();

    List<XmppChatUser> getGroupUsersChat();

    boolean isConnectedToChatServer();

    void connectToChatServer(ConnectionListener listener);

    /**
     * Receives the results and events of the open conversation; ChatConversationInteractor calls
     * these on the main thread.
     */
    interface ConversationListener {

        void onSuccessGetLastMessages(List<IChatMessage> page, boolean hasMoreMessages);

        void onNewIncomingMessage(IChatMessage message);

        void onGetLastUserActivity(long secondsSinceLastActivities);

        void onGetGroupMembers(List<XmppChatUser> members);

        void onChangingChatStatus(int state, XmppChatUser userWhoCausedTheStatus);

    }

    /**
     * Told when the login to the chat server has succeeded.
     */
    interface ConnectionListener{

        void onConnectedToChatServer();
    }
}
