/*
 * Runs the lesson list screen: loading lessons for a chosen day, filtering by employees and
 * groups, and opening validation for a lesson. Requests go to the interactor with this presenter
 * as listener. Results return through onSuccessGetLessons, onSuccessFilterData or onError, which
 * update the view. The staff list from a successful result is kept so a validation screen can be
 * opened with it; it is cleared when a new day is loaded or an error occurs. The chosen filter
 * sets are remembered so they can be reapplied to lessons loaded later.
 */
package com.Zaltalin.TgApp.V2.Staff.attendanceV2.presenter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.Zaltalin.TgApp.V2.Common.CommonFuctions.DateFunctions;
import com.Zaltalin.TgApp.V2.Staff.attendanceV2.dto.ListStaffDbo;
import com.Zaltalin.TgApp.V2.Staff.attendanceV2.model.LessonV2;
import com.Zaltalin.TgApp.V2.Staff.attendanceV2.model.lesson_list.IStaffLessonsInteractorV2;
import com.Zaltalin.TgApp.V2.Staff.attendanceV2.view.IStaffLessonsViewV2;
import com.Zaltalin.TgApp.V2.Staff.common.calendar_weekly_selector.FirstDayOfWeek;
import com.Zaltalin.TgApp.V2.Staff.common.data.StaffLoginPreferences;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Set;

public class StaffLessonsPresenterImplV2 implements IStaffLessonsPresenterV2, IStaffLessonsInteractorV2.IGetLessonsListener {

    private IStaffLessonsViewV2 view;
    private IStaffLessonsInteractorV2 interactor;
    /**
     * Null until a success callback delivers it; while it is null, onNotValidatedButtonClicked
     * does nothing.
     */
    private ArrayList<ListStaffDbo> staffList;

    /**
     * Last applied filter selections; non-empty sets make onSuccessGetLessons reapply the filter.
     */
    private Set<Integer> selectedEmployees;
    private Set<Integer> selectedGroups;

    public StaffLessonsPresenterImplV2(IStaffLessonsViewV2 view, IStaffLessonsInteractorV2 interactor) {
        this.view = view;
        this.interactor = interactor;

        // Runs in the constructor, so the view must already be non-null here.
        this.view.setupFilter(this.interactor.hasEmployeeFilter());
    }

    @Override
    public void initialize() {
        if (this.view != null) {
            this.view.showLoading();

            Date selectedDate = this.view.getDateFromDaySelector();
            if (selectedDate == null) {
                selectedDate = new Date();
            }
            // Starts the first load; its result comes back through this presenter's listener
            // methods.
            this.interactor.getListStaff(this);
        }
    }

    @Override
    public void destroy() {
        // The view is cleared first, so callbacks that still arrive skip their work. Then the
        // lessons cache is dropped and the staff request is cancelled.
        this.view = null;
        this.interactor.deleteGetLessonsCache();
        this.interactor.cancelGetListStaff();
        this.interactor = null;
        this.staffList = null;
    }

    @Override
    public void onChangedDate(Date date) {
        if (this.view != null) {
            // A future day is refused: the week widget moves back to the day selector's date, or
            // to today when that is null, and nothing is loaded.
            if (DateFunctions.isAfterCurrentDay(date)) {
                Date currentDate = this.view.getDateFromDaySelector();

                if (currentDate == null) {
                    currentDate = new Date();
                }

                this.view.setDayInWeekCalendarWidget(currentDate);
            } else {
                // Dropping the old staff list stops the validation button from opening with the
                // previous day's staff before the new lessons arrive.
                this.staffList = null;
                this.view.showLoading();
                this.view.setDayInSelector(date);
                this.interactor.getLessons(this, date);
                this.view.setDayInWeekCalendarWidget(date);
            }
        }
    }

    @Override
    public void onFilterClick() {
        if ((this.view != null) && (this.interactor != null)) {
            this.view.setFilter(this.interactor.getEmployeeOptions(), this.interactor.getSelectedEmployees(),
                    this.interactor.getGroupsOptions(),  this.interactor.getSelectedGroups());

            this.view.toggleFilterView();
        }
    }

