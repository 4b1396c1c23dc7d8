/*
 * Declares the contract between the lesson validation presenter and its model: an asynchronous
 * save with a cancel, lookups in a held staff list, and the same-day-only setting.
 */
package com.Zaltalin.TgApp.V2.Staff.attendanceV2.model.lesson_validation;

import com.Zaltalin.TgApp.V2.Staff.attendanceV2.dto.ListStaffDbo;

import java.util.List;

public interface IStaffLessonValidationInteractorV2 {

    void saveValidation(LessonValidationListener listener, ValidationParamsV2 validationParams);

    void cancelSaveValidation();

    int searchStaffById(int staffId);

    ListStaffDbo getStaffByIndex(int index);

    List<ListStaffDbo> getAllStaff();

    boolean hasValidationOnlyCurrentDay();

    interface LessonValidationListener {

        void onError(String message);

        void onValidateLesson();
    }
}
