package com.Zaltalin.TgApp.V2.HealthScore.Common;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;

import java.util.concurrent.TimeUnit;

/**
 * Handle the preferences for Health Score
 */
public class HealthScorePreferences {
    /**
     * One day in milliseconds, 86,400,000, used as the interval between automatic syncs.
     */
    public static final long AUTOMATIC_SYNC_PERIOD                                     = TimeUnit.DAYS.toMillis(1);
    public static final String HEALTH_SCORE_PREFS                                      = "health_score_prefs";

    public static final String LAST_SYNC_TIME_KEY                                      = "last_sync_time";
    public static final long LAST_SYNC_TIME_DEFAULT                                    = 0;

    public static final String QUESTIONNAIRE_TO_SEND                                   = "questionnaire_to_send";
    public static final String QUESTIONNAIRE_TO_SEND_DEFAULT                           = "";

    /**
     * Obtiene el estado del Health Score, segun el valor de los SharedPreferences "PreferenciaLogin"
     */
    public static boolean isHealthScoreEnable() {
        // Reads the login preferences file, not the Health Score one; the feature reports as
        // disabled when the flag is missing.
        SharedPreferences loginPrefs = ClassApplication.getContext().getSharedPreferences("PreferenciaLogin",
                Context.MODE_PRIVATE);

        return loginPrefs.getBoolean("isActiveHealthScore", false);
    }

    /**
     * Obtiene el ultimo tiempo de sincronizacion con el servidor de Health Score
     */
    public static long getLastSyncTime() {
        // Stays 0 when nothing is stored or the read throws, which makes the last sync look older
        // than any period and so due.
        long lastSyncTime   = LAST_SYNC_TIME_DEFAULT;

        try {
            lastSyncTime   = ClassApplication.getContext().getSharedPreferences(HEALTH_SCORE_PREFS, Activity
                    .MODE_PRIVATE)
                    .getLong(LAST_SYNC_TIME_KEY, LAST_SYNC_TIME_DEFAULT);

        } catch (Exception ignored) {

        }
        return lastSyncTime;
    }

    /**
     * Actualiza el valor de la ultima sincronizacion con el servidor de Health Score
     */
    public static void setLastSyncTime(long syncTime) {
        // commit writes synchronously, so the new time is on disk before this returns; avoid
        // calling it on the main thread.
        ClassApplication.getContext().getSharedPreferences(HEALTH_SCORE_PREFS, Activity.MODE_PRIVATE)
                .edit()
                .putLong(LAST_SYNC_TIME_KEY, syncTime)
                .commit();
    }

    /**
     * Obtiene el estado del envio del cuestionario al servidor de Health Score
     */
    public static boolean hasQuestionnaireToSend() {
        boolean hasQuestionnaire                            = false;

        try {
            // An empty or missing stored questionnaire counts as nothing to send; any exception
            // also yields false.
            hasQuestionnaire   = !TextUtils.isEmpty(ClassApplication.getContext().getSharedPreferences
                    (HEALTH_SCORE_PREFS, Activity.MODE_PRIVATE)
                    .getString(QUESTIONNAIRE_TO_SEND, QUESTIONNAIRE_TO_SEND_DEFAULT));

        } catch (Exception ignored) {

        }
        return hasQuestionnaire;
    }

    /**
     * Obtiene el cuestionario pendiente de enviarse al servidor
     */
    public static String getQuestionnaireToSend () {
        // Falls back to the empty string when the value is absent or the read throws.
        String questionnaire       = QUESTIONNAIRE_TO_SEND_DEFAULT;

        try {
            questionnaire   = ClassApplication.getContext().getSharedPreferences(HEALTH_SCORE_PREFS, Activity
                    .MODE_PRIVATE).getString(QUESTIONNAIRE_TO_SEND, QUESTIONNAIRE_TO_SEND_DEFAULT);

        } catch (Exception ignored) {

        }
        return questionnaire;
    }
}
