/*
 * Drives the activity selection screen: the view reports clicks, and the presenter asks its own
 * SelectActivitiesInteractorImpl for content, filters and the selected set, then pushes the
 * results back to the view. Content arrives through onGetActivitiesSuccess after onCreate or a
 * filter change, and search results arrive through onSearchActivitiesSuccess. The view shows one
 * of three panels (selected, searched or filter), and back and toggle clicks move between them.
 * onDestroy tears down the interactor and drops both references.
 */
package com.Zaltalin.TgApp.V2.Staff.Training.Presenter;

import android.support.annotation.Nullable;
import android.util.SparseArray;

import com.Zaltalin.TgApp.V2.Staff.Training.Model.ISelectActivitiesInteractor;
import com.Zaltalin.TgApp.V2.Staff.Training.Model.SelectActivitiesInteractorImpl;
import com.Zaltalin.TgApp.V2.Staff.Training.View.ISelectActivitiesView;

import java.util.List;
import java.util.Map;
import java.util.Set;

public class SelectActivitiesPresenterImpl implements
		ISelectActivitiesPresenter,
		ISelectActivitiesInteractor.IGetActivitiesCallback,
		ISelectActivitiesInteractor.ISearchActivitiesCallback {

	private ISelectActivitiesView view;
	private ISelectActivitiesInteractor interactor;

	public SelectActivitiesPresenterImpl(ISelectActivitiesView view) {
		this.view = view;
		interactor = new SelectActivitiesInteractorImpl();
	}

	@Override
	public void onCreate(SparseArray<String> allActivitiesMap,
	                     SparseArray<Set<Integer>> groupsActivitiesMap, SparseArray<Set<Integer>> staffActivitiesMap,
	                     SparseArray<String> groupsMap, SparseArray<String> staffMap) {
		interactor.initialize(allActivitiesMap, groupsActivitiesMap, staffActivitiesMap, groupsMap, staffMap);
		// Closing search first leaves the view on the selected panel before the content callback
		// fills it.
		onSearchCancelClick();

		interactor.getActivitiesContent(this);
	}

	@Override
	public void onGetActivitiesSuccess(List<String> activitiesTexts, Map<String, Integer> mapTextToId, @Nullable String filterText) {
		// onDestroy nulls the view, so a callback that arrives later is dropped.
		if (view != null) {
			view.setHeader(filterText);
			view.setContent(activitiesTexts, mapTextToId);
		}
	}

	@Override
	public void onDestroy() {
		if (interactor != null) { interactor.destroy(); }
		interactor = null;
		view = null;
	}

	/**
	 * Back closes the open panel first, search before filter, and leaves the screen only when
	 * neither is open.
	 */
	@Override
	public void onBackClick() {
		if (view.isExpandedSearch()) {
			onSearchCancelClick();
		} else if (view.isExpandedFilter()) {
			view.showSelectedContent();
		} else {
			view.navigateToFinish();
		}
	}

	@Override
	public void onSearchClick() {
		if (view.isExpandedSearch()) {
			onSearchCancelClick();
		} else {
			view.expandSearch();
			view.showSearchedContent();
		}
	}

	@Override
	public void onFilterClick() {
		if (view.isExpandedFilter()) {
			view.showSelectedContent();
		} else {
			// When opening, the filter panel is filled from the interactor's current staff and
			// group options and active filters.
			view.setFilter(interactor.getStaffOptions(), interactor.getStaffFilter(), interactor.getStaffTopOptions(), interactor.getGroupOptions(), interactor.getGroupFilter());
			view.showFilterContent();
		}
	}

	@Override
	public void onSearchCancelClick() {
		view.collapseSearch();
		view.showSelectedContent();
	}

	@Override
	public void onSearchActivities(String searchText) {
		interactor.searchActivities(searchText, this);
	}

	@Override
	public void onSearchActivitiesSuccess(List<String> activitiesTexts, Map<String, Integer> mapTextToId) {
		if (view != null) {
			view.setSearchedContent(activitiesTexts, mapTextToId);
		}
	}

	/**
	 * Toggles the activity, then pushes the whole selected set rather than just the change.
	 */
	@Override
	public void onActivityClick(int id) {
		if (interactor.isActivitySelected(id)) {
			interactor.deselectActivity(id);
		} else {
			interactor.selectActivity(id);
		}

		view.setSelectedActivities(interactor.getSelectedActivities());
	}

	/**
	 * Unlike onActivityClick this always selects, and it closes search before scrolling to the
	 * activity's text in the selected list.
	 */
	@Override
	public void onSearchedActivityClick(int id) {
		onSearchCancelClick();

		interactor.selectActivity(id);
		view.setSelectedActivities(interactor.getSelectedActivities());

		String activityText = interactor.getActivityText(id);
		view.scrollToActivity(activityText);
	}

	@Override
	public void onFinishButtonClick() {
		Set<Integer> selectedActivities = interactor.getSelectedActivities();
		if (selectedActivities.isEmpty()) {
			view.showNoSelectedActivitiesErrorMsg();
		} else {
			view.navigateToResult(selectedActivities);
		}
	}

	/**
	 * Passing null for both clears the filter; the panel shown stays as it is, unlike
	 * onApplyFilterClick.
	 */
	@Override
	public void onDeleteFilterClick() {
		interactor.setFilter(null, null);
		interactor.getActivitiesContent(this);
	}

	@Override
	public void onApplyFilterClick(Set<Integer> staffFilterIds, Set<Integer> groupFilterIds) {
		interactor.setFilter(staffFilterIds, groupFilterIds);
		interactor.getActivitiesContent(this);
		view.showSelectedContent();
	}
}
