/*
 * Turns the task service's JSON reply into a Result code and a list of CalendarTask objects. The
 * reply wraps a "d" object holding "Result" and a second "d" that is itself a JSON string, so that
 * string is parsed again to reach the "Tareas" array. The list is built only when Result is "0"
 * and is sorted by date when read.
 */
package com.Zaltalin.TgApp.V2.Staff.task_calendar.model;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TaskResponseParser {

    private List<CalendarTask> calendarTaskList;
    private String result;

    public TaskResponseParser(JSONObject jsonObject) {
        try {
            JSONObject dFatherJsonObject = jsonObject.getJSONObject("d");
            result = dFatherJsonObject.getString("Result");

            // The list stays null unless the result is "0"; any parse error leaves both result and
            // list null.
            if (result.equals("0")) {
                String dChildString = dFatherJsonObject.getString("d");
                JSONObject dChildJsonObject = new JSONObject(dChildString);
                JSONArray tasksJsonArray = dChildJsonObject.getJSONArray("Tareas");

                initializeTaskList(tasksJsonArray);
            }

        } catch (JSONException error) {
            ThrowableExtension.printStackTrace(error);
            result = null;
            calendarTaskList = null;
        }
    }

    private void initializeTaskList(JSONArray tasksJsonArray) throws JSONException {
        calendarTaskList = new ArrayList<>();

        for(int index = 0; index < tasksJsonArray.length(); ++index) {
            JSONObject currentObject = tasksJsonArray.getJSONObject(index);

            // NombreMonitor is optional and defaults to an empty string; every other key read
            // below is required, so one missing key fails the whole response, not just this task.
            String staffName = "";
            if (currentObject.has("NombreMonitor")){
                staffName = currentObject.getString("NombreMonitor");
            }

            CalendarTask calendarTask = new CalendarTask.Builder()
                                                        .withHour(currentObject.getInt("h"))
                                                        .withMinute(currentObject.getInt("mm"))
                                                        .withDuration(currentObject.getInt("Duracion"))
                                                        .withTaskName(currentObject.getString("Nombre"))
                                                        .withMemberName(currentObject.getString("Socio"))
                                                        .withStaffName(staffName)
                                                        .withColor(currentObject.getString("Color"))
                                                        .withDateStr(currentObject.getString("Fecha"))
                                                        .build();

            calendarTaskList.add(calendarTask);
        }
    }

    public String getResult() {
        return result;
    }

    public List<CalendarTask> getCalendarTaskList() {
        // Sorts the stored list in place on every call, parsing both Fecha strings for each
        // comparison; the interactor calls this only after a "0" result, when the list exists.
        Collections.sort(calendarTaskList, new Comparator<CalendarTask>() {
            @Override
            public int compare(CalendarTask calendarTask1, CalendarTask calendarTask2) {
                Date date1 = Funciones.getDateFromString(calendarTask1.getDateStr());
                Date date2 = Funciones.getDateFromString(calendarTask2.getDateStr());

                // Ascending order puts earlier dates first, so a task dated the 3rd sorts before
                // one dated the 5th.
                return date1.compareTo(date2);
            }
        });

        return calendarTaskList;
    }
}
