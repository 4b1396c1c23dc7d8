/*
 * Persists staff menu settings taken from a server JSON object in the private preferences file
 * StaffMenu and reads them back through static getters. Each JSON key and its preference key are
 * the same string. saveFromJSON reads every field with throwing JSON getters before the single
 * commit, so a missing or mistyped field aborts the save and leaves the stored values as they
 * were. Most getters start from a default, return it when the key is absent, and print and swallow
 * any exception. The capacity-room and URL getters swallow it without printing.
 */
package com.Zaltalin.TgApp.V2.Staff.common.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;

import org.json.JSONObject;

public class StaffMenuPreferences {
    public static final String PREFS_KEY = "StaffMenu";

    public static final String ASSISTANCE_JSON_KEY = "BEmpVal";
    public static final String ASSISTANCE_PREF_KEY = "BEmpVal";

    public static final String CAPACITY_VALIDATION_JSON_KEY = "BEmpAsist";
    public static final String CAPACITY_VALIDATION_PREF_KEY = "BEmpAsist";

    public static final String CHECKIN_JSON_KEY = "Reservas";
    public static final String CHECKIN_PREF_KEY = "Reservas";
    /**
     * Only this Reservas value turns check-in on: 4 stores true, and any other number, e.g. 2,
     * stores false.
     */
    public static final int CHECKIN_VALID_TYPE = 4;

    public static final String VALIDATION_ANY_EMPLOYEE_JSON_KEY = "ValidarAct";
    public static final String VALIDATION_ANY_EMPLOYEE_PREF_KEY = "ValidarAct";

    public static final String VALIDATION_CURRENT_DAY_JSON_KEY = "ValidarDiaActual";
    public static final String VALIDATION_CURRENT_DAY_PREF_KEY = "ValidarDiaActual";

    public static final String MEMBER_IDENTIFICATION_TYPE_JSON_KEY = "memberIdentifyType";
    public static final String MEMBER_IDENTIFICATION_TYPE_PREF_KEY = "memberIdentifyType";

    public static final String IS_ACTIVATE_MENU_ONLY_LOYALTY_KEY = "isActivateMenuOnlyLoyalty";
    /**
     * These two flags are kept as ints, not booleans; only the value 1
     * (ACTIVE_CONTROL_CAPACITY_VALUE) counts as active.
     */
    public static final String ACTIVE_CONTROL_CAPACITY_KEY = "isActiveControlCapacity";
    public static final String ACTIVE_CONTROL_CAPACITY_ROOMS_KEY = "isActiveControlCapacityRooms";
    public static final String URL_CONTROL_CAPACITY = "uriPublicCapacity";


    /**
     * Private, unlike the other keys, and read only through getIsBookingVersion.
     */
    private static final String BOOKING_VERSION_KEY = "bookingVersion";

    public static final boolean VALIDATION_CURRENT_DAY_PREF_DEFAULT = false;
    public static final boolean CAPACITY_VALIDATION_PREF_DEFAULT = false;
    public static final boolean CHECKIN_PREF_DEFAULT = false;
    public static final boolean VALIDATION_ANY_EMPLOYEE_DEFAULT = false;
    public static final boolean IS_ACTIVATE_MENU_ONLY_LOYALTY_DEFAULT = false;
    public static final boolean ASSISTANCE_PREF_DEFAULT = true;

    public static final int MEMBER_IDENTIFICATION_TYPE_SEARCH = 1;
    public static final int MEMBER_IDENTIFICATION_TYPE_NFC = 2;
    /**
     * Type 0 enables both search and NFC identification; 1 and 2 enable one each.
     */
    public static final int MEMBER_IDENTIFICATION_TYPE_BOTH = 0;
    public static final int BOOKING_VERSION_DEFAULT = 1;
    public static final int ACTIVE_CONTROL_CAPACITY_VALUE = 1;

