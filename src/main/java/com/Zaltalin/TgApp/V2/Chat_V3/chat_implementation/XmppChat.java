/*
 * Contract for a chat client that signs in with a user id and password, opens one-to-one or group
 * conversations, sends messages and its own chat status, and looks up users, last activity and
 * pages of message history. Results that arrive later are delivered through the nested listener
 * interfaces, which callers register with the matching subscribe methods. Query methods report
 * connection, login and dialog-loading state, so callers can check them before acting.
 */
package com.Zaltalin.TgApp.V2.Chat_V3.chat_implementation;

import com.Zaltalin.TgApp.V2.Chat_V3.chat_implementation.entities.ChatDialog;
import com.Zaltalin.TgApp.V2.Chat_V3.chat_implementation.entities.IChatMessage;
import com.Zaltalin.TgApp.V2.Chat_V3.chat_implementation.entities.MamResult;
import com.Zaltalin.TgApp.V2.Chat_V3.chat_implementation.entities.XmppChatMessage;
import com.Zaltalin.TgApp.V2.Chat_V3.chat_implementation.entities.XmppChatUser;

import java.util.List;

public interface XmppChat {

    void connectAs(String userJid , String userPassword );

    void startOneToOnechat( String userJid );

    void startGroupChat( String userJid );

    void stopGroupChat();

    void stopOneToOneChat();

    void sendMyChatStatus( String toWhom , int chatStatus );

    /**
     * Returns a long time value for the user with the given external id. The unit and reference
     * point are left to the implementation.
     */
    long getTimeLastActivity( String userExternalId );

    void sendOneToOneMessage( String userJid, String message );

    void subscribeToConversationHistoryEvents(LastDialogListener listener);

    void subscribeToUserStatesEvents( ChatStateListener userStateListener );

    void subscribeToGroupChatEvents( GroupChatListener groupChatListener );

    boolean hasCurrentChatOpening();

    void sendMessageToGroup( String toWho, String groupId );

    void disconnect();

    boolean isConnectedInChatServer();

    void loadVCard();

    XmppChatUser getUser( String userId );


    void subscribeToConnectionEvents(ConnectionOperationListener connectionOperationListener);

    boolean isLoggedInChatServer();

    boolean isConnectingWithServer();

    void startListeningForChatMessages();

    /**
     * Takes a received message together with the id of the chat it belongs to, for the
     * implementation to fold into its dialog data.
     */
    void processChatDialog(XmppChatMessage xmppChatMessage, String chatId);

    String getCurrentChatId();

    boolean isRetrievingLastDialogs();

    /**
     * Returns a MamResult for the given user, with lastMessageId given as the point of reference
     * for the page.
     */
    MamResult getLastAvailableHistoryPage(XmppChatUser chatUser, String lastMessageId);

    interface ConnectionOperationListener {
        void onSuccessLogin();
    }

    interface ChatStreamListener {
        void onMessageReceived(IChatMessage message);
    }

    /**
     * Reports dialog updates one at a time as they change or are retrieved, and finally the whole
     * list of dialogs through onFinishedRetrievingAllDialogs.
     */
    interface LastDialogListener {
        void onUpdateLastDialog(ChatDialog chatDialog);
        void onLastDialogRetrieved(ChatDialog chatDialog);
        void onFinishedRetrievingAllDialogs(List<ChatDialog> chatDialogs);
    }

    interface ChatStateListener {

        /**
         * The meaning of the int code res is defined by the implementation.
         */
        void onChangeOfStateOccurredInTheChat( int res, XmppChatUser chatUser);
    }



    interface GroupChatListener{
        void onGetMembers(List<XmppChatUser> chatMembers);
    }
}
