/*
 * Declares the callbacks a screen for choosing activities must provide: it switches between
 * search, selected and filter content, receives grouped activity names with a name-to-id map, and
 * hands back the chosen ids, or an error when none is chosen.
 */
package com.Zaltalin.TgApp.V2.Staff.Training.View;

import android.support.annotation.Nullable;
import android.util.SparseArray;

import java.util.List;
import java.util.Map;
import java.util.Set;

public interface ISelectActivitiesView {

    void setHeader(@Nullable String header);

    boolean isExpandedSearch();

    void expandSearch();

    void collapseSearch();

    void showSearchedContent();

    void showSelectedContent();

    void showFilterContent();

    boolean isExpandedFilter();

    void setContent(List<String> groupedActivityNames, Map<String, Integer> activityIdsByName);

    void setSearchedContent(List<String> groupedActivityNames, Map<String, Integer> activityIdsByName);

    /**
     * Staff and group options are keyed by numeric id in SparseArrays, and each filter set holds
     * the ids that are currently checked.
     */
    void setFilter(SparseArray<String> staffOptions, Set<Integer> staffFilter, Set<String> staffTopOptions, SparseArray<String> groupOptions, Set<Integer> groupFilter);

    void setSelectedActivities(Set<Integer> selectedActivities);

    void scrollToActivity(String activityName);

    void showNoSelectedActivitiesErrorMsg();

    void navigateToFinish();

    void navigateToResult(Set<Integer> selectedActivityIds);
}
