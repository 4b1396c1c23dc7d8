/*
 * Loads a member's scheduled workouts for a date range from a web service and turns the reply into
 * data a calendar screen can show. getWorkoutSession stores the listener and the selected date,
 * clears any cached reply and sends a GET request tagged taskWorkoutSession. The reply comes back
 * through onResponseJSONObject into processWorkoutSession, which converts the marked dates to
 * local date strings and hands them on. A later call to processWorkouts filters those workouts
 * down to one day's sessions, and sumMonth steps the stored date by one month. Success and error
 * reports from the reply and error paths go to the listener saved by getWorkoutSession.
 */
package com.Zaltalin.TgApp.V2.Calendar.Model;

import android.content.Context;
import android.content.SharedPreferences;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Calendar.Data.ListedCalendar;
import com.Zaltalin.TgApp.V2.Common.Volley.V1.ListenerRequest;
import com.Zaltalin.TgApp.V2.Common.Volley.V1.WSRequest;
import com.android.volley.Request;
import com.Zaltalin.TgApp.V2.Training.Data.InfoGeneralSession;
import com.Zaltalin.TgApp.V2.Training.Data.Session;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CalendarViewInteractorImpl implements ICalendarViewInteractor, ListenerRequest {

    /**
     * Set by getWorkoutSession and used by the response and error callbacks, so those paths need a
     * prior getWorkoutSession call.
     */
    private ICalendarViewInteractor.onFinishedListener listener;
    private String urlWorkoutSession = "";
    /**
     * Tag given to the request; onResponseJSONObject matches replies against it and
     * cancelTaskWorkoutSession cancels by it.
     */
    private String taskWorkoutSession = "taskWorkoutSession";
    private String accessToken = "";
    private int idCentro = 0;
    private String idSocio = "";
    private JSONArray workouts, datesWithInformation;
    private ArrayList<ListedCalendar> itemsSessionCalendar;
    /**
     * Local date strings built from the reply's datesWithInformation; a new array is made for each
     * reply.
     */
    private String[] saveDatesWithInformation;
    /**
     * Date selected when the last request was sent; it is passed back on success and is the base
     * that sumMonth steps from.
     */
    private Date date;

    /**
     * Reads login data once from the private PreferenciaLogin store; missing keys give an empty
     * token and member id and a centre id of 0, and later changes to the store are not seen by
     * this instance.
     */
    public CalendarViewInteractorImpl() {
        SharedPreferences prefsDataLogin = ClassApplication.getContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
        accessToken = prefsDataLogin.getString("accessToken", "");
        idCentro = prefsDataLogin.getInt("idCentro", 0);
        idSocio = prefsDataLogin.getString("idSocio", "");
        itemsSessionCalendar = new ArrayList<>();
    }

    @Override
    public void getWorkoutSession(final ICalendarViewInteractor.onFinishedListener listener, Date date, Date startDateTime, Date endDateTime) {
        try {
            // These fields are stored before the request is sent because processWorkoutSession and
            // sumMonth read them later from the response callback.
            this.listener = listener;
            this.date = date;

            // The URL is base address + member id + schedule path + the two formatted range bounds
            // as query parameters; it is kept in a field so deleteCacheWorkoutSession removes the
            // entry for this exact URL.
            urlWorkoutSession = ClassApplication.getContext().getResources().getString(R.string.url_base_tg_dev) + idSocio + ClassApplication.getContext().getResources().getString(R.string.url_schedule)
                    + "?startDateTime=" + Funciones.convertDate(startDateTime)
                    + "&endDateTime=" + Funciones.convertDate(endDateTime);
            // Drops any cached reply stored under this URL before sending, so the request is not
            // answered from the queue's cache.
            deleteCacheWorkoutSession();

            // Token and centre id go to WSRequest as a JSON object together with the URL, tag, GET
            // method and the custom id string.
            JSONObject paramsHeader = new JSONObject();
            paramsHeader.put("accessToken", accessToken);
            paramsHeader.put("idCentro", idCentro);

            JSONArray params = new JSONArray();

            WSRequest wsWorkoutSession = new WSRequest(this);
            wsWorkoutSession.RequestGenericJsonObjectHeader(urlWorkoutSession, taskWorkoutSession, paramsHeader, Request.Method.GET, ClassApplication.getContext().getResources().getString(R.string.idTgCustom));
        } catch (JSONException e) {
            ThrowableExtension.printStackTrace(e);
            // Any failure while building or sending the request reports an empty error message.
            this.listener.onError("");
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
            this.listener.onError("");
        }
    }

    @Override
    public void processWorkoutSession(JSONObject response) {
        try {

            // A reply missing either array throws here, and the catch reports onError instead of
            // success.
            workouts = response.getJSONArray("workouts");
            datesWithInformation = response.getJSONArray("datesWithInformation");
            processDatesWithInformation(datesWithInformation);
            // The date passed on is the one stored when the request was sent, not one taken from
            // the reply.
            listener.onSuccessProcessWorkouts(workouts, date, saveDatesWithInformation);

        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
            listener.onError("");
        }
    }

    @Override
    public Date processStartDate(Date date) {
        return Funciones.getFirstDayMonth(date);
    }

    @Override
    public Date processEndDate(Date date) {
        return Funciones.getLastDayMonth(date);
    }

    @Override
    public void processDatesWithInformation(JSONArray response) {
        try {
            // The array is sized to the reply; if an element is not a string the cast throws, the
            // loop stops and the remaining slots stay null.
            saveDatesWithInformation = new String[response.length()];
            for (int i = 0; i < response.length(); i++) {
                saveDatesWithInformation[i] = convertUTCDate((String) response.get(i));
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    @Override
    public void processWorkouts(final ICalendarViewInteractor.onFinishedListener listener, JSONArray response, String date) {
        try {

            // The same list object is cleared and refilled on every call, so the listener receives
            // that shared instance each time.
            itemsSessionCalendar.clear();

            for (int i = 0; i < response.length(); i++) {
                JSONObject jsonWorkouts = response.getJSONObject(i);
                InfoGeneralSession infoGeneralSession = new InfoGeneralSession(jsonWorkouts);
                JSONArray jsArraySessions = jsonWorkouts.getJSONArray("sessions");
                for (int j = 0; j < jsArraySessions.length(); j++) {
                    JSONObject jsonSessions = jsArraySessions.getJSONObject(j);
                    // A session is kept only when its dateCompleted, converted to the local date
                    // string, equals the given date; a dateCompleted that fails to convert yields
                    // an empty string and so does not match a non-empty date.
                    if (date.equals(convertUTCDate(jsonSessions.getString("dateCompleted")))) {
                        // Each kept session is paired with the general information of the workout
                        // that contains it.
                        itemsSessionCalendar.add(new ListedCalendar(new Session(jsonSessions),infoGeneralSession));
                    }
                }
            }
            listener.onSuccessGetWorkoutsSessions(itemsSessionCalendar);

        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
            // On error the list may already hold sessions added before the failure, but only
            // onError is sent.
            listener.onError("");
        }
    }

    @Override
    public String convertUTCDate(String date) {
        // Stays empty if parsing or formatting throws, so callers get an empty string instead of
        // an exception.
        String dateLocation = "";
        try {
            // Parses the UTC timestamp into a local Date, renders it as a string and reformats it
            // through Funciones, which sets the exact formats.
            Date dateSessions = Funciones.getLocationDate(date);
            String formatSessionsDate = Funciones.getDateStringFromDate(dateSessions);
            dateLocation = Funciones.formatDate(formatSessionsDate);
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
        return dateLocation;
    }

    @Override
    public void deleteCacheWorkoutSession() {
        try {
            // Removes the cache entry keyed by the last built URL; before the first request that
            // URL is the empty string.
            ClassApplication.getInstance().getRequestQueue().getCache().remove(urlWorkoutSession);
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    @Override
    public void cancelTaskWorkoutSession() {
        try {
            // Volley cancels the requests in the queue carrying this tag, and a cancelled request
            // does not deliver its response.
            ClassApplication.getInstance().getRequestQueue().cancelAll(taskWorkoutSession);
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    @Override
    public void sumMonth(ICalendarViewInteractor.onFinishedListener listener, Date date) {
        Calendar nextMonth = Calendar.getInstance();

        // Needs this.date from an earlier getWorkoutSession. Steps the stored date one month
        // forward when the given date is later, otherwise one month back, including when both are
        // equal; e.g. stored 15 March and given 2 April gives 15 April. Calendar clamps the day,
        // so 31 January stepped forward gives the last day of February.
        if (this.date.getTime() < date.getTime()) {
            nextMonth.setTime(this.date);
            nextMonth.add(Calendar.MONTH, 1);
        } else {
            nextMonth.setTime(this.date);
            nextMonth.add(Calendar.MONTH, -1);
        }
        listener.onSuccessSumMonth(nextMonth.getTime());
    }

    @Override
    public void onResponseJSONObject(JSONObject response, String TAG) {
        // Replies carrying other tags are ignored.
        if (TAG.equals(taskWorkoutSession)) {
            processWorkoutSession(response);
        }
    }

    /**
     * Array replies are not used by this class.
     */
    @Override
    public void onResponseJSONArray(JSONArray response, String TAG) {
    }

    @Override
    public void onError(String response, String code) {
        // The error code is dropped; only the message reaches the listener.
        listener.onError(response);
    }

}
