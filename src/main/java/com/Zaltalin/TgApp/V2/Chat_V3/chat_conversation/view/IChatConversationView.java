/*
 * Screen operations the presenter calls to fill the header, message list, progress indicator,
 * paging flag and input state. It also includes setup steps and the lookup of the conversation
 * partner, which the activity uses itself.
 */
package com.Zaltalin.TgApp.V2.Chat_V3.chat_conversation.view;

import com.Zaltalin.TgApp.V2.Chat_V3.chat_implementation.entities.IChatMessage;
import com.Zaltalin.TgApp.V2.Chat_V3.chat_implementation.entities.XmppChatUser;

import java.util.List;

public interface IChatConversationView {

    void setupToolbar();

    void setupFontsInCustomizableWidgets();

    void setupMessageList();

    void loadMessageList(List<IChatMessage> chatMessageList);

    void setUserAvatarCircleImageView(String avatarUrl);

    void setUserName(String name);

    void setChatStatus(String chatStatus);

    /**
     * Used for received messages and for locally echoed outgoing ones.
     */
    void addNewIncomingMessage(IChatMessage chatMessage);

    void showProgressBar();

    void hideProgressBar();

    void stopToPaginate();

    void enableTextWriter();

    void disableTextWriter();

    void clearMessagesFromUI();

    XmppChatUser getXmppChatUser();

}
