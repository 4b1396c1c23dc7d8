/*
 * Contract that a lesson validation screen fulfils for its presenter. It shows a lesson, returns
 * the typed attendees and notes as text, fills a staff filter and reads it back by index, and
 * handles loading, error, toast and close.
 */
package com.Zaltalin.TgApp.V2.Staff.attendanceV2.view;

import com.Zaltalin.TgApp.V2.Staff.attendanceV2.dto.ListStaffDbo;
import com.Zaltalin.TgApp.V2.Staff.attendanceV2.model.LessonV2;

import java.util.List;

public interface IStaffLessonValidationViewV2 {

    void setLessonDataInWidgets(LessonV2 lesson);

    String getAttendees();

    String getNotes();

    int getSelectedStaffFilter();

    void loadStaffFilter(List<ListStaffDbo> staffList, int staffIndex);

    void showLoading();

    void hideLoading();

    void showError();

    void hideError();

    void close();

    void showToast(String message);

    void setErrorCustomMsg(String subtitleMessage);

    void setFont();
}
