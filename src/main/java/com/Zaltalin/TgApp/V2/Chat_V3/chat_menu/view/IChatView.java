/*
 * The view contract ChatFragment implements for its presenter: navigation, loading overlay, tab
 * and pager setup, push-argument handling and the chat permission, plus a nested tab-change
 * listener.
 */
package com.Zaltalin.TgApp.V2.Chat_V3.chat_menu.view;

import android.support.design.widget.TabLayout;
import android.view.View;

import com.Zaltalin.TgApp.V2.Chat_V3.chat_implementation.entities.XmppChatUser;

public interface IChatView {

    void navigateToConversationActivity(XmppChatUser xmppChatUser);
    void showLoading();
    void hideLoading();
    void setupTabs();
    void addFragment(ChatFragment.ChatSectionsPagerAdapter pagerAdapter);
    void setTabIcon();
    void initializeWidgets(View rootView);
    void checkIncomingPushNotification();
    void  setPositionViewPager(int position);
    void setSelectedColorTab(TabLayout.Tab tab);
    void setUnselectedColorTab(TabLayout.Tab tab);
    String getPermissionChat();

    /**
     * Extended by IChatContainerView so that a container can be told when the tab changes.
     */
    public interface IChatTabsListener {
        void onTabChange();
    }
}
