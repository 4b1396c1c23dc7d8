/*
 * Builds the text for the chat header's status line from connection states, last-activity seconds
 * and group member lists. The online and typing texts are read from string resources once, in the
 * constructor, so the Context is needed only there. The presenter decides which method to call,
 * and each method returns a plain string for the view.
 */
package com.Zaltalin.TgApp.V2.Chat_V3.chat_conversation.presenter;

import android.content.Context;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Chat_V3.chat_implementation.entities.XmppChatUser;

import java.util.Date;
import java.util.List;

public class ChatStatusHeaderPresentation {

    private String availableText;

    private String typingText;

    public ChatStatusHeaderPresentation(Context context) {
        this.typingText = context.getString(R.string.chat_composing_status);
        this.availableText = context.getString(R.string.chat_online_status);
    }

    String getLastConnectionString(long segundos) {
        return Funciones.getDataFormatForChat(Funciones.getDateFromSeconds(segundos));
    }

    String getAvailableText() {
        return availableText;
    }

    String processStatusForOneToOnechat(int chatUserState) {
        // Stays empty for any state other than 0, 1 and 2.
        String chatStatus = "";
        //Conversación privada
        if (chatUserState == 1) {
            //Online
            chatStatus = availableText;
        } else if (chatUserState == 2) {
            //Escribiendo
            chatStatus = typingText;
        } else if(chatUserState == 0) {
            //Desconectado
            //TODO habria que poner el ultimo estado
            chatStatus = Funciones.getDataFormatForChat(new Date());
        }
        return chatStatus;
    }

    String processStatusForMucChat(int chatUserState, XmppChatUser userWhoCausedTheStatus,
                                   List<XmppChatUser> mucMembers) {

        // State 2 names who is typing: a member named N gives N, a space, then the typing text.
        // Every other state falls back to the member list.
        if (chatUserState == 2) {
            return userWhoCausedTheStatus.getName() + " " + typingText;
        } else {
            return getCurrentUsersWhoIsJoinInGroup(mucMembers);
        }

    }

    String getCurrentUsersWhoIsJoinInGroup(List<XmppChatUser> mucMembers) {
        // Each name is followed by a comma and a space, and removeLastComma cuts the last one.
        // Members A and B give "A, B, " and then "A, B". An empty list gives an empty string.
        String groupMembersString = "";
        for (XmppChatUser xmppChatUser : mucMembers) {
            groupMembersString += xmppChatUser.getName() + ", ";
        }
        return removeLastComma(groupMembersString);
    }

    private String removeLastComma(String groupMembersString) {
        // Shorter than two characters means there is no separator to cut, so an empty string comes
        // back unchanged. Otherwise the last two characters are dropped, on the assumption that
        // they are the separator.
        if (groupMembersString.length() < 2) {
            return groupMembersString;
        }
        return groupMembersString.substring(0, groupMembersString.length() - 2);
    }

}
