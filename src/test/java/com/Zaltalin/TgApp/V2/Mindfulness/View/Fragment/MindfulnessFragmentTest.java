/*
 * Robolectric test, run with the es qualifier, that hosts MindfulnessFragment in a bare
 * FragmentActivity and follows a member from the exercise list to an exercise's details and then
 * to the video player. A backend session for member 1001 is created, and its token and centre id
 * are written to PreferenciaLogin before the fragment is added. RecyclerView rows are measured and
 * laid out by hand so their view holders exist. The intent each click starts is read from the
 * application's shadow and used to build the next activity.
 */
package com.Zaltalin.TgApp.V2.Mindfulness.View.Fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import backend.Backend;
import com.Zaltalin.TgApp.Device;
import com.Zaltalin.TgApp.V2.Mindfulness.View.Activity.MindfulnessDetailsActivity;
import com.Zaltalin.TgApp.V2.Mindfulness.View.Activity.MindfulnessVideoPlayerActivity;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "es")
public class MindfulnessFragmentTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private static String text(Activity activity, View parent, String id) {
        // Resolves the id name through the activity's resources and searches only inside the given
        // row, so a field in one row is not confused with the same field in another row.
        return ((TextView) parent.findViewById(activity.getResources().getIdentifier(id, "id", activity.getPackageName()))).getText().toString();
    }

    private static View row(Activity activity, int position) {
        RecyclerView list = (RecyclerView) Device.view(activity, "recycler_view");
        // Without a measure and layout pass the RecyclerView binds no rows, and
        // findViewHolderForAdapterPosition returns null. The exact 480 by 800 size gives it room
        // to bind the rows read here.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private Intent nextStarted(Class<?> expected) {
        // Consumes the next intent the application recorded as started and fails if that intent
        // targets another class.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(expected.getName(), started.getComponent().getClassName());
        return started;
    }

    @Test
    public void theListOpensAnExerciseAndItsDetails() throws Exception {
        String token = backend.newSession(new JSONObject().put("idSocio", "1001"));
        // commit writes the preferences synchronously, so the fragment finds the token and centre
        // id on its first request.
        RuntimeEnvironment.getApplication().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE).edit()
                .putString("accessToken", token).putInt("idCentro", 12).commit();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow adds the fragment to the host's root content view at once, so its views exist
        // before the wait begins.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MindfulnessFragment()).commitNow();
        Device.waitIdle(backend, 10000);

        RecyclerView list = (RecyclerView) Device.view(host, "recycler_view");
        // The backend's list holds two exercises.
        assertEquals(2, list.getAdapter().getItemCount());
        View first = row(host, 0);
        assertEquals("Respiración consciente", text(host, first, "txt_title"));
        first.performClick();

        MindfulnessDetailsActivity details = Robolectric.buildActivity(MindfulnessDetailsActivity.class,
                nextStarted(MindfulnessDetailsActivity.class)).setup().get();
        assertEquals(2, ((RecyclerView) Device.view(details, "recycler_view")).getAdapter().getItemCount());
        // The second row of the details list is the one whose click opens the player.
        View image = row(details, 1);
        assertEquals("Postura de meditación", text(details, image, "txt_title"));
        image.performClick();

        MindfulnessVideoPlayerActivity player = Robolectric.buildActivity(MindfulnessVideoPlayerActivity.class,
                nextStarted(MindfulnessVideoPlayerActivity.class)).setup().get();
        // The player shows the title upper-cased and the description as given, and the img_urlFile
        // view must be visible for this item.
        assertEquals("POSTURA DE MEDITACIÓN", ((TextView) Device.view(player, "tv_title")).getText().toString());
        assertEquals("Cómo sentarse para meditar", ((TextView) Device.view(player, "tv_description")).getText().toString());
        assertEquals(View.VISIBLE, Device.view(player, "img_urlFile").getVisibility());
    }
}
