package com.Zaltalin.TgApp.V2.Chat_V3.chat_implementation;

import android.net.NetworkInfo;
import android.util.Log;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Chat_V3.chat_implementation.datasource.ChatDataSource;
import com.Zaltalin.TgApp.V2.Chat_V3.chat_implementation.datasource.ChatPreferences;
import com.Zaltalin.TgApp.V2.Chat_V3.chat_implementation.datasource.XmppCachedDialogs;
import com.Zaltalin.TgApp.V2.Chat_V3.chat_implementation.datasource.XmppCachedRosterLists;
import com.Zaltalin.TgApp.V2.Chat_V3.chat_implementation.entities.ChatDialog;
import com.Zaltalin.TgApp.V2.Chat_V3.chat_implementation.entities.MamResult;
import com.Zaltalin.TgApp.V2.Chat_V3.chat_implementation.entities.UserChatCredentials;
import com.Zaltalin.TgApp.V2.Chat_V3.chat_implementation.entities.XmppChatMessage;
import com.Zaltalin.TgApp.V2.Chat_V3.chat_implementation.entities.XmppChatUser;
import com.Zaltalin.TgApp.V2.Chat_V3.chat_implementation.events.ChatEvents;
import com.Zaltalin.TgApp.V2.Chat_V3.chat_implementation.extension.CustomVCard;
import com.Zaltalin.TgApp.V2.Chat_V3.chat_implementation.extension.TGVCardManager;
import com.Zaltalin.TgApp.V2.Chat_V3.chat_implementation.extension.VCardProviderPhoto;
import com.Zaltalin.TgApp.V2.Chat_V3.chat_implementation.manager.ClearResources;
import com.Zaltalin.TgApp.V2.Chat_V3.chat_implementation.manager.ConnectionManager;
import com.Zaltalin.TgApp.V2.Chat_V3.chat_implementation.manager.TGChatManager;
import com.Zaltalin.TgApp.V2.Chat_V3.chat_implementation.manager.TGLastActivityManager;
import com.Zaltalin.TgApp.V2.Chat_V3.chat_implementation.manager.TGMamManager;
import com.Zaltalin.TgApp.V2.Chat_V3.chat_implementation.manager.TGMucManager;
import com.Zaltalin.TgApp.V2.Chat_V3.chat_implementation.manager.TGRosterManager;
import com.Zaltalin.TgApp.V2.Common.broadcast.network.events.NetworkEvent;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.jivesoftware.smack.AbstractXMPPConnection;
import org.jivesoftware.smack.SmackConfiguration;
import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.chat2.Chat;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.provider.ProviderManager;
import org.jivesoftware.smackx.chatstates.ChatState;
import org.jivesoftware.smackx.chatstates.packet.ChatStateExtension;
import org.jivesoftware.smackx.iqlast.packet.LastActivity;
import org.jivesoftware.smackx.muc.Affiliate;
import org.jivesoftware.smackx.muc.MultiUserChat;
import org.jivesoftware.smackx.muc.MultiUserChatException;
import org.jxmpp.jid.Jid;
import org.jxmpp.jid.impl.JidCreate;
import org.jxmpp.stringprep.XmppStringprepException;

