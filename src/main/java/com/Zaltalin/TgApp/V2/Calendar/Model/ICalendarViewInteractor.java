/*
 * Declares the calendar screen's data contract: requesting a month's workouts, converting reply
 * dates to local date strings, filtering sessions for one day, stepping a month, and clearing the
 * cached or pending request. Results come back through the nested callback interface.
 */
package com.Zaltalin.TgApp.V2.Calendar.Model;

import com.Zaltalin.TgApp.V2.Calendar.Data.ListedCalendar;

import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

public interface ICalendarViewInteractor {

    /**
     * Callbacks separate each kind of success and carry errors as a single message string.
     */
    interface onFinishedListener {
        void onSuccessProcessWorkouts(JSONArray items,Date date,String[] idDatesWithInformation);
        void onSuccessGetWorkoutsSessions(ArrayList<ListedCalendar> itemsSessionsWorkouts);
        void onSuccessSumMonth(Date daySelected);
        void onError(String message);
    }

    void getWorkoutSession(ICalendarViewInteractor.onFinishedListener listener,Date date,Date startDateTime,Date endDateTime);

    void processWorkoutSession(JSONObject response);

    Date processStartDate(Date date);

    Date processEndDate(Date date);

    void processDatesWithInformation(JSONArray response);

    void processWorkouts(onFinishedListener listener,JSONArray response,String date);

    String convertUTCDate(String date);

    void deleteCacheWorkoutSession();

    void cancelTaskWorkoutSession();

    void sumMonth(onFinishedListener listener,Date date);


}
