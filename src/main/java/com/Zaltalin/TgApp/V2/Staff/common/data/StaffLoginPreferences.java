/*
 * Stores the logged-in staff member's profile in the private preferences file LOGIN_STAFF, reached
 * through the application context by static methods. saveFromItem writes the whole profile in one
 * commit. The language id and regional setting can also be written on their own, and clear empties
 * the file, removing those too. Readers return a default when a key was never written: -1 for the
 * language, 1 for the regional setting, an empty string for the centre name.
 */
package com.Zaltalin.TgApp.V2.Staff.common.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Login.Data.LoginStaff;

public class StaffLoginPreferences {
    public static final String PREFS_KEY = "LOGIN_STAFF";

    /**
     * All values go through one editor and are written by a single commit; keys not set here, such
     * as REGIONAL_CONFIGURATION, keep their previous values.
     */
    public static void saveFromItem(LoginStaff itemStaff) {

        SharedPreferences prefsLoginStaff = ClassApplication.getContext().getSharedPreferences(PREFS_KEY, Context.MODE_PRIVATE);
        SharedPreferences.Editor editorPrefsLoginStaff = prefsLoginStaff.edit();
        // The same key setIdIdoma writes, so saving a profile overwrites a language chosen
        // earlier.
        editorPrefsLoginStaff.putInt("ID_IDIOMA", itemStaff.getIdIdioma());
        editorPrefsLoginStaff.putString("CENTRO", itemStaff.getCentro());
        editorPrefsLoginStaff.putString("FOTO", itemStaff.getFoto());

        editorPrefsLoginStaff.putString("FOTO1", itemStaff.getFoto1());
        editorPrefsLoginStaff.putString("NOMBRE", itemStaff.getNombre());
        editorPrefsLoginStaff.putString("ID_CHAT", itemStaff.getIdChat());

        editorPrefsLoginStaff.putString("URL_PERSONAL", itemStaff.getURLPersonal());
        editorPrefsLoginStaff.putString("LOGIN_CHAT", itemStaff.getLoginChat());
        editorPrefsLoginStaff.putString("PASS_CHAT", itemStaff.getPassChat());

        editorPrefsLoginStaff.putBoolean("CHAT", itemStaff.isChat());
        editorPrefsLoginStaff.putString("TOKEN", itemStaff.getToken());
        editorPrefsLoginStaff.putString("APELLIDOS", itemStaff.getApellidos());

        editorPrefsLoginStaff.putString("EMAIL", itemStaff.getEmail());
        editorPrefsLoginStaff.putString("APODO", itemStaff.getApodo());
        editorPrefsLoginStaff.putInt("ID", itemStaff.getId());

        editorPrefsLoginStaff.putInt("SEXO", itemStaff.getSexo());
        editorPrefsLoginStaff.putInt("ID_CENTRO", itemStaff.getIdCentro());
        editorPrefsLoginStaff.putString("BASE_URL",itemStaff.getBaseURL());

        editorPrefsLoginStaff.putInt("TIEMPO_MODAL_ACCESO", itemStaff.getTiempoModalAcceso());
        // commit writes synchronously, so the profile is on disk when the method returns.
        editorPrefsLoginStaff.commit();
    }

    public static void clear() {
        // Any exception, such as a missing application context, is printed and not rethrown.
        try {
            SharedPreferences prefsLoginStaff = ClassApplication.getContext().getSharedPreferences(PREFS_KEY, Context.MODE_PRIVATE);
            prefsLoginStaff.edit().clear().commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setIdIdoma(int idIdioma) {
        SharedPreferences prefsLoginStaff = ClassApplication.getContext().getSharedPreferences(PREFS_KEY, Context.MODE_PRIVATE);
        SharedPreferences.Editor editorPrefsLoginStaff = prefsLoginStaff.edit();
        editorPrefsLoginStaff.putInt("ID_IDIOMA", idIdioma);
        editorPrefsLoginStaff.commit();
    }
    public static int getIdIdoma() {
        // -1 when no language has been stored yet.
        return ClassApplication.getContext().getSharedPreferences(PREFS_KEY, Context.MODE_PRIVATE).getInt("ID_IDIOMA",-1);
    }
    public static void setRegionalConfiguration(int regionalConfiguration) {
        SharedPreferences prefsLoginStaff = ClassApplication.getContext().getSharedPreferences(PREFS_KEY, Context.MODE_PRIVATE);
        SharedPreferences.Editor editorPrefsLoginStaff = prefsLoginStaff.edit();
        editorPrefsLoginStaff.putInt("REGIONAL_CONFIGURATION", regionalConfiguration);
        editorPrefsLoginStaff.commit();
    }

    public static int getRegionalConfiguration() {
        // Falls back to 1 when the setting was never stored.
        return ClassApplication.getContext().getSharedPreferences(PREFS_KEY, Context.MODE_PRIVATE).getInt("REGIONAL_CONFIGURATION",1);
    }

    public static String getNameCenterStaff() {
        return ClassApplication.getContext().getSharedPreferences(PREFS_KEY, Context.MODE_PRIVATE).getString("CENTRO","");
    }
}
