/*
 * Runs one open conversation, one-to-one or group, over the shared SmackXmpp singleton and reports
 * its events to a ConversationListener. startChatWith or startGroupChat must come first: they
 * store the partner or group and the listener that later calls read, register this object for
 * stream and state events, and load the first history page. History paging and last-activity
 * lookups run on new threads, and their results and incoming events are posted to the main looper
 * before a listener is called. Group messages get a per-author colour picked round-robin from the
 * supplied palette.
 */
package com.Zaltalin.TgApp.V2.Chat_V3.chat_conversation.interactor;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.Zaltalin.TgApp.V2.Chat_V3.chat_implementation.SmackXmpp;
import com.Zaltalin.TgApp.V2.Chat_V3.chat_implementation.XmppChat;
import com.Zaltalin.TgApp.V2.Chat_V3.chat_implementation.datasource.ChatDataSource;
import com.Zaltalin.TgApp.V2.Chat_V3.chat_implementation.datasource.XmppCachedDialogs;
import com.Zaltalin.TgApp.V2.Chat_V3.chat_implementation.datasource.XmppCachedRosterLists;
import com.Zaltalin.TgApp.V2.Chat_V3.chat_implementation.entities.ChatDialog;
import com.Zaltalin.TgApp.V2.Chat_V3.chat_implementation.entities.IChatMessage;
import com.Zaltalin.TgApp.V2.Chat_V3.chat_implementation.entities.MamResult;
import com.Zaltalin.TgApp.V2.Chat_V3.chat_implementation.entities.XmppChatUser;
import com.Zaltalin.TgApp.V2.Chat_V3.chat_implementation.entities.XmppChatUserType;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class ChatConversationInteractor implements IChatConversationInteractor,
        XmppChat.ChatStreamListener,
        XmppChat.GroupChatListener,
        XmppChat.ChatStateListener,
        XmppChat.ConnectionOperationListener {

    /**
     * Source of the logged-in user's JID and password and of the stored per-user unread counts.
     */
    private final ChatDataSource chatDataSource;
    /**
     * Palette cycled through when giving group authors their colours.
     */
    private final int []         colors;


    /**
     * Value written to both the cached dialog and the stored map when the current chat is marked
     * read.
     */
    private static final int EMPTY_UNREAD_MESSAGES = 0;


    /**
     * Value compared against getAuthorColorForConversation to detect an author with no colour for
     * this conversation yet.
     */
    private static final int     NO_COLOR          = -1;


    /**
     * Paging cursor: passed to each history request and replaced with the id the result reports,
     * so successive calls continue from the previous page.
     */
    private String               lastMessageId          = "";
    /**
     * Next palette slot to hand out; wraps to zero at the end of colors.
     */
    private int                  assignedColorIndex     = 0;


    /**
     * Partner or group of the current conversation; null until a chat is started, and read by the
     * send, status and paging methods.
     */
    private XmppChatUser          outGoingUser;
    private ConversationListener  conversationListener;
    private ConnectionListener    connectionListener;
    /**
     * Latest member list from onGetMembers, returned by getGroupUsersChat; null until the first
     * list arrives.
     */
    private List<XmppChatUser>    groupUserList;

    public ChatConversationInteractor(ChatDataSource chatDataSource,
                                      int [] colors) {
        this.chatDataSource   = chatDataSource;
        this.colors           = colors;
    }

    @Override
    public void startChatWith(final XmppChatUser user,
                              ConversationListener conversationListener) {
        this.outGoingUser       = user;
        this.conversationListener = conversationListener;
        // Listeners are registered before the chat is opened, so events from the new chat reach
        // this object.
        SmackXmpp.getInstance().setChatStreamListener (this);
        SmackXmpp.getInstance().subscribeToUserStatesEvents (this);
        SmackXmpp.getInstance().startOneToOnechat         (outGoingUser.getId());
        getLastHistoryPage ();
    }

    @Override
    public void startGroupChat(XmppChatUser group,
                               ConversationListener conversationListener) {
        this.outGoingUser = group;
        this.conversationListener = conversationListener;
        SmackXmpp.getInstance().setChatStreamListener (this);
        SmackXmpp.getInstance().subscribeToUserStatesEvents (this);
        // Group chats also subscribe to member-list events, delivered to onGetMembers.
        SmackXmpp.getInstance().subscribeToGroupChatEvents (this);
        // Group chats are joined by full JID, while one-to-one chats use the id.
        SmackXmpp.getInstance().startGroupChat ( outGoingUser.getJid().toString() );
        getLastHistoryPage();

    }



    @Override
    public void getLastHistoryPage() {
        // Runs on a new thread because the history request blocks; the page is handed to the main
        // thread afterwards.
        new Thread(new Runnable() {
            @Override
            public void run() {
                MamResult mamResult = SmackXmpp.getInstance().getLastAvailableHistoryPage(outGoingUser, lastMessageId);
                // Stores the cursor for the next page before delivering this one.
                lastMessageId = mamResult.getLastMessageReceivedId ();
                communicatePaginationResultOnUiThread (mamResult.getResults (), mamResult.hasMoreData ());
            }
        }).start();
    }

    @Override
    public void stopChat() {
        // Does nothing if no chat was started; the user type picks which kind of chat to close.
        if(this.outGoingUser!=null) {
            if(outGoingUser.getUserType() == XmppChatUserType.Group){
                SmackXmpp.getInstance ().stopGroupChat ();
            }else{
                SmackXmpp.getInstance ().stopOneToOneChat ();
            }
        }
    }

    @Override
    public void submitMessage(String text) {
        if (outGoingUser!=null) {
            if(outGoingUser.getUserType() == XmppChatUserType.Group){
                SmackXmpp.getInstance ().sendMessageToGroup (outGoingUser.getId(),  text);
            }else{
                SmackXmpp.getInstance ().sendOneToOneMessage (outGoingUser.getId(),  text);
            }
        }
    }

    @Override
    public void getLastActivity() {

        // Looked up off the main thread; a negative time is treated as no result and nothing is
        // reported.
        new Thread( new Runnable(){

            @Override
            public void run() {
                long time = SmackXmpp.getInstance ().getTimeLastActivity (outGoingUser.getId());
                if ( time >=0 )
                    communicateLastActivityResultOnUiThread (time);
            }

        }).start();

    }

    @Override
    public void clearUnreadMessageForCurrentUser() {

        // Clears the count in two places: the cached dialog, when one exists for this user, and
        // the stored map keyed by user id.
        ChatDialog dialog = XmppCachedDialogs.getInstance ().searchDialogByUser (outGoingUser.getId ());

        if (dialog != ChatDialog.NULL_DIALOG)
            dialog.setUnreadCount (EMPTY_UNREAD_MESSAGES);

        Map<String, Integer> map = chatDataSource.getUnreadMessagesCountMap ();
        // The whole map is written back, so other users' counts are kept; e.g. {a=3, b=5} with b
        // open becomes {a=3, b=0}.
        map.put (this.outGoingUser.getId (), EMPTY_UNREAD_MESSAGES);
        chatDataSource.storeUnreadMessagesCount (map);

    }


    @Override
    public String getCurrentLoggedUserJid() {
        return chatDataSource.getUserJid();
    }

    @Override
    public void sendTypingStatus() {
        // 2: composing state
        if (outGoingUser!=null)
            SmackXmpp.getInstance ().sendMyChatStatus ( outGoingUser.getId(), 2);
    }

    @Override
    public void sendStopTypingStatus() {
        // 1: stopped composing state
        if (outGoingUser!=null)
            SmackXmpp.getInstance ().sendMyChatStatus ( outGoingUser.getId(), 1);
    }

    @Override
    public List<XmppChatUser> getGroupUsersChat() {
        return this.groupUserList;
    }

    @Override
    public boolean isConnectedToChatServer() {
        // Requires both an open connection and a completed login.
        return SmackXmpp.getInstance ().isConnectedInChatServer() && SmackXmpp.getInstance ().isLoggedInChatServer();
    }

    @Override
    public void connectToChatServer(ConnectionListener listener) {
        this.connectionListener = listener;
        // Subscribes before connecting so onSuccessLogin is delivered to this object.
        SmackXmpp.getInstance().subscribeToConnectionEvents(this);
        SmackXmpp.getInstance().connectAs(chatDataSource.getUserJid(), chatDataSource.getUserJidPassword());
    }

    /**
     * Posts the last-activity seconds to the main thread, skipping delivery if no listener is set.
     */
    private void communicateLastActivityResultOnUiThread( final long secondsSinceLastActivity){
        Handler mainHandler = new Handler(Looper.getMainLooper());
        Runnable myRunnable = new Runnable() {
            @Override
            public void run() {
                    if (conversationListener != null)
                        conversationListener.onGetLastUserActivity(secondsSinceLastActivity);
            }
        };
        mainHandler.post(myRunnable);
    }

    private void communicatePaginationResultOnUiThread(final List<IChatMessage> page, final boolean hasMoreData) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        Runnable myRunnable = new Runnable() {
            @Override
            public void run() {

                // The page is reversed in place before delivery, so the listener receives it in
                // the opposite order from the server result.
                Collections.reverse(page);

                conversationListener.onSuccessGetLastMessages (page,
                        hasMoreData);
                         }
        };
        mainHandler.post(myRunnable);
    }

    @Override
    public void onMessageReceived(IChatMessage message) {

        // Colour assignment and delivery both run on the posted runnable, so assignedColorIndex is
        // only changed on the main thread.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        final IChatMessage chatMessage = message;
        Runnable myRunnable = new Runnable() {
            @Override
            public void run() {

                //in one to one chat the author is not used to get the colour , so we can avoid make this call to the
                //local cache data-source

                String authorId = chatMessage.getJidAuthor();
                if (!chatMessage.isOneToOneChat()){

                    XmppChatUser user = XmppCachedRosterLists.getInstance().searchUser(authorId);

                    // Colours are stored per author and per conversation, so an author keeps one
                    // colour within this chat across messages.
                    int colorForConversation = user.getAuthorColorForConversation(outGoingUser.getId());

                    if (colorForConversation == NO_COLOR){
                        // Round-robin example with three colours: the first new author gets
                        // colors[0], the second colors[1], the third colors[2], and the fourth
                        // wraps to colors[0].
                        colorForConversation = colors[assignedColorIndex];
                        user.associateColorToConversation (outGoingUser.getId (),  colorForConversation);
                        assignedColorIndex++;
                        if (assignedColorIndex == colors.length)
                            assignedColorIndex = 0;
                    }

                    chatMessage.setAuthorColor(colorForConversation);

                }

                conversationListener.onNewIncomingMessage(chatMessage);
            }
        };
        mainHandler.post(myRunnable);
    }

    @Override
    public void onGetMembers(final List<XmppChatUser> members) {

        Handler mainHandler = new Handler(Looper.getMainLooper());

        Runnable myRunnable = new Runnable() {
            @Override
            public void run() {
                if (conversationListener!=null) {
                    // The member list is cached only when a listener is present, then passed on to
                    // it.
                    groupUserList = members;
                    conversationListener.onGetGroupMembers (members);
                }
            }
        };

        mainHandler.post(myRunnable);
    }

    @Override
    public void onChangeOfStateOccurredInTheChat(final int state, final XmppChatUser userWhoCausedTheStatus) {
        Handler mainHandler = new Handler(Looper.getMainLooper());

        Runnable myRunnable = new Runnable() {
            @Override
            public void run() {
                if (conversationListener != null)
                    conversationListener.onChangingChatStatus(state, userWhoCausedTheStatus);
            }
        };

        mainHandler.post(myRunnable);
    }

    @Override
    public void onSuccessLogin() {
        Handler mainHandler = new Handler(Looper.getMainLooper());

        Runnable myRunnable = new Runnable() {
            @Override
            public void run() {
                // The listener is told only if connectToChatServer has set one.
                if (connectionListener!=null) {
                    Log.i("ViniendoPush", "Sucess Login en conversaci\u0413\u0456n");
                    connectionListener.onConnectedToChatServer();
                }
            }
        };

        mainHandler.post(myRunnable);
    }

}
