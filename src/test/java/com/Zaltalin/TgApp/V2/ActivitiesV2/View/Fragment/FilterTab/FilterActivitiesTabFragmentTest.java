/*
 * Applies a group filter in the filters tab and checks that the classes tab then lists only that
 * group's classes. Both tabs are child fragments of the fragment in content_frame: list picks a
 * tab's RecyclerView by fragment type, and row forces a layout so rows exist and can be matched by
 * their text. The clicks must come in order: open the group filter, choose its option, then press
 * the filter button, with a wait after each so the next lookup sees the updated list.
 */
package com.Zaltalin.TgApp.V2.ActivitiesV2.View.Fragment.FilterTab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import backend.Backend;
import com.Zaltalin.TgApp.Device;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.ActivitiesV2.BookingTestSupport;
import com.Zaltalin.TgApp.V2.ActivitiesV2.View.Fragment.ActivitiesTab.ActivitiesTabFragment;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FilterActivitiesTabFragmentTest {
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

    /**
     * Walks the child fragments of the fragment in content_frame and returns the first one's list;
     * null when no fragment of that type is attached.
     */
    private static RecyclerView list(BookingTestSupport.Host host, Class<?> type) {
        for (Fragment f : host.getSupportFragmentManager().findFragmentById(R.id.content_frame).getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f.getView().findViewById(R.id.recycler_view);
        }
        return null;
    }

    private static View row(RecyclerView list, String text) {
        // Without a measure and layout pass the RecyclerView has no children; 1080 by 4000 pixels
        // is enough room for the rows, and only rows that fit in it are searched.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            // Filter rows carry their text in check_activity and class rows in tv_title, so both
            // are tried; the comparison ignores case.
            TextView t = child.findViewById(R.id.check_activity);
            if (t == null) t = child.findViewById(R.id.tv_title);
            if (t != null && t.getText().toString().equalsIgnoreCase(text)) return child;
        }
        return null;
    }

    @Test
    public void filteringByGroupLeavesOnlyItsClasses() throws Exception {
        BookingTestSupport.Host host = BookingTestSupport.open(backend);
        RecyclerView filters = list(host, FilterActivitiesTabFragment.class);
        View group = row(filters, "Grupo de actividad");
        assertNotNull(group);
        group.performClick();
        // Tapping the group row changes the list, and the next row call lays it out again so the
        // option just shown can be found.
        Device.waitIdle(backend, 500);
        // There is no null check here: a missing option ends the test with a NullPointerException.
        row(filters, "Cuerpo y mente").performClick();
        Device.waitIdle(backend, 500);
        host.findViewById(R.id.btn_filter).performClick();
        Device.waitIdle(backend, 2000);

        RecyclerView classes = list(host, ActivitiesTabFragment.class);
        assertNotNull(BookingTestSupport.row(classes, "YOGA"));
        assertNotNull(BookingTestSupport.row(classes, "PILATES PREMIUM"));
        assertNull(BookingTestSupport.row(classes, "BODY PUMP"));
        // A count of exactly 2 shows that no class other than YOGA and PILATES PREMIUM passed the
        // filter.
        assertEquals(2, classes.getAdapter().getItemCount());
    }
}
