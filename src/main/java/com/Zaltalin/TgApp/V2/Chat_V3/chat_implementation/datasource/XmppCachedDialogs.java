/*
 * Keeps chat dialogs in memory in one shared instance, keyed by the id of each dialog's chat user,
 * so there is at most one dialog per user. Because the map is a TreeMap, getAllDialogs returns
 * dialogs in ascending order of user id.
 */
package com.Zaltalin.TgApp.V2.Chat_V3.chat_implementation.datasource;

import com.Zaltalin.TgApp.V2.Chat_V3.chat_implementation.entities.ChatDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class XmppCachedDialogs implements XmppCachedDialogDataSource {

    private Map<String, ChatDialog> chatDialogMap = new TreeMap<>();

    /**
     * Created on the first getInstance call and then reused for the rest of the process.
     */
    private static XmppCachedDialogs INSTANCE = null;


    public static XmppCachedDialogs getInstance() {
        if ( INSTANCE == null ) {
            INSTANCE = new XmppCachedDialogs();
        }
        return INSTANCE;
    }


    @Override
    public List<ChatDialog> getAllDialogs() {
        // Returns a copy of the values, so callers can change the list without changing the cache.
        return new ArrayList<>( chatDialogMap.values() );
    }

    @Override
    public void addialog(ChatDialog chatDialog) {
        String key = chatDialog.getChatUser().getId();
        // The first dialog stored for a user is kept; later dialogs for the same user are ignored
        // rather than replacing it.
        if ( !chatDialogMap.containsKey( key ) ) {
            chatDialogMap.put( key , chatDialog);
        }
    }

    @Override
    public void removeDialog(ChatDialog dialog) {
        String key = dialog.getChatUser().getId();
        if ( chatDialogMap.containsKey( key ) ) {
            chatDialogMap.remove( key );
        }
    }

    @Override
    public ChatDialog searchDialogByUser(String userExternalId) {
        // Returns the NULL_DIALOG value instead of null when no dialog exists for the user.
        ChatDialog foundDialog = ChatDialog.NULL_DIALOG;
        if ( chatDialogMap.containsKey(userExternalId) ) {
            foundDialog = chatDialogMap.get( userExternalId );
        }
        return foundDialog;
    }

    @Override
    public void clearAll() {
        chatDialogMap.clear();
    }
}
