/*
 * Reads one day of Google Fit history for the signed-in account and relays each result to the
 * caller's callback, and listens for the broadcast that marks the end of a background sync.
 * Activity totals, a sleep window and workout sessions each come from their own asynchronous
 * request, with success and failure passed to the matching callback methods. The finish-sync
 * receiver is registered on the application context together with a listener, and must be
 * unregistered through this same object. The class also reads the user's preferred distance unit
 * from preferences.
 */
package com.Zaltalin.TgApp.V2.MyActivity.Model;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.DateFunctions;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.fitness.Fitness;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.request.DataReadRequest;
import com.google.android.gms.fitness.request.SessionReadRequest;

import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class GoogleFitDataInteractorImpl implements IGoogleFitDataInteractor {

    /**
     * Public so that a sender can use the exact action the receiver filters on; broadcasts with
     * any other action are ignored.
     */
    public static final String FINISH_SYNC_DATA_FIT_ACTION = "com.Zaltalin.TgApp.FinishSyncDataFitAction";

    /**
     * Set on registration and read by the receiver; the null check there covers a broadcast that
     * arrives before any listener is set.
     */
    private SyncDataFitListener listener;
    private Context context;

    public GoogleFitDataInteractorImpl(Context context) {
        this.context = context;
    }

    @Override
    public void destroy() {
    }

    /**
     * A single instance is kept in a field so that unregisterBroadcastReceiver removes the same
     * receiver that was registered.
     */
    private BroadcastReceiver finishSyncBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (FINISH_SYNC_DATA_FIT_ACTION.equals(intent.getAction())) {
                if (listener != null) {
                    listener.onFinishSync();
                }
            }
        }
    };

    @Override
    public void registerBroadcastReceiver(SyncDataFitListener listener) {
        this.listener = listener;
        IntentFilter intentFilter = new IntentFilter(FINISH_SYNC_DATA_FIT_ACTION);
        // Registered on the application context, so the receiver stays active beyond any one
        // screen until it is unregistered.
        ClassApplication.getContext().registerReceiver(finishSyncBroadcastReceiver, intentFilter);
    }

    @Override
    public void unregisterBroadcastReceiver() {
        // Unregistering a receiver that is not registered throws IllegalArgumentException;
        // catching it lets unregister be called twice, or without a prior register, leaving only a
        // stack trace.
        try {
            ClassApplication.getContext().unregisterReceiver(finishSyncBroadcastReceiver);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void requestDayData(Date startDate, FitResponseCallback callback) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(startDate);
        // Start and end come from the same calendar, adjusted in place, so both bounds fall on
        // startDate's day in the device time zone.
        DateFunctions.setTimeToBeginningOfDay(cal);
        long startTime = cal.getTimeInMillis();
        DateFunctions.setTimeToEndOfDay(cal);
        long endTime = cal.getTimeInMillis();
        // A one-day bucket over a single day gives one bucket holding move minutes, steps,
        // distance and a heart rate summary. enableServerQueries lets the read include data stored
        // on the Fit servers as well as on the device.
        DataReadRequest readRequest =
                new DataReadRequest.Builder()
                        .aggregate(DataType.TYPE_MOVE_MINUTES, DataType.AGGREGATE_MOVE_MINUTES)
                        .aggregate(DataType.TYPE_STEP_COUNT_DELTA, DataType.AGGREGATE_STEP_COUNT_DELTA)
                        .aggregate(DataType.TYPE_DISTANCE_DELTA, DataType.AGGREGATE_DISTANCE_DELTA)
                        .aggregate(DataType.TYPE_HEART_RATE_BPM, DataType.AGGREGATE_HEART_RATE_SUMMARY)
                        .enableServerQueries()
                        .setTimeRange(startTime, endTime, TimeUnit.MILLISECONDS)
                        .bucketByTime(1, TimeUnit.DAYS)
                        .build();
        Fitness.getHistoryClient(context, getAccount())
                .readData(readRequest)
                .addOnSuccessListener(callback::onDataSuccess)
                .addOnFailureListener(callback::onDataError);
    }

    @Override
    public void requestSleepDayData(Date startDate, SleepDataResponseCallback callback) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(startDate);
        // The window runs from 19:00 the day before to 19:00 on startDate, so a night's sleep
        // falls into one day. Seconds and milliseconds carry over from startDate at both ends. For
        // example, a start on day D at 08:30:15 covers D-1 19:00:15 to D 19:00:15.
        cal.add(Calendar.DATE, -1);
        cal.set(Calendar.HOUR_OF_DAY, 19);
        cal.set(Calendar.MINUTE, 0);
        long startTime = cal.getTimeInMillis();
        // Resetting to startDate undoes the one-day shift before the end time is set.
        cal.setTime(startDate);
        cal.set(Calendar.HOUR_OF_DAY, 19);
        cal.set(Calendar.MINUTE, 0);
        long endTime = cal.getTimeInMillis();
        DataReadRequest readRequest =
                new DataReadRequest.Builder()
                        .aggregate(DataType.TYPE_ACTIVITY_SEGMENT, DataType.AGGREGATE_ACTIVITY_SUMMARY)
                        .enableServerQueries()
                        .setTimeRange(startTime, endTime, TimeUnit.MILLISECONDS)
                        .bucketByTime(1, TimeUnit.DAYS)
                        .build();
        Fitness.getHistoryClient(context, getAccount())
                .readData(readRequest)
                .addOnSuccessListener(callback::onSleepDataSuccess)
                .addOnFailureListener(callback::onSleepDataError);
    }

    @Override
    public void requestWorkoutDayData(Date startDate, WorkoutResponseCallback callback) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(startDate);
        DateFunctions.setTimeToBeginningOfDay(cal);
        long startTime = cal.getTimeInMillis();
        DateFunctions.setTimeToEndOfDay(cal);
        long endTime = cal.getTimeInMillis();
        // Sessions are read from every app, not only this one, each with its workout exercise and
        // expended calories data.
        SessionReadRequest readRequest =
                new SessionReadRequest.Builder()
                        .setTimeInterval(startTime, endTime, TimeUnit.MILLISECONDS)
                        .read(DataType.TYPE_WORKOUT_EXERCISE)
                        .read(DataType.AGGREGATE_CALORIES_EXPENDED)
                        .readSessionsFromAllApps()
                        .build();
        Fitness.getSessionsClient(context, getAccount())
                .readSession(readRequest)
                .addOnSuccessListener(callback::onWorkoutDataSuccess)
                .addOnFailureListener(callback::onWorkoutDataError);
    }

    @Override
    public GoogleSignInAccount getAccount() {
        // Returns null when no account has signed in; all three Fit requests above use this
        // account.
        return GoogleSignIn.getLastSignedInAccount(context);
    }

    @Override
    public String getUnits() {
        SharedPreferences preferences = ClassApplication.getContext().getSharedPreferences("UnidadesMedida", Context.MODE_PRIVATE);
        // Falls back to "Km" when no unit has been saved.
        return preferences.getString("UnidadKm", "Km");
    }
}
