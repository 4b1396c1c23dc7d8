/*
 * Presenter for a one-day activities tab. It sets up the view, loads the selected day's calendar
 * items from the model, and reacts to date changes, group filters and filter resets. The model is
 * built with this presenter as its listener, so results arrive later through
 * onGetCalendarAppSuccess, onFilteredItemsCalendarDetails or onError. Shared state is the selected
 * date (null means today), the active filter groups and the last hour-to-position map. After
 * onDestroy nulls view and model, the entry points that check them do nothing.
 */
package com.Zaltalin.TgApp.V2.ActivitiesV2.Presenter.ActivitiesTab;

import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.View;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.CalendarDetailsDbo;
import com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.ExpandableRecyclerView.GroupDbo;
import com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.Permission;
import com.Zaltalin.TgApp.V2.ActivitiesV2.Model.ActivitiesTab.ActivitiesTabModelImpl;
import com.Zaltalin.TgApp.V2.ActivitiesV2.Model.ActivitiesTab.IActivitiesTabModel;
import com.Zaltalin.TgApp.V2.ActivitiesV2.View.Fragment.ActivitiesTab.IActivitiesTab;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.DateFunctions;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ActivitiesTabPresenterImpl implements IActivitiesTabPresenter, IActivitiesTabModel.onFinishedListener {

    private IActivitiesTab view;
    private IActivitiesTabModel model;
    /**
     * Selected day; it stays null until onChangedDate runs, and the loads then use the current
     * date.
     */
    private Date date;
    /**
     * Groups of the active filter. A non-empty list means a filter is applied, and each successful
     * reload is filtered again with it.
     */
    private List<GroupDbo> activitiesGroup;
    /**
     * Hour-to-row map from the latest successful load. While it is null, getScrollPosition returns
     * 0, which scrolls to the top.
     */
    private SparseIntArray hourToPositionMap;
    /**
     * Stored by onCreate and passed unchanged to every later load.
     */
    private String origin;

    public ActivitiesTabPresenterImpl(IActivitiesTab view) {
        this.view = view;
        this.model = new ActivitiesTabModelImpl(this);
        this.activitiesGroup = new ArrayList<>();
    }

    @Override
    public void onCreate(View rootView, Bundle savedInstanceState, String origin) {
        if (view != null && model != null) {
            view.initComponents(rootView);
            view.setFont();
            view.listener();
            view.setupWeekDaysSelector(savedInstanceState);
            // A value of 1 from the model puts Monday first; any other value puts Sunday first.
            if (model.getFirstDay() == 1)
                view.mondayFirstDay();
            else
                view.sundayFirstDay();
            view.showProgressBar();
            model.setDayInSelector(date == null ? DateFunctions.getCurrentDate() : date);
            this.origin = origin;
            // The same date string is given as both start and end, so only one day is requested.
            if (date == null)
                model.getCalendarApp(false, DateFunctions.getCurrentDateInStringFormated(), DateFunctions.getCurrentDateInStringFormated(), this.origin);
            else
                model.getCalendarApp(false, DateFunctions.getCurrentDateInStringFormated(date), DateFunctions.getCurrentDateInStringFormated(date), this.origin);
        }
    }

    @Override
    public void onDestroy() {
        if (view != null)
            view = null;
        if (model != null) {
            // Cancels the pending load before the model reference is dropped.
            model.cancelGetCalendarApp();
            model = null;
        }
    }

    /**
     * Reloads the selected day but keeps the filter groups, so the success callback applies them
     * again.
     */
    @Override
    public void onResume() {
        if (view != null && model != null) {
            view.showProgressBar();
            if (date == null)
                model.getCalendarApp(false, DateFunctions.getCurrentDateInStringFormated(), DateFunctions.getCurrentDateInStringFormated(), origin);
            else
                model.getCalendarApp(false, DateFunctions.getCurrentDateInStringFormated(date), DateFunctions.getCurrentDateInStringFormated(date), origin);
        }
    }

    @Override
    public void onChangedDate(Date date) {
        if (view != null && model != null) {
            view.showProgressBar();
            this.date = date;
            model.setDayInSelector(date);
            view.setDayInSelector(date);
            view.setDayInWeekCalendarWidget(date);
            // Filters are cleared before the new day loads, so the new day is not filtered by the
            // previous day's groups.
            processResetFilters();
            model.getCalendarApp(false, DateFunctions.getCurrentDateInStringFormated(date), DateFunctions.getCurrentDateInStringFormated(date), origin);
        }
    }

    @Override
    public void onClick(int idItem) {
        if (idItem == R.id.btn_resetFilters)
            processResetFilters();
    }

    /**
     * Clears the filter and redraws the model's unfiltered items. The scroll position uses the map
     * from the last load.
     */
    private void processResetFilters() {
        if (view != null && model != null) {
            model.setFilterData(false);
            activitiesGroup.clear();
            view.hideContainerBtnResetFilter();
            view.hidePanelWithoutData();
            view.setDataRecyclerView(model.getItemsCalendarDetails(), model.getPermission());
            view.setScrollToPosition(getScrollPosition(hourToPositionMap, model.getDateInSelector()));
            view.notifyResetFilters();
        }
    }

    @Override
    public void onItemClickSelected(int position) {
        if (view != null && model != null)
            view.navigateToActivityDetails(model.getItemCalendar(position), model.getDateInSelector(), model.getPermission());
    }

    @Override
    public void filterData(List<GroupDbo> activitiesGroups) {
        // An empty list is ignored, so any filter already applied stays in place.
        if (view != null && model != null && activitiesGroups.size() > 0) {
            activitiesGroup.clear();
            activitiesGroup.addAll(activitiesGroups);
            view.hidePanelWithoutData();
            view.showContainerBtnResetFilters();
            model.setFilterData(true);
            // The filtered rows come back through onFilteredItemsCalendarDetails.
            model.getFilteredItemsCalendarDetails(activitiesGroups);
        }
    }

    @Override
    public void onGetCalendarAppSuccess(ArrayList<CalendarDetailsDbo> itemsCalendarDetails, SparseIntArray hourToPositionMap, Permission permission) {
        // The map is stored even when the view is gone, so a later reset can still use it.
        this.hourToPositionMap = hourToPositionMap;
        if (view != null) {
            view.hideProgressBar();
            // Filter controls are offered only when the day has items.
            view.notifyIfFiltersVisible(!itemsCalendarDetails.isEmpty());
            // With a filter active, the raw list is not shown. It goes to the model for filtering,
            // and the group set is not sent to the view.
            if (activitiesGroup != null && activitiesGroup.size() > 0) {
                model.getFilteredItemsCalendarDetails(activitiesGroup);
            } else {
                view.setDataRecyclerView(itemsCalendarDetails, permission);
                view.notifyGroupActivities(getGroupActivities(itemsCalendarDetails));
                if (itemsCalendarDetails.size() > 0) {
                    view.hidePanelWithoutData();
                    view.setScrollToPosition(getScrollPosition(hourToPositionMap, model.getDateInSelector()));
                } else
                    view.showPanelWithoutData();
            }
        }
    }

    /**
     * Collects distinct group ids; items in groups 3, 3 and 5 give {3, 5}.
     */
    private Set<Integer> getGroupActivities(ArrayList<CalendarDetailsDbo> listCalendarDetails) {
        Set<Integer> groupActivities = new HashSet<>();
        for (CalendarDetailsDbo calendarDetailsDbo : listCalendarDetails)
            groupActivities.add(calendarDetailsDbo.getActivity().getIdGroupActivity());
        return groupActivities;
    }

    // For today, the position of the first item from the current hour onwards; otherwise the top
    private int getScrollPosition(SparseIntArray hourToPositionMap, Date date) {
        if (DateFunctions.isSelectedToday(date) && hourToPositionMap != null) {
            int fromHour = DateFunctions.getCurrentHour();
            int toHour = 24;
            // Scans the current hour through 24 inclusive. At 14:00 with map {9→0, 15→4}, hour 14
            // is missing, so hour 15 returns 4. If no hour in that range is mapped, the result is
            // 0.
            for (int i = fromHour; i <= toHour; i++) {
                int position = hourToPositionMap.get(i, -1);
                if (position != -1)
                    return position;
            }
        }
        return 0;
    }

    @Override
    public void onError(String errorCode, String errorDetail) {
        // Hides the progress bar and shows the detail text; the list already on screen stays as it
        // was.
        if (view != null) {
            view.hideProgressBar();
            view.showSnackbar(errorDetail);
        }
    }

    @Override
    public void onFilteredItemsCalendarDetails(ArrayList<CalendarDetailsDbo> itemsCalendarDetails) {
        if (view != null) {
            if (itemsCalendarDetails.size() > 0) {
                view.hidePanelWithoutData();
                view.setDataRecyclerView(itemsCalendarDetails, model.getPermission());
            } else {
                // An empty list replaces the old rows, so stale items do not stay under the
                // no-data panel.
                view.setDataRecyclerView(new ArrayList<CalendarDetailsDbo>(), model.getPermission());
                view.showPanelWithoutData();
            }
        }
    }

}
