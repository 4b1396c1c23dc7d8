/*
 * Presenter contract that reacts to chat and generic push notifications, plus teardown.
 */
package com.Zaltalin.TgApp.V2.Chat_V3.chat_menu.presenter;

public interface IChatPresenter {
    void onChatPushNotificationReceived(String userJid);

    void onDestroy();

    void onGenericPushNotificationReceived();
}
