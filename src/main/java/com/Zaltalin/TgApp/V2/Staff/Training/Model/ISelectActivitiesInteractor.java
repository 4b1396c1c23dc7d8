/*
 * Contract for picking activities by id. It is fed id-to-name tables plus group-to-activity and
 * staff-to-activity id sets, and returns activity names with a name-to-id map. Results can be
 * narrowed by staff and group filter sets or by search text, and the interactor keeps the set of
 * selected activity ids.
 */
package com.Zaltalin.TgApp.V2.Staff.Training.Model;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseArray;

import java.util.List;
import java.util.Map;
import java.util.Set;

public interface ISelectActivitiesInteractor {

    interface IGetActivitiesCallback {
        /**
         * Called when load activities success.
         * @param filterText The text of the applied filter, null if no filter is applied.
         */
        void onGetActivitiesSuccess(List<String> activityNames, Map<String, Integer> activityIds, @Nullable String filterText);
    }

    interface ISearchActivitiesCallback {
        /**
         * Results pair display names with a map from each name back to its activity id, so a
         * picked name resolves to its id.
         */
        void onSearchActivitiesSuccess(List<String> activityNames, Map<String, Integer> activityIds);
    }

    /**
     * The two set-valued tables map a group or staff id to the ids of its activities, and the
     * option tables map those ids to display names.
     */
    void initialize(SparseArray<String> availableActivities,
                    SparseArray<Set<Integer>> groupToActivitiesMap,
                    SparseArray<Set<Integer>> staffToActivitiesMap,
                    SparseArray<String> groupOptions,
                    SparseArray<String> staffOptions);

    void getActivitiesContent(IGetActivitiesCallback callback);

    void searchActivities(String filter, ISearchActivitiesCallback callback);

    /**
     * Both filter sets are nullable, as are the getters that return them.
     */
    void setFilter(@Nullable Set<Integer> staffFilter, @Nullable Set<Integer> groupFilter);

    @Nullable
    Set<Integer> getStaffFilter();

    @Nullable
    Set<Integer> getGroupFilter();

    @NonNull
    SparseArray<String> getStaffOptions();

    @NonNull
    SparseArray<String> getGroupOptions();

    Set<String> getStaffTopOptions();

    String getActivityText(int activityId);

    /**
     * Selection is keyed by activity id, and getSelectedActivities reports the current set of
     * selected ids.
     */
    void selectActivity(int activityId);

    void deselectActivity(int activityId);

    boolean isActivitySelected(int activityId);

    Set<Integer> getSelectedActivities();

    /**
     * Clear all data.
     */
    void destroy();
}