    /**
     * Throws on the first absent or unconvertible field; since commit comes last, nothing from a
     * failed call is stored.
     */
    public static void saveFromJSON(JSONObject jsonMenu) throws Exception {

        SharedPreferences prefs = ClassApplication.getContext().getSharedPreferences(PREFS_KEY, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = prefs.edit();

        edit.putBoolean(VALIDATION_CURRENT_DAY_PREF_KEY, jsonMenu.getBoolean(VALIDATION_CURRENT_DAY_JSON_KEY));
        edit.putBoolean(CAPACITY_VALIDATION_PREF_KEY, jsonMenu.getBoolean(CAPACITY_VALIDATION_JSON_KEY));
        // The integer is reduced to a boolean here, so only the boolean is kept.
        edit.putBoolean(CHECKIN_PREF_KEY, jsonMenu.getInt(CHECKIN_JSON_KEY) == CHECKIN_VALID_TYPE);
        edit.putBoolean(VALIDATION_ANY_EMPLOYEE_PREF_KEY, jsonMenu.getBoolean(VALIDATION_ANY_EMPLOYEE_JSON_KEY));

        edit.putInt(MEMBER_IDENTIFICATION_TYPE_PREF_KEY, jsonMenu.getInt(MEMBER_IDENTIFICATION_TYPE_JSON_KEY));
        edit.putBoolean(IS_ACTIVATE_MENU_ONLY_LOYALTY_KEY, jsonMenu.getBoolean(IS_ACTIVATE_MENU_ONLY_LOYALTY_KEY));
        edit.putBoolean(ASSISTANCE_PREF_KEY, jsonMenu.getBoolean(ASSISTANCE_JSON_KEY));

        // Read with getInt, so this key must also be present in the JSON or the save fails.
        edit.putInt(BOOKING_VERSION_KEY, jsonMenu.getInt(BOOKING_VERSION_KEY));
        edit.putInt(ACTIVE_CONTROL_CAPACITY_KEY, jsonMenu.getInt(ACTIVE_CONTROL_CAPACITY_KEY));
        edit.putInt(ACTIVE_CONTROL_CAPACITY_ROOMS_KEY, jsonMenu.getInt(ACTIVE_CONTROL_CAPACITY_ROOMS_KEY));
        edit.putString(URL_CONTROL_CAPACITY, jsonMenu.getString(URL_CONTROL_CAPACITY));

        edit.commit();
    }

    /**
     * Removes every stored menu value, after which each getter returns its default; errors are
     * printed and not rethrown.
     */
    public static void clear() {
        try {
            SharedPreferences prefsStaffMenu = ClassApplication.getContext().getSharedPreferences(PREFS_KEY, Context.MODE_PRIVATE);
            prefsStaffMenu.edit().clear().commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Pattern shared by the boolean getters: the default is assigned first, so both a missing key
     * and an exception from reading return it.
     */
    public static boolean hasValidationCurrentDay() {
        boolean validationCurrentDayFlag = VALIDATION_CURRENT_DAY_PREF_DEFAULT;
        try {
            validationCurrentDayFlag = ClassApplication.getContext().getSharedPreferences(PREFS_KEY, Context.MODE_PRIVATE)
                    .getBoolean(VALIDATION_CURRENT_DAY_PREF_KEY, VALIDATION_CURRENT_DAY_PREF_DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return validationCurrentDayFlag;
    }

    public static boolean hasValidationCapacity() {
        boolean flag = CAPACITY_VALIDATION_PREF_DEFAULT;
        try {
            flag = ClassApplication.getContext().getSharedPreferences(PREFS_KEY, Context.MODE_PRIVATE)
                    .getBoolean(CAPACITY_VALIDATION_PREF_KEY, CAPACITY_VALIDATION_PREF_DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    public static boolean hasCheckIn() {
        boolean flag = CHECKIN_PREF_DEFAULT;
        try {
            flag = ClassApplication.getContext().getSharedPreferences(PREFS_KEY, Context.MODE_PRIVATE)
                    .getBoolean(CHECKIN_PREF_KEY, CHECKIN_PREF_DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    public static boolean hasValidationAnyEmployee() {
        boolean flag = VALIDATION_ANY_EMPLOYEE_DEFAULT;
        try {
            flag = ClassApplication.getContext().getSharedPreferences(PREFS_KEY, Context.MODE_PRIVATE)
                    .getBoolean(VALIDATION_ANY_EMPLOYEE_PREF_KEY, VALIDATION_ANY_EMPLOYEE_DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    /**
     * Defaults to 0, so with nothing stored both identification methods are enabled.
     */
    public static int getMemberIdentificationType() {
        int type = MEMBER_IDENTIFICATION_TYPE_BOTH;
        try {
            type = ClassApplication.getContext().getSharedPreferences(PREFS_KEY, Context.MODE_PRIVATE)
                    .getInt(MEMBER_IDENTIFICATION_TYPE_PREF_KEY, MEMBER_IDENTIFICATION_TYPE_BOTH);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return type;
    }

    /**
     * True for type 0 or 1; 2 gives false, and so does any unexpected value such as 3.
     */
    public static boolean hasSearchMemberIdentification() {
        int memberIdentificationType = getMemberIdentificationType();
        return memberIdentificationType == MEMBER_IDENTIFICATION_TYPE_BOTH || memberIdentificationType == MEMBER_IDENTIFICATION_TYPE_SEARCH;
    }

    /**
     * True for type 0 or 2; an unexpected value such as 3 disables NFC as well as search.
     */
    public static boolean hasNFCMemberIdentification() {
        int memberIdentificationType = getMemberIdentificationType();
        return memberIdentificationType == MEMBER_IDENTIFICATION_TYPE_BOTH || memberIdentificationType == MEMBER_IDENTIFICATION_TYPE_NFC;
    }

    public static boolean hasIsActivateMenuOnlyLoyalty() {
        boolean flag = IS_ACTIVATE_MENU_ONLY_LOYALTY_DEFAULT;
        try {
            flag = ClassApplication.getContext().getSharedPreferences(PREFS_KEY, Context.MODE_PRIVATE)
                    .getBoolean(IS_ACTIVATE_MENU_ONLY_LOYALTY_KEY, IS_ACTIVATE_MENU_ONLY_LOYALTY_DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    /**
     * Unlike the other stored booleans, defaults to true, so with nothing stored assistance counts
     * as enabled.
     */
    public static boolean hasAssistance() {
        boolean flag = ASSISTANCE_PREF_DEFAULT;
        try {
            flag = ClassApplication.getContext().getSharedPreferences(PREFS_KEY, Context.MODE_PRIVATE)
                    .getBoolean(ASSISTANCE_PREF_KEY, ASSISTANCE_PREF_DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    /**
     * Returns 1 when no booking version was saved or reading fails.
     */
    public static int getIsBookingVersion() {
        int bookingVersion = BOOKING_VERSION_DEFAULT;
        try {
            bookingVersion = ClassApplication.getContext().getSharedPreferences(PREFS_KEY, Context.MODE_PRIVATE)
                    .getInt(BOOKING_VERSION_KEY, BOOKING_VERSION_DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bookingVersion;
    }

    /**
     * A missing key reads as 1 and so counts as active, and an exception also leaves the result
     * true; any stored value other than 1, e.g. 0, gives false.
     */
    public static boolean isActiveControlCapacity() {

        boolean isActiveControlCapacity = true;
        try {
            int activeControl = ClassApplication.getContext().getSharedPreferences(PREFS_KEY, Context.MODE_PRIVATE)
                    .getInt(ACTIVE_CONTROL_CAPACITY_KEY, ACTIVE_CONTROL_CAPACITY_VALUE);
            if (activeControl == ACTIVE_CONTROL_CAPACITY_VALUE) {
                isActiveControlCapacity = true;
            } else {
                isActiveControlCapacity = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isActiveControlCapacity;
    }

    /**
     * Opposite defaults to isActiveControlCapacity: a missing key reads as 0 and an exception also
     * gives false, so only a stored 1 returns true.
     */
    public static boolean isActiveControlCapacityRooms() {
        boolean isActiveControlRooms = true;
        int activeControlRooms = 0;
        try {
            activeControlRooms = ClassApplication.getContext().getSharedPreferences(PREFS_KEY, Context.MODE_PRIVATE)
                    .getInt(ACTIVE_CONTROL_CAPACITY_ROOMS_KEY, 0);

            if (activeControlRooms != ACTIVE_CONTROL_CAPACITY_VALUE)
                isActiveControlRooms = false;

        } catch (Exception e) {
            isActiveControlRooms = false;
        }
        return isActiveControlRooms;
    }

    /**
     * Null when no URL was stored or reading throws; the exception is dropped without being
     * printed.
     */
    public static String getUrlControlCapacity() {
        String urlControlCapacity = null;
        try {

            urlControlCapacity = ClassApplication.getContext().getSharedPreferences(PREFS_KEY, Context.MODE_PRIVATE)
                    .getString(URL_CONTROL_CAPACITY, null);

        } catch (Exception e) {

        }
        return urlControlCapacity;
    }

}
