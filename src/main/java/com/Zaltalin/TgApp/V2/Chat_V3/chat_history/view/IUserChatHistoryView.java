/*
 * Lists what the presenter may do to the chat history screen: replace, add or update dialog rows,
 * show or hide a loading indicator, open a conversation, and enable swipe removal of rows.
 */
package com.Zaltalin.TgApp.V2.Chat_V3.chat_history.view;

import com.Zaltalin.TgApp.V2.Chat_V3.chat_implementation.entities.ChatDialog;
import com.Zaltalin.TgApp.V2.Chat_V3.chat_implementation.entities.XmppChatUser;

import java.util.List;

public interface IUserChatHistoryView {
    void setupLastConversationsList();
    void updateLastConversationList(List<ChatDialog> dialogs);
    void showLoading();
    void hideLoading();
    void navigateToConversationWith(XmppChatUser xmppChatUser);
    void addNewChatDialog(ChatDialog dialog);
    void updateChatDialog(ChatDialog dialog);
    void activateRemovingChatDialogAction();
}
