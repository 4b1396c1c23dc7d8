/*
 * Stores two chat permission flags in a private SharedPreferences file named by
 * INFO_CHAT_PERMISSION_KEY, through static setters that write one key each and getters that read
 * it back.
 */
package com.Zaltalin.TgApp.V2.Common.Model;

import android.content.Context;
import android.content.SharedPreferences;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;

public class InfoChatPermission {

    public static final String INFO_CHAT_PERMISSION_KEY = "INFO_CHAT_PERMISSION";

    public static void setChatSocios(boolean membersCanChat){
        SharedPreferences prefsInfoChatPermission = ClassApplication.getContext().getSharedPreferences(INFO_CHAT_PERMISSION_KEY, Context.MODE_PRIVATE);
        SharedPreferences.Editor editorInfoChatPermission = prefsInfoChatPermission.edit();
        editorInfoChatPermission.putBoolean("CHAT_SOCIOS",membersCanChat);
        // commit writes to disk synchronously on the calling thread before returning, so a getter
        // called right after sees the new value.
        editorInfoChatPermission.commit();
    }

    public static void setChatEmpleadosSocios(boolean membersAndEmployesCanChat){
        SharedPreferences prefsInfoChatPermission = ClassApplication.getContext().getSharedPreferences(INFO_CHAT_PERMISSION_KEY, Context.MODE_PRIVATE);
        SharedPreferences.Editor editorInfoChatPermission = prefsInfoChatPermission.edit();
        editorInfoChatPermission.putBoolean("CHAT_EMPLEADOS_SOCIOS",membersAndEmployesCanChat);
        editorInfoChatPermission.commit();
    }

    /**
     * Reads CHAT_SOCIOS, returning true when no setter has stored it yet; all access goes through
     * ClassApplication.getContext().
     */
    public static boolean getChatSocios(boolean membersCanChat){
        return ClassApplication.getContext().getSharedPreferences(INFO_CHAT_PERMISSION_KEY, Context.MODE_PRIVATE).
                getBoolean("CHAT_SOCIOS", true);
    }

    /**
     * Same pattern for CHAT_EMPLEADOS_SOCIOS, also true until first saved.
     */
    public static boolean getChatEmpleadosSocios(boolean membersAndEmployesCanChat){
        return ClassApplication.getContext().getSharedPreferences(INFO_CHAT_PERMISSION_KEY, Context.MODE_PRIVATE).
                getBoolean("CHAT_EMPLEADOS_SOCIOS", true);
    }

}
