/*
 * Contract the user list screen calls into: start with a view type, react to search text and row
 * taps, and release the view on teardown.
 */
package com.Zaltalin.TgApp.V2.Chat_V3.chat_user_list.presenter;

import com.Zaltalin.TgApp.V2.Chat_V3.chat_implementation.entities.XmppChatUser;
import com.Zaltalin.TgApp.V2.Chat_V3.chat_menu.interactor.ChatViewType;

public interface IChatUserListPresenter {
    void initialize(ChatViewType viewType);

    void destroy();

    void onSearchUser(String queryName);

    void onUserSelected(XmppChatUser xmppChatUser);
}
