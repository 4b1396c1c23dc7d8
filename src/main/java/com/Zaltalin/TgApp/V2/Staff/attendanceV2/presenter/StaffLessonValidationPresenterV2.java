/*
 * Drives the lesson validation screen between its view and the interactor. initialize shows an
 * error when only same-day validation is allowed and the lesson falls on another day; otherwise it
 * fills the form and preselects the lesson's staff. A validate click reads the form into
 * ValidationParamsV2 and rejects more than 255 attendees. Otherwise it shows loading and asks the
 * interactor to save, with this presenter as listener. The listener callbacks hide loading, then
 * either close the screen or show the error.
 */
package com.Zaltalin.TgApp.V2.Staff.attendanceV2.presenter;

import android.support.annotation.NonNull;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Staff.attendanceV2.dto.ListStaffDbo;
import com.Zaltalin.TgApp.V2.Staff.attendanceV2.model.LessonV2;
import com.Zaltalin.TgApp.V2.Staff.attendanceV2.model.lesson_validation.IStaffLessonValidationInteractorV2;
import com.Zaltalin.TgApp.V2.Staff.attendanceV2.model.lesson_validation.ValidationParamsV2;
import com.Zaltalin.TgApp.V2.Staff.attendanceV2.view.IStaffLessonValidationViewV2;

import java.util.Calendar;

public class StaffLessonValidationPresenterV2 implements IStaffLessonValidationPresenterV2, IStaffLessonValidationInteractorV2.LessonValidationListener {

    private IStaffLessonValidationViewV2 view;
    private IStaffLessonValidationInteractorV2 interactor;

    public StaffLessonValidationPresenterV2(IStaffLessonValidationViewV2 view, IStaffLessonValidationInteractorV2 interactor) {
        this.view = view;
        this.interactor = interactor;
    }

    @Override
    public void initialize(LessonV2 lesson, int lessonDateYear, int lessonDateMonth, int lessonDateDayOfMonth) {
        if (this.view != null) {
            if (this.interactor.hasValidationOnlyCurrentDay() && !isCurrentDay(lessonDateYear, lessonDateMonth, lessonDateDayOfMonth)) {
                this.view.showError();
            } else {
                this.view.setLessonDataInWidgets(lesson);
                // Returns 0 when the lesson's staff id is not in the list, so the first entry is
                // preselected.
                int searchedStaffIndex = this.interactor.searchStaffById(lesson.getStaffId());
                this.view.loadStaffFilter(this.interactor.getAllStaff(), searchedStaffIndex);
            }
        }
    }

    /**
     * Calendar.MONTH is zero-based, so month must be too. The lessons presenter passes
     * cal.get(Calendar.MONTH), where March is 2.
     */
    private boolean isCurrentDay(int year, int month, int dayOfMonth) {
        Calendar cal = Calendar.getInstance();
        int currentYear = cal.get(Calendar.YEAR);
        int currentMonth = cal.get(Calendar.MONTH);
        int currentDay = cal.get(Calendar.DATE);

        return currentYear == year && currentMonth == month && currentDay == dayOfMonth;
    }

    @Override
    public void destroy() {
        // Clearing the view makes late callbacks do nothing. The pending save is cancelled before
        // the interactor reference is dropped.
        this.view = null;
        this.interactor.cancelSaveValidation();
        this.interactor = null;
    }

    @Override
    public void onValidateButtonClicked(LessonV2 currentLesson) {
        if (this.view != null) {
            ValidationParamsV2 validationParams = getLessonValidationParams(currentLesson);

            // For example, 255 is accepted, while 256 shows the toast and sends no request.
            if (validationParams.getAttendees() > 255) {
                this.view.showToast(ClassApplication.getContext().getResources().getString(R.string.msg_error_assistans));
            } else {
                this.view.showLoading();
                this.interactor.saveValidation(this, validationParams);
            }
        }
    }

    @NonNull
    private ValidationParamsV2 getLessonValidationParams(LessonV2 currentLesson) {
        // An empty attendees field counts as 0. Any other text must parse as an integer, or
        // parseInt throws NumberFormatException.
        int attendees = 0;

        if (!this.view.getAttendees().isEmpty()) {
            attendees = Integer.parseInt(this.view.getAttendees());
        }

        int selectedStaff = this.view.getSelectedStaffFilter();
        // The selected filter position is used as an index into the interactor's staff list, the
        // same list handed to loadStaffFilter.
        ListStaffDbo staffWhoImparts = this.interactor.getStaffByIndex(selectedStaff);

        return new ValidationParamsV2.Builder()
                .withAttendees(attendees)
                .withIdStaffWhoImpartsTheLesson(staffWhoImparts.getId())
                .withProgramId(currentLesson.getProgramId())
                .withNotes(this.view.getNotes())
                .build();
    }

    @Override
    public void onValidateLesson() {
        if (this.view != null) {
            this.view.hideLoading();
            this.view.close();
        }
    }

    @Override
    public void onError(String message) {
        if (this.view != null) {
            this.view.hideLoading();
            this.view.showError();
            this.view.setErrorCustomMsg(message);
        }
    }
}
