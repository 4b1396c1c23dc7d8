/*
 * Contract for the chat container: tab-change callbacks, switching the shown content by
 * ChatViewType and controlling a floating action button's state, colors, text and listener.
 */
package com.Zaltalin.TgApp.V2.Chat_V3.chat_menu.view;

import com.Zaltalin.TgApp.V2.Chat_V3.chat_menu.interactor.ChatViewType;
import com.getbase.floatingactionbutton.FloatingActionButton;

public interface IChatContainerView extends IChatView.IChatTabsListener {

    void changeFragment(ChatViewType chatViewType);
    void setBackgroundStateActionButton(FloatingActionButton actionButton);
    void customColorMenuFloatingButton();
    void closeFloatingButton();
    void setTextFloatingButton();
    void listener();

}
