/*
 * Loads the calendar for a date range through CalendarAppApiCallManager and flattens it into
 * schedule entries. The reply arrives in onGetCalendarAppSuccess, where each calendar's schedules
 * become CalendarDetailsDbo objects in the static list itemsCalendarDetails. The permission object
 * is read alongside, and both go to the listener. That static list is shared:
 * AADDDetailInteractorImpl reads it directly, and every new instance replaces it with an empty
 * list.
 */
package com.Zaltalin.TgApp.V2.FreeTrainingSection.Model;

import android.content.Context;
import android.content.SharedPreferences;

import com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.CalendarDbo;
import com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.CalendarDetailsDbo;
import com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.Permission;
import com.Zaltalin.TgApp.V2.ActivitiesV2.Repository.Api.GetCalendarApp.CalendarAppApiCallManager;
import com.Zaltalin.TgApp.V2.ActivitiesV2.Repository.Api.GetCalendarApp.IGetCalendarAppCallback;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Model.OriginGetCalendar;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class IAADDInteractorImpl implements IAADDInteractor, IGetCalendarAppCallback {

    private OnGetSheduleAADD listener;
    private ArrayList<CalendarDbo> itemsCalendar;
    /**
     * Static, so it outlives this instance and is read by other classes. Constructing another
     * instance swaps in a fresh empty list.
     */
    public static ArrayList<CalendarDetailsDbo> itemsCalendarDetails;
    //Llamadas a WS
    private CalendarAppApiCallManager calendarAppApiCallManager;
    //Conversión json en objeto
    private Gson gson;
    private Type listType;
    //Permisos provenientes de la respuesta del WS
    private Permission permission;
    //Valores recuperados de SharedPreference
    private String accessToken;
    private int idCentro;
    private SharedPreferences prefsDataLogin;

    public IAADDInteractorImpl(OnGetSheduleAADD listener) {
        this.listener = listener;
        //Se recupera valores SharedPreference
        prefsDataLogin = ClassApplication.getContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
        accessToken = prefsDataLogin.getString("accessToken", "");
        idCentro = prefsDataLogin.getInt("idCentro", 0);
        calendarAppApiCallManager = new CalendarAppApiCallManager();
        gson = new Gson();
        itemsCalendar = new ArrayList<>();
        itemsCalendarDetails = new ArrayList<>();
    }

    @Override
    public void getSheduleAADD(boolean usingCache, String startDate, String endDate) {
        if (calendarAppApiCallManager != null) {
            // This object is the callback, so results come back through onGetCalendarAppSuccess or
            // onGetCalendarAppError.
            calendarAppApiCallManager.getCalendarApp(this, usingCache, startDate, endDate, OriginGetCalendar.ORIGIN_CUSTOM);
        }
    }

    @Override
    public void cancelTaskGetSheduleAADD() {
        if (calendarAppApiCallManager != null) {
            calendarAppApiCallManager.cancelGetCalendarApp();
        }
    }

    @Override
    public void onGetCalendarAppSuccess(JSONObject response) {
        processCalendarApp(response);
    }

    //Procesando la respuesta del WS
    private void processCalendarApp(JSONObject response) {
        try {
            // Both lists are cleared first so a reload does not append to the previous result.
            itemsCalendar.clear();
            itemsCalendarDetails.clear();
            JSONArray jsonArrayCalendar = response.getJSONArray("calendar");
            // The anonymous TypeToken subclass keeps the generic type List<CalendarDbo> so Gson
            // can build typed elements.
            listType = new TypeToken<List<CalendarDbo>>() {
            }.getType();
            itemsCalendar = gson.fromJson(jsonArrayCalendar.toString(), listType);
            for (int i = 0; i < itemsCalendar.size(); i++) {
                CalendarDbo calendarDbo = itemsCalendar.get(i);
                JsonArray jsonArraySchedule = calendarDbo.getSchedules();

                // schedules is a Gson JsonArray. It is turned back into text and reparsed as an
                // org.json JSONArray, because CalendarDetailsDbo is built from org.json objects.
                JSONArray jsonArrayCalendarDetails = new JSONArray(jsonArraySchedule.toString());

                for (int j = 0; j < jsonArrayCalendarDetails.length(); j++) {
                    JSONObject jsonObjectDetails = (JSONObject) jsonArrayCalendarDetails.get(j);
                    // j restarts at 0 for each calendar, so calendars with 2 and 3 schedules give
                    // entries numbered 0, 1, 0, 1, 2.
                    itemsCalendarDetails.add(new CalendarDetailsDbo(j, jsonObjectDetails));
                }
            }
            //Extraemos permisos
            JSONObject jsonObjectPermission = response.getJSONObject("permission");
            permission = new Permission(jsonObjectPermission);

            if (listener != null) {
                listener.onSuccess(itemsCalendarDetails, permission);
            }

        } catch (Exception e) {
            e.printStackTrace();
            // On failure the listener gets an empty list through onSuccess and then onError. The
            // permission passed is whatever the last completed parse set, or null if there was
            // none.
            if (listener != null) {
                itemsCalendarDetails.clear();
                listener.onSuccess(itemsCalendarDetails, permission);
                listener.onError();
            }
        }
    }

    @Override
    public void onGetCalendarAppError(String errorCode, String TAG) {
        if (listener != null) {
            listener.onError();
        }
    }

    @Override
    public CalendarDetailsDbo getItemCalendar(int i) {
        // Indexes the shared list, and an index outside its size throws.
        return itemsCalendarDetails.get(i);
    }

}
