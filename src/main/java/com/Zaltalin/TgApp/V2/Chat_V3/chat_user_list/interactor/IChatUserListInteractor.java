/*
 * Contract for loading chat users of one ChatViewType and then filtering that loaded list by a
 * name query.
 */
package com.Zaltalin.TgApp.V2.Chat_V3.chat_user_list.interactor;

import com.Zaltalin.TgApp.V2.Chat_V3.chat_implementation.entities.XmppChatUser;
import com.Zaltalin.TgApp.V2.Chat_V3.chat_menu.interactor.ChatViewType;

import java.util.List;

public interface IChatUserListInteractor {

    List<XmppChatUser> getUsersByType(ChatViewType chatViewType);

    List<XmppChatUser> filterUser(String queryName);


}
