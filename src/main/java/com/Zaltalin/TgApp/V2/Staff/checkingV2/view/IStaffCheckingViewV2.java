package com.Zaltalin.TgApp.V2.Staff.checkingV2.view;

import android.util.SparseArray;

import com.Zaltalin.TgApp.V2.Staff.attendanceV2.model.LessonV2;

import java.util.Date;
import java.util.List;
import java.util.Set;

/**
 * View contract for the staff lesson list used to start check-ins, with date selection and
 * staff/group filtering.
 */
public interface IStaffCheckingViewV2 {

    void showLoading();

    void hideLoading();

    void showError();

    void hideError();

    void toggleFilterView();

    void hideFilterView();

    void hideFilterHeader();

    Date getDateFromSelector();

    void showFilterHeader(String filterHeader);

    void loadDataInLessonList(List<LessonV2> lessonList);

    void scrollToLesson(int lessonPosition);
    
    /**
     * Opens member selection for one lesson, passing the selected date as text and as year, month
     * and day.
     */
    void goToUserSelectionForChecking(LessonV2 lesson, String lessonDateStr, int year, int month, int day);

    /**
     *  DoubleFilter
     */

    void setFilter(SparseArray<String> employeeOptions,
                   Set<Integer> selectedEmployees,
                   SparseArray<String> groupsOptions,
                   Set<Integer> selectedGroups);

    /**
     * Builds the filter views; showEmployeesFilter controls whether the employees filter is built.
     */
    void setupFilter(boolean showEmployeesFilter);

}
