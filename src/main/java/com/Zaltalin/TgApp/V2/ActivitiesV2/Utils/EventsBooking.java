/*
 * Groups small value holders that each carry one piece of booking-screen data, set once in the
 * constructor and read back through a getter.
 */
package com.Zaltalin.TgApp.V2.ActivitiesV2.Utils;

import com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.ExpandableRecyclerView.GroupDbo;

import java.util.List;
import java.util.Set;

public class EventsBooking {

    /**
     * Carries whether the filters should be shown.
     */
    public static class DataFilters {
        private boolean visibleFilters;

        public DataFilters(boolean visibleFilters) {
            this.visibleFilters = visibleFilters;
        }

        public boolean getVisibleFilters() {
            return visibleFilters;
        }
    }

    /**
     * Carries whether the activity filter should be reset.
     */
    public static class FilterActivities {
        private boolean resetFilter;

        public FilterActivities(boolean resetFilter) {
            this.resetFilter = resetFilter;
        }

        public boolean isResetFilter() {
            return resetFilter;
        }
    }

    /**
     * Holds the list reference it was given, as passed to the constructor.
     */
    public static class FragmentActivitiesGroup {
        private List<GroupDbo> activitiesGroup;

        public FragmentActivitiesGroup(List<GroupDbo> activitiesGroup) {
            this.activitiesGroup = activitiesGroup;
        }

        public List<GroupDbo> getActivitiesGroup() {
            return activitiesGroup;
        }
    }

    /**
     * Holds the set of integer ids it was given, as passed to the constructor.
     */
    public static class GroupActivities {
        private Set<Integer> groupActivities;

        public GroupActivities(Set<Integer> groupActivities) {
            this.groupActivities = groupActivities;
        }

        public Set<Integer> getGroupActivities() {
            return groupActivities;
        }
    }
}
