/*
 * Gathers fitness data one day at a time and uploads it for one device id. initSyncDataFit asks
 * the server for the last sync dates, and onGetLastSyncDateSuccess turns them into a stack of
 * days. requestGoogleFitData pops one day and starts three reads: day totals, sleep and workouts.
 * Each callback fills part of currentDataFit and sets its own flag. When all three flags are set,
 * checkCompleteDayDataFit keeps the day if it is not empty and pops the next one. Once the stack
 * is empty, syncDataFit uploads the collected list and the result goes to the listener.
 */
package com.Zaltalin.TgApp.V2.MyActivity.Services;

import android.content.Context;
import android.text.TextUtils;

import com.Zaltalin.TgApp.V2.Chat_V3.common.DateFormatter;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.DateFunctions;
import com.Zaltalin.TgApp.V2.MyActivity.Api.GetLastSyncDate.GetLastSyncDateApiCallManager;
import com.Zaltalin.TgApp.V2.MyActivity.Api.GetLastSyncDate.IGetLastSyncDateApiCallManager;
import com.Zaltalin.TgApp.V2.MyActivity.Api.SyncDataFit.ISyncDataFitApiCallManager;
import com.Zaltalin.TgApp.V2.MyActivity.Api.SyncDataFit.SyncDataFitApiCallManager;
import com.Zaltalin.TgApp.V2.MyActivity.Data.SyncDataFit;
import com.Zaltalin.TgApp.V2.MyActivity.Model.GoogleFitDataInteractorImpl;
import com.Zaltalin.TgApp.V2.MyActivity.Model.IGoogleFitDataInteractor;
import com.Zaltalin.TgApp.V2.MyActivity.Repository.DeviceIdPreferences;
import com.google.android.gms.fitness.data.Bucket;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Field;
import com.google.android.gms.fitness.data.Session;
import com.google.android.gms.fitness.data.Value;
import com.google.android.gms.fitness.result.DataReadResponse;
import com.google.android.gms.fitness.result.SessionReadResponse;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Stack;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

public class SyncDataFitServicePresenterImpl implements SyncDataFitServicePresenter
{
    private IGoogleFitDataInteractor fitInteractor;
    private IGetLastSyncDateApiCallManager lastSyncDateManager;
    private ISyncDataFitApiCallManager syncDataFitManager;
    private ArrayList<SyncDataFit> listSyncDataFit;
    /**
     * Days still to be read; the date pushed last is read first.
     */
    private Stack<Date> currentStack;
    private Date requestDate;
    private SyncDataFit currentDataFit;
    private SyncDataFitServicePresenter.ISyncDataFitListener listener;

    /**
     * One flag per read of the current day; the day counts as finished only when all three are
     * true.
     */
    private AtomicBoolean syncData = new AtomicBoolean(false);
    private AtomicBoolean syncDataSleep = new AtomicBoolean(false);
    private AtomicBoolean syncWorkout = new AtomicBoolean(false);

    private String currentDeviceId;

    public SyncDataFitServicePresenterImpl(String deviceId, Context context, SyncDataFitServicePresenter.ISyncDataFitListener listener)
    {
        this.currentDeviceId = deviceId;
        this.listener = listener;
        listSyncDataFit = new ArrayList<>();
        fitInteractor = new GoogleFitDataInteractorImpl(context);
        lastSyncDateManager = new GetLastSyncDateApiCallManager();
        syncDataFitManager = new SyncDataFitApiCallManager();
    }

    @Override
    public void initSyncDataFit()
    {
        lastSyncDateManager.getLastSyncDate(currentDeviceId, this);
    }

