/*
 * Mediates between the user list screen and its interactor: initialize loads users for a view type
 * and pushes the empty-query filter result to the view, search queries re-filter and push again,
 * and a selection asks the view to open a conversation. The view reference is the only mutable
 * state, and once destroy clears it every later call does nothing.
 */
package com.Zaltalin.TgApp.V2.Chat_V3.chat_user_list.presenter;

import com.Zaltalin.TgApp.V2.Chat_V3.chat_implementation.entities.XmppChatUser;
import com.Zaltalin.TgApp.V2.Chat_V3.chat_menu.interactor.ChatViewType;
import com.Zaltalin.TgApp.V2.Chat_V3.chat_user_list.interactor.IChatUserListInteractor;
import com.Zaltalin.TgApp.V2.Chat_V3.chat_user_list.view.IChatUserListView;

import java.util.List;

public class ChatUserListPresenter implements IChatUserListPresenter {

    /**
     * Not final because destroy sets it to null; each entry point checks it before touching the
     * view.
     */
    private IChatUserListView mView;
    private final IChatUserListInteractor chatUserListInteractor;

    public ChatUserListPresenter(IChatUserListView mView, IChatUserListInteractor chatUserListInteractor) {
        this.mView = mView;
        this.chatUserListInteractor = chatUserListInteractor;
    }

    @Override
    public void initialize(ChatViewType chatViewType) {
        if (mView != null) {
            chatUserListInteractor.getUsersByType(chatViewType);
            mView.updateUserList(chatUserListInteractor.filterUser(""));
        }
    }

    @Override
    public void destroy() {
        mView = null;
    }

    @Override
    public void onSearchUser(String queryName) {
        if (mView != null) {
            List<XmppChatUser> filteredList = chatUserListInteractor.filterUser(queryName);
            mView.updateUserList(filteredList);
        }
    }

    @Override
    public void onUserSelected(XmppChatUser xmppChatUser) {
        if (mView != null){
            mView.goToChatConversation(xmppChatUser);
        }
    }
}
