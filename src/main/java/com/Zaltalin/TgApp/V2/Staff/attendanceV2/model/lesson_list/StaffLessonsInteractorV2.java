/*
 * Loads one day's staff lessons through a chain of three API calls and filters them by employee
 * and activity group for a listener. getListStaff fetches the staff list and builds an
 * id-to-full-name map; on success, when a listener is set, it calls getActivityGroup, which builds
 * an id-to-group-name map and then calls getLessons for the stored date. The calendar response
 * becomes lessonList, which is passed to the listener with the staff list and a text describing
 * the current filter. setFilter later narrows lessonList into filteredLessonList, and the two maps
 * supply option labels and filter text. All callbacks report to the single listener field, which
 * each entry point overwrites.
 */
package com.Zaltalin.TgApp.V2.Staff.attendanceV2.model.lesson_list;

import android.support.annotation.Nullable;
import android.util.SparseArray;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.DateFunctions;
import com.Zaltalin.TgApp.V2.Staff.attendanceV2.dto.ActivityGroupStaffDbo;
import com.Zaltalin.TgApp.V2.Staff.attendanceV2.dto.CalendarStaffDboV3;
import com.Zaltalin.TgApp.V2.Staff.attendanceV2.dto.LessonDtoV3;
import com.Zaltalin.TgApp.V2.Staff.attendanceV2.dto.ListStaffDbo;
import com.Zaltalin.TgApp.V2.Staff.attendanceV2.model.LessonV2;
import com.Zaltalin.TgApp.V2.Staff.attendanceV2.repository.Api.GetActivityGroup.GetActivityGroupApiCallManager;
import com.Zaltalin.TgApp.V2.Staff.attendanceV2.repository.Api.GetActivityGroup.IGetActivityGroupCallback;
import com.Zaltalin.TgApp.V2.Staff.attendanceV2.repository.Api.GetCalendar.GetCalendarApiCallManager;
import com.Zaltalin.TgApp.V2.Staff.attendanceV2.repository.Api.GetCalendar.IGetCalendarCallback;
import com.Zaltalin.TgApp.V2.Staff.attendanceV2.repository.Api.GetListStaff.GetListStaffApiCallManager;
import com.Zaltalin.TgApp.V2.Staff.attendanceV2.repository.Api.GetListStaff.IGetListStaffCallback;
import com.Zaltalin.TgApp.V2.Staff.common.data.StaffMenuPreferences;
import com.google.gson.Gson;
import com.google.gson.JsonArray;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StaffLessonsInteractorV2 implements IStaffLessonsInteractorV2,IGetCalendarCallback,IGetListStaffCallback, IGetActivityGroupCallback
{
    private static final String TAG_REQUEST = "getLessons";
    private static final String IDSTAFF_PARAM_KEY = "IdMonitor";
    private static final int IDSTAFF_ANY_EMPLOYEE_PARAM_VALUE = 0;
    private static final String IDROL_PARAM_KEY = "IdRol";
    /**
     * Shared by every callback; getLessons, getListStaff and getActivityGroup each replace it, so
     * results of any call in flight go to the most recently registered listener.
     */
    private IStaffLessonsInteractorV2.IGetLessonsListener listener;
    private GetCalendarApiCallManager getCalendarApiCallManager;
    private GetListStaffApiCallManager getListStaffApiCallManager;
    private GetActivityGroupApiCallManager getActivityGroupApiCallManager;
    /**
     * Lessons of the last successful calendar response, cleared and refilled on each one;
     * setFilter always filters this list.
     */
    private List<LessonV2> lessonList;
    /**
     * Result buffer of setFilter, cleared at the start of each call and handed to the listener.
     */
    private List<LessonV2> filteredLessonList;
    private String getLessonsUrl;
    private Gson gson;
    private ArrayList<ListStaffDbo> itemsListStaff;
    private List<ActivityGroupStaffDbo> itemsActivityGroup;
    /**
     * Staff id to "name lastName", rebuilt as a new object on each staff success, so a reference
     * obtained earlier from getEmployeeOptions keeps the old entries.
     */
    private SparseArray<String> employeesMap = new SparseArray<>();
    /**
     * Group id to translated group name, replaced as a new object on each group success.
     */
    private SparseArray<String> activityGroupsMap = new SparseArray<>();
    /**
     * Day whose lessons are requested; onGetActivityGroupSuccess reuses it when it continues the
     * chain into getLessons.
     */
    private Date date;
    // Filters
    private Set<Integer> selectedEmployees = null;
    private Set<Integer> selectedGroups = null;

    public StaffLessonsInteractorV2(Date date) {
        this.date = date;
        getCalendarApiCallManager = new GetCalendarApiCallManager();
        getListStaffApiCallManager = new GetListStaffApiCallManager();
        getActivityGroupApiCallManager = new GetActivityGroupApiCallManager();
        gson = new Gson();
        lessonList = new ArrayList<>();
        itemsListStaff = new ArrayList<>();
        itemsActivityGroup = new ArrayList<>();
        filteredLessonList = new ArrayList<>();
    }

    /**
     * Requests the calendar with the same formatted date as start and end, so the response covers
     * that one day only.
     */
    @Override
    public void getLessons(IStaffLessonsInteractorV2.IGetLessonsListener listener, Date date) {
        this.date = date;
        this.listener = listener;
        if(getCalendarApiCallManager != null)
            getCalendarApiCallManager.getCalendar(this,
                    DateFunctions.getCurrentDateInStringFormated(date),
                    DateFunctions.getCurrentDateInStringFormated(date));
    }

    @Override
    public void deleteGetLessonsCache() {
        // Does nothing while getLessonsUrl is null; any failure while reaching the request cache
        // is printed and swallowed.
        try {if(getLessonsUrl != null){ClassApplication.getInstance().getRequestQueue().getCache().remove(getLessonsUrl);}}
        catch (Exception e) { e.printStackTrace(); }
    }

    @Override
    public void onGetCalendarSuccess(JSONObject response)
    {
        try
        {
            // Only the first entry of the "calendar" array is read; its schedules become the
            // lessons.
            JSONArray jsonArray = response.getJSONArray("calendar");
            JSONObject jsonObject = (JSONObject)jsonArray.get(0);
            CalendarStaffDboV3 calendarStaffDboV3 = gson.fromJson(jsonObject.toString(),CalendarStaffDboV3.class);
            // Clearing before refilling keeps lessons from an earlier day out of the list, and the
            // listener receives the full unfiltered list with a filter text built from the stored
            // selections.
            lessonList.clear();
            for(int i = 0; i < calendarStaffDboV3.getSchedules().size(); i++)
            {
                LessonDtoV3 item = calendarStaffDboV3.getSchedules().get(i);
                lessonList.add(new LessonV2(item));
            }
            if(listener!=null)
                listener.onSuccessGetLessons(lessonList, itemsListStaff, getFilterText());
        }
        catch (JSONException e)
        {
            e.printStackTrace();
            listener.onError();
        }
    }

    @Override
    public void onGetCalendarError(String errorCode, String message) {
        listener.onError();
    }

    @Override
    public boolean hasEmployeeFilter() {
        return StaffMenuPreferences.hasValidationAnyEmployee();
    }

    /**
     * Returns the live map object, not a copy; it is empty until the staff list has loaded once.
     */
    @Override
    public SparseArray<String> getEmployeeOptions() {
        return employeesMap;
    }

    @Override
    public SparseArray<String> getGroupsOptions() {
        return activityGroupsMap;
    }

    /**
     * A null set or an empty set both mean no filter on that field. For example, employees {3}
     * with groups {} falls through to the employee-only branch, while employees {} with groups
     * null reports the whole lessonList. Lessons keep their order from lessonList.
     */
    @Override
    public void setFilter(@Nullable Set<Integer> selectedEmployees, @Nullable Set<Integer> selectedGroups) {
        filteredLessonList.clear();
        this.selectedEmployees = selectedEmployees;
        this.selectedGroups = selectedGroups;
        // A null set means no filter on that field.
        if (this.selectedEmployees != null) {
            // Both filters: a lesson is kept when its staff id and its group id each match an
            // entry of the selections.
            if (this.selectedEmployees.size() > 0 && this.selectedGroups != null && this.selectedGroups.size() > 0)
            {
                for (int i=0;i<lessonList.size();i++) {
                    LessonV2 item = lessonList.get(i);
                    for (Integer j : this.selectedEmployees) {
                        for (Integer k : this.selectedGroups) {
                            if (item.getStaffId() == j && item.getIdGroupActivity() ==k) {
                                filteredLessonList.add(item);
                            }
                        }
                    }
                }
                onSuccessFilter(filteredLessonList);
            }
            else if (this.selectedEmployees.size() > 0) {
                // Employee-only branch, reached when groups are null or empty.
                for (int i=0;i<lessonList.size();i++) {
                    LessonV2 item = lessonList.get(i);
                    for (Integer j : this.selectedEmployees) {
                        if (item.getStaffId() == j) {
                            filteredLessonList.add(item);
                        }
                    }
                }
                onSuccessFilter(filteredLessonList);
             }
            else if (this.selectedGroups != null && this.selectedGroups.size() > 0) {
                // Group-only branch for a non-null but empty employee set.
                for (int i=0;i<lessonList.size();i++) {
                    LessonV2 item = lessonList.get(i);
                    for (Integer j : this.selectedGroups) {
                        if ( item.getIdGroupActivity() ==j) {
                            filteredLessonList.add(item);
                        }
                    }
                }
                onSuccessFilter(filteredLessonList);
            }
            else onSuccessFilter(lessonList);
        }
        else if (this.selectedGroups != null && this.selectedGroups.size() > 0) {
            // Group-only branch when no employee selection exists at all.
            for (int i=0;i<lessonList.size();i++) {
                LessonV2 item = lessonList.get(i);
                for (Integer j : this.selectedGroups) {
                    if (item.getIdGroupActivity() ==j) {
                        filteredLessonList.add(item);
                    }
                }
            }
            onSuccessFilter(filteredLessonList);
        }
        else  onSuccessFilter(lessonList);
    }

    /**
     * Passes the staff list and the current filter text along with the items, so the listener can
     * redraw labels together with the list.
     */
    private void onSuccessFilter(List<LessonV2> items) {
        if(listener!=null)listener.onSuccessFilterData(items, itemsListStaff, getFilterText());
    }

    @Override
    public Set<Integer> getSelectedEmployees() {
        return selectedEmployees;
    }

    @Override
    public Set<Integer> getSelectedGroups() {
        return selectedGroups;
    }

    /**
     * Returns null when neither filter has entries, and a fixed resource string when both do. With
     * one filter, the names of the selected ids are looked up in the matching map, sorted, and
     * joined with ", ".
     */
    @Nullable
    private String getFilterText() {

        boolean employeesFilter = selectedEmployees != null && !selectedEmployees.isEmpty();
        boolean groupsFilter = selectedGroups != null && !selectedGroups.isEmpty();
        String filterText = null;

        if (employeesFilter || groupsFilter) {
            if (employeesFilter && groupsFilter) {
                filterText = ClassApplication.getContext().getString(R.string.filter_by_employee_and_group);
            } else {
                // Example: employees {5, 2} with 5 mapped to "B B" and 2 to "A A" gives "A A, B
                // B".
                List<String> sortedFilter = new ArrayList<>();

                if (employeesFilter) {
                    for (int filterId : selectedEmployees) {
                        sortedFilter.add(employeesMap.get(filterId));
                    }
                } else if (groupsFilter) {
                    for (int filterId : selectedGroups) {
                        sortedFilter.add(activityGroupsMap.get(filterId));
                    }
                }

                Collections.sort(sortedFilter);
                StringBuilder bld = new StringBuilder();
                // The separator is added only when another name follows, so the text has no
                // trailing comma.
                for (Iterator<String> filterIterator = sortedFilter.iterator(); filterIterator.hasNext(); ) {
                    String filterOption = filterIterator.next();
                    bld.append(filterOption);
                    if (filterIterator.hasNext()) {
                        bld.append(", ");
                    }
                }
                filterText = bld.toString();
            }
        }
        return filterText;
    }

    //CALLS STAFF LIST , ACTIVITIES GROUP , LESSONS
    @Override
    public void getListStaff(IStaffLessonsInteractorV2.IGetLessonsListener listener) {
        // Starts the full chain: staff list, then activity groups, then the lessons of the stored
        // date.
        this.listener = listener;
        if (getListStaffApiCallManager != null)
        {
            getListStaffApiCallManager.getListStaff(this);
        }
    }

    @Override
    public void cancelGetListStaff()
    {
        if (getListStaffApiCallManager != null) getListStaffApiCallManager.cancelGetListStaff();
    }

    @Override
    public void onGetListStaffSuccess(JSONObject response)
    {
        try
        {
            // Clearing first means the list holds only the latest response; employeesMap is
            // derived from it right after.
            itemsListStaff.clear();
            JSONArray jsonArray = response.getJSONArray("[]");
            for(int i = 0; i < jsonArray.length(); i++)
            {
                JSONObject jsonObject = (JSONObject) jsonArray.get(i);
                itemsListStaff.add(gson.fromJson(jsonObject.toString(),ListStaffDbo.class));
            }
            // Must run before the chain reaches getLessons so getFilterText can resolve employee
            // names.
            employeesMap = getEmployeesMap();

            // A JSONException in this method is only printed, so neither the group request nor the
            // lessons request is made and the listener is not notified.
            if (listener!=null) getActivityGroup(listener);

        }
        catch (JSONException e) { e.printStackTrace(); }
    }

    /**
     * A duplicate staff id overwrites the earlier entry, so the last one in the list wins; name
     * "A" with last name "B" maps to "A B".
     */
    private SparseArray<String> getEmployeesMap() {
        SparseArray<String> staffMap = new SparseArray<>();
        for (ListStaffDbo staff : itemsListStaff) {
            staffMap.put(staff.getId(), staff.getName()+" "+staff.getLastName());
        }
        return staffMap;
    }

    /**
     * Staff errors stop the chain, and the listener is told of the error.
     */
    @Override
    public void onGetListStaffError(String errorCode, String message) {
        if (listener != null) listener.onError();
    }

    /**
     * Continues the chain; on success it moves on to getLessons with the stored date.
     */
    @Override
    public void getActivityGroup(IStaffLessonsInteractorV2.IGetLessonsListener listener) {
        this.listener = listener;
        if (getActivityGroupApiCallManager != null)
        {
            getActivityGroupApiCallManager.getActivityGroup(this);
        }
    }

    @Override
    public void cancelGetActivityGroup()
    {
        if (getActivityGroupApiCallManager != null) getActivityGroupApiCallManager.cancelGetActivityGroup();
    }

    @Override
    public void onGetActivityGroupSuccess(JSONObject response)
    {
        try
        {
            itemsActivityGroup.clear();
            JSONArray jsonArray = response.getJSONArray("[]");
            for(int i = 0; i < jsonArray.length(); i++)
            {
                JSONObject jsonObject = (JSONObject)jsonArray.get(i);
                itemsActivityGroup.add(gson.fromJson(jsonObject.toString(),ActivityGroupStaffDbo.class));
            }
            // Built before getLessons is called, so group names are ready when the lesson listener
            // asks for the filter text.
            activityGroupsMap = getActivityGroupMap();
            // Uses the date field, the one from the constructor or the last getLessons call.
            if(listener!=null)getLessons(listener,date);

        }
        catch (JSONException e) { e.printStackTrace(); }
    }

    /**
     * Each group is keyed by the id of its center-basic record and labelled with the "translate"
     * value of the first element of its translation array. If that array is empty or the key is
     * missing, the JSONException reaches onGetActivityGroupSuccess, which prints it and stops the
     * chain.
     */
    private SparseArray<String> getActivityGroupMap() throws JSONException {
        SparseArray<String> activityGroupMap = new SparseArray<>();
        for (ActivityGroupStaffDbo activityGroup : itemsActivityGroup) {
            JsonArray jsArray = activityGroup.getActivitiesGroupTranslate();
            // The Gson array is converted to an org.json array through its string form so that
            // getString("translate") can be used.
            JSONArray jsonArray = new JSONArray(jsArray.toString());
            JSONObject jsonObject = (JSONObject) jsonArray.get(0);
            activityGroupMap.put(activityGroup.getActivityGroupCenterBasic().getId(), jsonObject.getString("translate"));
        }
        return activityGroupMap;
    }

    /**
     * Group errors stop the chain before lessons are loaded, and the listener is told of the error.
     */
    @Override
    public void onGetActivityGroupError(String errorCode, String message) {
        if (listener != null) listener.onError();
    }


}
