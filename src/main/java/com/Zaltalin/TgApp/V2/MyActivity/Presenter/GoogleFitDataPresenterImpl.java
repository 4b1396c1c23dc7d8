/*
 * Drives the screen that shows one day of Google Fit activity, sleep, workout calories and the
 * device's last sync hour. The view's lifecycle calls register the sync listener, launch the Fit
 * login and, once connected, make sure a device id is registered. requestDayData clears three
 * completion flags and sends three separate requests whose callbacks parse the responses into view
 * setters. Each success or error callback sets its own flag and calls hideLoadingComponents, so
 * the progress indicators disappear only after all three have reported.
 */
package com.Zaltalin.TgApp.V2.MyActivity.Presenter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Chat_V3.common.DateFormatter;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.DateFunctions;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.UnitsFunctions;
import com.Zaltalin.TgApp.V2.MyActivity.Model.DeviceFitInteractorImpl;
import com.Zaltalin.TgApp.V2.MyActivity.Model.GoogleFitDataInteractorImpl;
import com.Zaltalin.TgApp.V2.MyActivity.Model.IDeviceFitInteractor;
import com.Zaltalin.TgApp.V2.MyActivity.Model.IGoogleFitDataInteractor;
import com.Zaltalin.TgApp.V2.MyActivity.Repository.DeviceIdPreferences;
import com.Zaltalin.TgApp.V2.MyActivity.View.IGoogleFitDataView;
import com.google.android.gms.fitness.data.Bucket;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Field;
import com.google.android.gms.fitness.data.Session;
import com.google.android.gms.fitness.data.Value;
import com.google.android.gms.fitness.result.DataReadResponse;
import com.google.android.gms.fitness.result.SessionReadResponse;

