/*
 * Contract for the screen that validates one lesson: setup with the lesson's date, the validate
 * action, and teardown.
 */
package com.Zaltalin.TgApp.V2.Staff.attendanceV2.presenter;

import com.Zaltalin.TgApp.V2.Staff.attendanceV2.model.LessonV2;

public interface IStaffLessonValidationPresenterV2 {

    void initialize(LessonV2 lesson, int lessonDateYear, int lessonDateMonth, int lessonDateDayOfMonth);

    void destroy();

    void onValidateButtonClicked(LessonV2 lesson);
}
