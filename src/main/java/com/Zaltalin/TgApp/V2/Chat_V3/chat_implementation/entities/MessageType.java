/*
 * Two message kinds; the package-private check backs XmppChatMessage.isOneToOneChat.
 */
package com.Zaltalin.TgApp.V2.Chat_V3.chat_implementation.entities;

public enum MessageType {
    OneToOne,
    Group;

    boolean isOneToOneMessage() {
        return (this == OneToOne);
    }
}
