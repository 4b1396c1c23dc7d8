/*
 * Shows the staff lessons for one selected day in a list, and passes date changes, filter actions
 * and row taps to a presenter, which drives the screen back through the view interface methods.
 * onCreateView binds the views and sets up the filter header, fonts, date selector and list.
 * onViewCreated then builds the presenter from the date already in the day selector and
 * initializes it, so the views must be bound before the presenter exists. While the progress
 * container is visible, filter and delete-filter taps are ignored, and a successful return from
 * lesson validation re-runs presenter.initialize().
 */
package com.Zaltalin.TgApp.V2.Staff.attendanceV2.fragment;

import android.app.Activity;
import android.content.Intent;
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
import com.Zaltalin.TgApp.V2.Staff.attendanceV2.LessonValidationActivityV2;
import com.Zaltalin.TgApp.V2.Staff.attendanceV2.adapter.LessonAdapterV2;
import com.Zaltalin.TgApp.V2.Staff.attendanceV2.dto.ListStaffDbo;
import com.Zaltalin.TgApp.V2.Staff.attendanceV2.model.LessonV2;
import com.Zaltalin.TgApp.V2.Staff.attendanceV2.model.lesson_list.StaffLessonsInteractorV2;
import com.Zaltalin.TgApp.V2.Staff.attendanceV2.presenter.IStaffLessonsPresenterV2;
import com.Zaltalin.TgApp.V2.Staff.attendanceV2.presenter.StaffLessonsPresenterImplV2;
import com.Zaltalin.TgApp.V2.Staff.attendanceV2.view.IStaffLessonsViewV2;
import com.Zaltalin.TgApp.V2.Staff.capacity.adapter.SimpleDividerItemDecoration;
import com.Zaltalin.TgApp.V2.Staff.common.DoubleFilterUtils;
import com.Zaltalin.TgApp.V2.Staff.common.calendar_weekly_selector.CalendarWeekSelector;
import com.Zaltalin.TgApp.V2.Staff.common.calendar_weekly_selector.FirstDayOfWeek;
import com.Zaltalin.TgApp.V2.Staff.common.dateselector.DateRepresentation;
import com.Zaltalin.TgApp.V2.Staff.common.dateselector.DateSelector;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Set;

