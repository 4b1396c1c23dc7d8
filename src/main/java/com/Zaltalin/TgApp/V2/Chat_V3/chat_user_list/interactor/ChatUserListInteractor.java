/*
 * Fetches roster users for one category from XmppRosterDataSource and keeps the last result in
 * userList. filterUser searches only that stored list, so getUsersByType must be called before it,
 * and each new getUsersByType call changes what later filters search.
 */
package com.Zaltalin.TgApp.V2.Chat_V3.chat_user_list.interactor;

import com.Zaltalin.TgApp.V2.Chat_V3.chat_implementation.datasource.XmppRosterDataSource;
import com.Zaltalin.TgApp.V2.Chat_V3.chat_implementation.entities.XmppChatUser;
import com.Zaltalin.TgApp.V2.Chat_V3.chat_menu.interactor.ChatViewType;

import java.util.ArrayList;
import java.util.List;

public class ChatUserListInteractor implements IChatUserListInteractor {

    private final XmppRosterDataSource xmppRosterDataSource;
    private List<XmppChatUser> userList;

    public ChatUserListInteractor(XmppRosterDataSource xmppRosterDataSource) {
        this.xmppRosterDataSource = xmppRosterDataSource;
    }

    @Override
    public List<XmppChatUser> getUsersByType(ChatViewType chatViewType) {
        // A null chatViewType makes the switch throw a NullPointerException; a value matching no
        // case leaves userList as it was.
        switch (chatViewType) {
            case Member:
                userList = xmppRosterDataSource.getAllMembers();
                break;
            case Staff:
                userList = xmppRosterDataSource.getAllStaff();
                break;
            case Group:
                userList = xmppRosterDataSource.getAllGroups();
                break;
        }
        return userList;
    }

    @Override
    public List<XmppChatUser> filterUser(String queryName) {
        String userName;

        queryName = queryName.toLowerCase();

        List<XmppChatUser> filteredList = new ArrayList<>();

        for (XmppChatUser xmppChatUser : userList) {
            try {

                userName = xmppChatUser.getName().toLowerCase();
                if (userName.contains(queryName)) {
                    filteredList.add(xmppChatUser);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        return filteredList;
    }

}
