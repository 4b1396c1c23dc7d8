// Stand-in for Fabric's Crashlytics: the user data and keys it is given are kept in memory (no reports are sent).
package com.crashlytics.android;

import java.util.HashMap;
import java.util.Map;

public class Crashlytics {

    /**
     * Only kept here; Crashlytics sends them with its reports.
     */
    private static final Map<String, Object> values = new HashMap<>();

    public static synchronized void setUserIdentifier(String identifier) {
        values.put("userIdentifier", identifier);
    }

    public static synchronized void setUserName(String name) {
        values.put("userName", name);
    }

    public static synchronized void setUserEmail(String email) {
        values.put("userEmail", email);
    }

    public static synchronized void setInt(String key, int value) {
        values.put(key, value);
    }
}
