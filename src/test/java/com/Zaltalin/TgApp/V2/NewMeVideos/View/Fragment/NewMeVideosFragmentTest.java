/*
 * Robolectric tests of the video-pack flow. A member session token and centre id are saved in the
 * login preferences, the packs fragment is hosted in a bare FragmentActivity, and row clicks are
 * followed through the intents they start. The packs list is checked first, then the details
 * activity built from the captured intent, then either the player or the payment dialog. Each test
 * gets a backend started in setUp and stopped in tearDown.
 */
package com.Zaltalin.TgApp.V2.NewMeVideos.View.Fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import backend.Backend;
import com.Zaltalin.TgApp.Device;
import com.Zaltalin.TgApp.V2.NewMeVideos.Dbo.NewMeVideosDetails;
import com.Zaltalin.TgApp.V2.NewMeVideos.View.Activity.NewMeVideoPlayerActivity;
import com.Zaltalin.TgApp.V2.NewMeVideos.View.Activity.NewMeVideosDetailsActivity;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NewMeVideosFragmentTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Returns the row view at an adapter position. The RecyclerView is measured and laid out at a
     * fixed 480 by 800 pixels first, because without a layout pass no view holders are bound and
     * findViewHolderForAdapterPosition returns null, so the itemView access would throw. A
     * position whose row falls outside those 800 pixels has no holder either.
     */
    private static View row(Activity activity, int position) {
        RecyclerView list = (RecyclerView) Device.view(activity, "recycler_view");
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * The id txt_title is resolved by name through getIdentifier, so the same helper reads rows of
     * both the packs list and the videos list, as long as both row layouts use that id.
     */
    private static String title(Activity activity, View row) {
        return ((TextView) row.findViewById(activity.getResources().getIdentifier("txt_title", "id", activity.getPackageName()))).getText().toString();
    }

    /**
     * getNextStartedActivity removes the intent it returns from the shadow application's queue.
     * Each call therefore gives the next start, or null when none is left, and the later
     * assertNull relies on this.
     */
    private Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The packs screen, then the videos of its first pack ("Yoga en casa"). */
    private NewMeVideosDetailsActivity openYogaPack() throws Exception {
        // The token and centre 12 are written before the fragment is created so that it finds the
        // session when it starts. commit() is used rather than apply() because it writes
        // synchronously.
        String token = backend.newSession(new JSONObject().put("idSocio", "1001"));
        RuntimeEnvironment.getApplication().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE).edit()
                .putString("accessToken", token).putInt("idCentro", 12).commit();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its views exist before the wait and
        // the list lookup.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new NewMeVideosFragment()).commitNow();
        Device.waitIdle(backend, 10000);

        // the pack without videos of type 1 or 2 is left out
        assertEquals(2, ((RecyclerView) Device.view(host, "recycler_view")).getAdapter().getItemCount());
        View yoga = row(host, 0);
        assertEquals("Yoga en casa", title(host, yoga));
        yoga.performClick();
        Intent started = nextStarted();
        assertEquals(NewMeVideosDetailsActivity.class.getName(), started.getComponent().getClassName());
        // The details activity is built from the captured intent itself, so it receives exactly
        // the extras the pack row put there.
        NewMeVideosDetailsActivity details = Robolectric.buildActivity(NewMeVideosDetailsActivity.class, started).setup().get();
        assertEquals(2, ((RecyclerView) Device.view(details, "recycler_view")).getAdapter().getItemCount());
        return details;
    }

    @Test
    public void aFreeVideoPlaysAndAnUnpaidOneOffersThePaymentWithCredits() throws Exception {
        NewMeVideosDetailsActivity details = openYogaPack();

        // Row 0 is the free video: clicking it starts the player directly, with the chosen video
        // passed as the ITEM_DETAILS parcelable.
        row(details, 0).performClick();
        Intent player = nextStarted();
        assertEquals(NewMeVideoPlayerActivity.class.getName(), player.getComponent().getClassName());
        NewMeVideosDetails video = player.getParcelableExtra("ITEM_DETAILS");
        assertEquals("Yoga inicial", video.getTitle());
        assertEquals("yoga-ini-01", video.getIdVideoUrl());

        View paid = row(details, 1);
        assertEquals("Yoga avanzado", title(details, paid));
        // Clicking the unpaid video starts no activity, so after the wait the queue is empty. A
        // dialog is found under the tag DIALOG QUESTION SUBSCRIPTION instead.
        paid.performClick();
        Device.waitIdle(backend, 2000);
        assertNull(nextStarted());
        DialogFragment dialog = (DialogFragment) details.getSupportFragmentManager().findFragmentByTag("DIALOG QUESTION SUBSCRIPTION");
        assertNotNull(dialog);
    }
}
