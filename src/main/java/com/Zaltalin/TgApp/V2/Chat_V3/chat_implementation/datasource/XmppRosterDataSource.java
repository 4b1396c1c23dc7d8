/*
 * Declares a roster store split into member, staff and group categories. It offers combined and
 * per-category list reads, per-category add, remove and update of XmppChatUser entries, lookup by
 * jid string, and a full reset. XmppCachedRosterLists implements it with one XmppRosterCachedMap
 * per category.
 */
package com.Zaltalin.TgApp.V2.Chat_V3.chat_implementation.datasource;

import com.Zaltalin.TgApp.V2.Chat_V3.chat_implementation.entities.XmppChatUser;

import java.util.List;

public interface XmppRosterDataSource {

    List<XmppChatUser> getAllUsers();

    List<XmppChatUser> getAllMembers();

    List<XmppChatUser> getAllStaff();

    List<XmppChatUser> getAllGroups();

    void addMembers(List<XmppChatUser> userListToAdd);

    void addStaffs(List<XmppChatUser> staffListToAdd);

    void addGroups(List<XmppChatUser> groupListToAdd);

    void addMember(XmppChatUser userToAdd);

    void addStaff(XmppChatUser staffToAdd);

    void addGroup(XmppChatUser groupToAdd);

    void removeMember(XmppChatUser userToRemove);

    void removeStaff(XmppChatUser staffToRemove);

    void removeGroup(XmppChatUser groupToRemove);

    void updateMember(XmppChatUser userToUpdate);

    void updateStaff(XmppChatUser staffToUpdate);

    void updateGroup(XmppChatUser groupToUpdate);

    /**
     * In XmppCachedRosterLists a miss returns XmppChatUser.EMPTY_USER, not null.
     */
    XmppChatUser searchUser(String jid);

    void clearAll();
}
