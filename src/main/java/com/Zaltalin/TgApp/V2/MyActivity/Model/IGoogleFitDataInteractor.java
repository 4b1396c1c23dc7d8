package com.Zaltalin.TgApp.V2.MyActivity.Model;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.fitness.result.DataReadResponse;
import com.google.android.gms.fitness.result.SessionReadResponse;

import java.util.Date;

/**
 * Model side of the Google Fit day screen; every data request reports back through one of the
 * nested callbacks rather than returning a value.
 */
public interface IGoogleFitDataInteractor {
    /**
     * Receives the single-day aggregate read; the presenter reads only the first bucket of the
     * response.
     */
    interface FitResponseCallback {
        void onDataSuccess(DataReadResponse response);

        void onDataError(Exception e);
    }

    /**
     * Kept separate from FitResponseCallback so sleep and daily totals can finish independently.
     */
    interface SleepDataResponseCallback {
        void onSleepDataSuccess(DataReadResponse response);

        void onSleepDataError(Exception e);
    }

    /**
     * Workout data comes as sessions, not buckets, hence its own response type.
     */
    interface WorkoutResponseCallback {
        void onWorkoutDataSuccess(SessionReadResponse response);

        void onWorkoutDataError(Exception e);
    }

    /**
     * Register receiver BroadcastReceiver.
     */
    void registerBroadcastReceiver(SyncDataFitListener listener);

    /**
     * Unregister receiver BroadcastReceiver.
     */
    void unregisterBroadcastReceiver();

    /**
     * Releases resources held by the implementation; callers set their reference to null
     * afterwards.
     */
    void destroy();

    /**
     * Obtain data fit for a day.
     *
     * @param mCurrentDate current date to check.
     * @param callback     callback response.
     */
    void requestDayData(Date mCurrentDate, FitResponseCallback callback);

    /**
     * Obtain sleep data fit for a day.
     *
     * @param mCurrentDate current date to check.
     * @param callback     callback response.
     */
    void requestSleepDayData(Date mCurrentDate, SleepDataResponseCallback callback);

    /**
     * Obtain workout data fit for a day.
     *
     * @param mCurrentDate current date to check.
     * @param callback     callback response.
     */
    void requestWorkoutDayData(Date mCurrentDate, WorkoutResponseCallback callback);

    /**
     * Obtain the distance units (miles or km).
     *
     * @return units (miles or km).
     */
    String getUnits();

    /**
     * Get user Google Fit account.
     */
    GoogleSignInAccount getAccount();

    /**
     * Implemented by the presenter, which reloads the current date when a sync ends.
     */
    interface SyncDataFitListener {
        /**
         * Callback to return when synchronization finishes.
         */
        void onFinishSync();
    }
}
