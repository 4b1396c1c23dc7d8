/*
 * Holds the state and remote requests behind an activity detail screen. The constructor reads the
 * login token, center id and member id once from the "PreferenciaLogin" preferences. The caller
 * sets the selected date and activity details. Places, booking, booking deletion and member access
 * requests start through four API call managers, each given this object as its callback. Each
 * callback result is turned into a call on the onFinishedListener passed to the constructor, and
 * two error codes are remapped on the way. createCalendarDataObject and accessMember read
 * calendarDetailsDbo directly, so setCalendarDetailsDbo, and setDateSelected for the former, must
 * run first.
 */
package com.Zaltalin.TgApp.V2.ActivitiesV2.Model.ActivityDetails;

import android.content.Context;
import android.content.SharedPreferences;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.BookingPlaces;
import com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.CalendarDetailsDbo;
import com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.SendCalendarData;
import com.Zaltalin.TgApp.V2.ActivitiesV2.Repository.Api.AccessMember.AccessMemberApiCallManager;
import com.Zaltalin.TgApp.V2.ActivitiesV2.Repository.Api.AccessMember.IAccessMemberCallback;
import com.Zaltalin.TgApp.V2.ActivitiesV2.Repository.Api.CancelBooking.DeleteBookingApiCallManager;
import com.Zaltalin.TgApp.V2.ActivitiesV2.Repository.Api.CancelBooking.IDeleteBookingCallback;
import com.Zaltalin.TgApp.V2.ActivitiesV2.Repository.Api.GetBookingPlaces.BookingPlacesApiCallManager;
import com.Zaltalin.TgApp.V2.ActivitiesV2.Repository.Api.GetBookingPlaces.IGetBookingPlacesCallback;
import com.Zaltalin.TgApp.V2.ActivitiesV2.Repository.Api.PostBookActivity.BookActivityApiCallManager;
import com.Zaltalin.TgApp.V2.ActivitiesV2.Repository.Api.PostBookActivity.IPostBookActivityCallback;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.StringTokenizer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivitiesDetailsModelImpl implements IActivitiesDetailsModel, IGetBookingPlacesCallback, IPostBookActivityCallback,
        IDeleteBookingCallback, IAccessMemberCallback {

    /**
     * Compared as text with the booking error code, so the error code "7033" sends
     * onNotCreditsBookingError instead of the generic booking error.
     */
    public static final int CODE_ERROR_NOT_CREDITS = 7033;
    private String token = "";
    /**
     * Replaced in the constructor by the "idCentro" preference, which falls back to -1 when
     * missing.
     */
    private int idCenter = 0;

    private Date date;
    private CalendarDetailsDbo calendarDetailsDbo;

    private onFinishedListener listener;

    private BookingPlacesApiCallManager bookingPlacesApiCallManager;
    private BookActivityApiCallManager bookActivityApiCallManager;
    private DeleteBookingApiCallManager deleteBookingApiCallManager;
    private AccessMemberApiCallManager accessMemberApiCallManager;

    /**
     * Filled only by onGetBookingPlacesSuccess, which clears it first. The same list instance goes
     * to the listener and is returned by getPlaces, so holders of it see later reloads.
     */
    private ArrayList<BookingPlaces> itemsPlaces;
    private String idMember;
    /**
     * Access error code that onAccessMemberError reports as a success.
     */
    private final String USER_ALREADY_ACCESSED_ACTIVITY = "7008";

    public ActivitiesDetailsModelImpl(onFinishedListener listener) {
        this.listener = listener;
        bookingPlacesApiCallManager = new BookingPlacesApiCallManager();
        bookActivityApiCallManager = new BookActivityApiCallManager();
        deleteBookingApiCallManager = new DeleteBookingApiCallManager();
        accessMemberApiCallManager = new AccessMemberApiCallManager();

        itemsPlaces = new ArrayList<>();

        // Read once here, so a later login or logout does not change token, idCenter or idMember,
        // unlike isUserLogin, which reads the preference again on every call.
        SharedPreferences prefs = ClassApplication.getContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
        token = prefs.getString("accessToken", "");
        idCenter = prefs.getInt("idCentro", -1);
        idMember = prefs.getString("idSocio", "");
    }

    @Override
    public int getIdCenter() {
        return idCenter;
    }

    @Override
    public String getToken() {
        return token;
    }

    @Override
    public void setDateSelected(Date date) {
        this.date = date;
    }

    @Override
    public Date getDateSelected() {
        return date;
    }

    @Override
    public void setCalendarDetailsDbo(CalendarDetailsDbo calendarDetailsDbo) {
        this.calendarDetailsDbo = calendarDetailsDbo;
    }

    @Override
    public CalendarDetailsDbo getCalendarDetailsDbo() {
        // Falls back to a new empty object so callers never get null, but the fallback is not
        // stored, and methods reading the field directly still see null.
        return calendarDetailsDbo != null ? calendarDetailsDbo : new CalendarDetailsDbo();
    }

    /**
     * Crea un objeto con la informacion del evento del calendario
     */
    @Override
    public SendCalendarData createCalendarDataObject() {
        // Times are split on ":", so "09:30" gives "09" and "30", parsed to 9 and 30, and
        // "09:30:00" also gives 9 and 30 because extra tokens are ignored. A time with no ":"
        // makes the second nextToken throw NoSuchElementException.
        StringTokenizer stringTokenizerTimeStart = new StringTokenizer(calendarDetailsDbo.getTimeStart(), ":");
        String startHour = stringTokenizerTimeStart.nextToken();
        String startMinute = stringTokenizerTimeStart.nextToken();


        StringTokenizer stringTokenizerEndTime = new StringTokenizer(calendarDetailsDbo.getTimeEnd(), ":");
        String endHour = stringTokenizerEndTime.nextToken();
        String endMinute = stringTokenizerEndTime.nextToken();

        // The activity name is upper-cased. One is added to the month because Calendar.MONTH
        // counts from zero, so a March date yields 2 and is sent as 3.
        return new SendCalendarData(calendarDetailsDbo.getActivity().getName().toUpperCase(),
                Funciones.toCalendar(date).get(Calendar.YEAR),
                Funciones.toCalendar(date).get(Calendar.MONTH) + 1,
                Funciones.toCalendar(date).get(Calendar.DATE),
                Integer.parseInt(startHour),
                Integer.parseInt(startMinute),
                Integer.parseInt(endHour),
                Integer.parseInt(endMinute));
    }

    @Override
    public void getBookingPlaces(int idActivity) {
        // Each request or cancel method runs only when its manager exists and otherwise does
        // nothing, with no callback to the listener.
        if (bookingPlacesApiCallManager != null) {
            bookingPlacesApiCallManager.getBookingPlaces(this, idActivity);
        }
    }

    @Override
    public void cancelGetBookingPlaces() {
        if (bookingPlacesApiCallManager != null) {
            bookingPlacesApiCallManager.cancelGetBookingPlaces();
        }
    }

    @Override
    public boolean isReservedPlaces() {
        // Stops at the first place whose state is 2, so the result is true if any place has that
        // state and false for an empty or unloaded list.
        boolean isReservedPlaces = false;
        if (itemsPlaces != null && itemsPlaces.size() > 0) {
            for (BookingPlaces bookingPlaces : itemsPlaces) {
                if (bookingPlaces.getState() == 2) {
                    //Si encontramos un estado de una plaza reservada salimos
                    isReservedPlaces = true;
                    break;
                }
            }
        }
        return isReservedPlaces;
    }

    /**
     * IGetBookingPlacesCallback
     */

    @Override
    public void onGetBookingPlacesSuccess(JSONObject response) {
        try {
            // Clearing first keeps repeated loads from piling up. The nested arrays are flattened
            // in order, so inner arrays of 3 and 2 places give 5 entries. If parsing throws, the
            // listener is not called and the list keeps whatever was added before the failure.
            itemsPlaces.clear();
            JSONArray jsonArrayData = response.getJSONArray("[]");
            for (int i = 0; i < jsonArrayData.length(); i++) {
                JSONArray places = (JSONArray) jsonArrayData.get(i);
                for (int j = 0; j < places.length(); j++) {
                    JSONObject jsonObject = (JSONObject) places.get(j);
                    itemsPlaces.add(new BookingPlaces(jsonObject));
                }
            }
            if (listener != null) {
                listener.onGetBookingPlacesSuccess(itemsPlaces);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetBookingError(String errorCode, String message) {
        if (listener != null) {
            listener.onGetBookingPlacesError(errorCode, message);
        }
    }

    @Override
    public ArrayList<BookingPlaces> getPlaces() {
        return itemsPlaces;
    }

    @Override
    public boolean isUserLogin() {
        // Reads the preference anew on each call, so it reflects the current login state rather
        // than the token cached in the constructor.
        String accesstoken = ClassApplication.getContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE).getString("accessToken", "");
        return !accesstoken.isEmpty();
    }


    /**
     * IPostBookActivityCallback
     */

    @Override
    public void bookingActivity(boolean cache, int idActivity, String connectionClientId, boolean reservationWithSeats, int bookedSeat) {
        if (bookActivityApiCallManager != null) {
            bookActivityApiCallManager.postBookActivity(this, cache, idActivity, connectionClientId, reservationWithSeats, bookedSeat);
        }
    }

    @Override
    public void cancelPostBookingActivity() {
        if (bookActivityApiCallManager != null) {
            bookActivityApiCallManager.cancelPostBookActivity();
        }
    }

    @Override
    public void onPostBookActivitySuccess(JSONObject response) {
        if (listener != null) {
            listener.onBookingActivitySuccess();
        }
    }

    @Override
    public void onPostBookActivityError(String errorCode, String message) {
        if (listener != null) {
            // Any error code other than the no-credits one is forwarded to the listener with its
            // message. The no-credits path drops the message.
            if (String.valueOf(CODE_ERROR_NOT_CREDITS).equals(errorCode)) {
                listener.onNotCreditsBookingError();
            } else {
                listener.onBookingActivityError(errorCode, message);
            }
        }
    }

    /**
     * IDeleteBookingCallback
     */

    @Override
    public String getUrlCredits() {
        // Formats the cached token and idCenter into the base payments string resource, then
        // appends the credits redirect query resource.
        return ClassApplication.getContext().getString(R.string.url_base_payments, token, idCenter)
                + ClassApplication.getContext().getString(R.string.url_base_payments_query_redirect_credits);
    }

    @Override
    public void deleteBooking(int idActivity, String connectionClientId) {
        if (deleteBookingApiCallManager != null) {
            deleteBookingApiCallManager.deteleBooking(this, idActivity, connectionClientId);
        }
    }

    @Override
    public void cancelDeleteBooking() {
        if (deleteBookingApiCallManager != null) {
            deleteBookingApiCallManager.cancelDeleteBooking();
        }
    }

    @Override
    public void onDeleteBookingSuccess(JSONObject response) {
        if (listener != null) {
            listener.onDeleteBookingSuccess();
        }
    }

    @Override
    public void onDeleteBookingError(String errorCode, String message) {
        if (listener != null) {
            listener.onDeleteBookingError(errorCode, message);
        }
    }

    /*
     * IAccessMemberCallback
     */

    @Override
    public void accessMember() {
        if (accessMemberApiCallManager != null) {
            // Uses the field directly, so calling this before setCalendarDetailsDbo throws a
            // NullPointerException.
            accessMemberApiCallManager.onAccessMember(this, calendarDetailsDbo.getId());
        }
    }

    @Override
    public void cancelAccessMember() {
        if (accessMemberApiCallManager != null) {
            accessMemberApiCallManager.cancelAccessMember();
        }
    }

    @Override
    public void onAccessMemberSuccess() {
        if (listener != null) {
            listener.onAccessMemberSuccess();
        }
    }

    @Override
    public void onAccessMemberError(String errorCode, String message) {
        if (listener != null) {
            // The already-accessed code "7008" is reported as onAccessMemberSuccess, with its
            // message dropped. Every other code goes to onAccessMemberError.
            if (USER_ALREADY_ACCESSED_ACTIVITY.equals(errorCode)) {
                listener.onAccessMemberSuccess();
            } else {
                listener.onAccessMemberError(errorCode, message);
            }
        }
    }

}
