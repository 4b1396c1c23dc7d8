/*
 * Contract for loading a lesson's bookings, searching members, booking a member in and validating
 * bookings. Results arrive through BookingRequestListener rather than return values, and cancel
 * methods exist for the pending calls.
 */
package com.Zaltalin.TgApp.V2.Staff.checkingV2.model;

import java.util.List;

public interface IBookingInteractorV2 {

    /**
     * One listener receives the outcomes of all request types. Member-search failures go to
     * onGetMemberError, separate from the general onError.
     */
    interface BookingRequestListener {
        void onSuccessGetBookingList(List<BookingV2> bookingList, ScheduleV2 schedule);
        void onSuccessNewValidatedBooking();
        void onSuccessValidatedBooking();
        void onError(String message);
        void onSuccessGetMembersList(List<MemberV2> memberList);
        void onGetMemberError();
    }

    void setCapacity(int capacity);
    void getBookingList(BookingRequestListener listener, int idSchedule);
    /**
     * This call returns its list directly, unlike the listener-based calls.
     */
    List<BookingV2> filterBooking(String queryName);
    void getMemberList(BookingRequestListener listener, String queryName);
    void bookingActivity(BookingRequestListener listener, int idSchedule, int idMember);
    void validateBooking(BookingRequestListener listener, int idSchedule, int idBooking);
    boolean hasValidationOnlyCurrentDay();
    void cancelBookingActivity();
    void cancelGetBookingsSchedules();
    void cancelGetMemberList();
    void cancelValidateBooking();
}
