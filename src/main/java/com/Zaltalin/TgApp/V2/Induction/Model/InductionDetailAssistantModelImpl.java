/*
 * Fetches a task's free time slots, books one, and looks up an existing booking through three
 * network call managers, then forwards each result to the onFinishedListener. Each request method
 * saves what its callback will need in fields: stateSelector, the chosen AvailableTimes and the
 * Task. So scheduleTask must run before onScheduleTaskSuccess, and getScheduleTask before
 * onGetScheduleTaskSuccess. The availability response and a recovered booking both clear and
 * refill the one shared itemsAvailableTimes list, and that same list instance goes to the
 * listener. A successful booking is turned into a SendCalendarData with the local start and end
 * hour and minute.
 */
package com.Zaltalin.TgApp.V2.Induction.Model;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.SendCalendarData;
import com.Zaltalin.TgApp.V2.Induction.Data.AvailableTimes;
import com.Zaltalin.TgApp.V2.Induction.Data.ScheduleTask;
import com.Zaltalin.TgApp.V2.Induction.Data.Task;
import com.Zaltalin.TgApp.V2.Induction.Data.TaskAvailability;
import com.Zaltalin.TgApp.V2.Induction.Repository.Api.CancelScheduleTask.CancelTaskBookingApiCallManager;
import com.Zaltalin.TgApp.V2.Induction.Repository.Api.CancelScheduleTask.ICancelTaskBookingCallManager;
import com.Zaltalin.TgApp.V2.Induction.Repository.Api.ScheduleTask.Booking.IPostScheduleTaskCallback;
import com.Zaltalin.TgApp.V2.Induction.Repository.Api.ScheduleTask.Booking.IScheduleTaskCallManager;
import com.Zaltalin.TgApp.V2.Induction.Repository.Api.ScheduleTask.Booking.ScheduleTaskApiCallManager;
import com.Zaltalin.TgApp.V2.Induction.Repository.Api.ScheduleTask.Recover.GetScheduleTaskApiCallManager;
import com.Zaltalin.TgApp.V2.Induction.Repository.Api.ScheduleTask.Recover.IGetScheduleTaskCallManager;
import com.Zaltalin.TgApp.V2.Induction.Repository.Api.ScheduleTask.Recover.IGetScheduleTaskCallback;
import com.Zaltalin.TgApp.V2.Induction.Repository.Api.TaskAvailability.IGetTaskAvailabilityCallback;
import com.Zaltalin.TgApp.V2.Induction.Repository.Api.TaskAvailability.ITaskAvailabilityCallManager;
import com.Zaltalin.TgApp.V2.Induction.Repository.Api.TaskAvailability.TaskAvailabilityApiCallManager;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.StringTokenizer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InductionDetailAssistantModelImpl implements IInductionDetailAssistantModel, IGetTaskAvailabilityCallback, IPostScheduleTaskCallback, IGetScheduleTaskCallback {
    private onFinishedListener listener;
    private ITaskAvailabilityCallManager iTaskAvailabilityCallManager;
    private IScheduleTaskCallManager iScheduleTaskCallManager;
    private IGetScheduleTaskCallManager iGetScheduleTaskCallManager;
    private ICancelTaskBookingCallManager iCancelTaskBookingCallManager;
    private Gson gson;
    /**
     * Holds the parsed availability entries of the latest response only; it is cleared at the
     * start of each successful parse.
     */
    private ArrayList<TaskAvailability> itemsTaskAvailability;
    /**
     * This single list instance is handed to the listener on every success, so a later response
     * clears and refills the very list the listener already holds.
     */
    private ArrayList<AvailableTimes> itemsAvailableTimes;
    private AvailableTimes availableTimes;
    private Task task;
    private boolean stateSelector;
    private ScheduleTask scheduleTask;
    private String[] date;


    public InductionDetailAssistantModelImpl(onFinishedListener listener) {
        this.listener = listener;
        this.iTaskAvailabilityCallManager = new TaskAvailabilityApiCallManager();
        this.iScheduleTaskCallManager = new ScheduleTaskApiCallManager();
        this.iGetScheduleTaskCallManager = new GetScheduleTaskApiCallManager();
        this.iCancelTaskBookingCallManager = new CancelTaskBookingApiCallManager();
        this.gson = new Gson();
        itemsTaskAvailability = new ArrayList<>();
        itemsAvailableTimes = new ArrayList<>();

    }

    @Override
    public void getTaskAvailability(int idTask, String date, boolean stateSelector) {
        // Saved so the asynchronous success callback can echo the caller's flag back unchanged to
        // the listener.
        this.stateSelector = stateSelector;
        if (iTaskAvailabilityCallManager != null) {
            iTaskAvailabilityCallManager.getTaskAvailability(this, idTask, date);
        }
    }

    @Override
    public void cancelGetTaskAvailability() {
        if (iTaskAvailabilityCallManager != null) {
            iTaskAvailabilityCallManager.cancelGetTaskAvailability();
        }
    }

    @Override
    public void onGetTaskAvailabilitySuccess(JSONObject response) {
        try {
            // Clearing first makes a repeated response replace the earlier entries rather than
            // append to them.
            itemsTaskAvailability.clear();
            JSONArray jsonArray = response.getJSONArray("[]");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = (JSONObject) jsonArray.get(i);
                TaskAvailability itemTask = gson.fromJson(jsonObject.toString(), TaskAvailability.class);
                itemsTaskAvailability.add(itemTask);
            }
            itemsAvailableTimes.clear();
            // Flattens the entries so that each entry contributes one AvailableTimes per available
            // time; two entries with 3 and 2 times give 5 items, each carrying its entry's
            // duration, staff and date.
            for (int i = 0; i < itemsTaskAvailability.size(); i++) {
                TaskAvailability taskAvailability = itemsTaskAvailability.get(i);
                for (int j = 0; j < taskAvailability.getAvailableTimes().length; j++) {
                    // Only the first room is used; an empty room list gives a null room instead of
                    // letting get(0) throw.
                    if (taskAvailability.getRooms().size() != 0) {
                        itemsAvailableTimes.add(new AvailableTimes
                                (taskAvailability.getDuration(), taskAvailability.getAvailableTimes()[j], taskAvailability.getStaff().getId(),
                                        taskAvailability.getStaff().getName(), taskAvailability.getStaff().getLastName(),
                                        taskAvailability.getRooms().get(0), taskAvailability.getDate()));

                    } else {
                        itemsAvailableTimes.add(new AvailableTimes
                                (taskAvailability.getDuration(), taskAvailability.getAvailableTimes()[j], taskAvailability.getStaff().getId(),
                                        taskAvailability.getStaff().getName(), taskAvailability.getStaff().getLastName(),
                                        null, taskAvailability.getDate()));
                    }
                }
            }
            if (listener != null) {
                listener.onSuccessGetTaskAvailability(itemsAvailableTimes, stateSelector);
            }
        } catch (JSONException e) {
            // On a parse failure the listener gets neither a success nor an error callback.
            e.printStackTrace();
        }
    }

    @Override
    public void onGetTaskAvailabilityError() {
        if (listener != null) {
            listener.onErrorGetTaskAvailability();
        }
    }

    @Override
    public void scheduleTask(AvailableTimes availableTimes, Task task) {
        // Both values are kept because onScheduleTaskSuccess later builds the calendar event from
        // the slot's hour and duration and from the task name.
        this.availableTimes = availableTimes;
        this.task = task;
        if (iScheduleTaskCallManager != null) {
            iScheduleTaskCallManager.scheduleTask(this, availableTimes.getHour(), availableTimes, task);
        }
    }

    @Override
    public void cancelScheduleTask() {
        if (iScheduleTaskCallManager != null) {
            iScheduleTaskCallManager.cancelScheduleTask();
        }
    }

    @Override
    public void onScheduleTaskSuccess(JSONObject response) {
        if (listener != null) {
            try {
                SendCalendarData sendCalendarData = new SendCalendarData();
                sendCalendarData.setTitle(task.getName().toUpperCase());
                String localHour;
                String localDate;
                // The UTC slot time is converted to a local date string that is split on "/" in
                // day, month, year order.
                localDate = Funciones.convertUTCDateToTimeZoneLocal(Funciones.convertStringUTCDateToDate(availableTimes.getHour()));
                date = new String[4];
                StringTokenizer st = new StringTokenizer(localDate, "/");
                date[0] = st.nextToken();
                date[1] = st.nextToken();
                date[2] = st.nextToken();
                sendCalendarData.setDay(Integer.parseInt(date[0]));
                sendCalendarData.setMonth(Integer.parseInt(date[1]));
                sendCalendarData.setYear(Integer.parseInt(date[2]));
                // The hour and minute go into this local array, not into the date field.
                String[] time = new String[4];
                // The same UTC slot time is converted to a local "hour:minute" string; only the
                // first two tokens are read.
                localHour = Funciones.convertUTCHourToTimeZoneLocal(availableTimes.getHour(), Funciones.format3, Funciones.fotmat4);
                StringTokenizer st2 = new StringTokenizer(localHour, ":");
                time[0] = st2.nextToken();
                time[1] = st2.nextToken();
                sendCalendarData.setHourInit(Integer.parseInt(time[0]));
                sendCalendarData.setMinuteInit(Integer.parseInt(time[1]));

                // The start is today's date with the slot's local hour and minute, with seconds
                // and milliseconds zeroed; only the hour and minute of the end are kept, so 10:45
                // plus 30 minutes gives 11:15, and 23:50 plus 20 gives 0:10.
                Calendar cal = Calendar.getInstance();
                cal.set(Calendar.HOUR_OF_DAY, Integer.parseInt(time[0]));
                cal.set(Calendar.MINUTE, Integer.parseInt(time[1]));
                cal.set(Calendar.SECOND, 0);
                cal.set(Calendar.MILLISECOND, 0);
                Date startDate = cal.getTime();
                Date endDate = Funciones.addMinutesToDate(availableTimes.getDuration(), startDate);
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(endDate);
                sendCalendarData.setHourEnd(calendar.get(Calendar.HOUR_OF_DAY));
                sendCalendarData.setMinuteEnd(calendar.get(Calendar.MINUTE));
                listener.onScheduleTaskSuccess(sendCalendarData);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onScheduleTaskError(String errorCode, String message) {
        if (listener != null) {
            listener.onScheduleTaskError(errorCode, message);
        }
    }

    @Override
    public void getScheduleTask(Task task) {
        if (iGetScheduleTaskCallManager != null) {
            // The task is saved before the request because onGetScheduleTaskSuccess takes the slot
            // duration from it.
            this.task = task;
            iGetScheduleTaskCallManager.getScheduleTask(this, task);
        }
    }

    @Override
    public void cancelGetScheduleTask() {
        if (iGetScheduleTaskCallManager != null) {
            iGetScheduleTaskCallManager.cancelGetScheduleTask();
        }
    }

    @Override
    public ScheduleTask recoverScheduleTask() {
        // Returns null until onGetScheduleTaskSuccess has stored a booking.
        return scheduleTask != null ? scheduleTask : null;
    }

    @Override
    public void onGetScheduleTaskSuccess(JSONObject response) {
        // Kept so that recoverScheduleTask can return the recovered booking later.
        scheduleTask = gson.fromJson(response.toString(), ScheduleTask.class);
        itemsAvailableTimes.clear();
        // The booked date-time fills both the hour and the date of the single slot, and the room
        // is null.
        itemsAvailableTimes.add(new AvailableTimes(task.getDuration(), scheduleTask.getDateTime(), scheduleTask.getStaff().getId(), scheduleTask.getStaff().getName(), scheduleTask.getStaff().getLastName(), null, scheduleTask.getDateTime()));
        if (listener != null){
            // The recovered booking is reported through the availability callback with the flag
            // fixed at false, whatever the last getTaskAvailability call passed.
            listener.onSuccessGetTaskAvailability(itemsAvailableTimes, false);
        }

    }

    @Override
    public void onGetScheduleTaskError(String errorCode, String message) {
        // Lookup failures reuse the booking error callback, so the listener gets the same call for
        // both.
        if (listener != null) {
            listener.onScheduleTaskError(errorCode, message);
        }
    }
}
