/*
 * Contract that the daily lesson list screen fulfils for its presenter. It covers picking a day
 * through a day selector or a weekly calendar, showing loading, error and the lessons, and
 * managing an employee and group filter. It also opens the validation screen for a chosen lesson.
 */
package com.Zaltalin.TgApp.V2.Staff.attendanceV2.view;

import android.os.Bundle;
import android.util.SparseArray;

import com.Zaltalin.TgApp.V2.Staff.attendanceV2.dto.ListStaffDbo;
import com.Zaltalin.TgApp.V2.Staff.attendanceV2.model.LessonV2;
import com.Zaltalin.TgApp.V2.Staff.common.calendar_weekly_selector.FirstDayOfWeek;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

public interface IStaffLessonsViewV2 {
    void setupDaySelector();

    void showLoading();

    void hideLoading();

    void showError();

    void hideError();

    void setDataInLessonList(List<LessonV2> myLessonList);

    /**
     * Each filter gets its labels as a SparseArray keyed by int, plus the keys currently chosen as
     * a set.
     */
    void setFilter(SparseArray<String> employeeItems, Set<Integer> selectedEmployees, SparseArray<String> groupItems, Set<Integer> selectedGroups);

    void showFilterHeader(String filter);

    void hideFilterHeader();

    void setupFilter(boolean filterByEmployeesEnabled);

    void hideFilterView();

    void toggleFilterView();

    /**
     * Gives the presenter the day to load, read from the day selector rather than kept by the
     * presenter.
     */
    Date getDateFromDaySelector();

    /**
     * The staff list and the lesson's date are passed along so the validation screen can prefill
     * its staff filter without reloading it.
     */
    void goToLessonValidationActivity(LessonV2 myLesson, ArrayList<ListStaffDbo> staffItems, int year, int month, int day);

    void setFont();

    void setupWeekCalendarSelector(Bundle savedInstanceState, FirstDayOfWeek firstDayOfWeek);

    void setDayInSelector(Date date);

    void setDayInWeekCalendarWidget(Date fecha);
}
