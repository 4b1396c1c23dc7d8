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
import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ActivityDetailsV2Test {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        BookingTestSupport.signIn(backend, "1001");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private ActivityDetailsV2 openDetails(String title) throws Exception {
        BookingTestSupport.Host host = BookingTestSupport.open(backend);
        RecyclerView list = host.findViewById(R.id.recycler_view);
        View row = BookingTestSupport.row(list, title);
        assertNotNull(title, row);
        row.performClick();
        Intent intent = BookingTestSupport.nextStarted(host);
        assertEquals(ActivityDetailsV2.class.getName(), intent.getComponent().getClassName());
        ActivityDetailsV2 details = Robolectric.buildActivity(ActivityDetailsV2.class, intent).setup().get();
        Device.waitIdle(backend, 2000);
        return details;
    }

    private static boolean booked(JSONArray booked, String id) throws Exception {
        for (int i = 0; i < booked.length(); i++) if (booked.getString(i).equals(id)) return true;
        return false;
    }

    @Test
    public void bookingAClassTakesAPlaceAndOffersTheCalendar() throws Exception {
        ActivityDetailsV2 details = openDetails("BODY PUMP");
        assertEquals("Reservar mi plaza", ((TextView) Device.view(details, "btn_action")).getText().toString());

        Device.view(details, "btn_action").performClick();
        for (int i = 0; i < 100 && !booked(BookingTestSupport.schedule(backend, 7003).getJSONArray("booked"), "1001"); i++) Thread.sleep(50);
        Device.waitIdle(backend, 3000);

        assertTrue(booked(BookingTestSupport.schedule(backend, 7003).getJSONArray("booked"), "1001"));
        Intent next = BookingTestSupport.nextStarted(details);
        assertEquals(SaveEventCalendarActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(details.isFinishing());
    }

    @Test
    public void cancellingGivesThePlaceBack() throws Exception {
        BookingTestSupport.schedule(backend, 7001).getJSONArray("booked").put("1001");
        ActivityDetailsV2 details = openDetails("CICLO INDOOR");
        assertEquals("Cancelar reserva", ((TextView) Device.view(details, "btn_action")).getText().toString());

        Device.view(details, "btn_action").performClick();
        for (int i = 0; i < 100 && booked(BookingTestSupport.schedule(backend, 7001).getJSONArray("booked"), "1001"); i++) Thread.sleep(50);
        Device.waitIdle(backend, 3000);

        JSONArray left = BookingTestSupport.schedule(backend, 7001).getJSONArray("booked");
        assertFalse(booked(left, "1001"));
        assertEquals(2, left.length());
        assertTrue(details.isFinishing());
    }

    @Test
    public void aFullClassSaysSoAndRefusesTheBooking() throws Exception {
        BookingTestSupport.Host host = BookingTestSupport.open(backend);
        View row = BookingTestSupport.row((RecyclerView) host.findViewById(R.id.recycler_view), "YOGA");
        assertEquals("Clase completa, sin plazas", ((TextView) row.findViewById(R.id.tv_places)).getText().toString());

        row.performClick();
        ActivityDetailsV2 details = Robolectric.buildActivity(ActivityDetailsV2.class, BookingTestSupport.nextStarted(host)).setup().get();
        Device.waitIdle(backend, 2000);
        Device.view(details, "btn_action").performClick();
        for (int i = 0; i < 100 && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(50);
            Device.waitIdle(backend, 100);
        }

        assertEquals("La clase está completa, no quedan plazas libres.", ShadowToast.getTextOfLatestToast());
        assertEquals(2, BookingTestSupport.schedule(backend, 7002).getJSONArray("booked").length());
    }
}
