/*
 * Remembers the id of the last ad the user dismissed or followed, in a private preferences file.
 * saveAds overwrites any earlier id and commits synchronously; getIdAds returns 0 when nothing was
 * saved.
 */
package com.Zaltalin.TgApp.V2.Ads.Model;

import android.content.Context;
import android.content.SharedPreferences;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;

public class AdsPreferences {

    public static void saveAds(int idAds) {
        SharedPreferences prefsStatusAds = ClassApplication.getContext().getSharedPreferences("PREFS_STATUS_ADS", Context.MODE_PRIVATE);
        SharedPreferences.Editor editStatusAds = prefsStatusAds.edit();
        editStatusAds.putInt("ID_ADS", idAds);
        editStatusAds.commit();
    }

    public static int getIdAds() {
        SharedPreferences prefsStatusAds = ClassApplication.getContext().getSharedPreferences("PREFS_STATUS_ADS", Context.MODE_PRIVATE);
        return prefsStatusAds.getInt("ID_ADS", 0);
    }
}
