/*
 * Callbacks used on the user list screen: setup steps, the view type lookup, list refresh, and
 * navigation to a conversation.
 */
package com.Zaltalin.TgApp.V2.Chat_V3.chat_user_list.view;

import com.Zaltalin.TgApp.V2.Chat_V3.chat_implementation.entities.XmppChatUser;
import com.Zaltalin.TgApp.V2.Chat_V3.chat_menu.interactor.ChatViewType;

import java.util.List;

public interface IChatUserListView {

    ChatViewType getChatViewType();

    void setFont();

    void setupUserList();

    void setupSeeker();

    void updateUserList(List<XmppChatUser> xmppChatUserList);

    void goToChatConversation(XmppChatUser xmppChatUser);
}
