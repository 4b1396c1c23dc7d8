/*
 * Defines the contract between the activities tab model and its caller. Requests such as
 * getCalendarApp and getFilteredItemsCalendarDetails return nothing directly, and their results
 * arrive later through onFinishedListener.
 */
package com.Zaltalin.TgApp.V2.ActivitiesV2.Model.ActivitiesTab;

import android.util.SparseIntArray;

import com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.CalendarDetailsDbo;
import com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.ExpandableRecyclerView.GroupDbo;
import com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.Permission;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public interface IActivitiesTabModel {

    /**
     * onGetCalendarAppSuccess is also called with empty lists after a parse failure, just before
     * onError, so a handler should accept empty data.
     */
    interface onFinishedListener {
        void onGetCalendarAppSuccess(ArrayList<CalendarDetailsDbo> items, SparseIntArray sparseIntArray, Permission permission);

        void onError(String errorCode, String message);

        void onFilteredItemsCalendarDetails(ArrayList<CalendarDetailsDbo> filteredItemsCalendarDetails);
    }

    void setFilterData(boolean filterData);

    int getFirstDay();

    ArrayList<CalendarDetailsDbo> getItemsCalendarDetails();

    void getFilteredItemsCalendarDetails(List<GroupDbo> activitiesGroup);

    CalendarDetailsDbo getItemCalendar(int position);

    Permission getPermission();


    void setDayInSelector(Date date);

    Date getDateInSelector();

    void getCalendarApp(boolean cache, String startDate, String endDate, String origin);

    void cancelGetCalendarApp();
}
