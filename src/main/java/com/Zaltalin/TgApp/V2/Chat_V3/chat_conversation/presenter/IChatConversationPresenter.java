/*
 * Actions the view forwards to the presenter: lifecycle steps, message submission, paging and
 * typing status.
 */
package com.Zaltalin.TgApp.V2.Chat_V3.chat_conversation.presenter;

import com.Zaltalin.TgApp.V2.Chat_V3.chat_implementation.entities.XmppChatUser;

public interface IChatConversationPresenter {

    void initialize(XmppChatUser xmppChatUser);

    void destroy();

    void onPause();

    void onSubmitMessage(String message);

    void loadMoreMessages();

    void onTyping();

    void stopTyping();

}
