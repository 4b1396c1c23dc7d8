/*
 * Keeps three in-memory rosters (members, staff, groups), each an XmppRosterCachedMap keyed by
 * user id, and exposes them through XmppRosterDataSource. Every write goes to the one map named by
 * the method called; the user's own type field is never consulted. Reads copy a map's values into
 * a new list and sort it by name, and getAllUsers joins all three maps before sorting. searchUser
 * checks members, then staff, then groups, so an id stored in more than one map resolves to the
 * earliest of these. getInstance hands out one lazily created shared instance, but the public
 * constructor also allows independent ones.
 */
package com.Zaltalin.TgApp.V2.Chat_V3.chat_implementation.datasource;

import com.Zaltalin.TgApp.V2.Chat_V3.chat_implementation.entities.XmppChatUser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class XmppCachedRosterLists implements XmppRosterDataSource {

    /**
     * Stays null until the first getInstance call creates the shared instance.
     */
    private static XmppCachedRosterLists INSTANCE = null;

    private XmppRosterCachedMap members;
    private XmppRosterCachedMap staffs;
    private XmppRosterCachedMap groups;

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static XmppCachedRosterLists getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new XmppCachedRosterLists();
        }
        return INSTANCE;
    }

    public XmppCachedRosterLists() {
        members = new XmppRosterCachedMap();
        staffs = new XmppRosterCachedMap();
        groups = new XmppRosterCachedMap();
    }

    @Override
    public List<XmppChatUser> getAllUsers() {
        // No de-duplication across maps: an id present in both members and staff appears twice in
        // the result, once per map.
        List<XmppChatUser> allUsers = new ArrayList<>();

        allUsers.addAll(members.getAll());
        allUsers.addAll(staffs.getAll());
        allUsers.addAll(groups.getAll());

        orderAlphabetically(allUsers);

        return allUsers;
    }

    @Override
    public List<XmppChatUser> getAllMembers() {
        // Sorting here does not reorder the map, because getAll returns a fresh list on each call.
        List<XmppChatUser> memberList = members.getAll();
        orderAlphabetically(memberList);
        return memberList;
    }

    @Override
    public List<XmppChatUser> getAllStaff() {
        List<XmppChatUser> staffList = staffs.getAll();
        orderAlphabetically(staffList);
        return staffList;
    }

    @Override
    public List<XmppChatUser> getAllGroups() {
        List<XmppChatUser> groupList = groups.getAll();
        orderAlphabetically(groupList);
        return groupList;
    }

    @Override
    public void addMembers(List<XmppChatUser> userListToAdd) {
        // Ids already present are skipped, so an existing entry is kept; replacing one needs
        // updateMember.
        members.addAll(userListToAdd);
    }

    @Override
    public void addStaffs(List<XmppChatUser> staffListToAdd) {
        staffs.addAll(staffListToAdd);
    }

    @Override
    public void addGroups(List<XmppChatUser> groupListToAdd) {
        groups.addAll(groupListToAdd);
    }

    @Override
    public void addMember(XmppChatUser userToAdd) {
        members.add(userToAdd);
    }

    @Override
    public void addStaff(XmppChatUser staffToAdd) {
        staffs.add(staffToAdd);
    }

    @Override
    public void addGroup(XmppChatUser groupToAdd) {
        groups.add(groupToAdd);
    }

    @Override
    public void removeMember(XmppChatUser userToRemove) {
        members.remove(userToRemove);
    }

    @Override
    public void removeStaff(XmppChatUser staffToRemove) {
        staffs.remove(staffToRemove);
    }

    @Override
    public void removeGroup(XmppChatUser groupToRemove) {
        groups.remove(groupToRemove);
    }

    @Override
    public void updateMember(XmppChatUser userToUpdate) {
        // Only replaces an entry whose id is already stored; an unknown id is ignored and nothing
        // is added.
        members.update(userToUpdate);
    }

    @Override
    public void updateStaff(XmppChatUser staffToUpdate) {
        staffs.update(staffToUpdate);
    }

    @Override
    public void updateGroup(XmppChatUser groupToUpdate) {
        groups.update(groupToUpdate);
    }

    @Override
    public XmppChatUser searchUser(String jid) {
        // The identity checks work because a miss returns the EMPTY_USER object itself; if all
        // three maps miss, EMPTY_USER is returned rather than null.
        XmppChatUser user = members.search(jid);
        if (user == XmppChatUser.EMPTY_USER) {
            user = staffs.search(jid);
            if (user == XmppChatUser.EMPTY_USER) {
                user = groups.search(jid);
            }
        }
        return user;
    }

    @Override
    public void clearAll() {
        members.clearAll();
        staffs.clearAll();
        groups.clearAll();
    }

    /**
     * Sorts in place: non-null names by String.compareTo, which is case-sensitive, and null names
     * after all others, with two nulls equal. Example: names "bob", null, "Al" end up as "Al",
     * "bob", null, since 'A' sorts before 'b'.
     */
    private void orderAlphabetically(List<XmppChatUser> listToOrder) {
        Collections.sort(listToOrder, new Comparator<XmppChatUser>() {
            @Override
            public int compare(XmppChatUser xmppChatUser1, XmppChatUser xmppChatUser2) {
                return xmppChatUser1.getName() != null && xmppChatUser2.getName() != null ? xmppChatUser1.getName().compareTo(xmppChatUser2.getName()) : (xmppChatUser1.getName() == null ? (xmppChatUser2.getName() == null ? 0 : 1) : -1);
            }
        });
    }
}
