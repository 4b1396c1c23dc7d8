/*
 * Loads a page of history, flattens it into a sectioned list and keeps that list for lookups by
 * position. getHistory passes the paging and sort arguments to HistoryApiCallManager with this
 * object as callback. onGetHistorySuccess uses Gson to parse the aaData array into CalendarDbo
 * days, then emits one Header per day followed by one CalendarDetailsDbo per schedule, and reads
 * permissions from extra. getItemCalendar and getPermission read the state left by the last parse.
 */
package com.Zaltalin.TgApp.V2.ActivitiesV2.Model.HistoryTab;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.CalendarDbo;
import com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.CalendarDetailsDbo;
import com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.Header;
import com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.Permission;
import com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.Section;
import com.Zaltalin.TgApp.V2.ActivitiesV2.Repository.Api.GetHistory.HistoryApiCallManager;
import com.Zaltalin.TgApp.V2.ActivitiesV2.Repository.Api.GetHistory.IGetHistoryCallback;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class HistoryTabModelImpl implements IHistoryTabModel, IGetHistoryCallback {

    private Gson gson;
    /**
     * Gson type token target for parsing aaData as a list of CalendarDbo.
     */
    private Type listType;
    /**
     * Stays null until a non-empty response has been parsed.
     */
    private Permission permission;
    private HistoryApiCallManager historyApiCallManager;
    private ArrayList<CalendarDbo> itemsCalendar;
    /**
     * Flat list that mixes Header and CalendarDetailsDbo entries; getItemCalendar positions index
     * into this list.
     */
    private ArrayList<Section> itemsCalendarDetails;
    private IHistoryTabModel.onFinishedListener listener;

    public HistoryTabModelImpl(IHistoryTabModel.onFinishedListener listener) {
        this.listener = listener;
        historyApiCallManager = new HistoryApiCallManager();
        gson = new Gson();
        itemsCalendar = new ArrayList<>();
        itemsCalendarDetails = new ArrayList<>();
    }

    /**
     * The string arguments are passed through unchanged; results arrive later through
     * onGetHistorySuccess or onGetHistoryError.
     */
    @Override
    public void getHistory(String iDisplayLength, String iDisplayStart, String sortDir) {
        if (historyApiCallManager != null) {
            historyApiCallManager.getHistory(this, iDisplayLength, iDisplayStart, sortDir);
        }
    }

    @Override
    public void cancelGetHistory() {
        if (historyApiCallManager != null) {
            historyApiCallManager.cancelGetHistory();
        }
    }

    /**
     * Never returns null: before any parse it returns a new default Permission.
     */
    @Override
    public Permission getPermission() {
        return permission != null ? permission : new Permission();
    }

    /**
     * Returns null when the position holds a Header; a position outside the current list makes the
     * list access throw IndexOutOfBoundsException.
     */
    @Override
    public CalendarDetailsDbo getItemCalendar(int position) {
        Section section = itemsCalendarDetails.get(position);
        if (section instanceof CalendarDetailsDbo) {
            section = (CalendarDetailsDbo) section;
        } else {
            section = null;
        }

        return (CalendarDetailsDbo) section;
    }

    @Override
    public void onGetHistorySuccess(JSONObject response) {
        try {
            // Cleared first so a new response replaces the previous list rather than adding to it.
            itemsCalendar.clear();
            itemsCalendarDetails.clear();
            JSONArray jsonArrayData = response.getJSONArray("aaData");

            // Example: two days with 3 and 1 schedules give 6 entries (Header, 3 details, Header,
            // 1 detail); a Header's id is the day index, and a detail's id is its index within
            // that day.
            if (jsonArrayData.length() > 0) {
                listType = new TypeToken<List<CalendarDbo>>(){}.getType();
                itemsCalendar = gson.fromJson(jsonArrayData.toString(), listType);
                for (int i = 0; i < itemsCalendar.size(); i++) {
                    CalendarDbo calendarDbo = itemsCalendar.get(i);
                    itemsCalendarDetails.add(new Header(i, calendarDbo.getDateProgram()));
                    JsonArray jsonArray = calendarDbo.getSchedules();
                    // Schedules come back as a Gson JsonArray and are re-parsed with org.json so
                    // that CalendarDetailsDbo can take a JSONObject.
                    JSONArray calendarDetails = new JSONArray(jsonArray.toString());
                    for (int j = 0; j < calendarDetails.length(); j++) {
                        JSONObject jsonObject = (JSONObject) calendarDetails.get(j);
                        itemsCalendarDetails.add(new CalendarDetailsDbo(j, jsonObject));
                    }
                }

                // extra is read only when data exists; if it is missing, the exception goes to the
                // catch below.
                JSONObject jsonObjectExtra = response.getJSONObject("extra");
                permission = new Permission(jsonObjectExtra);

                if (listener != null) {
                    listener.onGetHistorySuccess(itemsCalendarDetails, permission);
                }
            } else {
                if (listener != null) {
                    listener.onGetHistoryWithoutData(itemsCalendarDetails, permission);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (listener != null) {
                itemsCalendarDetails.clear();
                listener.onGetHistoryWithoutData(itemsCalendarDetails, permission);
                listener.onGetHistoryError("", ClassApplication.getContext().getResources().getString(R.string.msg_exception1_login));
            }
        }
    }

    @Override
    public void onGetHistoryError(String errorCode, String message) {
        if (listener != null) {
            listener.onGetHistoryError(errorCode, message);
        }
    }
}
