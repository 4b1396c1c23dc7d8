/*
 * Runs one chat conversation screen by sitting between the view and the chat interactor. The view
 * forwards user actions here, and the presenter passes them on to the interactor. The interactor
 * reports back through the listener methods, which update the view. initialize fills the header,
 * shows progress, and then either starts the conversation at once or connects first and carries on
 * in onConnectedToChatServer. currentOutGoingUser is set in initialize and read by the later
 * steps, so initialize must run first. Every callback that touches the view checks mView, which
 * destroy sets to null, so callbacks that arrive after destroy change nothing.
 */
package com.Zaltalin.TgApp.V2.Chat_V3.chat_conversation.presenter;

import android.util.Log;

import com.Zaltalin.TgApp.V2.Chat_V3.chat_conversation.interactor.IChatConversationInteractor;
import com.Zaltalin.TgApp.V2.Chat_V3.chat_conversation.view.IChatConversationView;
import com.Zaltalin.TgApp.V2.Chat_V3.chat_implementation.entities.IChatMessage;
import com.Zaltalin.TgApp.V2.Chat_V3.chat_implementation.entities.MessageType;
import com.Zaltalin.TgApp.V2.Chat_V3.chat_implementation.entities.XmppChatMessage;
import com.Zaltalin.TgApp.V2.Chat_V3.chat_implementation.entities.XmppChatUser;
import com.Zaltalin.TgApp.V2.Chat_V3.chat_implementation.entities.XmppChatUserType;

import java.util.Date;
import java.util.List;

public class ChatConversationPresenter implements IChatConversationPresenter, IChatConversationInteractor.ConversationListener, IChatConversationInteractor.ConnectionListener {

    private final IChatConversationInteractor chatConversationInteractor;
    /**
     * Turns state codes, seconds and member lists into the header status strings.
     */
    private final ChatStatusHeaderPresentation chatStatusHeaderPresentation;
    /**
     * Null after destroy; each callback tests it before touching the screen.
     */
    private IChatConversationView mView;
    /**
     * Set only when initialize gets a user with a non-null JID. initializeConversation,
     * prepareOutcomingMessage and onChangingChatStatus dereference it.
     */
    private XmppChatUser currentOutGoingUser;

    public ChatConversationPresenter(IChatConversationView mView, IChatConversationInteractor chatConversationInteractor, ChatStatusHeaderPresentation chatStatusHeaderPresentation) {
        this.mView = mView;
        this.chatConversationInteractor = chatConversationInteractor;
        this.chatStatusHeaderPresentation = chatStatusHeaderPresentation;
    }

    @Override
    public void initialize(XmppChatUser xmppChatUser) {
        if (mView != null) {
            // The writer stays disabled until the first history page arrives in
            // onSuccessGetLastMessages. With a null user or JID nothing else runs, so the writer
            // never gets enabled.
            mView.disableTextWriter();
            if (xmppChatUser != null && xmppChatUser.getJid() != null) {

                // Empties the list before history is loaded again, because the activity calls
                // initialize on every resume.
                mView.clearMessagesFromUI();
                currentOutGoingUser = xmppChatUser;
                mView.setUserAvatarCircleImageView(xmppChatUser.getAvatarUrl());
                mView.setUserName(xmppChatUser.getName());
                mView.showProgressBar();

                // When not connected, connectToChatServer gets this presenter as listener, and
                // onConnectedToChatServer continues the same flow.
                if (chatConversationInteractor.isConnectedToChatServer()) {
                    Log.i("ViniendoPush", "el servidor est\u0413\u040e conectado");
                    initializeConversation(xmppChatUser);
                } else {
                    Log.i("ViniendoPush", "El servidor no est\u0413\u040e conectado");
                    chatConversationInteractor.connectToChatServer(this);
                }
            }
        }
    }

    @Override
    public void destroy() {
        // The stop-typing status is sent before the chat is stopped. Clearing mView afterwards
        // turns later view-updating callbacks into no-ops.
        chatConversationInteractor.sendStopTypingStatus();
        chatConversationInteractor.stopChat();
        mView = null;
    }

    @Override
    public void onPause() {
        // Same teardown as destroy, but the view reference is kept.
        chatConversationInteractor.sendStopTypingStatus();
        chatConversationInteractor.stopChat();
    }

    @Override
    public void onSubmitMessage(String message) {
        if (mView != null) {
            // The message is shown locally only while a view exists, but it is submitted to the
            // interactor in every case.
            prepareOutcomingMessage(message);
        }
        chatConversationInteractor.sendStopTypingStatus();
        chatConversationInteractor.submitMessage(message);
    }

    @Override
    public void loadMoreMessages() {
        // The next page comes back through onSuccessGetLastMessages, which also decides whether
        // paging stops.
        chatConversationInteractor.getLastHistoryPage();
    }

    @Override
    public void onTyping() {
        chatConversationInteractor.sendTypingStatus();
    }

