package com.Zaltalin.TgApp.V2.Loyalty.Member.WriteYourReview.Activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import backend.Backend;
import com.Zaltalin.TgApp.Device;
import com.Zaltalin.TgApp.V2.Loyalty.LoyaltySession;
import com.Zaltalin.TgApp.V2.Loyalty.Member.WriteYourReview.Data.PendingFeedback;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Member 1001's pending reviews, tested against a backend started fresh for each test.
 */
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
        // The detail button is pressed only after the container's load has settled.
        Device.waitIdle(backend, 10_000);
        Device.view(reviews, "btn_detail").performClick();
        Intent intent = shadowOf(reviews).getNextStartedActivity();
        // Built from the started intent so the detail screen receives what the container passed
        // it.
        WriteYourReviewDetailActivity detail = Robolectric.buildActivity(WriteYourReviewDetailActivity.class, intent).setup().get();
        ListView pending = (ListView) Device.view(detail, "lv_pendingFeedback");
        assertEquals(2, pending.getAdapter().getCount());
        // The first row's title joins the class name and its date.
        assertEquals("Pilates 02/12/2026", ((PendingFeedback) pending.getAdapter().getItem(0)).getTitle());
    }
}
