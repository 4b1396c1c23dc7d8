/*
 * Declares the operations a booking-selection screen must provide to whatever drives it. These
 * cover loading and error states with a settable message, filling and clearing the booking and
 * member lists, and showing lesson data and capacity from a schedule. They also show or hide the
 * search view, the lists, the lesson info container and the add-member button, and move to QR
 * scanning or close the screen. Three boolean queries let the caller read the current view state,
 * such as whether the member list is shown, before deciding what to change.
 */
package com.Zaltalin.TgApp.V2.Staff.checkingV2.view;

import com.Zaltalin.TgApp.V2.Staff.attendanceV2.model.LessonV2;
import com.Zaltalin.TgApp.V2.Staff.checkingV2.model.BookingV2;
import com.Zaltalin.TgApp.V2.Staff.checkingV2.model.MemberV2;
import com.Zaltalin.TgApp.V2.Staff.checkingV2.model.ScheduleV2;
import com.getbase.floatingactionbutton.FloatingActionButton;

import java.util.List;

public interface IBookingSelectionViewV2 {
    void listener();

    void showLoading();

    void hideLoading();

    void showError();

    void hideError();

    void setErrorMessage(String errorMessage);

    void loadBookingList(List<BookingV2> bookingList);

    void clearMemberList();

    void loadMemberList(List<MemberV2> memberList);

    void loadLessonData(LessonV2 lesson);

    void updateCapacityInfo(ScheduleV2 schedule);

    void expandSearchView();

    void collapseSearchView();

    void hideBookingList();

    void showBookingList();

    void showMemberList();

    void hideMemberList();

    void enableSearch();

    void disableSearch();

    void hideAddMemberButton();

    void showAddMemberButton();

    void floatingCollapseMenu();

    boolean isShownSearchView();

    boolean shouldFilterInBookingList();

    boolean isShownMemberList();

    void setFont();

    void navigateToScanQR();

    void close();

    void showModalCapacityExceeded(MemberV2 memberV2);

    void setBackgroundStateActionButton(FloatingActionButton fabAddMember);

    void showLessonInfoContainer();

    void hideLesssonInfoContainer();

    void showNoPermissionsError();

    void askCameraPermissions();
}
