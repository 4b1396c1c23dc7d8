package com.Zaltalin.TgApp.V2.ActivitiesV2.View.Fragment.FilterTab;

import android.view.View;

import com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.ExpandableRecyclerView.GroupDbo;
import com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.ExpandableRecyclerView.MultiCheckActivity;
import com.Zaltalin.TgApp.V2.ActivitiesV2.Utils.EventsBooking;

import java.util.List;

/**
 * Contract that the filter presenter drives. initComponents must run before any method that
 * touches views.
 */
public interface IFilterActivitiesTab {

    /**
     * This method initilize all components that requires an initilization
     * @param view
     */
    public void initComponents(View view);

    /**
     * This method set the font
     */
    public void setFont();

    /**
     * This method initilize all listener
     */
    public void listener();

    /**
     * This method show a message with Snackbar
     */
    public void showSnackbar(String message);

    /**
     * This method show the progressbar
     */
    public void showProgressBar();

    /**
     * This method hide the progressbar
     */
    public void hideProgressBar();

    /**
     * This method set the recycler view
     */
    public void setRecyclerView(List<MultiCheckActivity> items);

    /**
     * This method show the container button
     */
    public void showContainerButton();

    /**
     * This method hide the container button
     */
    public void hideContainerButton();

    /**
     * Go back to the first tab and send the list to the others tabs
     * @param activityGroupSelected
     */
    public void filterActivity(List<GroupDbo> activityGroupSelected);

    /**
     * This method get the finish of reservation process with EventsBooking and
     * check if the filter must be reset
     * @param filterActivities
     */
    public void isResetFilter(EventsBooking.FilterActivities filterActivities);

    /**
     * This method get the finish of GroupActivities with EventsBooking and set the new
     * group activity
     * @param groupActivities
     */
    public void setNewGroupActivitiesAvailable(EventsBooking.GroupActivities groupActivities);

    /**
     * This method check if there is activities and if it is visible by
     * the activity's fragment
     * @param dataFilters
     */
    public void isVisibleFilters(EventsBooking.DataFilters dataFilters);

    /**
     * This method reset the filter
     */
    public void update();

}