    @Override
    public void stopTyping() {
        chatConversationInteractor.sendStopTypingStatus();
    }

    /***
     * Inicializa el chat
     * @param xmppChatUser
     */
    private void initializeConversation(XmppChatUser xmppChatUser) {
        // Both call sites pass the same object that currentOutGoingUser holds, so testing the
        // parameter and passing the field agree. Last activity is requested only for one-to-one
        // chats, and its answer arrives in onGetLastUserActivity.
        if (xmppChatUser.getUserType() == XmppChatUserType.Group) {
            chatConversationInteractor.startGroupChat(currentOutGoingUser, this);
        } else {
            chatConversationInteractor.startChatWith(currentOutGoingUser, this);
            //Recuperar la ultima actividad
            chatConversationInteractor.getLastActivity();
        }

        // Runs for both group and one-to-one chats.
        chatConversationInteractor.clearUnreadMessageForCurrentUser();
    }

    private void prepareOutcomingMessage(String message) {
        XmppChatMessage.Builder chatMessageBuilder = new XmppChatMessage.Builder();
        // Group users produce a Group message, and all other users produce a OneToOne message.
        MessageType type = currentOutGoingUser.getUserType().isGroup() ? MessageType.Group : MessageType.OneToOne;
        // The local copy has an empty id, the current time and the logged-in user's JID as author,
        // and it is flagged as outgoing.
        XmppChatMessage outgoingMessage = chatMessageBuilder
                .withAuthorJid(chatConversationInteractor.getCurrentLoggedUserJid())
                .withMessageType(type)
                .withCreatedAt(new Date())
                .withBody(message)
                .withId("")
                .isOutGoing(true)
                .build();

        // Outgoing messages use the same view method as received ones.
        mView.addNewIncomingMessage(outgoingMessage);
    }

    /***********************************************************************************************
     * Eventos
     * *********************************************************************************************/

    /***
     * Controla el load more, y agrega los mensajes a la lista
     * @param chatMessageList
     * @param hasMoreData
     */
    @Override
    public void onSuccessGetLastMessages(List<IChatMessage> chatMessageList, boolean hasMoreData) {
        if (mView != null) {
            // Only the arrival of history enables typing and removes the progress bar opened in
            // initialize.
            mView.enableTextWriter();
            mView.hideProgressBar();
            mView.loadMessageList(chatMessageList);
            // When hasMoreData is false, stopToPaginate makes the view ignore any later load-more
            // triggers.
            if (!hasMoreData) {
                mView.stopToPaginate();
            }
        }
    }

    @Override
    public void onNewIncomingMessage(IChatMessage chatMessage) {
        if (mView != null) {
            mView.addNewIncomingMessage(chatMessage);
        }
    }

    /***
     * Muestra la ultima conexion del usuario con la aplicacion
     * @param seconds
     */
    @Override
    public void onGetLastUserActivity(long seconds) {
        if (mView != null) {
            final String chatStatus;
            // Zero seconds is shown as the available text. Any other value, for example 120, is
            // handed to getLastConnectionString and formatted as a last-connection string.
            if (seconds == 0) {
                chatStatus = chatStatusHeaderPresentation.getAvailableText();
            } else {
                chatStatus = chatStatusHeaderPresentation.getLastConnectionString(seconds);
            }

            mView.setChatStatus(chatStatus);
        }
    }

    /***
     * Genera el string con los nombres de los usuarios que participan del MUC
     * @param xmppChatUserList
     */
    @Override
    public void onGetGroupMembers(List<XmppChatUser> xmppChatUserList) {
        if (mView != null) {
            // Lists the names of the members passed in, separated by commas.
            final String chatStatus = chatStatusHeaderPresentation.getCurrentUsersWhoIsJoinInGroup(xmppChatUserList);
            mView.setChatStatus(chatStatus);
        }
    }

    @Override
    public void onChangingChatStatus(int chatUserState, XmppChatUser userWhoCausedTheStatus) {

        // XmppChatUser.EMPTY_USER is compared by reference, so only that exact instance is
        // skipped.
        if (mView != null && userWhoCausedTheStatus != XmppChatUser.EMPTY_USER) {

            String chatStatus;

            // Group chats need the current member list from the interactor to show either who is
            // typing or the members. One-to-one chats only map the state code.
            if (currentOutGoingUser.getUserType() == XmppChatUserType.Group) {

                chatStatus = chatStatusHeaderPresentation.processStatusForMucChat(
                        chatUserState,
                        userWhoCausedTheStatus,
                        chatConversationInteractor.getGroupUsersChat()
                );

            } else {

                chatStatus = chatStatusHeaderPresentation.processStatusForOneToOnechat(chatUserState);

            }
            mView.setChatStatus(chatStatus);
        }
    }

    @Override
    public void onConnectedToChatServer() {
        // Resumes the start that initialize postponed while the server was disconnected.
        initializeConversation(currentOutGoingUser);
    }

}
