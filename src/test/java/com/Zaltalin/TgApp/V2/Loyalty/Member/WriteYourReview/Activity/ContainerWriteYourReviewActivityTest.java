/*
 * Checks the member's write-a-review screens on Robolectric against a fresh local backend, with
 * member 1001 logged in for loyalty. The container loads the club's review items. Its detail
 * button opens a list of classes still waiting for a review, which the first test reads. The
 * second test adds a review kind to the backend before the container is built, then checks that
 * the pager can be stepped to its last page.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.WriteYourReview.Activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.ListView;
import backend.Backend;
import com.Zaltalin.TgApp.Device;
import com.Zaltalin.TgApp.V2.Loyalty.LoyaltySession;
import com.Zaltalin.TgApp.V2.Loyalty.Member.WriteYourReview.Data.PendingFeedback;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ContainerWriteYourReviewActivityTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        LoyaltySession.member(backend, "1001");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void showsTheClassesWaitingForAReview() throws Exception {
        ContainerWriteYourReviewActivity reviews = Robolectric.buildActivity(ContainerWriteYourReviewActivity.class).setup().get();
        Device.waitIdle(backend, 10_000);
        Device.view(reviews, "btn_detail").performClick();
        Intent intent = shadowOf(reviews).getNextStartedActivity();
        WriteYourReviewDetailActivity detail = Robolectric.buildActivity(WriteYourReviewDetailActivity.class, intent).setup().get();
        ListView pending = (ListView) Device.view(detail, "lv_pendingFeedback");
        // Two classes wait for a review. The first row is the Pilates class, read through the
        // adapter's PendingFeedback item.
        assertEquals(2, pending.getAdapter().getCount());
        assertEquals("Pilates 02/12/2026", ((PendingFeedback) pending.getAdapter().getItem(0)).getTitle());
    }

    @Test
    public void everyPageCanBeSeenWhenTheClubRewardsTwoKindsOfReview() throws Exception {
        // Adds a second kind of review to the loyalty configuration the backend serves. The
        // container reads the configuration when it is created, so this must come before it is
        // built.
        backend.object("loyalty").getJSONArray("feedbackItems").put(new JSONObject().put("icon", "").put("title", "Valora al staff")
                .put("subtitle", "Cuéntanos").put("pageDescription", "Valora a tus entrenadores").put("points", "5 puntos"));
        ContainerWriteYourReviewActivity reviews = Robolectric.buildActivity(ContainerWriteYourReviewActivity.class).setup().get();
        Device.waitIdle(backend, 10_000);
        ViewPager pager = (ViewPager) Device.view(reviews, "viewPager");
        // Starts at 1 because page 0 is already shown. Each page is given time to load before the
        // next jump.
        for (int page = 1; page < pager.getAdapter().getCount(); page++) {
            pager.setCurrentItem(page, false);
            Device.waitIdle(backend, 1_000);
        }
        assertEquals(pager.getAdapter().getCount() - 1, pager.getCurrentItem());
    }
}
