/*
 * Names the four chat screens the menu switches between, with equality checks for three of them.
 */
package com.Zaltalin.TgApp.V2.Chat_V3.chat_menu.interactor;

public enum ChatViewType {


    Talks, Member, Group, Staff;

    public boolean isMember() {
        return this == Member;
    }

    public boolean isStaff() {
        return this == Staff;
    }

    public boolean isGroup() {
        return this == Group;
    }
}