public class StaffLessonsFragmentV2 extends Fragment implements IStaffLessonsViewV2,
        DateSelector.OnChangeDateListener,
        CalendarWeekSelector.CalendarWeekSelectorListener,
        LessonAdapterV2.OnItemClickListener,
        IBackPressedListener {

    /**
     * Request code that onActivityResult checks to recognise the return from the lesson validation
     * screen.
     */
    public static final int REQUEST_CODE_LESSON_VALIDATION = 1999;

    /**
     * Shared empty list that clears the adapter while loading or after an error, so old rows never
     * stay visible.
     */
    private static final List<LessonV2> NO_LESSONS = Collections.emptyList();

    @BindView(R.id.recyclerview_lessons)
    RecyclerView lessonsRecyclerview;
    @BindView(R.id.dateselector_lessons_calendar)
    DateSelector dateSelector;
    @BindView(R.id.calendarweekselector_staff_lessons)
    CalendarWeekSelector calendarWeekSelector;
    @BindView(R.id.linearLayout_lessons_task_calendar_container)
    LinearLayout calendarContainer;
    @BindView(R.id.constraintLayout_lessons_task_progressbar_container)
    ConstraintLayout progressBarContainer;
    @BindView(R.id.staff_error_container)
    View errorContainer;
    @BindView(R.id.staff_error_subtitle)
    TextView errorSubtitle;
    @BindView(R.id.container_filters_lessons)
    LinearLayout filtersContainter;
    @BindView(R.id.container_filter_header)
    View container_filter_header;

    /**
     * Both filters are set by setupFilter. employeesFilter is null-checked before every use, while
     * groupsFilter is only null-checked in setFilter.
     */
    private FilterView employeesFilter = null;
    private FilterView groupsFilter = null;
    private TextView tv_filter_header_1;
    private TextView tv_filter_header_2;
    private Unbinder unbinder;
    private IStaffLessonsPresenterV2 presenter;
    private LessonAdapterV2 lessonAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true); // Habilita vectores desde recursos
        // Without this the fragment's onCreateOptionsMenu and onOptionsItemSelected would not be
        // called.
        setHasOptionsMenu(true);
        ClassApplication.getInstance().logAnalyticsEvent("View_Staff_AssistanceScreen", null);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable
            Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_staff_lessons_v2, container, false);
        // Binding has to happen first, because every setup step after it reads the bound view
        // fields.
        initializeButterKnife(rootView);
        setupFilterHeader();
        setFont();
        setupDaySelector();
        setupRecyclerView();

        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // By this point setupDaySelector has already run in onCreateView, so the interactor is
        // built with the date the day selector currently holds.
        initializePresenter(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets every bound view field to null, so any view callback that arrives after
        // this would read null views; the presenter is destroyed right after.
        unbinder.unbind();
        presenter.destroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Se limpia por reflexión el gestor de fragmentos hijos
        Field childFragmentManager;
        try {
            // Sets the support Fragment's private mChildFragmentManager field to null through
            // reflection. If the field is missing or not accessible, the checked exception is
            // rethrown as a RuntimeException, which fails the detach.
            childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);

        } catch(NoSuchFieldException e) {
            throw new RuntimeException(e);

        } catch(IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    // Se añaden los iconos al menu
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Se infla el menu de manera manual
        inflater.inflate(R.menu.menu_filter, menu);
        menu.findItem(R.id.action_filter);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override // Definir las acciones a realizar al hacer click en los diferentes iconos
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean resultado;
        switch (item.getItemId()) {
            // Se puede comprobar directamente el caso de pulsar el click en el filtro
            case R.id.action_filter:
                // A filter tap during loading is still reported as handled (true) but is not
                // passed on to the presenter.
                if (!isLoading())
                    presenter.onFilterClick();
                resultado = true;
                break;
            default:
                resultado = super.onOptionsItemSelected(item);
                break;
        }
        return resultado;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return from validation reloads through initialize(); a cancelled return
        // leaves the list as it is.
        if (requestCode == REQUEST_CODE_LESSON_VALIDATION && resultCode == Activity.RESULT_OK)
            presenter.initialize();
    }

    @Override
    public void setDataInLessonList(List<LessonV2> lessonList) {
        // The whole list is replaced and fully redrawn; no per-item change notifications are sent.
        lessonAdapter.updateModelList(lessonList);
        lessonAdapter.notifyDataSetChanged();
    }

    /**
     * The header has two text views: the first holds a fixed label, and the second holds the
     * current filter text, kept to one line and cut with an ellipsis at the end.
     */
    private void setupFilterHeader() {
        tv_filter_header_1 = container_filter_header.findViewById(R.id.tv_header_1);
        tv_filter_header_2 = container_filter_header.findViewById(R.id.tv_header_2);
        tv_filter_header_1.setText(R.string.txt_activities_filter_label);
        tv_filter_header_2.setMaxLines(1);
        tv_filter_header_2.setEllipsize(TextUtils.TruncateAt.END);
    }

    // Seteamos las Fonts necesarias en el Fragment
    @Override
    public void setFont() {
        Funciones.setFont(getActivity(), errorSubtitle);
        Funciones.setFont(getActivity(), tv_filter_header_1);
        Funciones.setFont(getActivity(), tv_filter_header_2);
    }

    @Override
    public void setupDaySelector() {
        dateSelector.setListener(this);
        // Both date widgets get the current-date limit flag, so the day selector and the week
        // calendar follow the same rule.
        dateSelector.setMovementLimitToCurrentDate(true);
        calendarWeekSelector.setLimitToCurrentDate(true);
    }

    @Override
    public void setupFilter(boolean filterByEmployeesEnabled) {
        // Builds the employee and group filter widgets inside filtersContainter. When employee
        // filtering is disabled, employeesFilter may be null, and the apply listener then sends
        // null for it.
        DoubleFilterUtils.StaffGroupFilter staffGroupFilter = DoubleFilterUtils.setupStaffGroupFilter(getActivity(),
                filtersContainter, filterByEmployeesEnabled);
        employeesFilter = staffGroupFilter.employeesFilter;
        groupsFilter = staffGroupFilter.groupsFilter;
        staffGroupFilter.applyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the current selections to the presenter; groupsFilter is used here without
                // a null check.
                presenter.onApplyFilterClick(
                        employeesFilter != null ? employeesFilter.getFilter() : null,
                        groupsFilter.getFilter());
            }
        });
    }

    @OnClick(R.id.iv_delete_filter)
    public void onDeleteFilterClick() {
        // Uses the same loading guard as the menu filter action.
        if (!isLoading())
            presenter.onDeleteFilterClick();
    }

    @Override
    public void setupWeekCalendarSelector(Bundle savedInstanceState, FirstDayOfWeek firstDay) {
        calendarWeekSelector.setFirstDayOfWeek(firstDay);
        calendarWeekSelector.setListener(this);
        calendarWeekSelector.setCalendarContainer(calendarContainer);
        calendarWeekSelector.prepareCalendar(savedInstanceState, getChildFragmentManager());
    }

    @Override
    public void setDayInSelector(Date date) {
        dateSelector.setDate(date);
    }

    @Override
    public void setDayInWeekCalendarWidget(Date date) {
        calendarWeekSelector.setDate(date);
    }

    @Override
    public Date getDateFromDaySelector() {
        // The day selector gives back a DateRepresentation, which is unwrapped to a plain Date.
        return dateSelector.getDateFromSelector().getDate();
    }

    /**
     * The loading state comes only from the progress container's visibility; there is no separate
     * flag, so showLoading and hideLoading are what control the tap guards.
     */
    private boolean isLoading() {
        return progressBarContainer.getVisibility() == View.VISIBLE;
    }

    @Override
    public void showLoading() {
        // The list is emptied before the progress indicator is shown, so no stale lessons sit
        // behind it.
        lessonAdapter.updateModelList(NO_LESSONS);
        lessonAdapter.notifyDataSetChanged();
        progressBarContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        progressBarContainer.setVisibility(View.GONE);
    }

    @Override
    public void showError() {
        // Clears the list for the same reason before showing the error container; hideError does
        // not bring the rows back.
        lessonAdapter.updateModelList(NO_LESSONS);
        lessonAdapter.notifyDataSetChanged();
        errorContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideError() {
        errorContainer.setVisibility(View.GONE);
    }

    @Override
    public void toggleFilterView() {
        // Flips the filter panel between VISIBLE and GONE. An INVISIBLE panel counts as hidden and
        // becomes VISIBLE.
        if (filtersContainter.getVisibility() == View.VISIBLE)
            filtersContainter.setVisibility(View.GONE);
        else
            filtersContainter.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideFilterView() {
        filtersContainter.setVisibility(View.GONE);
    }

    @Override
    public void showFilterHeader(String filterContent) {
        tv_filter_header_2.setText(filterContent);
        container_filter_header.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideFilterHeader() {
        container_filter_header.setVisibility(View.GONE);
    }

    @Override
    public void setFilter(SparseArray<String> employeeItems, Set<Integer> selectedEmployees,
            SparseArray<String> groupItems, Set<Integer> selectedGroups) {
        // Each filter is updated only when both its widget and its item array are present; a null
        // array keeps the earlier options and selection.
        if (employeesFilter != null && employeeItems != null) {
            employeesFilter.setFilterOptions(employeeItems);
            employeesFilter.setFilter(selectedEmployees);
        }

        if (groupsFilter != null && groupItems != null) {
            groupsFilter.setFilterOptions(groupItems);
            groupsFilter.setFilter(selectedGroups);
        }
    }

    @Override
    public void goToLessonValidationActivity(LessonV2 lesson, ArrayList<ListStaffDbo> items_Staff,
            int year, int month, int day) {
        Intent lessonIntent = LessonValidationActivityV2.getStarter(getActivity(), lesson, items_Staff,
                year, month, day);
        // The result comes back to onActivityResult with REQUEST_CODE_LESSON_VALIDATION.
        startActivityForResult(lessonIntent, REQUEST_CODE_LESSON_VALIDATION);
        // The left slide animation is set right after the activity is started, so it applies to
        // that transition.
        getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
    }

    private void initializeButterKnife(View rootView) {
        unbinder = ButterKnife.bind(this, rootView);
    }

    private void initializePresenter(Bundle savedInstanceState) {
        // The presenter gets this fragment as its view and an interactor seeded with the selected
        // date; initialize() runs before the week selector is configured with the saved state.
        presenter = new StaffLessonsPresenterImplV2(this, new StaffLessonsInteractorV2(getDateFromDaySelector()));
        presenter.initialize();
        presenter.configureCalendarWeekSelector(savedInstanceState);
    }

    private void setupRecyclerView() {
        lessonAdapter = new LessonAdapterV2(getActivity());
        lessonAdapter.setOnItemClickListener(this);
        lessonsRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Rows are separated by a divider decoration; fixed size means content changes do not
        // resize the RecyclerView itself.
        lessonsRecyclerview.setHasFixedSize(true);
        lessonsRecyclerview.addItemDecoration(new SimpleDividerItemDecoration(getActivity()));
        lessonsRecyclerview.setAdapter(lessonAdapter);
    }

    @Override
    public void onChangedDate(DateRepresentation dateRepresentation) {
        // Both date widgets end in the same presenter.onChangedDate call; this one unwraps the
        // DateRepresentation first.
        presenter.onChangedDate(dateRepresentation.getDate());
    }

    @Override
    public void onNotValidatedRowClicked(LessonV2 lesson) {
        // The adapter reports taps on rows of lessons that are not validated; the presenter
        // decides whether to open validation.
        presenter.onNotValidatedButtonClicked(lesson);
    }

    @Override
    public void onChangeDateWithCalendarWeekSelectorListener(Date date) {
        presenter.onChangedDate(date);
    }

    @Override
    public boolean handleBackPressed(boolean isSlidingMenuVisible) {
        boolean resultado;
        // An open filter panel takes the back press: it is closed and true is returned. Otherwise
        // false lets the caller carry on with its default back handling; isSlidingMenuVisible is
        // not read.
        if (filtersContainter.getVisibility() == View.VISIBLE) {
            filtersContainter.setVisibility(View.GONE);
            resultado = true;
        } else
            resultado = false;
        return resultado;
    }
}
