/*
 * Holds the state behind picking training activities: the catalogue of activity names, which
 * activities each group and staff member has, the optional staff and group filters and the set of
 * chosen activity ids. initialize must run before any listing, search or option call, because
 * those methods read the arrays it stores. getActivitiesContent and searchActivities each build a
 * fresh list of distinct activity names sorted ignoring case, plus a name-to-id map. They hand
 * both to the callback synchronously. Selection is tracked by id, apart from the list contents, so
 * it survives changes to the filter or search.
 */
package com.Zaltalin.TgApp.V2.Staff.Training.Model;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseArray;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.TextFunctions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SelectActivitiesInteractorImpl implements ISelectActivitiesInteractor {

    /**
     * Ids the user has chosen; they stay chosen when the filter or search changes, because the
     * listing methods never touch this set.
     */
    @NonNull
    private final Set<Integer> selectedActivities;

    private final int myStaffId;
    private final String myStaffText;

    private SparseArray<String> activities;
    private SparseArray<Set<Integer>> groupToActivities;
    private SparseArray<Set<Integer>> staffToActivities;
    private SparseArray<String> groups;
    private SparseArray<String> staffs;
    private Set<Integer> staffFilter;
    private Set<Integer> groupFilter;

    public SelectActivitiesInteractorImpl() {
        selectedActivities = new HashSet<>();
        SharedPreferences prefsLoginStaff = ClassApplication.getContext()
                .getSharedPreferences("LOGIN_STAFF", Context.MODE_PRIVATE);
        // Falls back to -1 when no id is stored; initialize adds the "me" label only if
        // staffToActivities has a key equal to this value.
        myStaffId = prefsLoginStaff.getInt("ID", -1);
        myStaffText = ClassApplication.getContext()
                .getString(R.string.training_select_routine_filter_by_me);
    }

    @Override
    public void initialize(SparseArray<String> activities, SparseArray<Set<Integer>> groupToActivities,
                           SparseArray<Set<Integer>> staffToActivities, SparseArray<String> groups,
                           SparseArray<String> staffs) {

        this.activities = activities;
        this.groupToActivities = groupToActivities;
        this.staffToActivities = staffToActivities;
        this.groups = groups;
        this.staffs = staffs;
        // The "me" label is added only when the logged-in staff id has its own activity set.
        // Because this.staffs is the array the caller passed, put overwrites that staff's existing
        // name in the caller's array as well.
        boolean isMyStaffIdValid = staffToActivities.get(myStaffId, null) != null;
        if (isMyStaffIdValid) {
            this.staffs.put(myStaffId, myStaffText);
        }
    }

    @Override
    public void destroy() {
        // Empty. Nothing to destroy
    }

    @Override
    @NonNull
    public Set<Integer> getSelectedActivities() {
        // Read-only view over the live set, so later select and deselect calls show through it and
        // callers cannot modify it.
        return Collections.unmodifiableSet(selectedActivities);
    }

    @Override
    public boolean isActivitySelected(int activityId) {
        return selectedActivities.contains(activityId);
    }

    @Override
    public void selectActivity(int activityId) {
        selectedActivities.add(activityId);
    }

    @Override
    public void deselectActivity(int activityId) {
        selectedActivities.remove(activityId);
    }

    @Override
    public String getActivityText(int activityId) {
        return activities.get(activityId);
    }

    @Override
    public Set<String> getStaffTopOptions() {
        // The single top option is the same label that initialize stores under myStaffId, so
        // picking it amounts to filtering by the logged-in staff.
        return Collections.singleton(myStaffText);
    }

    @Override
    @NonNull
    public SparseArray<String> getStaffOptions() {
        return staffs;
    }

    @Override
    @Nullable
    public Set<Integer> getStaffFilter() {
        return staffFilter;
    }

    @Override
    @NonNull
    public SparseArray<String> getGroupOptions() {
        return groups;
    }

    @Override
    @Nullable
    public Set<Integer> getGroupFilter() {
        return groupFilter;
    }

    @Override
    public void setFilter(@Nullable Set<Integer> staffFilter, @Nullable Set<Integer> groupFilter) {
        // Stored as given; a null or empty set later counts as no filter on that side.
        this.staffFilter = staffFilter;
        this.groupFilter = groupFilter;
    }

    @Override
    public void getActivitiesContent(IGetActivitiesCallback callback) {

        // Inside one filter an activity passes if any listed id has it; the staff and group
        // filters are then combined with AND.
        boolean hasStaffFilter = staffFilter != null && !staffFilter.isEmpty();
        boolean hasGroupFilter = groupFilter != null && !groupFilter.isEmpty();

        Map<String, Integer> textToIdMap = new HashMap<>();
        List<String> activitiesTexts = new ArrayList<>();

        // SparseArray walks keys in ascending order, so when two ids share a text the lowest id
        // wins. For example, ids 3 and 7 both named "Yoga" give one "Yoga" entry mapped to 3.
        for (int i = 0; i < activities.size(); i++) {
            int id = activities.keyAt(i);
            String text = activities.valueAt(i);
            boolean idNotInMap = !textToIdMap.containsKey(text);
            boolean textContainedInStaff = !hasStaffFilter
                    || containsActivity(staffFilter, staffToActivities, id);
            boolean textContainedInGroup = !hasGroupFilter
                    || containsActivity(groupFilter, groupToActivities, id);
            boolean included = idNotInMap
                    && textContainedInStaff && textContainedInGroup;
            if (included) {
                textToIdMap.put(text, id);
                activitiesTexts.add(text);
            }
        }

        Collections.sort(activitiesTexts, TextFunctions.comparatorIgnoreCase());
        callback.onGetActivitiesSuccess(activitiesTexts, textToIdMap,
                getFilterText(hasStaffFilter, hasGroupFilter));
    }

    /**
     * Returns true as soon as any filter id maps to a set that contains activityId; filter ids
     * with no entry in the map are skipped. Example: filter {4, 9}, where 4 has no entry and 9
     * maps to {2, 5}; activity 5 gives true, activity 6 gives false.
     */
    private boolean containsActivity(@NonNull Set<Integer> filter,
                                     @NonNull SparseArray<Set<Integer>> map,
                                     int activityId) {
        boolean result = false;
        for (int filterItem : filter) {
            Set<Integer> activities = map.get(filterItem, null);
            if (activities != null && activities.contains(activityId)) {
                result = true;
                break;
            }
        }
        return result;
    }

    @Nullable
    private String getFilterText(boolean hasStaffFilter, boolean hasGroupFilter) {
        String string;

        // Three outcomes: both filters active gives a fixed combined label, neither gives null,
        // and exactly one gives its option names joined with commas.
        if (hasGroupFilter && hasStaffFilter) {
            string = ClassApplication.getContext().getString(R.string.filter_by_employee_and_group);
        } else if (!hasGroupFilter && !hasStaffFilter) {
            string = null;
        } else {
            List<String> sortedFilter = new ArrayList<>();
            if (hasStaffFilter) {
                for(int filterId : staffFilter) {
                    sortedFilter.add(staffs.get(filterId));
                }
            } else {
                for(int filterId : groupFilter) {
                    sortedFilter.add(groups.get(filterId));
                }
            }
            // Sorts case-insensitively but always puts the "me" label first. For example, "zed",
            // the me label and "Abe" become: me label, "Abe", "zed".
            Collections.sort(sortedFilter, new Comparator<String>() {
                @Override
                public int compare(String o1, String o2) {
                    return o1.equalsIgnoreCase(o2) ? 0
                            : myStaffText.equalsIgnoreCase(o1) ? -1
                            : myStaffText.equalsIgnoreCase(o2) ? 1
                            : o1.compareToIgnoreCase(o2);
                }
            });
            StringBuilder bld = new StringBuilder();
            Iterator<String> filterIterator = sortedFilter.iterator();
            // Adds ", " only between names, so a one-name filter gives just that name.
            while(filterIterator.hasNext()) {
                String filterOption = filterIterator.next();
                bld.append(filterOption);
                if (filterIterator.hasNext()) {
                    bld.append(", ");
                }
            }
            string = bld.toString();
        }
        return string;
    }

    @Override
    public void searchActivities(String query, ISearchActivitiesCallback callback) {

        Map<String, Integer> textToIdMap = new HashMap<>();
        List<String> activitiesTexts = new ArrayList<>();

        for (int i = 0; i < activities.size(); i++) {
            String text = activities.valueAt(i);
            int id = activities.keyAt(i);
            // Case-insensitive substring match against the trimmed query; an empty or blank query
            // matches every activity. Duplicate texts keep the first id in key order, as in
            // getActivitiesContent.
            boolean included = text.toLowerCase().contains(query.trim().toLowerCase())
                    && !textToIdMap.containsKey(text);
            if (included) {
                textToIdMap.put(text, id);
                activitiesTexts.add(text);
            }
        }

        Collections.sort(activitiesTexts, TextFunctions.comparatorIgnoreCase());
        callback.onSearchActivitiesSuccess(activitiesTexts, textToIdMap);
    }

}
