/*
 * Contract for the lesson list screen's presenter: loading, date changes, employee and group
 * filtering, opening validation for a lesson, and week calendar setup from saved state.
 */
package com.Zaltalin.TgApp.V2.Staff.attendanceV2.presenter;

import android.os.Bundle;

import com.Zaltalin.TgApp.V2.Staff.attendanceV2.model.LessonV2;

import java.util.Date;
import java.util.Set;

public interface IStaffLessonsPresenterV2 {

    void initialize();

    void destroy();

    void onChangedDate(Date date);

    void onFilterClick();

    void onApplyFilterClick(Set<Integer> employees, Set<Integer> groups);

    void onDeleteFilterClick();

    void onNotValidatedButtonClicked(LessonV2 lesson);

    void configureCalendarWeekSelector(Bundle savedInstanceState);
}
