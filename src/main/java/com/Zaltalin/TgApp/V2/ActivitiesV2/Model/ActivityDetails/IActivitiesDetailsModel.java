/*
 * Contract between the activity detail screen and its model. The outer methods start or cancel
 * asynchronous requests and expose login data, the selected date, activity details and the loaded
 * places. The nested onFinishedListener is the way back: each request ends in one of its success
 * methods or in an error method carrying the code and message.
 */
package com.Zaltalin.TgApp.V2.ActivitiesV2.Model.ActivityDetails;

import com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.BookingPlaces;
import com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.CalendarDetailsDbo;
import com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.SendCalendarData;

import java.util.ArrayList;
import java.util.Date;

public interface IActivitiesDetailsModel {
    /**
     * Each request maps to its own success and error pair, and booking has an extra error method
     * for the no-credits case.
     */
    interface onFinishedListener {
        void onGetBookingPlacesSuccess(ArrayList<BookingPlaces> items);

        void onGetBookingPlacesError(String errorCode, String message);

        void onBookingActivitySuccess();

        /**
         * Kept apart from onBookingActivityError so the caller can react to missing credits
         * separately, for example by opening getUrlCredits.
         */
        void onNotCreditsBookingError();

        void onBookingActivityError(String errorCode, String message);

        void onDeleteBookingSuccess();

        void onDeleteBookingError(String errorCode, String message);

        void onAccessMemberSuccess();

        void onAccessMemberError(String errorCode, String message);
    }

    public int getIdCenter();

    public String getToken();

    public void setDateSelected(Date date);

    public Date getDateSelected();

    public void setCalendarDetailsDbo(CalendarDetailsDbo calendarDetailsDbo);

    public CalendarDetailsDbo getCalendarDetailsDbo();

    public SendCalendarData createCalendarDataObject();

    void getBookingPlaces(int idActivity);

    void cancelGetBookingPlaces();

    /**
     * True once the last loaded places include one in the reserved state, and false before any
     * load.
     */
    boolean isReservedPlaces();

    ArrayList<BookingPlaces> getPlaces();

    boolean isUserLogin();

    /**
     * The arguments are passed unchanged to the booking API call manager, with the model as its
     * callback.
     */
    void bookingActivity(boolean cache, int idActivity, String connectionClientId, boolean reservationWithSeats, int bookedSeat);

    void cancelPostBookingActivity();

    String getUrlCredits();

    void deleteBooking(int idActivity, String connectionClientId);

    void cancelDeleteBooking();

    void accessMember();

    void cancelAccessMember();
}
