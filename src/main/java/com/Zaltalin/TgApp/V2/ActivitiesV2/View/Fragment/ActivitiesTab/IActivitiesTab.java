/*
 * Lists the calls the activities-tab presenter makes on its screen. They cover setting up widgets,
 * setting dates, filling and scrolling the list, showing progress and empty-data panels, opening
 * details and posting filter events. ActivitiesTabFragment implements them.
 */
package com.Zaltalin.TgApp.V2.ActivitiesV2.View.Fragment.ActivitiesTab;

import android.os.Bundle;
import android.view.View;

import com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.CalendarDetailsDbo;
import com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.Permission;
import com.Zaltalin.TgApp.V2.ActivitiesV2.Utils.EventsBooking;

import java.util.ArrayList;
import java.util.Date;
import java.util.Set;

public interface IActivitiesTab {

    void initComponents(View view);

     void setFont();

     void listener();


     void setupWeekDaysSelector(Bundle savedInstanceState);

     void sundayFirstDay();

     void mondayFirstDay();

     void setDayInSelector(Date date);

     void setDayInWeekCalendarWidget(Date date);


     void setDataRecyclerView(ArrayList<CalendarDetailsDbo> itemsCalendarDetails, Permission permission);

     void setScrollToPosition(int scrollToPosition);

     void showProgressBar();

     void hideProgressBar();

     void showContainerBtnResetFilters();

     void hideContainerBtnResetFilter();

     void showPanelWithoutData();

     void hidePanelWithoutData();

     void showSnackbar(String message);


     void navigateToActivityDetails(CalendarDetailsDbo calendarDetailsDbo, Date date, Permission permission);


    void getActivitiesGroupSelected(EventsBooking.FragmentActivitiesGroup fragmentActivitiesGroup);

    void notifyResetFilters();

    void notifyGroupActivities(Set<Integer> groupActivities);

    void notifyIfFiltersVisible(boolean isVisible);
}
