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
     * Opens member selection for one lesson schedule, passing booking time-window settings and the
     * default room capacity.
     */
    void goToUserSelectionForChecking(LessonV2 lessonV2, String scheduleId, int confBookingHoursTlw, int confBookingMinutesTlw, int defaultRoomCapacity);

    /**
     *  DoubleFilter
     */

    void setFilter(SparseArray<String> typeStaff,
                   Set<Integer> typeStaffSelected,
                   SparseArray<String> typeGroup,
                   Set<Integer> typeGroupSelected);

    /**
     * Builds the filter views; reloadAllData controls whether data is fetched again afterwards.
     */
    void setupFilter(boolean reloadAllData);

}
