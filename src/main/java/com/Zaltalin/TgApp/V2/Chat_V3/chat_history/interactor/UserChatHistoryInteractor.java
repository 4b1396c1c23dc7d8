/*
 * Connects the shared XMPP client and the cached dialog store to one listener, and always delivers
 * results on the Android main thread. The constructor subscribes to the client's dialog history
 * events. recoverLastActiveConversations replays the cached dialogs, while newly retrieved or
 * updated dialogs arrive later through the LastDialogListener callbacks. Each notification is
 * posted to the main looper, so listener methods run in posting order, after the calling method
 * has returned.
 */
package com.Zaltalin.TgApp.V2.Chat_V3.chat_history.interactor;

import android.os.Handler;
import android.os.Looper;

import com.Zaltalin.TgApp.V2.Chat_V3.chat_implementation.SmackXmpp;
import com.Zaltalin.TgApp.V2.Chat_V3.chat_implementation.XmppChat;
import com.Zaltalin.TgApp.V2.Chat_V3.chat_implementation.datasource.ChatDataSource;
import com.Zaltalin.TgApp.V2.Chat_V3.chat_implementation.datasource.XmppCachedDialogs;
import com.Zaltalin.TgApp.V2.Chat_V3.chat_implementation.entities.ChatDialog;

import java.util.List;

public class UserChatHistoryInteractor implements IUserChatHistoryInteractor, XmppChat.LastDialogListener {


    /**
     * May be null; every notification is then skipped.
     */
    private final LastConversationListener lastConversationListener;
    private final ChatDataSource chatDataSource;

    public UserChatHistoryInteractor(LastConversationListener lastConversationListener, ChatDataSource chatDataSource) {
        this.lastConversationListener = lastConversationListener;
        this.chatDataSource = chatDataSource;
        // Subscribing happens at construction, before any load is requested, so history events
        // reach the listener even if recovery is never called.
        SmackXmpp.getInstance().subscribeToConversationHistoryEvents(this);
    }

    @Override
    public void recoverLastActiveConversations() {
        List<ChatDialog> chatDialogList = XmppCachedDialogs.getInstance().getAllDialogs();
        // An empty cache produces no list callback at all. The listener then hears only the finish
        // signal (if retrieval is idle) or later per-dialog events.
        if (!chatDialogList.isEmpty()) communicateAllDialogsResultsOnUIThread(chatDialogList);
        // While the client is still retrieving, the finish signal waits for
        // onFinishedRetrievingAllDialogs. Otherwise it is posted right after the list, so the
        // listener gets the list first.
        if (!SmackXmpp.getInstance().isRetrievingLastDialogs())
            communicatesLasDialogRecoveryProcessHasBeenFinished();
    }

    @Override
    public void removeDialog(ChatDialog chatDialog) {
        // The dialog is dropped from the shared cache first, so a later recovery call no longer
        // returns it. The removal is then recorded in the data source.
        XmppCachedDialogs.getInstance().removeDialog(chatDialog);
        chatDataSource.markDialogAsRemoved(chatDialog);
    }

    public boolean isConnectedToChatServer() {
        // Both an open connection and a completed login are required; a connected but logged-out
        // client counts as disconnected.
        return SmackXmpp.getInstance().isConnectedInChatServer() && SmackXmpp.getInstance().isLoggedInChatServer();
    }

    @Override
    public void onLastDialogRetrieved(ChatDialog dialog) {
        communicateNewDialogAddedOnUiThread(dialog);
    }

    @Override
    public void onFinishedRetrievingAllDialogs(List<ChatDialog> dialogs) {
        // The delivered list is ignored; the listener only learns that retrieval ended.
        communicatesLasDialogRecoveryProcessHasBeenFinished();
    }

    @Override
    public void onUpdateLastDialog(ChatDialog dialog) {
        communicateUpdateDialogAddedOnUiThread(dialog);
    }

    private void communicateAllDialogsResultsOnUIThread(final List<ChatDialog> chatDialogList){
        if (lastConversationListener != null) {
            Handler mainHandler = new Handler(Looper.getMainLooper());
            Runnable myRunnable = new Runnable() {
                @Override
                public void run() {
                    lastConversationListener.onGetAllLastConversations(chatDialogList);
                }
            };
            mainHandler.post(myRunnable);
        }
    }

    private void communicateNewDialogAddedOnUiThread(final ChatDialog dialog){
        if (lastConversationListener != null) {
            Handler mainHandler = new Handler(Looper.getMainLooper());
            Runnable myRunnable = new Runnable() {
                @Override
                public void run() {
                    lastConversationListener.onGetDialog(dialog);
                }
            };
            mainHandler.post(myRunnable);
        }
    }

    private void communicateUpdateDialogAddedOnUiThread(final ChatDialog dialog){
        if (lastConversationListener != null) {
            Handler mainHandler = new Handler(Looper.getMainLooper());
            Runnable myRunnable = new Runnable() {
                @Override
                public void run() {
                    lastConversationListener.onUpdateDialog(dialog);
                }
            };
            mainHandler.post(myRunnable);
        }
    }

    private void communicatesLasDialogRecoveryProcessHasBeenFinished(){
        if (lastConversationListener != null) {
            Handler mainHandler = new Handler(Looper.getMainLooper());
            Runnable myRunnable = new Runnable() {
                @Override
                public void run() {
                    lastConversationListener.onGetAllLastConversationsProcessHasBeenFinished();
                }
            };
            mainHandler.post(myRunnable);
        }
    }
}