import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class GoogleFitDataPresenterImpl implements IGoogleFitDataPresenter {
    private IGoogleFitDataView view;
    private IGoogleFitDataInteractor interactor;
    private IDeviceFitInteractor deviceFitInteractor;

    /**
     * One flag per request sent by requestDayData; a success or error callback sets its own flag,
     * and hideLoadingComponents needs all three to be true.
     */
    private AtomicBoolean finishData = new AtomicBoolean(false);
    private AtomicBoolean finishSleepData = new AtomicBoolean(false);
    private AtomicBoolean finishWorkoutData = new AtomicBoolean(false);

    /**
     * Builds its own interactors from the given context instead of receiving them.
     */
    public GoogleFitDataPresenterImpl(IGoogleFitDataView view, Context context) {
        this.view = view;
        interactor = new GoogleFitDataInteractorImpl(context);
        deviceFitInteractor = new DeviceFitInteractorImpl();
    }

    /**
     * Units are read once here for the view, while onDataSuccess asks the interactor again for
     * each distance point; the listener registered here is removed only in onDestroy.
     */
    @Override
    public void onCreate(Bundle savedInstance) {
        if (view != null && interactor != null) {
            view.prepareCalendarItem(savedInstance);
            view.setDistanceUnits(interactor.getUnits());
            interactor.registerBroadcastReceiver(this);
        }
    }

    /**
     * Puts the view in the synchronizing state with swipe refresh off before launching the login;
     * onGoogleFitConnected reverses both.
     */
    @Override
    public void onStart() {
        if (view != null && interactor != null) {
            view.disableSwipeRefresh();
            view.showFrameSynchronize();
            view.launchGoogleFitLogin(interactor.getAccount());
        }
    }

    /**
     * Unregisters the receiver before clearing the interactor, because afterwards no reference
     * remains to unregister with; the null-guarded methods then skip all UI work.
     */
    @Override
    public void onDestroy() {
        view = null;
        if (interactor != null) {
            interactor.unregisterBroadcastReceiver();
            interactor = null;
        }
        if (deviceFitInteractor != null) {
            deviceFitInteractor.destroy();
            deviceFitInteractor = null;
        }
    }

    @Override
    public void onClickReconnection() {
        if (view != null && interactor != null) {
            view.disableSwipeRefresh();
            view.showProgressBar();
            view.showFrameSynchronize();
            view.launchGoogleFitLogin(interactor.getAccount());
        }
    }

    @Override
    public void requestDayData(Date mCurrentDate) {
        if (view != null && interactor != null && deviceFitInteractor != null) {
            view.showProgressBar();
            view.resetView();
            // Reset before the three requests go out; flags left true by the previous date would
            // otherwise let the first callback of this round hide the progress bar.
            this.finishData.set(false);
            this.finishSleepData.set(false);
            this.finishWorkoutData.set(false);

            // The last sync hour is requested only for today and only when a Fit device id is
            // stored; its callbacks do not touch the completion flags.
            if (!TextUtils.isEmpty(DeviceIdPreferences.getDeviceIdFit()) && DateFunctions.isSelectedToday(mCurrentDate)) {
                deviceFitInteractor.requestLastSyncTodayHour(DeviceIdPreferences.getDeviceIdFit(), this);
            } else {
                view.hideLastSyncTodayHour();
            }

            // The order of these calls does not matter to the flags, since each callback sets only
            // its own.
            interactor.requestDayData(mCurrentDate, this);
            interactor.requestSleepDayData(mCurrentDate, this);
            interactor.requestWorkoutDayData(mCurrentDate, this);
        }
    }

    @Override
    public void onGoogleFitConnected() {
        if (view != null && interactor != null) {
            view.hideFrameSynchronize();
            view.enableSwipeRefresh();
            view.showProgressBar();
            view.resetView();

            // Runs before enableGoogleFit, so a missing or stale device id is cleared and
            // re-registration requested as soon as the connection is up.
            checkDeviceId();

            view.enableGoogleFit();
        }
    }

    /**
     * Reads the logged-in member id from the PreferenciaLogin preferences; a stored Fit device id
     * that is absent or does not begin with that id is removed and a new registration requested.
     */
    private void checkDeviceId() {
        if (deviceFitInteractor != null) {
            String idSocio = ClassApplication
                    .getContext()
                    .getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE)
                    .getString("idSocio", "");

            if (TextUtils.isEmpty(DeviceIdPreferences.getDeviceIdFit())
                    || !DeviceIdPreferences.getDeviceIdFit().startsWith(idSocio)) {
                // Remove preference and do another registry.
                DeviceIdPreferences.removeDeviceId();
                deviceFitInteractor.requestRegistryDeviceId();
            }
        }
    }

    @Override
    public void onGoogleFitNoConnection() {
        if (view != null) {
            view.showRetrySync();
            view.disableGoogleFit();
        }
    }

    @Override
    public void onDataSuccess(DataReadResponse response) {
        try {
            // Only the first bucket is read, and each data point type maps to one view setter; any
            // exception, such as from an empty bucket list, is printed and the flag is still set.
            List<DataSet> dataSetList = response.getBuckets().get(0).getDataSets();
            for (DataSet dataSet : dataSetList) {
                for (DataPoint dp : dataSet.getDataPoints()) {
                    if (dp.getDataType().equals(DataType.TYPE_MOVE_MINUTES)) {
                        Value value = dp.getValue(Field.FIELD_DURATION);
                        view.setMinuteActive(value.asInt());
                    } else if (dp.getDataType().equals(DataType.TYPE_STEP_COUNT_DELTA)) {
                        Value value = dp.getValue(Field.FIELD_STEPS);
                        view.setSteps(value.asInt());
                    } else if (dp.getDataType().equals(DataType.TYPE_DISTANCE_DELTA)) {
                        Value value = dp.getValue(Field.FIELD_DISTANCE);

                        // Change meters to km, and to miles if needed.
                        float km = value.asFloat() / 1000;
                        // Example: a distance value of 2500 becomes 2.5 here and is passed to
                        // kmToMiles only when getUnits returns "mi".
                        if (interactor.getUnits().equals("mi")) {
                            float miles = UnitsFunctions.kmToMiles(km);
                            view.setDistance(miles);
                        } else {
                            view.setDistance(km);
                        }
                    } else if (dp.getDataType().equals(DataType.AGGREGATE_HEART_RATE_SUMMARY)) {
                        Value value = dp.getValue(Field.FIELD_AVERAGE);
                        view.setLpm(value.asFloat());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Set outside the try, so a parse failure still counts as finished and cannot leave the
        // progress bar showing.
        finishData.set(true);
        hideLoadingComponents();
    }

    /**
     * Called by all six success and error callbacks; only the last of the three requests to report
     * actually hides the refresh and progress indicators.
     */
    private void hideLoadingComponents() {
        if (finishData.get() && finishSleepData.get()
                && finishWorkoutData.get() && view != null) {
            view.hideRefresh();
            view.hideProgressBar();
        }
    }

    /**
     * Shows a message but still marks the day data finished, so loading can end.
     */
    @Override
    public void onDataError(Exception e) {
        if (view != null) {
            view.showError(ClassApplication.getContext().getString(R.string.txt_msg_google_fit_error));
        }
        finishData.set(true);
        hideLoadingComponents();
    }

    @Override
    public void onClickAccept() {
        if (view != null) {
            view.disableGoogleFit();
        }
    }

    @Override
    public void onClickCancel() {

    }

    @Override
    public void onSleepDataSuccess(DataReadResponse response) {
        // Sums sleep across every bucket, counting only activity summaries whose activity name
        // contains "sleep".
        int sumSleep = 0;
        try {
            List<Bucket> buckets = response.getBuckets();
            for (Bucket bucket : buckets) {
                List<DataSet> dataSetList = bucket.getDataSets();
                for (DataSet dataSet : dataSetList) {
                    for (DataPoint dp : dataSet.getDataPoints()) {
                        if (dp.getDataType().equals(DataType.AGGREGATE_ACTIVITY_SUMMARY)) {
                            Value activityValue = dp.getValue(Field.FIELD_ACTIVITY);
                            if (activityValue.asActivity().contains("sleep")) {
                                Value value = dp.getValue(Field.FIELD_DURATION);
                                int sleep = value.asInt();
                                // Milliseconds to minutes.
                                sumSleep += sleep / 1000 / 60;
                            }
                        }
                    }
                }
            }

            // Example: 27,000,000 ms of sleep is 450 minutes, shown as "7:30"; each data point is
            // truncated to whole minutes before summing, and a total of 0 leaves the view's sleep
            // time untouched.
            if (sumSleep != 0) {
                view.setTimeSleep(String.valueOf(sumSleep / 60) + ":" + getMinutes(sumSleep));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        finishSleepData.set(true);
        hideLoadingComponents();
    }

    /**
     * Pads the minute part to two digits: 425 minutes gives 425 % 60 = 5, returned as "05".
     */
    private String getMinutes(int sumSleep) {
        String minutes = String.valueOf(sumSleep % 60);
        if (minutes.length() == 1) {
            minutes = "0" + minutes;
        }
        return minutes;
    }

    @Override
    public void onSleepDataError(Exception e) {
        if (view != null) {
            view.showError(ClassApplication.getContext().getString(R.string.txt_msg_google_fit_sleep_error));
        }
        finishSleepData.set(true);
        hideLoadingComponents();
    }

    /**
     * Any literal "null" in the value is removed, so a missing date becomes empty and nothing is
     * shown; otherwise a timestamp in yyyy-MM-dd'T'HH:mm:ssX form is reduced to its HH:mm part for
     * the message.
     */
    @Override
    public void onGetLastSyncDateSuccess(JSONObject response) {
        try {
            String dateHour = response.getString("lastSyncDate").replace("null", "");

            if (!TextUtils.isEmpty(dateHour)) {
                String hour = DateFormatter.format(dateHour, "yyyy-MM-dd'T'HH:mm:ssX", "HH:mm");
                view.showLastSyncTodayHour(ClassApplication.getContext().getString(R.string.txt_last_sync_today_hour, hour));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetLastSyncDateError(String errorCode, String errorData) {
        if (view != null) {
            view.hideLastSyncTodayHour();
        }
    }

    /**
     * Reached through the listener registered in onCreate when a sync finishes; the view decides
     * how to reload the current date.
     */
    @Override
    public void onFinishSync() {
        if (view != null) {
            view.onRefreshCurrentDate();
        }
    }

    @Override
    public void onWorkoutDataSuccess(SessionReadResponse response) {
        // Adds the calories of the first calorie data point of each session; sessions without
        // calorie data are skipped, and 0 is still sent to the view when no session has any.
        float kcal = 0f;
        try {
            List<Session> sessionList = response.getSessions();
            for (Session session : sessionList) {
                // Get the list of data sets for this session
                List<DataSet> dataSet = response.getDataSet(session, DataType.TYPE_CALORIES_EXPENDED);
                if (dataSet.isEmpty() || dataSet.get(0).getDataPoints().isEmpty()) {
                    continue;
                }
                // Take the calories of the first data point.
                kcal += dataSet.get(0).getDataPoints().get(0).getValue(Field.FIELD_CALORIES).asFloat();
            }
            // Set to view.
            view.setKcal(kcal);
        } catch (Exception e) {
            e.printStackTrace();
        }

        finishWorkoutData.set(true);
        hideLoadingComponents();
    }

    @Override
    public void onWorkoutDataError(Exception e) {
        if (view != null) {
            view.showError(ClassApplication.getContext().getString(R.string.txt_msg_google_fit_error));
        }
        finishWorkoutData.set(true);
        hideLoadingComponents();
    }
}
