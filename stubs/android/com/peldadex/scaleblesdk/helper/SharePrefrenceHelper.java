// Stand-in for the scale SDK's SharePrefrenceHelper: string values in a named SharedPreferences file.
package com.peldadex.scaleblesdk.helper;

import android.content.Context;
import android.content.SharedPreferences;

public class SharePrefrenceHelper {

    private final Context context;
    private SharedPreferences preferences;

    public SharePrefrenceHelper(Context context) {
        this.context = context;
    }

    public void open(String fileName) {
        preferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    /** The stored value, or null when there is none. */
    public String getString(String key) {
        return preferences.getString(key, null);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void remove(String key) {
        preferences.edit().remove(key).apply();
    }
}
