/*
 * Shows the staff check-in screen: a date selector, a list of lessons for the chosen date, a
 * loading overlay, an error panel and a collapsible employee/group filter. The fragment acts as a
 * passive view for StaffCheckingPresenterV2. Date changes, resume, lesson taps and filter buttons
 * are forwarded to the presenter, which calls back through the IStaffCheckingViewV2 methods to
 * fill the list, toggle panels and open the booking screen. Views are bound in onCreateView and
 * the presenter is built in onViewCreated from the selector's current date; both are released in
 * onDestroyView. The progress overlay's visibility doubles as the loading flag that blocks filter
 * actions.
 */
package com.Zaltalin.TgApp.V2.Staff.checkingV2.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatDelegate;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Component.FilterView;
import com.Zaltalin.TgApp.V2.Common.Model.IBackPressedListener;
import com.Zaltalin.TgApp.V2.Staff.attendanceV2.model.LessonV2;
import com.Zaltalin.TgApp.V2.Staff.attendanceV2.model.lesson_list.StaffLessonsInteractorV2;
import com.Zaltalin.TgApp.V2.Staff.capacity.adapter.SimpleDividerItemDecoration;
import com.Zaltalin.TgApp.V2.Staff.checkingV2.activity.BookingSelectionActivityV2;
import com.Zaltalin.TgApp.V2.Staff.checkingV2.adapter.LessonCheckingAdapterV2;
import com.Zaltalin.TgApp.V2.Staff.checkingV2.presenter.IStaffCheckingPresenterV2;
import com.Zaltalin.TgApp.V2.Staff.checkingV2.presenter.StaffCheckingPresenterV2;
import com.Zaltalin.TgApp.V2.Staff.checkingV2.view.IStaffCheckingViewV2;
import com.Zaltalin.TgApp.V2.Staff.common.DoubleFilterUtils;
import com.Zaltalin.TgApp.V2.Staff.common.dateselector.DateRepresentation;
import com.Zaltalin.TgApp.V2.Staff.common.dateselector.DateSelector;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Set;

