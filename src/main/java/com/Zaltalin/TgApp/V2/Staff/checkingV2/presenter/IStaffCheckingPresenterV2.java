/*
 * Contract for the staff check-in screen presenter: lifecycle calls, date changes, starting user
 * selection for a lesson, and opening, applying or clearing the employee and group filter.
 */
package com.Zaltalin.TgApp.V2.Staff.checkingV2.presenter;

import com.Zaltalin.TgApp.V2.Staff.attendanceV2.model.LessonV2;

import java.util.Date;
import java.util.Set;

public interface IStaffCheckingPresenterV2 {

    void onResume(Date selectedDate);

    void destroy();

    void onChangeDate(Date date);

    void addUserCheckingButtonInListClicked(LessonV2 lesson);

    void onFilterClick();

    void onApplyFilterClick(Set<Integer> employeeSelected,
                                   Set<Integer> groupSelected);

    void onDeleteFilterClick();
}
