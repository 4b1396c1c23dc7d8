/*
 * Drives the class-details screen against a local backend started for each test, signed in as
 * member 1001, and checks that booking, cancelling, a full class, a class already started and a
 * paid class each leave the expected entries in the backend's schedule "booked" arrays. Each test
 * reaches ActivityDetailsV2 by tapping a row in the schedule list that BookingTestSupport opens,
 * capturing the started intent and building the activity from that same intent. Results are read
 * back from the backend's JSON state, not only from the screen. Schedule edits must be made before
 * the list opens, because the screens load what the backend holds at that point.
 */
package com.Zaltalin.TgApp.V2.ActivitiesV2.View.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import backend.Backend;
import com.Zaltalin.TgApp.Device;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.ActivitiesV2.BookingTestSupport;
import com.Zaltalin.TgApp.V2.Common.Model.OriginGetCalendar;
import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import java.net.HttpURLConnection;
import java.net.URL;

@RunWith(RobolectricTestRunner.class)
public class ActivityDetailsV2Test {
    /**
     * Stays null when startBackend throws, which is why tearDown checks it before stopping.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        // A new backend per test; the tests edit the JSON objects BookingTestSupport.schedule
        // returns and expect the backend to serve those edits.
        backend = BookingTestSupport.startBackend();
        // Member 1001 is the id every booked check below looks for.
        BookingTestSupport.signIn(backend, "1001");
        // Today's classes start at the day's end, so that they are still to come whenever the tests run.
        for (int id = 7001; id <= 7004; id++) BookingTestSupport.schedule(backend, id).put("timeStart", "23:58").put("timeEnd", "23:59");
    }

    @After
    public void tearDown() {
        // Runs even when a test fails, so the next test's backend can start.
        if (backend != null) backend.stop();
    }

    /**
     * Taps the row whose title matches, fails with the title as the message when the row is
     * missing, checks that the tap started ActivityDetailsV2, and builds the screen from that same
     * intent so the extras the list set reach it.
     */
    private ActivityDetailsV2 openDetails(String title) throws Exception {
        BookingTestSupport.Host host = BookingTestSupport.open(backend);
        RecyclerView list = host.findViewById(R.id.recycler_view);
        View row = BookingTestSupport.row(list, title);
        assertNotNull(title, row);
        row.performClick();
        Intent intent = BookingTestSupport.nextStarted(host);
        assertEquals(ActivityDetailsV2.class.getName(), intent.getComponent().getClassName());
        ActivityDetailsV2 details = Robolectric.buildActivity(ActivityDetailsV2.class, intent).setup().get();
        // Waits for up to 2000 before returning, so the button text the screen sets from its
        // loaded data is in place when a test reads it.
        Device.waitIdle(backend, 2000);
        return details;
    }

    /**
     * Linear scan with string equality, so ids must be stored as strings; an empty array gives
     * false.
     */
    private static boolean booked(JSONArray booked, String id) throws Exception {
        for (int i = 0; i < booked.length(); i++) if (booked.getString(i).equals(id)) return true;
        return false;
    }