    @Override
    public void onGetLastSyncDateSuccess(JSONObject response)
    {
        try
        {
            // getString returns the text "null" for a JSON null, and replace turns that into an
            // empty string so TextUtils.isEmpty treats it as missing.
            String lastSyncDate = response.getString("lastSyncDate").replace("null", "");
            String completeSyncDate = response.getString("syncDate").replace("null", "");

            // syncDate wins over lastSyncDate. With neither date, today and then yesterday are
            // pushed, so yesterday is read first and today last.
            if (TextUtils.isEmpty(completeSyncDate))
            {
                if (TextUtils.isEmpty(lastSyncDate))
                {
                    currentStack = new Stack<>();
                    currentStack.push(DateFunctions.getCurrentDate());
                    currentStack.push(DateFunctions.getYesterday());
                } else if (DateFunctions.inLastSevenDays(lastSyncDate))
                {
                    Calendar calendar = Calendar.getInstance();
                    // A partial lastSyncDate is read again itself, from that day up to now.
                    calendar.setTime(DateFormatter.format(lastSyncDate, "yyyy-MM-dd"));
                    currentStack = fillUpToToday(calendar);
                } else
                {
                    currentStack = fillUpLastSevenDays();
                }
            } else if (DateFunctions.inLastSevenDays(completeSyncDate))
            {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(DateFormatter.format(completeSyncDate, "yyyy-MM-dd"));
                // The day after the last complete sync comes first. If syncDate was three days
                // ago, the dates run from two days ago up to now.
                calendar.add(Calendar.DATE, 1);
                currentStack = fillUpToToday(calendar);
            } else currentStack = fillUpLastSevenDays();

            requestGoogleFitData();
            return;
        } catch (JSONException e)
        {
        } catch (ParseException e)
        {
        }
        // Reached only when a key is missing or a date fails to parse, since success returns
        // above.
        listener.onSyncDataFitError("Ha ocurrido un error inexperado - GetLastDateSync");
    }

    private Stack<Date> fillUpToToday(Calendar calendar)
    {
        Stack<Date> fillUp = new Stack<>();

        // do-while pushes at least one date even if the start is already past now. The clock is
        // read again on each pass. Dates are pushed oldest first, so they are popped newest first.
        do
        {
            fillUp.push(calendar.getTime());
            calendar.add(Calendar.DATE, 1);
        } while (!calendar.after(Calendar.getInstance()));

        return fillUp;
    }

    private Stack<Date> fillUpLastSevenDays()
    {
        Stack<Date> fillUp = new Stack<>();

        Calendar calendar = Calendar.getInstance();

        // Pushes today and the six days before it. Today goes in first, so it is popped last and
        // reading starts six days ago.
        for (int i = 0; i < 7; i++)
        {
            fillUp.push(calendar.getTime());
            calendar.add(Calendar.DATE, -1);
        }
        return fillUp;
    }

    @Override
    public void onGetLastSyncDateError(String errorCode, String message)
    {
        listener.onSyncDataFitError(message);
    }

    @Override
    public void requestGoogleFitData()
    {
        // Needs a non-empty stack. Every branch above pushes at least one date, and
        // checkCompleteDayDataFit calls this only when dates remain.
        requestDate = currentStack.pop();
        currentDataFit = new SyncDataFit();
        // Flags are reset before the reads start, so a true left over from the previous day cannot
        // finish this one early.
        syncData.set(false);
        syncDataSleep.set(false);
        syncWorkout.set(false);

        // The three reads finish in no fixed order, which is why each callback only sets its flag
        // and then checks all three.
        fitInteractor.requestDayData(requestDate, this);
        fitInteractor.requestSleepDayData(requestDate, this);
        fitInteractor.requestWorkoutDayData(requestDate, this);
    }


    @Override
    public void onDataSuccess(DataReadResponse response)
    {
        // Only the first bucket of the response is read.
        for (DataSet dataSet : response.getBuckets().get(0).getDataSets())
        {
            for (DataPoint dp : dataSet.getDataPoints())
            {
                if (dp.getDataType().equals(DataType.TYPE_MOVE_MINUTES))
                {
                    Value minutes = dp.getValue(Field.FIELD_DURATION);
                    currentDataFit.setMinutes(minutes.asInt());
                } else if (dp.getDataType().equals(DataType.TYPE_STEP_COUNT_DELTA))
                {
                    Value steps = dp.getValue(Field.FIELD_STEPS);
                    currentDataFit.setSteps(steps.asInt());
                } else if (dp.getDataType().equals(DataType.TYPE_DISTANCE_DELTA))
                {
                    Value distance = dp.getValue(Field.FIELD_DISTANCE);
                    // Metres to kilometres, e.g. 2500 → 2.5.
                    float distanceInKm = distance.asFloat() / 1000;
                    currentDataFit.setDistance(distanceInKm);
                } else if (dp.getDataType().equals(DataType.AGGREGATE_HEART_RATE_SUMMARY))
                {
                    Value bpmAverage = dp.getValue(Field.FIELD_AVERAGE);
                    // The average is cut to a whole number, e.g. 72.8 → 72.
                    currentDataFit.setLpm((int) (bpmAverage.asFloat()));
                }
            }
        }
        syncData.set(true);
        checkCompleteDayDataFit();
    }

