/*
 * Checks the member's club visit flow on Robolectric against a fresh local backend, with member
 * 1001 logged in for loyalty. scan() feeds the points-summary fragment the result a QR scan would
 * deliver. It then follows the intent the fragment starts into the check-in screen and waits until
 * that screen shows a title. The tests check the title and the points the backend recorded for a
 * first visit, a repeated one and an unknown code. They also check the monthly progress screen,
 * and that the visit pager reaches its last page once the backend lists one more kind of visit.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.AttendClub.Activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;
import android.widget.TextView;
import backend.Backend;
import com.Zaltalin.TgApp.Device;
import com.Zaltalin.TgApp.V2.Common.Activity.LoyaltyScanQRActivity;
import com.Zaltalin.TgApp.V2.Loyalty.LoyaltySession;
import com.Zaltalin.TgApp.V2.Loyalty.Member.SummaryPoints.Fragment.TabSummaryPointsFragment;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AttendClubQRActivityTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        // Both calls happen before any screen is built. Loyalty screens read the session when they
        // are created.
        LoyaltySession.member(backend, "1001");
        LoyaltySession.enableClicks();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private static String text(Activity activity, String id) {
        // Fails with a NullPointerException if the view id is not found or is not a TextView.
        return ((TextView) Device.view(activity, id)).getText().toString();
    }

    /** The points summary gets the text the QR scanner read and opens the check-in screen with it. */
    private AttendClubQRActivity scan(String qrText) throws Exception {
        // Stands in for the scanner screen by handing the fragment its result directly. 6156 is
        // the request code, RESULT_QR_READED the result code and QR_TEXT carries the text that was
        // read.
        TabSummaryPointsFragment summary = new TabSummaryPointsFragment();
        AppCompatActivity host = LoyaltySession.host(summary);
        summary.onActivityResult(6156, LoyaltyScanQRActivity.RESULT_QR_READED, new Intent().putExtra("QR_TEXT", qrText));
        Intent intent = shadowOf(host).getNextStartedActivity();
        AttendClubQRActivity activity = Robolectric.buildActivity(AttendClubQRActivity.class, intent).setup().get();
        // An empty title means the backend has not answered yet.
        LoyaltySession.waitFor(backend, () -> !text(activity, "tv_title").isEmpty());
        return activity;
    }

    @Test
    public void theClubQrRegistersOneVisitADayAndEarnsItsPoints() throws Exception {
        AttendClubQRActivity activity = scan("OXYGEN-CLUB-12");
        assertEquals("¡VISITA REGISTRADA!", text(activity, "tv_title"));
        JSONObject member = LoyaltySession.state(backend, "m:1001");
        // The first visit of the day brings the member to 160 points.
        assertEquals(160, member.getInt("points"));

        Device.view(activity, "btn_positive").performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        AttendClubDetailActivity progress = Robolectric.buildActivity(AttendClubDetailActivity.class, detail).setup().get();
        LoyaltySession.waitFor(backend, () -> !text(progress, "tv_valueVisits").isEmpty());
        // One visit out of the 12 the month counts, and the list has exactly one row for it.
        assertEquals("1 / 12", text(progress, "tv_valueVisits"));
        assertEquals(1, ((ListView) Device.view(progress, "lv_visits")).getAdapter().getCount());

        // Two more scans: the same code again and then an unknown code. Neither one adds points or
        // another visit, so the counts below stay at 160 and 1.
        assertEquals("VISITA YA REGISTRADA", text(scan("OXYGEN-CLUB-12"), "tv_title"));
        assertEquals("CÓDIGO NO VÁLIDO", text(scan("OTRO-CODIGO"), "tv_title"));
        assertEquals(160, member.getInt("points"));
        assertEquals(1, member.getJSONArray("visits").length());
    }

    @Test
    public void theVisitsScreenOpensTheMonthlyProgress() throws Exception {
        ContainerAttendClubActivity visits = Robolectric.buildActivity(ContainerAttendClubActivity.class).setup().get();
        Device.waitIdle(backend, 10_000);
        Device.view(visits, "btn_detail").performClick();
        Intent detail = shadowOf(visits).getNextStartedActivity();
        AttendClubDetailActivity progress = Robolectric.buildActivity(AttendClubDetailActivity.class, detail).setup().get();
        // Without a scan the progress screen starts at 0 of 12 visits and shows the 50 points the
        // club gives.
        assertEquals("0 / 12", text(progress, "tv_valueVisits"));
        assertEquals("50 puntos", text(progress, "tv_valuePoints"));
    }

    @Test
    public void everyPageCanBeSeenWhenTheClubHasThreeKindsOfVisit() throws Exception {
        // Adds one more kind of visit to the loyalty configuration the backend serves, so the
        // pager has three pages. It must be added before the container is built, which loads the
        // configuration when it is created.
        backend.object("loyalty").getJSONArray("visitItems").put(new JSONObject().put("icon", "").put("title", "Clase dirigida")
                .put("text", "Cada clase suma").put("pageDescription", "Asiste a una clase dirigida").put("points", "5 puntos"));
        ContainerAttendClubActivity visits = Robolectric.buildActivity(ContainerAttendClubActivity.class).setup().get();
        Device.waitIdle(backend, 10_000);
        ViewPager pager = (ViewPager) Device.view(visits, "viewPager");
        // Jumps straight to each page without smooth scrolling and lets each page load. The last
        // index reached must equal count - 1.
        for (int page = 1; page < pager.getAdapter().getCount(); page++) {
            pager.setCurrentItem(page, false);
            Device.waitIdle(backend, 1_000);
        }
        assertEquals(pager.getAdapter().getCount() - 1, pager.getCurrentItem());
    }
}