    @Test
    public void bookingAClassTakesAPlaceAndOffersTheCalendar() throws Exception {
        ActivityDetailsV2 details = openDetails("BODY PUMP");
        assertEquals("Reservar mi plaza", ((TextView) Device.view(details, "btn_action")).getText().toString());

        Device.view(details, "btn_action").performClick();
        // Booking finishes asynchronously; the screen finishing is the signal that the request was
        // answered, and checking the schedule earlier could race it.
        BookingTestSupport.await(backend, () -> details.isFinishing());

        assertTrue(booked(BookingTestSupport.schedule(backend, 7003).getJSONArray("booked"), "1001"));
        // After a booking the next screen started is the calendar offer, not a return to the list.
        Intent next = BookingTestSupport.nextStarted(details);
        assertEquals(SaveEventCalendarActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(details.isFinishing());
    }

    @Test
    public void theActionButtonOfAClassOpenedFromTheClubScheduleDoesNotCrash() throws Exception {
        BookingTestSupport.Host host = BookingTestSupport.open(backend);
        BookingTestSupport.row((RecyclerView) host.findViewById(R.id.recycler_view), "BODY PUMP").performClick();
        // The origin extra is added to the captured intent before the activity is built, so the
        // screen starts as if it were opened from the club schedule.
        Intent intent = BookingTestSupport.nextStarted(host).putExtra(OriginGetCalendar.ORIGIN_KEY, OriginGetCalendar.ORIGIN_CUSTOM);
        ActivityDetailsV2 details = Robolectric.buildActivity(ActivityDetailsV2.class, intent).setup().get();
        Device.waitIdle(backend, 2000);

        Device.view(details, "btn_action").performClick();
        // This check is negative: it waits only 500 and then expects no booking of 7003 for 1001.
        Device.waitIdle(backend, 500);

        assertFalse(booked(BookingTestSupport.schedule(backend, 7003).getJSONArray("booked"), "1001"));
    }

    @Test
    public void aClassOfTodayThatHasStartedCannotBeBooked() throws Exception {
        // Overrides the start time of 23:58 set in setUp, so the class has already started today
        // and the action button must be hidden.
        BookingTestSupport.schedule(backend, 7003).put("timeStart", "00:00");
        ActivityDetailsV2 details = openDetails("BODY PUMP");
        assertEquals(View.GONE, Device.view(details, "btn_action").getVisibility());
    }

    @Test
    public void cancellingGivesThePlaceBack() throws Exception {
        // Books 1001 into class 7001 before the list opens, so the screen offers cancelling
        // instead of booking.
        BookingTestSupport.schedule(backend, 7001).getJSONArray("booked").put("1001");
        ActivityDetailsV2 details = openDetails("CICLO INDOOR");
        assertEquals("Cancelar reserva", ((TextView) Device.view(details, "btn_action")).getText().toString());

        Device.view(details, "btn_action").performClick();
        BookingTestSupport.await(backend, () -> details.isFinishing());

        JSONArray left = BookingTestSupport.schedule(backend, 7001).getJSONArray("booked");
        assertFalse(booked(left, "1001"));
        // 1001 was appended to the fixture's entries; two are left after cancelling, so only this
        // member's place was removed.
        assertEquals(2, left.length());
        assertTrue(details.isFinishing());
    }

    @Test
    public void aFullClassSaysSoAndRefusesTheBooking() throws Exception {
        BookingTestSupport.Host host = BookingTestSupport.open(backend);
        View row = BookingTestSupport.row((RecyclerView) host.findViewById(R.id.recycler_view), "YOGA");
        // The list row already reports the class as full before the details screen opens.
        assertEquals("Clase completa, sin plazas", ((TextView) row.findViewById(R.id.tv_places)).getText().toString());

        row.performClick();
        ActivityDetailsV2 details = Robolectric.buildActivity(ActivityDetailsV2.class, BookingTestSupport.nextStarted(host)).setup().get();
        Device.waitIdle(backend, 2000);
        Device.view(details, "btn_action").performClick();
        // A refused booking does not finish the screen; the toast is the signal that the answer
        // came back.
        BookingTestSupport.await(backend, () -> ShadowToast.getLatestToast() != null);

        assertEquals("La clase está completa, no quedan plazas libres.", ShadowToast.getTextOfLatestToast());
        // Class 7002 still has exactly two entries, so the refused request took no place.
        assertEquals(2, BookingTestSupport.schedule(backend, 7002).getJSONArray("booked").length());
    }

    @Test
    public void aPaidClassAsksToBuyCreditsThenBooksWithThem() throws Exception {
        ActivityDetailsV2 details = openDetails("PILATES PREMIUM");
        assertEquals("Reservar por 2 créditos", ((TextView) Device.view(details, "btn_action")).getText().toString());
        Device.view(details, "btn_action").performClick();
        // With no credits the first tap raises a dialog offering to buy them instead of booking.
        BookingTestSupport.await(backend, () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Device.waitIdle(backend, 500);
        String page = BookingTestSupport.nextStarted(details).getDataString();
        // The page string doubles as the assertion message, so a failure prints the URL that was
        // actually opened.
        assertTrue(page, page.startsWith("http://localhost:8180/payments/") && page.endsWith("/12?redirect=credits"));
        // Nothing is booked until credits are bought.
        assertEquals(0, BookingTestSupport.schedule(backend, 7004).getJSONArray("booked").length());

        // The page URL already carries a query string, so the purchase parameter is appended with
        // "&"; getResponseCode sends the request and reads the status.
        HttpURLConnection buy = (HttpURLConnection) new URL(page + "&buy=5").openConnection();
        assertEquals(200, buy.getResponseCode());
        Device.view(details, "btn_action").performClick();
        BookingTestSupport.await(backend, () -> details.isFinishing());

        assertTrue(booked(BookingTestSupport.schedule(backend, 7004).getJSONArray("booked"), "1001"));
        // The member's credit balance in the backend's "booking" object is checked once the class
        // is booked with the bought credits.
        assertEquals(4, backend.object("booking").getJSONObject("credits").getInt("1001"));
    }
}
