/*
 * Declares what the chat history screen asks of its presenter: start loading, detach the view,
 * open a conversation and remove a dialog.
 */
package com.Zaltalin.TgApp.V2.Chat_V3.chat_history.presenter;

import com.Zaltalin.TgApp.V2.Chat_V3.chat_implementation.entities.ChatDialog;
import com.Zaltalin.TgApp.V2.Chat_V3.chat_implementation.entities.XmppChatUser;

public interface IUserChatHistoryPresenter {
    void initialize();
    void destroy();
    void onDialogClicked(XmppChatUser xmppChatUser);
    void onRemoveDialog(ChatDialog chatDialog);
}
