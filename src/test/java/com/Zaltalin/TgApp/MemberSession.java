package com.Zaltalin.TgApp;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.ListView;

import com.Zaltalin.TgApp.V2.Login.Activity.ViewCenterActivity;
import com.Zaltalin.TgApp.V2.Main.Activity.MainActivity;

import backend.Backend;
import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** A logged-in member or staff as the login leaves them: a session in the backend stand-in and the login preferences. */
public final class MemberSession {
    private MemberSession() {
    }

    /** The account {@code user} of data/accounts.json ("members" or "staff"). */
    public static JSONObject account(Backend backend, String list, String user) throws Exception {
        // Throws with the user name when no account of that list matches.
        JSONArray accounts = backend.object("accounts").getJSONArray(list);
        for (int i = 0; i < accounts.length(); i++) {
            if (accounts.getJSONObject(i).getString("user").equals(user)) return accounts.getJSONObject(i);
        }
        throw new IllegalArgumentException(user);
    }

    /** Logs the member {@code user} in at centre 12 and returns the session token. */
    public static String member(Backend backend, String user) throws Exception {
        JSONObject m = account(backend, "members", user);
        String token = backend.newSession(m);
        Context c = RuntimeEnvironment.getApplication();
        // commit() writes synchronously, so an Activity built right after already reads these
        // values.
        c.getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE).edit()
                .putString("accessToken", token).putInt("idCentro", 12).putString("idSocio", m.getString("idSocio"))
                .putString("email", m.getString("email")).putString("nombreWEB", "Oxygen Life Sport Centro")
                .putString("idioma", "es").putBoolean("aceptada_lopd", m.optBoolean("aceptada_lopd", true))
                .putBoolean("isActiveQuestionnaires", true).commit();
        // Marks which login made the session; member() and staff() overwrite each other's choice.
        c.getSharedPreferences("TYPE_LOGIN_SELECT", Context.MODE_PRIVATE).edit().putString("TAG", "getLoginUser").commit();
        c.getSharedPreferences("MenuApp", Context.MODE_PRIVATE).edit()
                .putBoolean("ExisteTg", true).putBoolean("ExisteEvo", false).putBoolean("ActivateMenuTrainingym", true).commit();
        return token;
    }

    /** Logs the staff {@code user} in and returns the session token. */
    public static String staff(Backend backend, String user) throws Exception {
        JSONObject s = account(backend, "staff", user);
        String token = backend.newSession(s);
        Context c = RuntimeEnvironment.getApplication();
        // The staff login keeps its session in a file of its own, not in the member's
        // "PreferenciaLogin".
        c.getSharedPreferences("LOGIN_STAFF", Context.MODE_PRIVATE).edit()
                .putString("TOKEN", token).putString("NOMBRE", s.getString("nombre")).putString("CENTRO", "Oxygen Life Sport Centro")
                .putString("FOTO", "").commit();
        c.getSharedPreferences("TYPE_LOGIN_SELECT", Context.MODE_PRIVATE).edit().putString("TAG", "getLoginStaff").commit();
        return token;
    }

    /** True while the preference file {@code file} holds {@code key}. */
    public static boolean hasPreference(String file, String key) {
        SharedPreferences p = RuntimeEnvironment.getApplication().getSharedPreferences(file, Context.MODE_PRIVATE);
        return p.contains(key);
    }

    /** A guest as the club's build starts: its centre list, the first centre picked, that centre's start page. */
    public static MainActivity guest(Backend backend) throws Exception {
        Intent club = new Intent(RuntimeEnvironment.getApplication(), ViewCenterActivity.class).putExtra("TAG", "premiun");
        ViewCenterActivity centres = Robolectric.buildActivity(ViewCenterActivity.class, club).setup().get();
        // The centre list loads from the backend before its first row can be clicked.
        Device.waitIdle(backend, 10_000);
        shadowOf((ListView) Device.view(centres, "list_centros")).performItemClick(0);
        Device.waitIdle(backend, 10_000);
        // The start page is built from the intent the centre list started, carrying its extras.
        return Robolectric.buildActivity(MainActivity.class, shadowOf(centres).getNextStartedActivity()).setup().get();
    }
}
