/*
 * Turns chat menu button clicks into screen changes on the container view. Each of the four button
 * ids maps to one ChatViewType; the view then swaps its fragment and closes the floating menu.
 * onDestroy drops the view reference, and any click after that is ignored.
 */
package com.Zaltalin.TgApp.V2.Chat_V3.chat_menu.presenter;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Chat_V3.chat_implementation.datasource.ChatDataSource;
import com.Zaltalin.TgApp.V2.Chat_V3.chat_menu.interactor.ChatViewType;
import com.Zaltalin.TgApp.V2.Chat_V3.chat_menu.view.IChatContainerView;

public class ChatContainerPresenter implements IChatContainerPresenter {


    private IChatContainerView view;
    /**
     * Source of the flags for whether member and staff list contacts should be shown; only the
     * private helpers below read it.
     */
    private ChatDataSource chatDataSource;


    public ChatContainerPresenter(IChatContainerView view, ChatDataSource chatDataSource) {
        this.view = view;
        this.chatDataSource = chatDataSource;
    }

    @Override
    public void initialize() {
    }

    @Override
    public void onClickListener(int viewId) {
        // A null view means onDestroy has already run, so the click is dropped.
        if (view != null) {

            // An id that matches none of the four buttons changes nothing and leaves the menu
            // open.
            if (viewId == R.id.actionButton_chat_menu_staff) {
                view.changeFragment(ChatViewType.Staff);
                view.closeFloatingButton();
            } else if (viewId == R.id.actionButton_chat_menu_users) {
                view.changeFragment(ChatViewType.Member);
                view.closeFloatingButton();
            } else if (viewId == R.id.actionButton_chat_menu_groups) {
                view.changeFragment(ChatViewType.Group);
                view.closeFloatingButton();
            } else if (viewId == R.id.actionButton_chat_menu_conversations) {
                view.changeFragment(ChatViewType.Talks);
                view.closeFloatingButton();
            }


        }
    }

    @Override
    public void onDestroy() {
        view = null;
    }

    private boolean shouldShowMemberListButton() {
        return this.chatDataSource.shouldShowMemberListContact();
    }

    private boolean shouldShowStaffListButton() {
        return this.chatDataSource.shouldShowStaffListContact();
    }

    @Override
    public void onTabChange() {
    }

}