public class StaffCheckingFragmentV2 extends Fragment implements IStaffCheckingViewV2,
    DateSelector.OnChangeDateListener, LessonCheckingAdapterV2.OnItemClickListener,
    IBackPressedListener {

  /**
   * Shared immutable empty list handed to the adapter so the list is blanked while loading or
   * showing an error, without allocating a new list each time.
   */
  private static final List<LessonV2> NO_LESSONS = Collections.emptyList();
  @BindView(R.id.recyclerview_staff_checking_select_lesson) RecyclerView lessonRecyclerView;
  @BindView(R.id.constraintLayout_staff_checking_select_lesson_progressbar_container)
  ConstraintLayout progressBarContainer;
  @BindView(R.id.dateselector_staff_checking_select_lesson) DateSelector dateSelector;
  @BindView(R.id.staff_error_container) View errorContainer;
  @BindView(R.id.staff_error_subtitle) TextView errorSubtitle;
  @BindView(R.id.container_filters_lessons) LinearLayout filtersContainter;
  @BindView(R.id.container_filter_header) View container_filter_header;
  /**
   * Looked up by hand inside the included filter header rather than bound, so they only exist
   * after setupFilterHeader has run.
   */
  private TextView tv_filter_header_1,tv_filter_header_2;
  /**
   * Null until setupFilter runs; the employees filter can stay null after that when the presenter
   * asks for no employees filter, so every use is null-checked.
   */
  private FilterView employeesFilter = null;
  private FilterView groupsFilter = null;
  private LessonCheckingAdapterV2 lessonCheckingAdapter;
  private IStaffCheckingPresenterV2 presenter;

  private Unbinder unbinder;

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    // Needed so onCreateOptionsMenu is called and the filter action appears in the toolbar.
    setHasOptionsMenu(true);
    ClassApplication.getInstance()
        .logAnalyticsEvent("View_Staff_CheckInScreen", null);
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View rootView =
        inflater.inflate(R.layout.fragment_staff_checking_select_lesson, container, false);
    // Binding must come first because every following setup step touches the bound views; setFont
    // also relies on setupFilterHeader having filled the header text views.
    initializeButterKnife(rootView);
    setupFilterHeader();
    setFont();
    setupRecyclerView();
    dateSelector.setListener(this);
    // Keeps the selector from moving past the current date.
    dateSelector.setMovementLimitToCurrentDate(true);
    return rootView;
  }

  @Override public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    inflater.inflate(R.menu.menu_filter, menu);
    menu.findItem(R.id.action_filter);
    super.onCreateOptionsMenu(menu, inflater);
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == R.id.action_filter) {
      // Filter taps are swallowed while the progress overlay is showing, but still return true so
      // the item counts as handled.
      if (!isLoading()) {
        presenter.onFilterClick();
      }
      return true;
    }

    return super.onOptionsItemSelected(item);
  }

  private void setupFilterHeader() {
    tv_filter_header_1 = container_filter_header.findViewById(R.id.tv_header_1);
    tv_filter_header_2 = container_filter_header.findViewById(R.id.tv_header_2);
    tv_filter_header_1.setText(R.string.txt_activities_filter_label);
    tv_filter_header_2.setMaxLines(1);
    tv_filter_header_2.setEllipsize(TextUtils.TruncateAt.END);
  }

  private void setFont() {
    Funciones.setFont(getActivity(), errorSubtitle);
    Funciones.setFont(getActivity(), tv_filter_header_1);
    Funciones.setFont(getActivity(), tv_filter_header_2);
  }

  @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Built here rather than in onCreate because the interactor is seeded with the selector's
    // date, which needs the views bound in onCreateView.
    initializePresenter();
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    // Bindings are cleared before the presenter is destroyed, so any view callback the presenter
    // makes afterwards would find null fields.
    unbinder.unbind();
    presenter.destroy();
  }

  @Override public void onDetach() {
    super.onDetach();
    // Clear the support Fragment's private child fragment manager via reflection
    try {
      Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
      childFragmentManager.setAccessible(true);
      childFragmentManager.set(this, null);
    } catch (NoSuchFieldException e) {
      throw new RuntimeException(e);
    } catch (IllegalAccessException e) {
      throw new RuntimeException(e);
    }
  }

  @Override public void onResume() {
    super.onResume();
    // Runs on every return to the screen, so the presenter can reload the lessons for whatever
    // date the selector currently shows.
    presenter.onResume(dateSelector.getDateFromSelector().getDate());
  }

  @Override public void showLoading() {
    // Clearing the list before showing the overlay keeps stale lessons from the previous date from
    // staying visible under it.
    lessonCheckingAdapter.updateModelList(NO_LESSONS);
    lessonCheckingAdapter.notifyDataSetChanged();
    progressBarContainer.setVisibility(View.VISIBLE);
  }

  @Override public void hideLoading() {
    progressBarContainer.setVisibility(View.GONE);
  }

  @Override public void showError() {
    // The list is emptied so the error panel is not shown alongside lessons from an earlier load.
    lessonCheckingAdapter.updateModelList(NO_LESSONS);
    lessonCheckingAdapter.notifyDataSetChanged();
    errorContainer.setVisibility(View.VISIBLE);
  }

  @Override public void hideError() {
    errorContainer.setVisibility(View.GONE);
  }

  @OnClick(R.id.iv_delete_filter) public void onDeleteFilterClick() {
    if (!isLoading()) presenter.onDeleteFilterClick();
  }

  @Override public void setupFilter(boolean showEmployeesFilter) {
    // Builds the filter widgets inside filtersContainter and returns them; the employees filter is
    // present only when showEmployeesFilter is true.
    DoubleFilterUtils.StaffGroupFilter doubleFilter =
        DoubleFilterUtils.setupStaffGroupFilter(getActivity(), filtersContainter,
            showEmployeesFilter);
    employeesFilter = doubleFilter.employeesFilter;
    groupsFilter = doubleFilter.groupsFilter;
    doubleFilter.applyButton.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // Passes null for employees when that filter was not created, so the presenter receives
        // only the group selection in that case.
        presenter.onApplyFilterClick(employeesFilter != null ? employeesFilter.getFilter() : null,
            groupsFilter.getFilter());
      }
    });
  }

  @Override public void toggleFilterView() {
    if (filtersContainter.getVisibility() == View.VISIBLE) {
      filtersContainter.setVisibility(View.GONE);
    } else {
      filtersContainter.setVisibility(View.VISIBLE);
    }
  }

  @Override public void hideFilterView() {
    filtersContainter.setVisibility(View.GONE);
  }

  @Override public void showFilterHeader(String filterText) {
    tv_filter_header_2.setText(filterText);
    container_filter_header.setVisibility(View.VISIBLE);
  }

  @Override public void hideFilterHeader() {
    container_filter_header.setVisibility(View.GONE);
  }

  @Override public void setFilter(SparseArray<String> employeeOptions,
      Set<Integer> selectedEmployees, SparseArray<String> groupsOptions,
      Set<Integer> selectedGroups) {
    // A null options array leaves that filter's current options and selection untouched, so the
    // presenter can update one filter without resetting the other.
    if (employeesFilter != null && employeeOptions != null) {
      employeesFilter.setFilterOptions(employeeOptions);
      employeesFilter.setFilter(selectedEmployees);
    }

    if (groupsFilter != null && groupsOptions != null) {
      groupsFilter.setFilterOptions(groupsOptions);
      groupsFilter.setFilter(selectedGroups);
    }
  }

  @Override public void loadDataInLessonList(List<LessonV2> lessonList) {
    lessonCheckingAdapter.updateModelList(lessonList);
    lessonCheckingAdapter.notifyDataSetChanged();
  }

  @Override public void scrollToLesson(int position) {
    // Relies on the LinearLayoutManager set in setupRecyclerView; position is an index into the
    // list last given to the adapter.
    lessonRecyclerView.getLayoutManager().scrollToPosition(position);
  }

  @Override public void goToUserSelectionForChecking(LessonV2 lesson, String lessonDateStr, int year, int month, int day) {
    BookingSelectionActivityV2.start(getActivity(), lesson, lessonDateStr, year, month, day);
    // Applies a slide-in transition to the activity just started.
    getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
  }

  @Override public Date getDateFromSelector() {
    return dateSelector.getDateFromSelector().getDate();
  }

  @Override public void onChangedDate(DateRepresentation dateRepresentation) {
    presenter.onChangeDate(dateRepresentation.getDate());
  }

  @Override public void onLessonItemClicked(LessonV2 lesson) {
    presenter.addUserCheckingButtonInListClicked(lesson);
  }

  private void initializeButterKnife(View rootView) {
    unbinder = ButterKnife.bind(this, rootView);
  }

  /**
   * True exactly while the progress overlay is visible, i.e. between showLoading and hideLoading.
   */
  private boolean isLoading() {
    return progressBarContainer.getVisibility() == View.VISIBLE;
  }

  private void setupRecyclerView() {
    lessonCheckingAdapter = new LessonCheckingAdapterV2(getActivity());
    lessonCheckingAdapter.setOnItemClickListener(this);
    lessonRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    // Tells the RecyclerView its size does not depend on the adapter's contents, which lets it
    // skip relayout on data changes.
    lessonRecyclerView.setHasFixedSize(true);
    lessonRecyclerView.addItemDecoration(new SimpleDividerItemDecoration(getActivity()));
    lessonRecyclerView.setAdapter(lessonCheckingAdapter);
  }

  private void initializePresenter() {
    presenter =
        new StaffCheckingPresenterV2(this, new StaffLessonsInteractorV2(getDateFromSelector()));
  }

  @Override public boolean handleBackPressed(boolean hasAnyFragmentsWindows) {
    // Returns true to consume the back press when the filter panel is open, closing the panel
    // instead of leaving the screen; otherwise returns false so the caller handles back.
    if (filtersContainter.getVisibility() == View.VISIBLE) {
      filtersContainter.setVisibility(View.GONE);
      return true;
    }
    return false;
  }
}
