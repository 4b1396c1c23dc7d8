/*
 * Opens the conversation for a user named in a chat push notification, waiting for the chat server
 * login when needed. The JID is stored and loading is shown. The user is then fetched at once if
 * connected; otherwise the fetch waits until onSuccessLogin fires for this presenter's
 * subscription. The fetch result hides loading and navigates to the conversation. onDestroy nulls
 * the view, and each callback checks it first.
 */
package com.Zaltalin.TgApp.V2.Chat_V3.chat_menu.presenter;

import com.Zaltalin.TgApp.V2.Chat_V3.chat_implementation.XmppChat;
import com.Zaltalin.TgApp.V2.Chat_V3.chat_implementation.entities.XmppChatUser;
import com.Zaltalin.TgApp.V2.Chat_V3.chat_menu.interactor.IUserChatInteractor;
import com.Zaltalin.TgApp.V2.Chat_V3.chat_menu.view.IChatView;

public class ChatPresenter implements IChatPresenter, XmppChat.ConnectionOperationListener {

    private IChatView mView;
    private final IUserChatInteractor userChatInteractor;
    /**
     * Read when the fetch runs, not when it was requested, so a later push that arrives before
     * login replaces the JID that will be fetched.
     */
    private String userJidToRecover;

    public ChatPresenter(IChatView mView, IUserChatInteractor userChatInteractor) {
        this.mView = mView;
        this.userChatInteractor = userChatInteractor;
    }

    @Override
    public void onDestroy() {
        mView = null;
    }

    @Override
    public void onChatPushNotificationReceived(String userJid) {
        if (mView != null) {
            mView.showLoading();
            userJidToRecover = userJid;
            if (userChatInteractor.isConnectedToChatServer()) {
                getUserByJid();
            } else {
                userChatInteractor.notifyMeWhenLoggedInChatServer(this);
            }
        }
    }

    @Override
    public void onGenericPushNotificationReceived() {
        // Ignored after onDestroy, like the other entry points.
        if (mView != null) {
            mView.setPositionViewPager(1);
        }
    }

    private void getUserByJid() {
        this.userChatInteractor.getUserByJid(userJidToRecover, new IUserChatInteractor.GetUserListener() {
            @Override
            public void onGetUSer(XmppChatUser xmppChatUser) {
                // The view may have been destroyed while the user was being fetched
                if (mView == null) {
                    return;
                }
                mView.hideLoading();
                mView.navigateToConversationActivity(xmppChatUser);
            }
        });
    }

    @Override
    public void onSuccessLogin() {
        if (mView != null) {
            getUserByJid();
        }
    }
}
