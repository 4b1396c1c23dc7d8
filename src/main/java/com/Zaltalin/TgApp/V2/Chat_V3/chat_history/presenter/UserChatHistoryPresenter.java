/*
 * Sits between the chat history view and the interactor: user actions go down to the interactor,
 * and its results go up to the view. The presenter creates its own interactor and passes itself as
 * listener, so history events reach it from construction on. Once destroy clears the view
 * reference, every view-facing method does nothing, but removals still reach the interactor.
 */
package com.Zaltalin.TgApp.V2.Chat_V3.chat_history.presenter;

import com.Zaltalin.TgApp.V2.Chat_V3.chat_history.interactor.IUserChatHistoryInteractor;
import com.Zaltalin.TgApp.V2.Chat_V3.chat_history.interactor.UserChatHistoryInteractor;
import com.Zaltalin.TgApp.V2.Chat_V3.chat_history.view.IUserChatHistoryView;
import com.Zaltalin.TgApp.V2.Chat_V3.chat_implementation.datasource.ChatDataSource;
import com.Zaltalin.TgApp.V2.Chat_V3.chat_implementation.entities.ChatDialog;
import com.Zaltalin.TgApp.V2.Chat_V3.chat_implementation.entities.XmppChatUser;

import java.util.List;

public class UserChatHistoryPresenter
        implements IUserChatHistoryPresenter, IUserChatHistoryInteractor.LastConversationListener {

    private IUserChatHistoryView mView;
    private final IUserChatHistoryInteractor userChatHistoryInteractor;

    public UserChatHistoryPresenter(IUserChatHistoryView view, ChatDataSource chatDataSource) {
        this.mView = view;
        this.userChatHistoryInteractor = new UserChatHistoryInteractor(this, chatDataSource);
    }

    @Override
    public void initialize() {
        // Recovery is requested only while a view is attached; after destroy this does nothing.
        if (mView != null) {
            userChatHistoryInteractor.recoverLastActiveConversations();
        }
    }

    @Override
    public void destroy() {
        // Only the view is released. The interactor keeps its subscription, and its later
        // callbacks are dropped by the null checks below.
        mView = null;
    }

    @Override
    public void onDialogClicked(XmppChatUser xmppChatUser) {
        if (mView != null) {
            mView.navigateToConversationWith(xmppChatUser);
        }
    }

    @Override
    public void onRemoveDialog(ChatDialog chatDialog) {
        // No view check here, so a removal requested after destroy still updates the cache and the
        // data source.
        userChatHistoryInteractor.removeDialog(chatDialog);
    }

    @Override
    public void onGetAllLastConversations(List<ChatDialog> lastConversationList) {
        if (mView != null) {
            mView.updateLastConversationList(lastConversationList);
        }
    }

    @Override
    public void onGetAllLastConversationsProcessHasBeenFinished() {
        if (mView != null) {
        }
    }

    @Override
    public void onGetDialog(ChatDialog dialog) {
        if (mView != null) {
            mView.addNewChatDialog(dialog);
        }
    }

    @Override
    public void onUpdateDialog(ChatDialog dialog) {
        if (mView != null) {
            mView.updateChatDialog(dialog);
        }
    }
}
