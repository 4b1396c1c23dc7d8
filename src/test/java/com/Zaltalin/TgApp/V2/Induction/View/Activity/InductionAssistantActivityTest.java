/*
 * Robolectric tests drive the induction booking screens against a local backend that each test
 * starts and signs member 1001 into: the task list, then the slot list, then the cancel
 * confirmation. Each step builds an activity, waits for the backend to go idle, lays out a
 * RecyclerView to reach a row and clicks a button in it. The tests then follow the intent that was
 * started to reach the next screen. Assertions check what the rows show and what the backend
 * records for member 1001 under taskBookings.
 */
package com.Zaltalin.TgApp.V2.Induction.View.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import backend.Backend;
import com.Zaltalin.TgApp.Device;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.ActivitiesV2.BookingTestSupport;
import com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.SendCalendarData;
import com.Zaltalin.TgApp.V2.ActivitiesV2.View.Activity.SaveEventCalendarActivity;
import java.time.LocalDate;
import java.util.TimeZone;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InductionAssistantActivityTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = BookingTestSupport.startBackend();
        BookingTestSupport.signIn(backend, "1001");
    }

    @After
    public void tearDown() {
        // backend stays null when startBackend throws, and the guard keeps a NullPointerException
        // here from hiding that setup failure.
        if (backend != null) backend.stop();
    }

    /**
     * A RecyclerView attaches no child views until it is measured and laid out, so this forces an
     * exact 1080x4000 layout before reading child i. The tall height attaches several rows, so
     * index i matches the adapter position as long as the list is scrolled to the top.
     */
    private static View child(RecyclerView list, int i) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.getChildAt(i);
    }

    private JSONObject bookings() throws Exception {
        // Returns the member's bookings keyed by task id, such as "131", each holding the booked
        // dateTime.
        return backend.object("booking").getJSONObject("taskBookings").optJSONObject("1001");
    }

    /**
     * getNextStartedActivity removes the intent from the queue, so each started screen can be
     * followed only once. The target class is checked before the activity is built from that same
     * intent, and the wait lets the calls made by its setup finish.
     */
    private <T extends Activity> T follow(Activity from, Class<T> type) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, next).setup().get();
        Device.waitIdle(backend, 3000);
        return activity;
    }

    @Test
    public void bookingThenCancellingAnInductionAppointment() throws Exception {
        InductionAssistantActivity tasks = Robolectric.buildActivity(InductionAssistantActivity.class).setup().get();
        Device.waitIdle(backend, 3000);
        // Row 0 of the task list is the guided visit, which starts with no appointment.
        View visit = child((RecyclerView) tasks.findViewById(R.id.recycler_view), 0);
        assertEquals("VISITA GUIADA", ((TextView) visit.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("Sin cita", ((TextView) visit.findViewById(R.id.tv_state)).getText().toString());

        visit.performClick();
        InductionDetailAssistantActivity slots = follow(tasks, InductionDetailAssistantActivity.class);
        View header = child((RecyclerView) slots.findViewById(R.id.recycler_view), 0);
        // The slot list's position 0 is a header that has day navigation and no booking button.
        assertNull(header.findViewById(R.id.btn_booking));
        // Tomorrow, all the times are still to come whatever the hour.
        header.findViewById(R.id.btn_next).performClick();
        Device.waitIdle(backend, 3000);
        // Position 1 is the first slot after the header, and a slot row has no day navigation.
        View first = child((RecyclerView) slots.findViewById(R.id.recycler_view), 1);
        assertEquals("10:00", ((TextView) first.findViewById(R.id.tv_hour)).getText().toString());
        assertNull(first.findViewById(R.id.btn_next));
        first.findViewById(R.id.btn_booking).performClick();
        Device.waitIdle(backend, 3000);

        // The booking is stored as a local date-time with no zone: tomorrow's date followed by
        // T10:00:00 under task 131.
        assertEquals(LocalDate.now().plusDays(1) + "T10:00:00", bookings().getJSONObject("131").getString("dateTime"));
        // A successful booking goes on to the calendar save screen.
        assertEquals(SaveEventCalendarActivity.class.getName(), shadowOf(slots).getNextStartedActivity().getComponent().getClassName());

        // A new task list reloads from the backend, so its state reflects the booking just made.
        InductionAssistantActivity again = Robolectric.buildActivity(InductionAssistantActivity.class).setup().get();
        Device.waitIdle(backend, 3000);
        View booked = child((RecyclerView) again.findViewById(R.id.recycler_view), 0);
        assertEquals("Cita reservada", ((TextView) booked.findViewById(R.id.tv_state)).getText().toString());
        booked.performClick();
        InductionDetailAssistantActivity mine = follow(again, InductionDetailAssistantActivity.class);
        View slot = child((RecyclerView) mine.findViewById(R.id.recycler_view), 1);
        assertEquals("Cancelar cita", ((TextView) slot.findViewById(R.id.btn_booking)).getText().toString());
        slot.findViewById(R.id.btn_booking).performClick();
        // Cancelling opens a confirmation activity instead of cancelling at once.
        ConfirmCancelBookingTask confirm = follow(mine, ConfirmCancelBookingTask.class);
        confirm.findViewById(R.id.btn_yes).performClick();
        Device.waitIdle(backend, 3000);

        assertFalse(bookings().has("131"));
        assertTrue(confirm.isFinishing());
    }

    @Test
    public void theCalendarGetsTheLocalDayOfABookedTime() throws Exception {
        InductionAssistantActivity tasks = Robolectric.buildActivity(InductionAssistantActivity.class).setup().get();
        Device.waitIdle(backend, 3000);
        child((RecyclerView) tasks.findViewById(R.id.recycler_view), 0).performClick();
        InductionDetailAssistantActivity slots = follow(tasks, InductionDetailAssistantActivity.class);
        child((RecyclerView) slots.findViewById(R.id.recycler_view), 0).findViewById(R.id.btn_next).performClick();
        Device.waitIdle(backend, 3000);
        // Tomorrow's 17:30 UTC is 00:30 of the day after on a phone in Bangkok (UTC+7).
        int day = LocalDate.now().plusDays(2).getDayOfMonth();
        // The default zone is global to the JVM, so it is saved and then restored in finally,
        // which keeps later tests from running in Bangkok time.
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Bangkok"));
        try {
            // Row 3 of tomorrow's list is the 17:30 slot described above.
            child((RecyclerView) slots.findViewById(R.id.recycler_view), 3).findViewById(R.id.btn_booking).performClick();
            Device.waitIdle(backend, 3000);
        } finally {
            TimeZone.setDefault(zone);
        }
        // The calendar intent carries a SendCalendarData parcel under CALENDAR_DATA, and its day
        // must be the Bangkok day, two days from today.
        SendCalendarData event = shadowOf(slots).getNextStartedActivity().getParcelableExtra("CALENDAR_DATA");
        assertEquals(day, event.getDay());
    }
}
