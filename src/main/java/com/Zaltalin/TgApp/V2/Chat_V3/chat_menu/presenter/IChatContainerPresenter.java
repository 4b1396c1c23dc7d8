/*
 * Presenter contract for the chat menu container: setup, button clicks by view id, teardown and
 * tab-change events.
 */
package com.Zaltalin.TgApp.V2.Chat_V3.chat_menu.presenter;

import com.Zaltalin.TgApp.V2.Chat_V3.chat_menu.view.IChatView;

public interface IChatContainerPresenter extends IChatView.IChatTabsListener {
    void initialize();

    void onClickListener(int viewId);

    void onDestroy();
}