    @Override
    public void onApplyFilterClick(Set<Integer> selectedEmployees, Set<Integer> selectedGroups) {
        // Stored before the null checks, so the selection is remembered even when no request can
        // be made.
        this.selectedEmployees = selectedEmployees;
        this.selectedGroups = selectedGroups;

        if ((this.view != null) && (this.interactor != null)) {
            this.view.hideFilterView();
            this.view.showLoading();

            Date selectedDate = this.view.getDateFromDaySelector();

            if (selectedDate == null) {
                selectedDate = new Date();
            }

            this.interactor.setFilter(selectedEmployees, selectedGroups);
        }
    }

    @Override
    public void onDeleteFilterClick() {
        if ((this.view != null) && (this.interactor != null)) {
            // The same set objects handed to onApplyFilterClick are emptied in place, so
            // onSuccessGetLessons stops reapplying the filter.
            if (this.selectedEmployees != null) {
                this.selectedEmployees.clear();
            }
            if (this.selectedGroups != null) {
                this.selectedGroups.clear();
            }

            this.view.hideFilterView();
            this.view.showLoading();

            Date selectedDate = this.view.getDateFromDaySelector();

            if (selectedDate == null) {
                selectedDate = new Date();
            }

            this.interactor.setFilter(null, null);
        }
    }

    @Override
    public void onNotValidatedButtonClicked(LessonV2 lesson) {
        if (this.view != null && this.staffList != null) {
            Date selectedDay = this.view.getDateFromDaySelector();

            if (selectedDay == null) {
                selectedDay = new Date();
            }

            Calendar cal = Calendar.getInstance();
            cal.setTime(selectedDay);

            int lessonDateYear = cal.get(Calendar.YEAR);
            int lessonDateMonth = cal.get(Calendar.MONTH);
            int lessonDateDayOfMonth = cal.get(Calendar.DAY_OF_MONTH);

            // Passes the zero-based month from Calendar.MONTH, which
            // StaffLessonValidationPresenterV2.isCurrentDay compares against.
            this.view.goToLessonValidationActivity(lesson, this.staffList, lessonDateYear, lessonDateMonth, lessonDateDayOfMonth);
        }
    }

    @Override
    public void configureCalendarWeekSelector(Bundle savedInstanceState) {
        if (this.view != null) {
            // Regional configuration 1 starts the week on Monday; any other value starts it on
            // Sunday.
            FirstDayOfWeek firstDayOfWeek = StaffLoginPreferences.getRegionalConfiguration() == 1 ? FirstDayOfWeek.Monday : FirstDayOfWeek.Sunday;
            this.view.setupWeekCalendarSelector(savedInstanceState, firstDayOfWeek);
        }
    }

    @Override
    public void onSuccessGetLessons(List<LessonV2> lessonList, ArrayList<ListStaffDbo> staffList, @Nullable String filterText) {
        if (this.view != null) {
            if (TextUtils.isEmpty(filterText)) {
                this.view.hideFilterHeader();
            } else {
                this.view.showFilterHeader(filterText);
            }

            // When a remembered filter holds at least one employee or group, the unfiltered result
            // is not shown. The filter is reapplied and loading stays visible, so a filter chosen
            // earlier still holds after the day changes.
            if ((this.selectedEmployees != null && this.selectedEmployees.size() > 0) ||
                    (this.selectedGroups != null && this.selectedGroups.size() > 0)) {
                this.interactor.setFilter(this.selectedEmployees, this.selectedGroups);
            } else {
                this.staffList = staffList;
                this.view.hideError();
                this.view.hideLoading();
                this.view.setDataInLessonList(lessonList);
            }
        }
    }

    @Override
    public void onError() {
        if (this.view != null) {
            this.view.hideFilterHeader();
            // Clearing the staff list blocks opening a validation screen after a failed load.
            this.staffList = null;
            this.view.hideLoading();
            this.view.showError();
        }
    }

    @Override
    public void onSuccessFilterData(List<LessonV2> lessonList, ArrayList<ListStaffDbo> staffList, @Nullable String filterText) {
        if (this.view != null) {
            if (TextUtils.isEmpty(filterText)) {
                this.view.hideFilterHeader();
            } else {
                this.view.showFilterHeader(filterText);
            }
            // Unlike onSuccessGetLessons, this stores the staff list and shows the data whatever
            // filter is remembered.
            this.staffList = staffList;
            this.view.hideError();
            this.view.hideLoading();
            this.view.setDataInLessonList(lessonList);
        }
    }
}
