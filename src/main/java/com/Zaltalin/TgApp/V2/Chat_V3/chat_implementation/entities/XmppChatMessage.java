/*
 * Chat message value object built only through Builder, whose constructor supplies defaults so
 * every field has a value unless explicitly set to null. After build only the author colour can
 * change, through setAuthorColor. isOutComing returns the isOutGoing field. getAuthorColor returns
 * groupColorChat, the value Builder sets through withColorGroupChatName. getGroupJid is the one
 * accessor not declared by IChatMessage.
 */
package com.Zaltalin.TgApp.V2.Chat_V3.chat_implementation.entities;

import java.util.Date;

public class XmppChatMessage implements IChatMessage {
    private String id;
    private String body;
    private Date createdAt;
    private String authorJid;
    private String authorName;
    private boolean isOutGoing;
    private MessageType messageType;
    private String groupJid;
    private int groupColorChat;

    private XmppChatMessage(String id, String body,
                            Date createdAt, String authorJid, String authorName,
                            boolean isOutGoing, MessageType messageType, String groupJid, int groupColorChat) {
        this.id = id;
        this.body = body;
        this.createdAt = createdAt;
        this.authorJid = authorJid;
        this.authorName = authorName;
        this.isOutGoing = isOutGoing;
        this.messageType = messageType;
        this.groupJid = groupJid;
        this.groupColorChat = groupColorChat;
    }


    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getText() {
        return body;
    }

    @Override
    public String getJidAuthor() {
        return authorJid;
    }

    @Override
    public Date getCreatedAt() {
        return createdAt;
    }

    @Override
    public boolean isOutComing() {
        return isOutGoing;
    }

    @Override
    public String getAuthorName() {
        return authorName;
    }

    @Override
    public boolean isOneToOneChat() {
        // A null passed to Builder.withMessageType makes this call throw NullPointerException; the
        // Builder default is OneToOne.
        return messageType.isOneToOneMessage();
    }

    @Override
    public int getAuthorColor() {
        // -1 is the Builder default, the same value XmppChatUser.getAuthorColorForConversation
        // returns when no colour is stored.
        return groupColorChat;
    }

    @Override
    public void setAuthorColor(int color) {
        this.groupColorChat = color;
    }

    /**
     * Empty string unless withGroupJid was called.
     */
    public String getGroupJid() {
        return groupJid;
    }


    public static final class Builder {
        private String id;
        private String body;
        private Date createdAt;
        private String authorJid;
        private String authorName;
        private boolean isOutGoing;
        private MessageType messageType;
        private String groupJid;
        private int groupColorChat;

        /**
         * Defaults: id "-1", empty body, author jid, author name and group jid, incoming,
         * one-to-one and colour -1.
         */
        public Builder() {
            id = "-1";
            body = "";
            // The one default left null: getCreatedAt returns null unless withCreatedAt is called.
            createdAt = null;
            authorJid = "";
            authorName = "";
            isOutGoing = false;
            messageType = MessageType.OneToOne;
            groupJid = "";
            groupColorChat = -1;
        }

        public Builder withId(String val) {
            id = val;
            return this;
        }

        public Builder withBody(String val) {
            body = val;
            return this;
        }

        public Builder withCreatedAt(Date val) {
            createdAt = val;
            return this;
        }

        public Builder withAuthorJid(String val) {
            authorJid = val;
            return this;
        }

        public Builder isOutGoing(boolean val) {
            isOutGoing = val;
            return this;
        }

        public Builder withMessageType(MessageType messageType) {
            this.messageType = messageType;
            return this;
        }

        public Builder withAuthorName(String name) {
            this.authorName = name;
            return this;
        }

        public Builder withGroupJid(String val) {
            groupJid = val;
            return this;
        }

        public Builder withColorGroupChatName(int color) {
            groupColorChat = color;
            return this;
        }

        /**
         * Copies the builder's current field values into a new message, so reassigning a builder
         * field afterwards does not change messages already built.
         */
        public XmppChatMessage build() {
            return new XmppChatMessage(id, body, createdAt, authorJid, authorName, isOutGoing, messageType, groupJid, groupColorChat);
        }

    }
}
