/*
 * Stores roster entries in a TreeMap keyed by XmppChatUser.getId, so values come back in ascending
 * id order. add and addAll insert only ids not yet present, and update replaces only ids already
 * present. search returns the shared EMPTY_USER instead of null on a miss.
 */
package com.Zaltalin.TgApp.V2.Chat_V3.chat_implementation.datasource;

import com.Zaltalin.TgApp.V2.Chat_V3.chat_implementation.entities.XmppChatUser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class XmppRosterCachedMap {
    private Map<String, XmppChatUser> usersMap;

    public XmppRosterCachedMap() {
        usersMap = new TreeMap<>();
    }

    public List<XmppChatUser> getAll() {
        // Returns a copy of the values, so sorting or editing the list leaves the map unchanged;
        // the user objects themselves are shared.
        return new ArrayList<>(usersMap.values());
    }

    public void addAll(List<XmppChatUser> userListToAdd) {
        for (XmppChatUser xmppChatUser : userListToAdd) {
            String userJid = xmppChatUser.getId();
            // The first occurrence of an id wins, even when the same id repeats later in the same
            // list.
            if (!usersMap.containsKey(userJid)) {
                usersMap.put(userJid, xmppChatUser);
            }
        }
    }

    public void add(XmppChatUser userToAdd) {
        if (!usersMap.containsKey(userToAdd.getId())) {
            usersMap.put(userToAdd.getId(), userToAdd);
        }
    }

    public void remove(XmppChatUser userToRemove) {
        usersMap.remove(userToRemove.getId());
    }

    public void update(XmppChatUser userToUpdate) {
        if (usersMap.containsKey(userToUpdate.getId())) {
            usersMap.put(userToUpdate.getId(), userToUpdate);
        }
    }

    public XmppChatUser search(String jid) {
        // Starting from EMPTY_USER means a miss yields the sentinel that callers compare by
        // identity.
        XmppChatUser xmppChatUser = XmppChatUser.EMPTY_USER;
        try {
            // A null jid makes TreeMap.containsKey throw NullPointerException; the empty catch
            // turns that into an EMPTY_USER result.
            if (usersMap.containsKey(jid)) {
                xmppChatUser = usersMap.get(jid);
            }
        } catch (Exception e) {
        }
        return xmppChatUser;
    }

    public void clearAll() {
        usersMap.clear();
    }
}
