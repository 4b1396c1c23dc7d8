/*
 * Package-private contract for a conversation, generic over its message type; the last message is
 * its only settable part.
 */
package com.Zaltalin.TgApp.V2.Chat_V3.chat_implementation.entities;

interface IDialog<Message extends IChatMessage> {

    String getId();

    String getDialogPhoto();

    String getDialogName();

    IUser getChatUser();

    Message getLastMessage();

    int getUnreadCount();

    void setLastMessage(Message message);

}
