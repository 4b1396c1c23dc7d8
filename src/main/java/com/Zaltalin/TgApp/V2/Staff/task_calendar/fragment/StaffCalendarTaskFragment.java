/*
 * Shows a staff member's tasks for one selected day as a list, with a day-by-day date selector and
 * a weekly calendar widget above it. Views are bound in onCreateView, then onViewCreated builds
 * the presenter with this fragment as its view, so the IStaffTaskCalendarview methods here are
 * what it can call back. Date changes from either selector go to the presenter's onChangedDate,
 * and task lists come back through setDataInCalendarTaskList into the adapter.
 */
package com.Zaltalin.TgApp.V2.Staff.task_calendar.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Staff.capacity.adapter.SimpleDividerItemDecoration;
import com.Zaltalin.TgApp.V2.Staff.common.calendar_weekly_selector.CalendarWeekSelector;
import com.Zaltalin.TgApp.V2.Staff.common.calendar_weekly_selector.FirstDayOfWeek;
import com.Zaltalin.TgApp.V2.Staff.common.dateselector.DateRepresentation;
import com.Zaltalin.TgApp.V2.Staff.common.dateselector.DateSelector;
import com.Zaltalin.TgApp.V2.Staff.task_calendar.IStaffTaskCalendarview;
import com.Zaltalin.TgApp.V2.Staff.task_calendar.adapter.TaskCalendarAdapter;
import com.Zaltalin.TgApp.V2.Staff.task_calendar.model.CalendarTask;
import com.Zaltalin.TgApp.V2.Staff.task_calendar.model.StaffTaskCalendarInteractor;
import com.Zaltalin.TgApp.V2.Staff.task_calendar.presenter.IStaffTaskCalendarPresenter;
import com.Zaltalin.TgApp.V2.Staff.task_calendar.presenter.StaffTaskCalendarPresenter;

import java.lang.reflect.Field;
import java.util.Date;
import java.util.List;

public class StaffCalendarTaskFragment extends Fragment implements IStaffTaskCalendarview, DateSelector.OnChangeDateListener,
                                                                  CalendarWeekSelector.CalendarWeekSelectorListener {

    /**
     * ButterKnife.bind fills these fields in onCreateView and unbinder.unbind sets them back to
     * null in onDestroyView, so they are usable only between those two calls.
     */
    @BindView(R.id.constraintLayout_staff_task_progressbar_container) ConstraintLayout progressBarContainer;
    @BindView(R.id.recyclerview_staff_calendar) RecyclerView calendarTaskRecyclerView;
    @BindView(R.id.dateselector_staff_calendar) DateSelector dateSelector;
    @BindView(R.id.calendarweekselector_staff_tasks) CalendarWeekSelector calendarWeekSelector;
    @BindView(R.id.linearLayout_staff_task_calendar_container) LinearLayout calendarContainer;
    @BindView(R.id.constraintLayout_staff_task_main_content_container) ConstraintLayout mainContentContainer;

    private TaskCalendarAdapter taskCalendarAdapter;
    /**
     * Created in onViewCreated, so it is null before that point, and destroyed in onDestroyView.
     */
    private IStaffTaskCalendarPresenter presenter;
    private Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Logged once per fragment creation, not each time the view is recreated.
        ClassApplication.getInstance().logAnalyticsEvent("View_Staff_TaskScreen", null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_staff_task_calendar_v2, container, false);

        // Binding must come first because setupDaySelector and setupRecyclerView both use the
        // bound views.
        initializeButterKnife(rootView);
        setupDaySelector();
        setupRecyclerView();

        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter is created only after the views are bound and the adapter is set, so data
        // or selector setup it triggers finds them ready.
        initializePresenter(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        presenter.destroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        try {
            // On every detach, reflection sets the support Fragment's private
            // mChildFragmentManager field to null; if the field is missing or not writable, the
            // checked exception is rethrown as a RuntimeException.
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);

        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void setDataInCalendarTaskList(List<CalendarTask> calendarTaskList) {
        // The adapter's list is replaced first, then notifyDataSetChanged makes the RecyclerView
        // rebind all visible rows.
        taskCalendarAdapter.updateModelList(calendarTaskList);
        taskCalendarAdapter.notifyDataSetChanged();
    }

    @Override
    public void setupDaySelector() {
        // This is an interface method, but onCreateView calls it itself; the listener routes day
        // changes to onChangedDate.
        dateSelector.setListener(this);
        dateSelector.setMovementLimitToCurrentDate(false);
    }

    @Override
    public void setupWeekCalendarSelector(Bundle savedInstanceState, FirstDayOfWeek firstDayOfWeek) {
        // The first day of the week is set before prepareCalendar runs, and the widget receives
        // calendarContainer, the saved state and this fragment's child fragment manager.
        calendarWeekSelector.setFirstDayOfWeek(firstDayOfWeek);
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
    public Date getDayFromSelector() {
        return dateSelector.getDateFromSelector().getDate();
    }

    @Override
    public void showLoading() {
        progressBarContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        progressBarContainer.setVisibility(View.GONE);
    }

    private void initializeButterKnife(View rootView) {
        unbinder = ButterKnife.bind(this, rootView);
    }

    private void initializePresenter(Bundle savedInstanceState) {
        presenter = new StaffTaskCalendarPresenter(this, new StaffTaskCalendarInteractor());
        presenter.initialize();
        presenter.configureCalendarWeekSelector(savedInstanceState);
    }

    private void setupRecyclerView() {
        taskCalendarAdapter = new TaskCalendarAdapter(getActivity());
        calendarTaskRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Fixed size tells RecyclerView that adapter changes never alter its own dimensions, so
        // item updates skip a full relayout.
        calendarTaskRecyclerView.setHasFixedSize(true);
        calendarTaskRecyclerView.addItemDecoration(new SimpleDividerItemDecoration(getActivity()));
        calendarTaskRecyclerView.setAdapter(taskCalendarAdapter);
    }

    @Override
    public void onChangedDate(DateRepresentation dateRepresentation) {
        // Both selectors reach the same presenter call: this one unwraps the DateRepresentation,
        // while the week-selector callback passes its Date directly.
        presenter.onChangedDate(dateRepresentation.getDate());
    }

    @Override
    public void onChangeDateWithCalendarWeekSelectorListener(Date date) {
        presenter.onChangedDate(date);
    }

}
