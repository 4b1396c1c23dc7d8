/*
 * Storage for the chat login id and password, two boolean visibility flags for staff and member
 * contact lists, per-key unread message counts, and the set of dialogs the user removed. Each
 * value has a save or set method and a read method, plus removal methods and clearAll.
 */
package com.Zaltalin.TgApp.V2.Chat_V3.chat_implementation.datasource;

import com.Zaltalin.TgApp.V2.Chat_V3.chat_implementation.entities.ChatDialog;

import java.util.Map;

public interface ChatDataSource {
    void saveUserJid( String userJid );

    String getUserJid( );

    /**
     * The value passed here is stored as the password.
     */
    void saveUserJidPassword( String userJidPassword );

    String getUserJidPassword();

    void setShowStaffListContactPermission(boolean shouldShowStaffListContact );

    boolean shouldShowStaffListContact();

    void setShowMemberListContactPermission( boolean shouldShowMemberListContact );

    boolean shouldShowMemberListContact();

    void removeUserJid();

    void removePassword();

    void removeShowStaffListContactPermission();

    void removeShowMemberListcontactPermission();

    void clearAll();

    void storeUnreadMessagesCount( Map<String, Integer> unreadMessageCount );

    /**
     * Returns the counts last passed to storeUnreadMessagesCount, keyed the same way.
     */
    Map<String, Integer> getUnreadMessagesCountMap( );

    /**
     * Remembers the dialog so that a later isRemoved call for it answers true.
     */
    void markDialogAsRemoved( ChatDialog chatDialog );

    boolean isRemoved( ChatDialog chatDialog );
}
