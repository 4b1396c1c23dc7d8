/*
 * Follows a workout from the workouts list to its exercises. The first row of VistaEntrenos starts
 * VistaEjerciciosEntreno, which is built from that intent and must show two groups. Finishing the
 * workout through the dialog with a note must record serie "401" first in the backend's
 * treinosFeitos. The same list must then show a different first exercise.
 */
package com.Zaltalin.TgApp.Evo.AppNativa.MiEntrenamiento;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;
import backend.Backend;
import com.Zaltalin.TgApp.Device;
import com.Zaltalin.TgApp.Evo.AppNativa.EvoTestSupport;
import com.Zaltalin.TgApp.R;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class VistaEjerciciosEntrenoTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = EvoTestSupport.startBackend();
        EvoTestSupport.signIn(backend);
    }

    @After
    public void tearDown() {
        if (backend != null) backend.stop();
    }

    /**
     * Lays the list out at 1080 by 4000 so its rows exist as children, then reads the title of
     * child 0. Called after the finish, it reads whatever adapter the list holds by then.
     */
    private static String firstExercise(ExpandableListView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return ((TextView) list.getChildAt(0).findViewById(R.id.txt_titulo)).getText().toString();
    }

    @Test
    public void aWorkoutsSeriesAndTheNextOneOnceFinished() throws Exception {
        VistaEntrenos entrenos = Robolectric.buildActivity(VistaEntrenos.class).setup().get();
        Device.waitIdle(backend, 3000);
        ListView treinos = entrenos.findViewById(R.id.list_entrenos);
        // The item listener is fired with a null view and id 0. The intent it started is taken
        // from the shadow and built by hand below.
        treinos.performItemClick(null, 0, 0);
        Intent next = shadowOf(entrenos).getNextStartedActivity();

        VistaEjerciciosEntreno screen = Robolectric.buildActivity(VistaEjerciciosEntreno.class, next).setup().get();
        Device.waitIdle(backend, 3000);
        ExpandableListView list = screen.findViewById(R.id.list_ejercicios);
        assertEquals(2, list.getExpandableListAdapter().getGroupCount());
        assertEquals("AGACHAMENTO LIVRE", firstExercise(list));

        screen.findViewById(R.id.btn_terminar_entreno).performClick();
        // The latest dialog is the one btn_terminar_entreno just opened, and its observations
        // field and OK button are looked up inside it, not in the activity.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.edit_observaciones)).setText("Tudo certo");
        dialog.findViewById(R.id.dialog_ok).performClick();
        // The wait covers both the saved finish and the list refresh, which the next two
        // assertions read.
        Device.waitIdle(backend, 4000);

        assertEquals("401", backend.object("evo").getJSONArray("treinosFeitos").getJSONObject(0).getString("serie"));
        assertEquals("SUPINO RETO", firstExercise(list));
    }
}
