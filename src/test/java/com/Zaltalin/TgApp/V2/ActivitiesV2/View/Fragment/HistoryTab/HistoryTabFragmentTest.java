/*
 * Checks that the history tab lists the member's bookings under date headers. Class 7005 is booked
 * for member 1001 before the screen opens, the container's pager is moved to its third page and
 * the HistoryTabFragment's RecyclerView is looked up among the child fragments of the fragment in
 * content_frame. The list is then laid out by hand and its rows are read in order: a header for
 * tomorrow, a booked class that can still be cancelled, and an attended one.
 */
package com.Zaltalin.TgApp.V2.ActivitiesV2.View.Fragment.HistoryTab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import backend.Backend;
import com.Zaltalin.TgApp.Device;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.ActivitiesV2.BookingTestSupport;
import com.Zaltalin.TgApp.V2.ActivitiesV2.View.Fragment.ContainerTab.ActivitiesContainerV2Fragment;
import java.time.LocalDate;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HistoryTabFragmentTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = BookingTestSupport.startBackend();
        BookingTestSupport.signIn(backend, "1001");
    }

    @After
    public void tearDown() {
        if (backend != null) backend.stop();
    }

    @Test
    public void historyListsTheMembersBookingsByDate() throws Exception {
        // Added before the screen opens so that it is part of what the history loads.
        BookingTestSupport.schedule(backend, 7005).getJSONArray("booked").put("1001");
        BookingTestSupport.Host host = BookingTestSupport.open(backend);
        // pager is a static field on the container; the page is changed before the fragment lookup
        // below, and the history fragment is then expected among the children.
        ActivitiesContainerV2Fragment.pager.setCurrentItem(2);
        Device.waitIdle(backend, 3000);

        // The loop keeps the last HistoryTabFragment it finds; if there is none, list stays null
        // and the measure call fails.
        RecyclerView list = null;
        for (Fragment f : host.getSupportFragmentManager().findFragmentById(R.id.content_frame).getChildFragmentManager().getFragments()) {
            if (f instanceof HistoryTabFragment) list = f.getView().findViewById(R.id.recycler_view);
        }
        // Forces a measure and layout pass so getChildAt returns bound rows; without it the list
        // has no children.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        assertEquals(4, list.getAdapter().getItemCount());
        // The first row is a header whose title is tomorrow's date in LocalDate's ISO form,
        // year-month-day.
        assertEquals(LocalDate.now().plusDays(1).toString(), ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        // The row title holds more text before the class name, so only its end is compared.
        assertTrue(((TextView) list.getChildAt(1).findViewById(R.id.tv_title)).getText().toString().endsWith("CICLO INDOOR"));
        assertEquals("Cancelar reserva", ((TextView) list.getChildAt(1).findViewById(R.id.tv_state)).getText().toString());
        // Row 3 is a past class and shows the attended state instead of a cancel option.
        assertEquals("Asistida", ((TextView) list.getChildAt(3).findViewById(R.id.tv_state)).getText().toString());
    }
}