public class SmackXmpp implements XmppChat,
        ConnectionManager.ConnectionStatusListener,
        TGRosterManager.RosterPresenceListener,
        TGRosterManager.RosterDownloadProcessListener,
        TGMucManager.MucListener,
        ChatEvents {

    private static SmackXmpp INSTANCE = null;
    private ConnectionManager connectionManager;
    private TGRosterManager mTgRosterManager;
    private TGChatManager tgChatManager;
    private TGMamManager tgMamManager;
    private TGVCardManager mVcardManager;
    private TGMucManager mTgMucManager;
    private XmppChat.ChatStateListener chatStateListener;
    private XmppChat.ChatStreamListener chatStreamListener;
    private UserChatCredentials currentLoggedUser;
    private XmppChat.LastDialogListener lastDialogListener;
    private XmppChat.GroupChatListener groupChatListener;
    private boolean isInConnectingProcess = false;
    private boolean isRetrievingLastDialogs = false;
    private boolean shouldStopBackgroundTask = false;
    private List<XmppChat.ConnectionOperationListener> connectionOperationListenerList;
    private TGLastActivityManager tgLastActivityManager;
    private List<ClearResources> resourcesToCleanList;

    public static SmackXmpp getInstance() {

        if (INSTANCE == null) {
            INSTANCE = new SmackXmpp();
        }

        return INSTANCE;
    }


    private SmackXmpp() {
        ProviderManager.addIQProvider("vCard", "vcard-temp", new VCardProviderPhoto());
        connectionOperationListenerList = new ArrayList<>();
        this.resourcesToCleanList = new ArrayList<>();

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        SmackConfiguration.DEBUG = true;
    }


    @Override
    public void connectAs(final String userJid, final String userJidPassword) {

        isInConnectingProcess = true;
        shouldStopBackgroundTask = false;

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }


        new Thread(new Runnable() {
            @Override
            public void run() {
                currentLoggedUser = new UserChatCredentials(userJid, userJidPassword);

                if (connectionManager == null) {
                    try {
                        connectionManager = new ConnectionManager(currentLoggedUser);
                    } catch (IllegalStateException e) {
                        // No configuration for this user or host; a later connectAs tries again.
                        e.printStackTrace();
                        isInConnectingProcess = false;
                        return;
                    }
                    connectionManager.setConnectionStatusListener(SmackXmpp.this);
                    setupXmppManagers();
                }

                connectionManager.connect();
            }
        }).start();
    }


    @Override
    public void disconnect() {

        shouldStopBackgroundTask = true;
        isInConnectingProcess = false;

        for (ClearResources clearResources : resourcesToCleanList) {
            clearResources.clearResources();
        }

        connectionManager.disconnect();
        EventBus.getDefault().unregister(this);

        connectionManager = null;
    }


    @Override
    public boolean isConnectedInChatServer() {
        return connectionManager != null && connectionManager.isConnectedInChatServer();
    }


    @Override
    public boolean isLoggedInChatServer() {
        return connectionManager != null && connectionManager.isLoggedInChatServer();
    }

    @Override
    public boolean isConnectingWithServer() {
        return isInConnectingProcess;
    }


    private void setupXmppManagers() {

        AbstractXMPPConnection mConnection = this.connectionManager.getConnection();

        mTgRosterManager = new TGRosterManager(mConnection, this, this);
        mTgRosterManager.configureRosters();

        tgChatManager = new TGChatManager(mConnection);
        tgChatManager.setChatListener(this);

        tgMamManager = new TGMamManager(mConnection, this.currentLoggedUser);

        tgLastActivityManager = new TGLastActivityManager(mConnection);

        mVcardManager = TGVCardManager.getInstanceFor(mConnection);

        mTgMucManager = new TGMucManager(mConnection);
        mTgMucManager.setMucListener(this);
        mTgMucManager.setChatEvents(this);

        addToResourcesToClean();
    }


    private void addToResourcesToClean() {
        resourcesToCleanList.add(connectionManager);
        resourcesToCleanList.add(mTgRosterManager);
        resourcesToCleanList.add(tgChatManager);
        resourcesToCleanList.add(mTgMucManager);
    }


    @Override
    public void startOneToOnechat(String userJid) {
        tgChatManager.initializeCommunicationChannelWith(userJid);
    }


    @Override
    public void stopOneToOneChat() {
        tgChatManager.stopCommunicationChannel();
    }


    @Override
    public void sendOneToOneMessage(String userJid, String message) {
        if (tgChatManager.sendMessage(userJid, message))
            addLastSentMessageToLastConversation(userJid, message);
    }


    @Override
    public void sendMyChatStatus(String toUserId, int chatState) {

        AbstractXMPPConnection mConnection = connectionManager.getConnection();

        if (mConnection == null || !mConnection.isConnected()) {
            return;
        }

        boolean isAuthenticated = mConnection.isAuthenticated();

        try {
            if (isAuthenticated) {
                // 2 is the composing state
                Message chatMessage = prepareChatMessageStatus(toUserId, chatState == 2 ? ChatState.composing : ChatState.active);
                mConnection.sendStanza(chatMessage);
            }
        } catch (SmackException.NotConnectedException | InterruptedException | XmppStringprepException e) {
            e.printStackTrace();
        }
    }


    private Message prepareChatMessageStatus(String toUserId, ChatState chatState) throws XmppStringprepException {

        Message.Type messageType = Message.Type.chat;
        if (userIsChattingInGroupChat(toUserId)) {
            messageType = Message.Type.groupchat;
        }

        Message message = new Message();
        message.setBody(null); // No body
        message.setSubject(null);
        message.setType(messageType);
        message.setFrom(createJidFromUser(this.currentLoggedUser.getUserJid()));
        message.setTo(createJidFromUser(toUserId));
        message.addExtension(new ChatStateExtension(chatState));
        return message;
    }


    @Override
    public void startGroupChat(final String userJid) {

        new Thread(new Runnable() {
            @Override
            public void run() {
                String nickName = currentLoggedUser.getUserJid() + "@" + ConnectionManager.XMPP_DOMAIN;
                try {

                    if (mTgMucManager != null) {
                        mTgMucManager.startGroupChat(nickName, userJid);
                    }

                } catch (XmppStringprepException | XMPPException.XMPPErrorException | SmackException.NotConnectedException
                        | MultiUserChatException.NotAMucServiceException | SmackException.NoResponseException | InterruptedException e) {
                    e.printStackTrace();
                    connectionManager.recreateConnection();
                }
            }
        }).start();
    }


    @Override
    public void stopGroupChat() {

        try {

            mTgMucManager.stopGroupChat();

        } catch (SmackException.NotConnectedException | InterruptedException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void sendMessageToGroup(String groupJid, String message) {

        try {

            mTgMucManager.sendMessageToGroup(message);
            addLastSentMessageToLastConversation(groupJid, message);

        } catch (SmackException.NotConnectedException | InterruptedException e) {
            e.printStackTrace();
        }
    }


    @Override
    public String getCurrentChatId() {

        String chatId = "";

        Chat currentChat = tgChatManager.getCurrentChat();
        MultiUserChat currentMultiUserChat = mTgMucManager.getCurrentMuc();

        if (currentChat != null) {
            chatId = currentChat.getXmppAddressOfChatPartner().getLocalpartOrNull().toString();
        } else if (currentMultiUserChat != null) {
            chatId = currentMultiUserChat.getRoom().getLocalpart().toString();
        }

        return chatId;
    }


    @Override
    public boolean hasCurrentChatOpening() {
        return (tgChatManager != null && tgChatManager.getCurrentChat() != null)
                || (mTgMucManager != null && mTgMucManager.getCurrentMuc() != null);
    }


    @Override
    public MamResult getLastAvailableHistoryPage(XmppChatUser xmppChatUser, String messageId) {

        MamResult mamResult = MamResult.NO_MAM_RESULTS;

        try {
            mamResult = tgMamManager.requestLastHistoryPage(xmppChatUser, messageId);

        } catch (XMPPException.XMPPErrorException | SmackException.NotConnectedException
                | SmackException.NoResponseException | InterruptedException | SmackException.NotLoggedInException e) {
            e.printStackTrace();
            connectionManager.recreateConnection();
        }

        return mamResult;
    }


    private void loadLastConversations() {

        new Thread(new Runnable() {
            @Override
            public void run() {

                isRetrievingLastDialogs = true;

                List<XmppChatUser> chatUserList = XmppCachedRosterLists.getInstance().getAllUsers();

                for (final XmppChatUser xmppChatUser : chatUserList) {

                    if (tgMamManager != null && !shouldStopBackgroundTask) {

                        ChatDialog newChatDialog = null;
                        try {
                            newChatDialog = tgMamManager.getLastConversationFor(xmppChatUser);
                        } catch (XMPPException.XMPPErrorException | InterruptedException | SmackException.NotConnectedException
                                | SmackException.NoResponseException | SmackException.NotLoggedInException e) {
                            e.printStackTrace();

                            try {
                                if(connectionManager != null) {
                                    connectionManager.recreateConnection();
                                }
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                        }

                        if (newChatDialog != ChatDialog.NULL_DIALOG) {
                            storeDialogInCache(newChatDialog);
                        }
                    }

                }//for

                notifiesAllDialogsHaveBeenLoaded(XmppCachedDialogs.getInstance().getAllDialogs());
                isRetrievingLastDialogs = false;

            }
        }).start();

    }


    @Override
    public boolean isRetrievingLastDialogs() {
        return this.isRetrievingLastDialogs;
    }


    @Override
    public long getTimeLastActivity(String userJid) {

        long seconds;
        try {

            Jid userJidWithDomain = createJidFromUser(userJid);
            LastActivity lastActivity = tgLastActivityManager.getLastActivity(userJidWithDomain);
            seconds = lastActivity.getIdleTime();

        } catch (XmppStringprepException | InterruptedException | XMPPException.XMPPErrorException
                | SmackException.NotConnectedException | SmackException.NoResponseException e) {
            e.printStackTrace();
            seconds = (-1);
            connectionManager.recreateConnection();
        }

        return seconds;
    }


    @Override
    public void subscribeToConnectionEvents(XmppChat.ConnectionOperationListener connectionOperationListener) {
        if (connectionOperationListener != null) {
            connectionOperationListenerList.add(connectionOperationListener);
        }
    }


    @Override
    public void subscribeToUserStatesEvents(XmppChat.ChatStateListener chatStateListener) {
        this.chatStateListener = chatStateListener;
    }


    @Override
    public void subscribeToGroupChatEvents(XmppChat.GroupChatListener groupChatListener) {
        this.groupChatListener = groupChatListener;
    }


    @Override
    public void startListeningForChatMessages() {
        if (tgChatManager != null) {
            tgChatManager.startListeningForMessages();
        }
    }


    @Override
    public void subscribeToConversationHistoryEvents(XmppChat.LastDialogListener lastDialogListener) {
        this.lastDialogListener = lastDialogListener;
    }


    @Override
    public XmppChatUser getUser(String userJid) {

        XmppChatUser xmppChatUser = XmppChatUser.EMPTY_USER;
        try {
            xmppChatUser = mTgRosterManager.getUser(userJid);

        } catch (XmppStringprepException | XMPPException.XMPPErrorException | SmackException.NotConnectedException
                | InterruptedException | SmackException.NoResponseException e) {
            e.printStackTrace();
            connectionManager.recreateConnection();
        }

        return xmppChatUser;
    }


    @Override
    public void loadVCard() {

        new Thread(new Runnable() {
            @Override
            public void run() {

                final XmppCachedRosterLists xmppCachedRoster = XmppCachedRosterLists.getInstance();
                List<XmppChatUser> rosterEntries = xmppCachedRoster.getAllUsers();

                for (final XmppChatUser xmppChatUser : rosterEntries) {

                    if (mVcardManager != null && !shouldStopBackgroundTask) {

                        mVcardManager.loadVCardAsync(xmppChatUser.getJid().asEntityBareJidIfPossible(), new TGVCardManager.VCardListener() {
                            @Override
                            public void onVcardLoaded(CustomVCard vCard, String userJid) {

                                XmppChatUser xmppChatUser = xmppCachedRoster.searchUser(userJid);
                                xmppChatUser.setAvatarUrl(vCard.getPhotoUrl());
                            }
                        });
                    }
                }

            }
        }).start();
    }


    @Override
    public void processChatDialog(XmppChatMessage xmppChatMessage, String fromUserId) {

        ChatDialog searchedDialog = searchDialogByUser(fromUserId);

        if (searchedDialog != ChatDialog.NULL_DIALOG) {

            searchedDialog.setLastMessage(xmppChatMessage);

            if (!existsSomeChatOpened() || !userIsChattingWith(fromUserId)) {
                searchedDialog.setUnreadCount(searchedDialog.getUnreadCount() + 1);
                saveUnreadMessageInLocal(searchedDialog);
            }

            notifyChatDialogHasBeenUpdated(searchedDialog);

        } else {

            XmppChatUser searchedUser = searchUser(fromUserId);

            if (searchedUser != XmppChatUser.EMPTY_USER) {

                ChatDialog newAddedDialog = createDialog(fromUserId, xmppChatMessage, searchedUser);

                XmppCachedDialogs.getInstance().addialog(newAddedDialog);
                saveUnreadMessageInLocal(newAddedDialog);
                notifyChatDialogHasBeenAdded(newAddedDialog);
            }
        }
    }


    private Jid createJidFromUser(final String userJid) throws XmppStringprepException {

        Jid userJidWithDomain;

        if (userJid.toLowerCase().contains("room")) {
            userJidWithDomain = JidCreate.bareFrom(userJid + "@" + ConnectionManager.XMPP_DOMAIN_GROUP);
        } else {
            userJidWithDomain = JidCreate.bareFrom(userJid + "@" + ConnectionManager.XMPP_DOMAIN);
        }

        return userJidWithDomain;
    }


    private void addLastSentMessageToLastConversation(String userJid, String message) {

        ChatDialog chatDialog = searchDialogByUser(userJid);

        XmppChatMessage xmppChatMessage = new XmppChatMessage.Builder()
                .withAuthorJid(currentLoggedUser.getUserJid())
                .withId("")
                .withBody(message)
                .withCreatedAt(new Date())
                .build();

        if (chatDialog != ChatDialog.NULL_DIALOG) {

            chatDialog.setLastMessage(xmppChatMessage);

            notifyChatDialogHasBeenUpdated(chatDialog);

        } else {

            XmppChatUser xmppChatUser = searchUser(userJid);

            if (xmppChatUser != XmppChatUser.EMPTY_USER) {

                chatDialog = createDialog(xmppChatUser.getId(), xmppChatMessage, xmppChatUser);

                XmppCachedDialogs.getInstance().addialog(chatDialog);

                notifyChatDialogHasBeenAdded(chatDialog);
            }
        }
    }


    private void storeDialogInCache(ChatDialog chatDialog) {

        if (chatDialog != null) {

            ChatDataSource chatDataSource = new ChatPreferences(ClassApplication.getInstance().getApplicationContext());
            Map<String, Integer> unreadMessagesCountMapInPreferences = chatDataSource.getUnreadMessagesCountMap();

            String userJid = chatDialog.getChatUser().getId();

            if (unreadMessagesCountMapInPreferences.containsKey(userJid)) {

                int unreadMessages = unreadMessagesCountMapInPreferences.get(userJid);
                chatDialog.setUnreadCount(unreadMessages);
            }

            ChatDialog searchedDialog = XmppCachedDialogs.getInstance().searchDialogByUser(userJid);

            if (searchedDialog != ChatDialog.NULL_DIALOG) {

                //Last Message
                searchedDialog.setLastMessage(chatDialog.getLastMessage());

                //User info
                searchedDialog.setChatUser(chatDialog.getChatUser());
                searchedDialog.setDialogName(chatDialog.getDialogName());
                searchedDialog.setDialogPhoto(chatDialog.getDialogPhoto());

                XmppCachedDialogs.getInstance().addialog(searchedDialog);
                notifyChatDialogHasBeenUpdated(searchedDialog);

            } else {

                XmppCachedDialogs.getInstance().addialog(chatDialog);
                notifyChatDialogHasBeenAdded(chatDialog);
            }
        }
    }


    private ChatDialog searchDialogByUser(String userId) {
        return XmppCachedDialogs.getInstance().searchDialogByUser(userId);
    }


    private boolean existsSomeChatOpened() {
        return (tgChatManager != null && tgChatManager.getCurrentChat() != null)
                || (mTgMucManager != null && mTgMucManager.getCurrentMuc() != null);
    }


    private boolean userIsChattingWith(String fromUserId) {
        return useIsChattingWithOneToOneChat(fromUserId) || userIsChattingInGroupChat(fromUserId);
    }


    private boolean userIsChattingInGroupChat(String fromUserId) {

        return mTgMucManager != null
                && mTgMucManager.getCurrentMuc() != null
                && mTgMucManager.getCurrentMuc().getRoom().getLocalpart().toString().equalsIgnoreCase(fromUserId);
    }


    private boolean useIsChattingWithOneToOneChat(String fromUserId) {
        return tgChatManager != null
                && tgChatManager.getCurrentChat() != null
                && tgChatManager.getCurrentChat().getXmppAddressOfChatPartner().getLocalpart().toString().equalsIgnoreCase(fromUserId);
    }


    private void saveUnreadMessageInLocal(ChatDialog searchedDialog) {
        ChatDataSource chatDataSource = new ChatPreferences(ClassApplication.getInstance().getApplicationContext());
        Map<String, Integer> unreadMessagesCountMapByUser = chatDataSource.getUnreadMessagesCountMap();
        unreadMessagesCountMapByUser.put(searchedDialog.getChatUser().getId(), searchedDialog.getUnreadCount());
        chatDataSource.storeUnreadMessagesCount(unreadMessagesCountMapByUser);
    }


    private XmppChatUser searchUser(String fromUserId) {
        return XmppCachedRosterLists.getInstance().searchUser(fromUserId);
    }


    private ChatDialog createDialog(String userId, XmppChatMessage xmppChatMessage, XmppChatUser searchedUser) {
        return new ChatDialog.Builder()
                .withId(userId)
                .withUnreadCount(1)
                .withLastMessage(xmppChatMessage)
                .withDialogPhoto(searchedUser.getAvatarUrl())
                .withDialogName(searchedUser.getName())
                .withChatUser(searchedUser).build();
    }


    private void notifyChatDialogHasBeenAdded(ChatDialog chatDialog) {
        if (this.lastDialogListener != null) {
            this.lastDialogListener.onLastDialogRetrieved(chatDialog);
        }
    }


    private void notifyChatDialogHasBeenUpdated(ChatDialog searchedDialog) {
        if (this.lastDialogListener != null) {
            this.lastDialogListener.onUpdateLastDialog(searchedDialog);
        }
    }


    private void notifiesAllDialogsHaveBeenLoaded(List<ChatDialog> all) {
        if (this.lastDialogListener != null) {
            this.lastDialogListener.onFinishedRetrievingAllDialogs(all);
        }
    }


    private void notifiesMessageReceived(XmppChatMessage xmppChatMessage) {
        if (this.chatStreamListener != null) {
            this.chatStreamListener.onMessageReceived(xmppChatMessage);
        }
    }


    public void setChatStreamListener(XmppChat.ChatStreamListener chatStreamListener) {
        this.chatStreamListener = chatStreamListener;
    }


    private boolean isMyCurrentChatPartner(String userWhoChangedTheirStatus) {
        String currentPartnerJid = this.tgChatManager.getCurrentChat().getXmppAddressOfChatPartner().getLocalpartOrNull().toString();
        return currentPartnerJid.equalsIgnoreCase(userWhoChangedTheirStatus);
    }


    @Override
    public void onConnected() {
        //no-implementation
    }


    @Override
    public void onAuthenticated() {
        isInConnectingProcess = false;
        this.notifiesOnSuccessLogin();
        startListeningForChatMessages();
    }


    private void notifiesOnSuccessLogin() {
        Log.i("ViniendoPush", "Login Listener tam: " + String.valueOf(connectionOperationListenerList.size()));

        if (!connectionOperationListenerList.isEmpty()) {
            for (ConnectionOperationListener connectionOperationListener : connectionOperationListenerList) {
                connectionOperationListener.onSuccessLogin();
            }
        }
    }


    @Override
    public void onDisconnect() {
    }


    @Override
    public void onAllRostersDownloaded() {

        Log.i("ConexionEstado", "Rosters recibidos y guardados en memoria, comienza a descargar Vcards y Conversaciones");

        loadLastConversations();
        loadVCard();
    }


    @Override
    public void onStateChanged(String userJid, int chatUserState) {

        if (chatStateListener != null && tgChatManager.getCurrentChat() != null && isMyCurrentChatPartner(userJid)) {
            XmppChatUser xmppChatUser = XmppCachedRosterLists.getInstance().searchUser(userJid);
            chatStateListener.onChangeOfStateOccurredInTheChat(chatUserState, xmppChatUser);
        }
    }


    @Override
    public void onGetMembers(List<Affiliate> affiliates) {

        if (this.groupChatListener != null) {

            List<XmppChatUser> groupMembers = new ArrayList<>(affiliates.size());

            for (Affiliate affiliate : affiliates) {

                XmppChatUser xmppChatUser = XmppCachedRosterLists.getInstance()
                        .searchUser(affiliate.getJid().getLocalpartOrNull().toString());

                if (xmppChatUser != XmppChatUser.EMPTY_USER) {
                    groupMembers.add(xmppChatUser);
                }
            }

            this.groupChatListener.onGetMembers(groupMembers);
        }
    }


    @Override
    public void onChangeOfStateOccurredInTheChat(int chatState, XmppChatUser userWhoCausedTheStatus) {

        if (chatStateListener != null) {
            chatStateListener.onChangeOfStateOccurredInTheChat(chatState, userWhoCausedTheStatus);
        }
    }


    @Override
    public void onNewMessageReceived(XmppChatMessage newChatMessage) {

        String fromUserId = newChatMessage.getJidAuthor();

        if (newChatMessage.getGroupJid() != null && !newChatMessage.getGroupJid().isEmpty()) {
            fromUserId = newChatMessage.getGroupJid();
        }

        processChatDialog(newChatMessage, fromUserId);

        if (userIsChattingWith(fromUserId)) {
            notifiesMessageReceived(newChatMessage);
        }
    }


    @Subscribe
    public void onNetworkConnectivityChange(NetworkEvent event) {

        NetworkInfo.State networkState = event.getNetworkState();

        if (networkState == NetworkInfo.State.CONNECTED) {
            shouldStopBackgroundTask = false;

            if(!isInConnectingProcess && connectionManager != null) {
                connectionManager.recreateConnection();
            }

        } else {
            shouldStopBackgroundTask = true;
        }
    }
}
