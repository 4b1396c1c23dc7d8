/*
 * Fetches the logged-in staff member's tasks for one date by POST and reports them to a
 * GetTasksListener. getTasks stores the listener, builds the URL and JSON body, and sends the
 * request with this object as callback; replies reach onResponseJSONObject or onError, which use
 * the stored listener. A new getTasks call replaces the listener that a pending request will
 * notify.
 */
package com.Zaltalin.TgApp.V2.Staff.task_calendar.model;

import android.content.Context;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Volley.V1.WSRequest;
import com.Zaltalin.TgApp.V2.Staff.common.model.StaffInteractorBase;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StaffTaskCalendarInteractor extends StaffInteractorBase implements IStaffTaskCalendarInteractor {

    private static final String TAG_REQUEST = "getTasks";
    private static final String SUCCESS = "0";
    private static final String IDSTAFF_PARAM_KEY = "IdMonitor";
    private static final String IDROL_PARAM_KEY = "IdRol";

    /**
     * Kept between calls so the next getTasks can evict this URL's cached response.
     */
    private String getTaskUrl;
    private List<CalendarTask> calendarTaskList;
    private GetTasksListener listener;

    @Override
    public void getTasks(GetTasksListener listener, Date date) {
        try {
            this.listener = listener;

            // Runs before prepareUrl, so it evicts the previous call's URL; on the first call
            // getTaskUrl is null and nothing is removed.
            deleteGetTasksCache();
            prepareUrl(date);
            JSONObject params = prepareParams();
            JSONObject headerParams = prepareHeader();

            WSRequest getTaskPostRequest = new WSRequest(this);
            getTaskPostRequest.RequestPOSTJsonObjectWithCustomHeader(getTaskUrl, params, TAG_REQUEST, headerParams);
        } catch (JSONException error) {
            // In this case no request is sent and the listener gets no callback.
            ThrowableExtension.printStackTrace(error);
        }
    }

    @Override
    public void deleteGetTasksCache() {
        try {
            if (getTaskUrl != null)
                ClassApplication.getInstance().getRequestQueue().getCache().remove(getTaskUrl);
        } catch (Exception error) {
            ThrowableExtension.printStackTrace(error);
        }
    }

    @Override
    public void onResponseJSONObject(JSONObject response, String TAG) {
        // Other tags are ignored; a null result from a failed parse is not "0", so it reaches
        // onError.
        if (TAG.equals(TAG_REQUEST)) {
            TaskResponseParser taskResponseParser = new TaskResponseParser(response);
            if (SUCCESS.equals(taskResponseParser.getResult())) {
                calendarTaskList = taskResponseParser.getCalendarTaskList();
                listener.onSuccessGetTasks(calendarTaskList);
            }
            else {
                listener.onError();
            }
        }
    }

    @Override
    public void onResponseJSONArray(JSONArray response, String TAG) {

    }

    @Override
    public void onError(String response, String code) {
        listener.onError();
    }

    private void prepareUrl(Date date) {
        int year = Funciones.getYearFromDate(date);
        int month = Funciones.getMonthFromDate(date);
        int day = Funciones.getDayFromDate(date);

        // Year, month and day are passed twice as six format arguments; the month goes out plus
        // one, so 0 becomes 1.
        getTaskUrl = baseUrl  + ClassApplication.getContext().getString(R.string.url_get_tasks_staff,
                year, (month + 1), day,
                year, (month + 1), day);
    }

    private JSONObject prepareParams() throws JSONException {
        // Defaults to 0 when LOGIN_STAFF holds no ID; IdRol is always sent as 0.
        int idStaff = ClassApplication.getContext().getSharedPreferences("LOGIN_STAFF", Context.MODE_PRIVATE).getInt("ID", 0);

        JSONObject jsonObject = new JSONObject();
        jsonObject.put(IDSTAFF_PARAM_KEY, idStaff);
        jsonObject.put(IDROL_PARAM_KEY, 0);

        return jsonObject;
    }
}
