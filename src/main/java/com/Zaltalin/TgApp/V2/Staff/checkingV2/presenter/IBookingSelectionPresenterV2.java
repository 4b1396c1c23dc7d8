/*
 * Lists what the booking-selection screen tells its presenter: setup and teardown, member search
 * and booking, booking validation, navigation, floating-menu clicks, camera-permission results, a
 * list reload and dismissal of the capacity modal. initialize is expected before the other calls,
 * since the implementation reads the state stored there.
 */
package com.Zaltalin.TgApp.V2.Staff.checkingV2.presenter;

import com.Zaltalin.TgApp.V2.Staff.attendanceV2.model.LessonV2;
import com.Zaltalin.TgApp.V2.Staff.checkingV2.model.BookingV2;
import com.Zaltalin.TgApp.V2.Staff.checkingV2.model.MemberV2;

public interface IBookingSelectionPresenterV2
{
    void initialize(LessonV2 selectedLesson, String selectedDate, int year, int month, int day);

    void destroy();

    void onSearchActionButtonClicked();

    void onSearchMember(String queryName);

    void onSelectedMemberClicked(MemberV2 member);

    void onHomeBackButtonPressed();

    void bookActivity(MemberV2 member);

    void onSelectedBookingClicked(BookingV2 selectedBooking);

    void onMenuItemActionCollapse();

    void onClickListener(int id);

    void onCameraPermissionsGranted();

    void onCameraPermissionsDenied();

    void onGetBookingList();

    void cancelModalCapacityExceeded();

}
