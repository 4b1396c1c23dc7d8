/*
 * Declares the calls a view makes into the activity selection presenter: creation with activity,
 * group and staff maps, then search, filter, activity clicks and finish.
 */
package com.Zaltalin.TgApp.V2.Staff.Training.Presenter;

import android.util.SparseArray;

import java.util.Set;

public interface ISelectActivitiesPresenter {

	/**
	 * SelectActivitiesPresenterImpl passes all five maps straight to its interactor's initialize.
	 */
	void onCreate(SparseArray<String> allActivitiesMap,
	              SparseArray<Set<Integer>> groupsActivitiesMap, SparseArray<Set<Integer>> staffActivitiesMap,
	              SparseArray<String> groupsMap, SparseArray<String> staffMap);
	void onDestroy();

	void onBackClick();
	void onSearchClick();
	void onFilterClick();
	void onSearchCancelClick();
	void onSearchActivities(String searchText);
	void onActivityClick(int id);
	void onSearchedActivityClick(int id);
	void onFinishButtonClick();

	void onDeleteFilterClick();
	void onApplyFilterClick(Set<Integer> staffFilterIds, Set<Integer> groupFilterIds);
}
