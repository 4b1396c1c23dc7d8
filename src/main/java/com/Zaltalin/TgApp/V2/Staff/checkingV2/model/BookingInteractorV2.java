/*
 * Wraps four network calls for a lesson's check-in and turns their callbacks into
 * BookingRequestListener events: fetching a schedule's bookings, searching members by name,
 * booking a member into the schedule and validating an existing booking. The last fetched booking
 * list is kept in memory and serves local name filtering without another request. Booking a member
 * chains into a fresh fetch, so both the cached list and the listener see the new booking. Each
 * request has a matching cancel method that stops only that manager's call.
 */
package com.Zaltalin.TgApp.V2.Staff.checkingV2.model;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Staff.checkingV2.model.dto.MemberDtoV3;
import com.Zaltalin.TgApp.V2.Staff.checkingV2.model.parser.GetBookingParser;
import com.Zaltalin.TgApp.V2.Staff.checkingV2.repository.Api.GetBookingsSchedules.GetBookingsSchedulesApiCallManager;
import com.Zaltalin.TgApp.V2.Staff.checkingV2.repository.Api.GetBookingsSchedules.IGetBookingsSchedulesCallback;
import com.Zaltalin.TgApp.V2.Staff.checkingV2.repository.Api.PostBookActivity.IPostBookActivityCallback;
import com.Zaltalin.TgApp.V2.Staff.checkingV2.repository.Api.PostBookActivity.PostBookActivityApiCallManager;
import com.Zaltalin.TgApp.V2.Staff.checkingV2.repository.Api.PostSearchUser.IPostSearchUserCallback;
import com.Zaltalin.TgApp.V2.Staff.checkingV2.repository.Api.PostSearchUser.PostSearchUserApiCallManager;
import com.Zaltalin.TgApp.V2.Staff.checkingV2.repository.Api.PostValidateActivity.IPostValidateBookingCallback;
import com.Zaltalin.TgApp.V2.Staff.checkingV2.repository.Api.PostValidateActivity.PostValidateBookingApiCallManager;
import com.Zaltalin.TgApp.V2.Staff.common.data.StaffMenuPreferences;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Bookings of a lesson for the check-in: the list, the member search, booking a member and validating a booking.
 */
public class BookingInteractorV2 implements IBookingInteractorV2 {

    private final GetBookingsSchedulesApiCallManager getBookingsSchedulesApiCallManager = new GetBookingsSchedulesApiCallManager();
    private final PostSearchUserApiCallManager postSearchUserApiCallManager = new PostSearchUserApiCallManager();
    private final PostBookActivityApiCallManager postBookActivityApiCallManager = new PostBookActivityApiCallManager();
    private final PostValidateBookingApiCallManager postValidateBookingApiCallManager = new PostValidateBookingApiCallManager();

    /**
     * Replaced as a whole on each successful fetch whose result code is "0"; empty until then, so
     * filterBooking returns nothing before the first fetch.
     */
    private List<BookingV2> bookingList = new ArrayList<>();
    private int capacity;

    @Override
    public void setCapacity(int capacity) {
        this.capacity = capacity;
    }

    @Override
    public void getBookingList(final BookingRequestListener listener, int idSchedule) {
        getBookingsSchedulesApiCallManager.getBookingsSchedules(new IGetBookingsSchedulesCallback() {
            @Override
            public void onGetBookingsSchedulesSuccess(JSONObject response) {
                GetBookingParser parser = new GetBookingParser(response);
                // Success is the result code "0" inside a successful response; any other code
                // keeps the old list and yields a generic localized error instead of the server
                // text.
                if ("0".equals(parser.getResult())) {
                    bookingList = parser.getBookingList();
                    listener.onSuccessGetBookingList(bookingList, parser.getSchedule());
                } else {
                    listener.onError(ClassApplication.getContext().getString(R.string.staff_checking_error_bookings));
                }
            }

            @Override
            public void onGetBookingsSchedulesError(String errorCode, String description) {
                // Request failures pass the server's description to the listener unchanged.
                listener.onError(description);
            }
        }, idSchedule);
    }