    @Override
    public void onDataError(Exception e)
    {
        // This error, like the other two read errors, leaves its flag false. The day never
        // finishes, and no further days are read or uploaded.
        listener.onSyncDataFitError("Ha ocurrido un error inexperado - GetDataFit");
    }

    @Override
    public void onSleepDataSuccess(DataReadResponse response)
    {
        // Total sleep in whole minutes, summed over all buckets.
        int sumSleep = 0;
        for (Bucket bucket : response.getBuckets())
            for (DataSet dataSet : bucket.getDataSets())
                for (DataPoint dp : dataSet.getDataPoints())
                    if (dp.getDataType().equals(DataType.AGGREGATE_ACTIVITY_SUMMARY))
                    {
                        Value sleepTypeValue = dp.getValue(Field.FIELD_ACTIVITY);
                        String sleepType = sleepTypeValue.asActivity();
                        if (sleepType.contains("sleep"))
                        {
                            Value duration = dp.getValue(Field.FIELD_DURATION);
                            // Milliseconds to minutes with integer division per segment. 5,430,000
                            // ms → 5430 s → 90 min; a remainder under a minute is dropped for each
                            // segment.
                            sumSleep += (duration.asInt() / 1000) / 60;
                        }
                    }
        currentDataFit.setTimeSleep(sumSleep);
        syncDataSleep.set(true);
        checkCompleteDayDataFit();
    }

    @Override
    public void onSleepDataError(Exception e)
    {
        listener.onSyncDataFitError("Ha ocurrido un error inexperado - GetSleepDataFit");
    }

    private void checkCompleteDayDataFit()
    {
        // Runs after each of the three callbacks; only the last one to arrive gets past this
        // check.
        if (syncData.get() && syncDataSleep.get() && syncWorkout.get())
        {
            currentDataFit.setDay(DateFormatter.format(requestDate, "yyyy-MM-dd"));
            // The id is read again from preferences rather than taken from currentDeviceId.
            currentDataFit.setDeviceId(DeviceIdPreferences.getDeviceIdFit());


            // Records that report isEmpty are left out of the upload.
            if (!currentDataFit.isEmpty()) listSyncDataFit.add(currentDataFit);

            if (!currentStack.empty()) requestGoogleFitData();
            else syncDataFit();
        }
    }

    @Override
    public void syncDataFit()
    {
        // With nothing collected no upload is made, and the sync is reported done at once.
        if (!listSyncDataFit.isEmpty())
        {
            syncDataFitManager.syncDataFit(DeviceIdPreferences.getDeviceIdFit(), listSyncDataFit, this);
        }
        else listener.onSyncDataFitSuccess();
    }

    @Override
    public void onSyncDataFitSuccess()
    {
        // Upload success is passed on as success of the whole sync.
        listener.onSyncDataFitSuccess();
    }

    @Override
    public void onSyncDataFitError(String errorCode, String message)
    {
        listener.onSyncDataFitError(message);
    }

    @Override
    public void onWorkoutDataSuccess(SessionReadResponse response)
    {
        // Calories summed over every workout session of the day.
        float kcal = 0;
        try
        {
            for (Session session : response.getSessions())
            {
                // Only the first data set and first point per session are counted; a session
                // without calories is skipped.
                List<DataSet> dataSets = response.getDataSet(session, DataType.TYPE_CALORIES_EXPENDED);
                if (dataSets.isEmpty() || dataSets.get(0).getDataPoints().isEmpty()) continue;
                kcal += dataSets.get(0).getDataPoints().get(0).getValue(Field.FIELD_CALORIES).asFloat();
            }
            // If an exception is thrown, calories stay unset, but the flag below is still set so
            // the day can finish.
            currentDataFit.setCalories(kcal);
        } catch (Exception e)
        {
            e.printStackTrace();
        }

        // Set outside the try so the day moves on whatever happened in the loop.
        syncWorkout.set(true);
        checkCompleteDayDataFit();
    }

    @Override
    public void onWorkoutDataError(Exception e)
    {
        // Like the other read errors, this leaves the current day unfinished.
        listener.onSyncDataFitError("Ha ocurrido un error inexperado - GetWorkoutDataFit");
    }
}
