/*
 * Package-private contract for a chat participant: id, avatar URL, name and type.
 */
package com.Zaltalin.TgApp.V2.Chat_V3.chat_implementation.entities;

interface IUser {

    String getId();

    String getAvatarUrl();

    String getName();

    XmppChatUserType getUserType();
}
