/*
 * Robolectric test for the member's level screens. Member 1001 is given 350 points in the backend
 * state, the level list is loaded and checked, and then the detail screen opened from it is
 * checked for the next level. The backend is started before the test and stopped after it.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.LevelUp.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.widget.TextView;
import backend.Backend;
import com.Zaltalin.TgApp.Device;
import com.Zaltalin.TgApp.V2.Loyalty.LoyaltySession;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LevelUpActivityTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private static String text(Activity activity, String id) {
        return ((TextView) Device.view(activity, id)).getText().toString();
    }

    @Test
    public void showsTheLevelsAndTheMembersNextLevel() throws Exception {
        LoyaltySession.member(backend, "1001");
        // Points are set before the activity is built, so its first load already sees 350.
        LoyaltySession.state(backend, "m:1001").put("points", 350);
        LevelUpActivity levels = Robolectric.buildActivity(LevelUpActivity.class).setup().get();
        // The third level's title is the one read last, so a non-empty title there means the list
        // has loaded.
        LoyaltySession.waitFor(backend, () -> !text(levels, "tv_title_item_3").isEmpty());
        assertEquals("BRONCE", text(levels, "tv_title_item_1"));
        assertEquals("ORO", text(levels, "tv_title_item_3"));
        // getGlobalVisibleRect returns true only when some part of the view is on screen, so this
        // checks that the third level's value is shown and not merely present in the layout.
        assertTrue(Device.view(levels, "tv_value_item_3").getGlobalVisibleRect(new Rect()));

        Device.view(levels, "btn_detail").performClick();
        // The intent queued by the click is passed to the detail activity, so the detail screen
        // receives whatever extras the level screen put on it.
        Intent intent = shadowOf(levels).getNextStartedActivity();
        LevelUpDetailActivity detail = Robolectric.buildActivity(LevelUpDetailActivity.class, intent).setup().get();
        assertEquals("ORO", text(detail, "tv_valueNextLevel"));
    }
}
