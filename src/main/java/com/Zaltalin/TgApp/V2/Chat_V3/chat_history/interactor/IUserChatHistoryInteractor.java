/*
 * Declares how recent chat dialogs are loaded and removed, plus a connection check. Results arrive
 * later through the nested listener: a full list, single new or updated dialogs, and an
 * end-of-loading signal.
 */
package com.Zaltalin.TgApp.V2.Chat_V3.chat_history.interactor;

import com.Zaltalin.TgApp.V2.Chat_V3.chat_implementation.entities.ChatDialog;

import java.util.List;

public interface IUserChatHistoryInteractor {
    void recoverLastActiveConversations();
    void removeDialog(ChatDialog chatDialog);
    boolean isConnectedToChatServer();

    interface LastConversationListener {
        void onGetAllLastConversations(List<ChatDialog> lastConversationList);
        void onGetAllLastConversationsProcessHasBeenFinished();
        void onGetDialog(ChatDialog dialog);
        void onUpdateDialog(ChatDialog dialog);
    }
}
