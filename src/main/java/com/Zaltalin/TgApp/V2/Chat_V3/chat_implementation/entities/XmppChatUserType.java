/*
 * Names the three roster categories, with one boolean check each. Member is the
 * XmppChatUser.Builder default, and parcels store these values by ordinal.
 */
package com.Zaltalin.TgApp.V2.Chat_V3.chat_implementation.entities;

public enum XmppChatUserType {
    Member,
    Staff,
    Group;

    public boolean isMember() {
        return (this == Member);
    }

    public boolean isStaff() {
        return (this == Staff);
    }

    public boolean isGroup() {
        return (this == Group);
    }
}
