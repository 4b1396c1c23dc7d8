package com.Zaltalin.TgApp.V2.Loyalty;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import backend.Backend;
import backend.LoyaltyApi;
import com.Zaltalin.TgApp.R;
import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** What the loyalty and staff training tests share: a logged-in member or staff member, and a host for a fragment. */
public final class LoyaltySession {
    private LoyaltySession() {
    }

    /**
     * Compares the field's toString, so numeric ids match their string form ("501" finds id 501).
     * An unknown value throws at once, naming the value.
     */
    private static JSONObject account(Backend backend, String list, String key, String value) throws Exception {
        JSONArray all = backend.object("accounts").getJSONArray(list);
        for (int i = 0; i < all.length(); i++) {
            if (all.getJSONObject(i).get(key).toString().equals(value)) return all.getJSONObject(i);
        }
        throw new IllegalArgumentException(value);
    }

    /** Logs in member {@code idSocio} as the login screen leaves it: token, centre and member id in the prefs. */
    public static void member(Backend backend, String idSocio) throws Exception {
        // The app only sees the token the backend issued for this account.
        String token = backend.newSession(account(backend, "members", "idSocio", idSocio));
        Context context = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the prefs are in place before the screen under test
        // reads them. Calling again for another member overwrites them.
        context.getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE).edit().putString("accessToken", token)
                .putInt("idCentro", 12).putString("idSocio", idSocio).putString("nombreWEB", "Oxygen Life Sport Centro").commit();
        context.getSharedPreferences("PREFS_USER_PERMISSION_LOYALTY", Context.MODE_PRIVATE).edit()
                .putInt("agreedGamificationTerms", 1).commit();
    }

    /** Logs in staff member {@code id}: token and centre in LOGIN_STAFF. */
    public static void staff(Backend backend, int id) throws Exception {
        String token = backend.newSession(account(backend, "staff", "id", String.valueOf(id)));
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("LOGIN_STAFF", Context.MODE_PRIVATE).edit().putString("TOKEN", token)
                .putInt("ID_CENTRO", 12).putInt("ID", id).commit();
        context.getSharedPreferences("PREFS_STAFF_PERMISSION_LOYALTY", Context.MODE_PRIVATE).edit()
                .putInt("agreedGamificationTerms", 1).commit();
    }

    /** The loyalty state the backend keeps for "m:" + member id or "s:" + staff id. */
    public static JSONObject state(Backend backend, String key) {
        // Tests write into the returned object, for points or clubInvitations, to set up a member
        // before a screen opens.
        return ((LoyaltyApi) backend.data.get("loyalty_api")).state(key);
    }

    /** Clicks of ButterKnife's @OnClick are taken again (a click of an earlier test left them off). */
    public static void enableClicks() throws Exception {
        // enabled is a static field shared by every DebouncingOnClickListener, hence the null
        // target. A rename in ButterKnife makes getDeclaredField throw NoSuchFieldException.
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** Lets the app and the backend work until {@code done} holds (or 10 s pass). */
    public static void waitFor(Backend backend, java.util.function.BooleanSupplier done) throws Exception {
        // At least one round of up to 2 s always runs, even if done already holds. The deadline is
        // checked after each round, so the total can pass 10 s by one round.
        long end = System.currentTimeMillis() + 10_000;
        do {
            com.Zaltalin.TgApp.Device.waitIdle(backend, 2_000);
        } while (!done.getAsBoolean() && System.currentTimeMillis() < end);
    }

    /** An activity of the app's theme showing {@code fragment}, as the main menu's content frame does. */
    public static AppCompatActivity host(Fragment fragment) {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before setup because onCreate runs there. AppCompatActivity throws
        // without an AppCompat theme.
        controller.get().setTheme(R.style.AppTheme);
        AppCompatActivity activity = controller.setup().get();
        // commitNow makes the fragment's views exist when host returns.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return activity;
    }
}
