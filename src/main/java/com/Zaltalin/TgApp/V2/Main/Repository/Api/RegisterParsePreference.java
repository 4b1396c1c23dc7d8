/*
 * Static helpers that keep an access counter and a last-access date string in a private
 * RegisterParsePreference preferences file. Each call opens that file from the given Context.
 * Writes use apply, so they are saved to disk asynchronously, while reads in the same process see
 * the new value at once.
 */
package com.Zaltalin.TgApp.V2.Main.Repository.Api;

import android.content.Context;
import android.content.SharedPreferences;

public class RegisterParsePreference {
    private static final String REGISTER_PARSE_PREFERENCE = "RegisterParsePreference";
    private static final String COUNT_ACCESS_APP_PARSE = "CountAccessApp";
    private static final String LAST_DATE_ACCESS_APP_PARSE = "LastDateAccessApp";

    public static int getCountAccessApp(Context context){
        SharedPreferences sharedPreferences = context.getSharedPreferences(REGISTER_PARSE_PREFERENCE, Context.MODE_PRIVATE);
        // Returns 0 when no count has been saved yet.
        return sharedPreferences.getInt(COUNT_ACCESS_APP_PARSE, 0);
    }

    public static void saveCountAccessApp(Context context, int newCount){
        SharedPreferences sharedPreferences = context.getSharedPreferences(REGISTER_PARSE_PREFERENCE, Context.MODE_PRIVATE);
        sharedPreferences.edit().putInt(COUNT_ACCESS_APP_PARSE, newCount).apply();
    }

    public static String getLastDateAccessApp(Context context){
        SharedPreferences sharedPreferences = context.getSharedPreferences(REGISTER_PARSE_PREFERENCE, Context.MODE_PRIVATE);
        // Returns an empty string when no date has been saved; the format is whatever the caller
        // stored.
        return sharedPreferences.getString(LAST_DATE_ACCESS_APP_PARSE, "");
    }

    public static void saveNewDateAccessApp(Context context, String newDate){
        SharedPreferences sharedPreferences = context.getSharedPreferences(REGISTER_PARSE_PREFERENCE, Context.MODE_PRIVATE);
        sharedPreferences.edit().putString(LAST_DATE_ACCESS_APP_PARSE, newDate).apply();
    }

    public static void clearPreferences(Context context){
        SharedPreferences sharedPreferences = context.getSharedPreferences(REGISTER_PARSE_PREFERENCE, Context.MODE_PRIVATE);
        // Removes every key in this file, so later reads return 0 and an empty string.
        sharedPreferences.edit().clear().apply();
    }
}
