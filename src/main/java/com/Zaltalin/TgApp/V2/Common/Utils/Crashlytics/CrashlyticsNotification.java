/*
 * Forwards user details to Crashlytics for its crash reports; the update methods group the
 * single-value setters, and the center and staff ids go in as integer custom keys. All members are
 * static, so no state is kept here.
 */
package com.Zaltalin.TgApp.V2.Common.Utils.Crashlytics;

import com.crashlytics.android.Crashlytics;

public class CrashlyticsNotification {

    private static String KEY_ID_CENTER = "idCenter";
    private static String KEY_ID_STAFF = "idStaff";

    public CrashlyticsNotification() {
    }

    public static void registrerUserInformationCrashlytics(String name) {
        setUserName(name);
    }

    public static void updateUserInformationCrashlytics(String identifier, String name, String email, int idCenter) {
        setUserIdentifier(identifier);
        setUserName(name);
        setUserEmail(email);
        setIdCenter(KEY_ID_CENTER, idCenter);
    }

    /**
     * Staff users get no identifier or email here; their staff id is stored as its own custom key
     * instead.
     */
    public static void updateStaffUserInformationCrashlytics(int idStaff, String name, int idCenter) {
        setIdStaff(KEY_ID_STAFF, idStaff);
        setUserName(name);
        setIdCenter(KEY_ID_CENTER, idCenter);
    }

    public static void setUserIdentifier(String identifier) {
        Crashlytics.setUserIdentifier(identifier);
    }

    public static void setUserName(String name) {
        Crashlytics.setUserName(name);
    }

    public static void setUserEmail(String email) {
        Crashlytics.setUserEmail(email);
    }

    /**
     * The key is a parameter, so callers may store the value under any key name, not only the one
     * held in KEY_ID_CENTER.
     */
    public static void setIdCenter(String keyIdCenter, int valueIdCenter) {
        Crashlytics.setInt(keyIdCenter, valueIdCenter);
    }

    public static void setIdStaff(String keyIdStaff, int idStaff) {
        Crashlytics.setInt(keyIdStaff, idStaff);
    }

}
