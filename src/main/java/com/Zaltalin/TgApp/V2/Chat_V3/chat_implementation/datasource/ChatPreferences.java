/*
 * Keeps chat settings in a single private SharedPreferences file. Plain values are stored under
 * fixed keys, while the unread-count map and the removed-dialog id list are serialised to JSON
 * strings with Gson. Each read opens the preferences again and each write takes a fresh editor, so
 * the class holds no cached state besides the context. Setters save with apply, while the remove
 * and clear methods use commit.
 */
package com.Zaltalin.TgApp.V2.Chat_V3.chat_implementation.datasource;

import android.content.Context;
import android.content.SharedPreferences;

import com.Zaltalin.TgApp.V2.Chat_V3.chat_implementation.entities.ChatDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChatPreferences implements ChatDataSource {

    /**
     * Name of the preferences file that holds every key below, so clearAll wipes all of them
     * together.
     */
    private static final String PREF_LOGIN_CHAT_DATA = "CHAT_CONFIG_DATA";
    private static final String PREF_KEY_USER_JID = "LOGIN_CHAT";
    private static final String PREF_KEY_USER_JID_PASSWORD = "PASS_CHAT";
    private static final String PREF_KEY_SHOW_STAFF_LIST = "STAFF_PERMISSION_CHAT";
    private static final String PREF_KEY_SHOW_MEMBER_LIST = "MEMBER_PERMISSION_CHAT";
    private static final String PREF_KEY_UNREAD_MESSAGES_MAP = "UNREAD_MESSAGES_MAP";
    private static final String PREF_KEY_REMOVED_DIALOG_MAP = "REMOVED_DIALOGS_MAP";
    /**
     * Empty-string defaults serve two purposes: they are what getters return before anything is
     * saved, and the JSON readers use them to detect that nothing has been stored yet.
     */
    private static final String USER_JID_PASSWORD_DEFAULT_VALUE = "";
    private static final String USER_JID_DEFAULT_VALUE = "";
    private static final String REMOVED_DIALOG_MAP_DEFAULT_VALUE ="";


    private static final boolean SHOW_STAFF_LIST_DEFAULT_VALUE = false;
    private static final boolean SHOW_MEMBER_LIST_DEFAULT_VALUE = false;
    private final Context context;
    private static final String UNREAD_MESSAGES_MAP_DEFAULT_VALUE = "";

    public ChatPreferences(Context context) {
        // Keeps the application context rather than the passed one, so holding this object does
        // not keep an activity alive.
        this.context = context.getApplicationContext();
    }

    private SharedPreferences.Editor getEditor() {
        // Each call returns a new editor, so a method's changes take effect only when it calls
        // apply or commit on the same editor it wrote to.
        return getPreferences().edit();
    }

    private SharedPreferences getPreferences() {
        return context.getSharedPreferences(PREF_LOGIN_CHAT_DATA, Context.MODE_PRIVATE);
    }

    @Override
    public void saveUserJid(String userJid) {
        SharedPreferences.Editor editor = getEditor();
        editor.putString(PREF_KEY_USER_JID, userJid);
        // apply updates memory at once and writes to disk in the background. A read right after
        // this call already sees the new value.
        editor.apply();
    }

    @Override
    public String getUserJid() {
        return getPreferences().getString(PREF_KEY_USER_JID, USER_JID_DEFAULT_VALUE);
    }

    @Override
    public void saveUserJidPassword(String userJidPassword) {
        SharedPreferences.Editor editor = getEditor();
        editor.putString( PREF_KEY_USER_JID_PASSWORD , userJidPassword );
        editor.apply();
    }

    @Override
    public String getUserJidPassword() {
        return getPreferences().getString( PREF_KEY_USER_JID_PASSWORD , USER_JID_PASSWORD_DEFAULT_VALUE );
    }

    @Override
    public void setShowStaffListContactPermission(boolean shouldShowStaffListContact) {
        SharedPreferences.Editor editor = getEditor();
        editor.putBoolean( PREF_KEY_SHOW_STAFF_LIST , shouldShowStaffListContact );
        editor.apply();
    }

    @Override
    public boolean shouldShowStaffListContact() {
        return getPreferences().getBoolean( PREF_KEY_SHOW_STAFF_LIST , SHOW_STAFF_LIST_DEFAULT_VALUE );
    }

    @Override
    public void setShowMemberListContactPermission(boolean shouldShowMemberListContact) {
        SharedPreferences.Editor editor = getEditor();
        editor.putBoolean( PREF_KEY_SHOW_MEMBER_LIST, shouldShowMemberListContact );
        editor.apply();
    }

    @Override
    public boolean shouldShowMemberListContact() {
        return getPreferences().getBoolean( PREF_KEY_SHOW_MEMBER_LIST , SHOW_MEMBER_LIST_DEFAULT_VALUE);
    }

    @Override
    public void removeUserJid() {

        // commit writes synchronously and returns a success flag, which is ignored here.
        getEditor().remove( PREF_KEY_USER_JID).commit();
    }

    @Override
    public void removePassword(){
        getEditor().remove( PREF_KEY_USER_JID_PASSWORD ).commit();
    }

    @Override
    public void removeShowStaffListContactPermission() {
        getEditor().remove( PREF_KEY_SHOW_STAFF_LIST).commit();
    }

    @Override
    public void removeShowMemberListcontactPermission() {
        getEditor().remove(PREF_KEY_SHOW_MEMBER_LIST).commit();
    }

    @Override
    public void clearAll() {
        // Removes every key in the file, including the unread counts and the removed-dialog list,
        // not only the login data.
        getEditor().clear().commit();
    }

    @Override
    public void storeUnreadMessagesCount(Map<String, Integer> unreadMessagesByUserMap) {
        Gson gson = new Gson();
        // For example, a map of "a" to 2 is stored as the string {"a":2}.
        String jsonUnreadMessagesbyUser = gson.toJson(unreadMessagesByUserMap);
        SharedPreferences.Editor editor = getEditor();
        editor.putString( PREF_KEY_UNREAD_MESSAGES_MAP, jsonUnreadMessagesbyUser);
        editor.apply();
    }

    @Override
    public Map<String, Integer> getUnreadMessagesCountMap( ) {

        Type type = new TypeToken<Map<String, Integer>>(){}.getType();
        Gson gson = new Gson();
        String jsonUnreadMessagesMap = getPreferences().getString( PREF_KEY_UNREAD_MESSAGES_MAP, UNREAD_MESSAGES_MAP_DEFAULT_VALUE);
        // If nothing was stored, the result is a new empty map. Otherwise the map is rebuilt from
        // JSON on each call, so changes to it are saved only by passing it back to
        // storeUnreadMessagesCount.
        return jsonUnreadMessagesMap.isEmpty() ? new HashMap<String, Integer>() : (Map<String, Integer>)gson.fromJson( jsonUnreadMessagesMap , type);
    }

    @Override
    public void markDialogAsRemoved(ChatDialog chatDialog) {
        List<String> removedDialogList = getRemovedDialogs();
        // No duplicate check is made, so marking the same dialog twice stores its id twice.
        // isRemoved still gives the same answer.
        removedDialogList.add( chatDialog.getId() );
        SharedPreferences.Editor editor = getEditor();
        editor.putString( PREF_KEY_REMOVED_DIALOG_MAP, new Gson().toJson(removedDialogList));
        editor.apply();
    }

    @Override
    public boolean isRemoved(ChatDialog chatDialog) {
        List<String> removedDialogList = getRemovedDialogs();
        // Matching uses String equality on the dialog id, so it works with any dialog object that
        // has the same id.
        return removedDialogList.contains( chatDialog.getId() );
    }

    private List<String> getRemovedDialogs() {
        Type type = new TypeToken<List<String>>(){}.getType();
        Gson gson = new Gson();
        String jsonRemovedDialogsMap = getPreferences().getString( PREF_KEY_REMOVED_DIALOG_MAP, REMOVED_DIALOG_MAP_DEFAULT_VALUE);
        // Returns a new empty list when nothing is stored, so callers can add to it directly.
        return jsonRemovedDialogsMap.isEmpty() ? new ArrayList<String>() : (List<String>)gson.fromJson( jsonRemovedDialogsMap , type);
    }
}
