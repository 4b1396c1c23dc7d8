/*
 * Read-only view of a chat message (id, text, author jid and name, time, direction and one-to-one
 * flag), plus a settable author colour.
 */
package com.Zaltalin.TgApp.V2.Chat_V3.chat_implementation.entities;

import java.util.Date;

public interface IChatMessage {

    String getId();

    String getText();

    String getJidAuthor();

    Date getCreatedAt();

    boolean isOutComing();

    String getAuthorName();

    boolean isOneToOneChat();

    int getAuthorColor();

    void setAuthorColor(int authorColor);
}