    @Override
    public List<BookingV2> filterBooking(String queryName) {
        // Both sides are lower-cased with the default locale, which makes this a case-insensitive
        // substring test: the query "AN" keeps "Ana" and "Juliana". An empty query keeps every
        // booking that has a non-null name.
        String query = queryName.toLowerCase(Locale.getDefault());
        List<BookingV2> filteredList = new ArrayList<>();
        for (BookingV2 booking : bookingList) {
            // Bookings without a name never match.
            if (booking.getName() != null && booking.getName().toLowerCase(Locale.getDefault()).contains(query)) {
                filteredList.add(booking);
            }
        }
        return filteredList;
    }

    @Override
    public void getMemberList(final BookingRequestListener listener, String queryName) {
        postSearchUserApiCallManager.searchUser(new IPostSearchUserCallback() {
            @Override
            public void onPostSearchUserSuccess(JSONObject response) {
                try {
                    // Parses the "members" array into DTOs and maps each one to a MemberV2
                    // carrying only id, name, last name and photo URL; an empty array gives an
                    // empty list on the success path.
                    List<MemberDtoV3> members = new Gson().fromJson(response.getJSONArray("members").toString(),
                            new TypeToken<List<MemberDtoV3>>() {}.getType());
                    List<MemberV2> memberList = new ArrayList<>();
                    for (MemberDtoV3 member : members) {
                        memberList.add(new MemberV2(member.getId(), member.getName(), member.getLastName(), member.getUrlPhoto()));
                    }
                    listener.onSuccessGetMembersList(memberList);
                } catch (Exception error) {
                    listener.onGetMemberError();
                }
            }

            @Override
            public void onPostSearchUserError(String errorCode, String message) {
                listener.onGetMemberError();
            }
        }, queryName);
    }

    @Override
    public void bookingActivity(final BookingRequestListener listener, final int idSchedule, int idMember) {
        postBookActivityApiCallManager.bookActivity(new IPostBookActivityCallback() {
            @Override
            public void onGetBookActivitySuccess(JSONObject response) {
                // The response body is not read. Success is signalled first, then the list is
                // fetched again, so the listener later also receives onSuccessGetBookingList or
                // onError for that fetch.
                listener.onSuccessNewValidatedBooking();
                getBookingList(listener, idSchedule);
            }

            @Override
            public void onGetBookActivityError(String errorCode, String message) {
                listener.onError(message);
            }
        }, idSchedule, idMember);
    }

    @Override
    public void validateBooking(final BookingRequestListener listener, int idSchedule, int idBooking) {
        postValidateBookingApiCallManager.validateBookActivity(new IPostValidateBookingCallback() {
            @Override
            public void onPostValidateBookingActivitySuccess(JSONObject response) {
                // Unlike bookingActivity, no refetch follows, so the cached booking list is not
                // updated here.
                listener.onSuccessValidatedBooking();
            }

            @Override
            public void onPostValidateBookingActivityError(String errorCode, String message) {
                listener.onError(message);
            }
        }, idSchedule, idBooking);
    }

    @Override
    public boolean hasValidationOnlyCurrentDay() {
        // Reads the staff setting from preferences on every call; nothing is cached in this class.
        return StaffMenuPreferences.hasValidationCurrentDay();
    }

    @Override
    public void cancelBookingActivity() {
        postBookActivityApiCallManager.cancelBookActivity();
    }

    @Override
    public void cancelGetBookingsSchedules() {
        getBookingsSchedulesApiCallManager.cancelGetBookingsSchedules();
    }

    @Override
    public void cancelGetMemberList() {
        postSearchUserApiCallManager.cancelPostSearchUser();
    }

    @Override
    public void cancelValidateBooking() {
        postValidateBookingApiCallManager.cancelValidateBookingActivity();
    }
}
