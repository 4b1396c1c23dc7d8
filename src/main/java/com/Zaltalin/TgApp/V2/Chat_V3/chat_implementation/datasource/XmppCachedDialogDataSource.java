/*
 * Cache of chat dialogs: callers list, add, remove or clear them, and look one up by a user's
 * external id.
 */
package com.Zaltalin.TgApp.V2.Chat_V3.chat_implementation.datasource;

import com.Zaltalin.TgApp.V2.Chat_V3.chat_implementation.entities.ChatDialog;

import java.util.List;

public interface XmppCachedDialogDataSource {

    List<ChatDialog> getAllDialogs();

    void addialog(ChatDialog chatDialog);

    void removeDialog(ChatDialog dialog);

    ChatDialog searchDialogByUser(String userExternalId);

    void clearAll();
}
