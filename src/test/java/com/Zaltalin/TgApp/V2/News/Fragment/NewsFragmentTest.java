/*
 * Robolectric tests for the news list that ViewContainerActivity shows when given menu option 12.
 * The first test checks that tapping the first row opens NewsDetails with the same title and
 * subtitle. The second checks that a news reply without its lists still hides the progress bar.
 * Before building the container, each test logs a member in through MemberSession against a
 * Backend that setUp starts and tearDown stops.
 */
package com.Zaltalin.TgApp.V2.News.Fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Instrumentation;
import android.content.Intent;
import android.os.Parcel;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import backend.Backend;
import com.Zaltalin.TgApp.Device;
import com.Zaltalin.TgApp.MemberSession;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.News.Activity.NewsDetails;
import com.Zaltalin.TgApp.V2.SeccionUsuario.Activity.ViewContainerActivity;
import androidx.test.platform.app.InstrumentationRegistry;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NewsFragmentTest {
    /**
     * A new Backend is started before each test, so a handler that one test installs with on(...)
     * is set on that test's instance only.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void theCentreNewsOpenInTheirDetails() throws Exception {
        MemberSession.member(backend, "socio@oxygen.test");
        // The OPTION_MENU extra picks the fragment the container shows; the assertion after the
        // wait proves that 12 selects NewsFragment.
        Intent news = new Intent(RuntimeEnvironment.getApplication(), ViewContainerActivity.class).putExtra("OPTION_MENU", 12);
        ViewContainerActivity container = Robolectric.buildActivity(ViewContainerActivity.class, news).setup().get();
        // Device.waitIdle runs before any view is read, so the news reply has reached the list
        // when the count and rows are checked.
        Device.waitIdle(backend, 10_000);
        assertTrue(container.getSupportFragmentManager().findFragmentById(R.id.frameLayout) instanceof NewsFragment);

        ListView list = container.findViewById(R.id.lv_news);
        assertTrue(list.getAdapter().getCount() > 0);
        // Row 0 is built through the adapter, and its title and subtitle become the values the
        // details screen must repeat.
        View row = list.getAdapter().getView(0, null, list);
        String title = ((TextView) row.findViewById(R.id.tv_title_news)).getText().toString();
        String subtitle = ((TextView) row.findViewById(R.id.tv_subtitle_news)).getText().toString();
        // the intent crosses to the new screen as a device sends it: parcelled when it is started
        Intent[] sent = new Intent[1];
        // onStartActivity returns null, which lets the start go on as usual, so the shadow still
        // records the intent for the class-name check further down.
        Instrumentation.ActivityMonitor device = new Instrumentation.ActivityMonitor() {
            @Override
            public Instrumentation.ActivityResult onStartActivity(Intent intent) {
                Parcel parcel = Parcel.obtain();
                intent.writeToParcel(parcel, 0);
                // The parcel is rewound after writing; without this, createFromParcel would read
                // from the end and rebuild nothing.
                parcel.setDataPosition(0);
                // The copy keeps only what survives parcelling, so any extra that cannot be
                // written to a Parcel fails the test here instead of passing unnoticed.
                sent[0] = Intent.CREATOR.createFromParcel(parcel);
                parcel.recycle();
                return null;
            }
        };
        InstrumentationRegistry.getInstrumentation().addMonitor(device);
        list.performItemClick(row, 0, 0);
        // The monitor is removed right after the click, so later activity starts in the same
        // instrumentation are not intercepted.
        InstrumentationRegistry.getInstrumentation().removeMonitor(device);

        Intent details = sent[0];
        assertEquals(NewsDetails.class.getName(), shadowOf(container).getNextStartedActivity().getComponent().getClassName());
        // The details screen is built from the parcelled copy, not the original intent, so it sees
        // the extras as a device would deliver them.
        NewsDetails screen = Robolectric.buildActivity(NewsDetails.class, details).setup().get();
        assertEquals(title, ((TextView) screen.findViewById(R.id.tv_title_news_detail)).getText().toString());
        assertEquals(subtitle, ((TextView) screen.findViewById(R.id.tv_subtitle_news_detail)).getText().toString());
    }

    @Test
    public void aNewsReplyWithoutItsListsEndsTheLoading() throws Exception {
        MemberSession.member(backend, "socio@oxygen.test");
        // The handler answers getItemsNoticias with a code "0" wrapper around an empty object, a
        // reply with none of the expected lists; pb_sync must still end up GONE.
        backend.on("/tgcustom/getItemsNoticias", call -> Backend.wrap("0", new JSONObject()));
        Intent news = new Intent(RuntimeEnvironment.getApplication(), ViewContainerActivity.class).putExtra("OPTION_MENU", 12);
        ViewContainerActivity container = Robolectric.buildActivity(ViewContainerActivity.class, news).setup().get();
        Device.waitIdle(backend, 10_000);
        assertEquals(View.GONE, container.findViewById(R.id.pb_sync).getVisibility());
    }
}
