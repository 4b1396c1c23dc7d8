/*
 * Holds a user JID and a password, set once in the constructor and read through getters.
 */
package com.Zaltalin.TgApp.V2.Chat_V3.chat_implementation.entities;

public class UserChatCredentials {

    private String userJid;
    private String password;

    public UserChatCredentials(String userJid, String password) {
        this.userJid = userJid;
        this.password = password;
    }

    public String getUserJid() {
        return userJid;
    }

    public String getPassword() {
        return password;
    }
}
