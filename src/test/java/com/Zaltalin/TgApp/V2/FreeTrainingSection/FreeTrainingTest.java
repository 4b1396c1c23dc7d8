/*
 * Robolectric tests of the free-training section against a Backend. setUp creates a session for
 * member 502 and stores the login and workout-permission flags in preferences. The screen tests
 * share one path: openFreeTraining hosts TrainingFreeFragment, clickRow taps a menu row by its
 * title, and next builds whichever activity that tap started. Outcomes are then read from the
 * backend's "training_state" object, keyed by member id, through member(). The two adapter tests
 * build ListAADDAdapter directly with no screen around it.
 */
package com.Zaltalin.TgApp.V2.FreeTrainingSection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import backend.Backend;
import com.Zaltalin.TgApp.Device;
import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Activity.AADDActivity;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Activity.AADDDetailActivity;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Activity.RunActivity;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Activity.SportsFragmentActivity;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Activity.WorkoutActivity;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Activity.WorkoutDetailActivity;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Adapter.ListAADDAdapter;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Data.SecctionAADD;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Data.TrainingFree;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Fragment.TrainingFreeFragment;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Model.ISecctionListView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FreeTrainingTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        String token = backend.newSession(new JSONObject().put("idSocio", "502"));
        // Mode 0 is Context.MODE_PRIVATE; both preference files are committed before any screen
        // reads them.
        RuntimeEnvironment.getApplication().getSharedPreferences("PreferenciaLogin", 0).edit()
                .putString("accessToken", token).putString("idSocio", "502").putInt("idCentro", 1).commit();
        RuntimeEnvironment.getApplication().getSharedPreferences("TactilEntrenoSocio", 0).edit()
                .putBoolean("tactilEntrenoSocio", true).putBoolean("canMemberAssignWorkout", true).commit();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Checks that the next Intent recorded on from names the expected class, then builds that
     * activity from the Intent and returns it already set up.
     */
    private <T extends Activity> T next(Activity from, Class<T> type) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        Device.waitIdle(backend, 5000);
        return activity;
    }

    /** The free training menu as the app shows it (a Fragment of the member's screens). */
    private AppCompatActivity openFreeTraining() throws Exception {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before setup() because AppCompat views need an AppCompat theme at the
        // moment the content is created.
        controller.get().setTheme(R.style.AppTheme);
        controller.setup();
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, new TrainingFreeFragment()).commitNow();
        Device.waitIdle(backend, 5000);
        return controller.get();
    }

    private void clickRow(ListView list, String title) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            // Items are either TrainingFree, matched by their title, or anything else, matched by
            // its string form.
            String text = item instanceof TrainingFree ? ((TrainingFree) item).getTitle() : String.valueOf(item);
            // The contains test also matches a longer title that includes the one searched for,
            // and the first matching row is the one tapped.
            if (text.equals(title) || item.toString().contains(title)) {
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                return;
            }
        }
        // Reached only when no row matched, so a renamed menu entry fails with its name in the
        // message.
        throw new AssertionError(title + " is not in the list");
    }

    private JSONObject member() throws Exception {
        // getJSONObject throws when no training call has created an entry for member 502.
        return backend.object("training_state").getJSONObject("502");
    }

    /** Opens the run from the free-training menu and adds it with the distance typed. */
    private RunActivity logRun(String distance) throws Exception {
        AppCompatActivity menu = openFreeTraining();
        clickRow((ListView) Device.view(menu, "lv_training_free"), "Correr");
        RunActivity run = next(menu, RunActivity.class);
        ((EditText) Device.view(run, "et_distance")).setText(distance);
        Device.view(run, "btn_add_exercise").performClick();
        Device.waitIdle(backend, 5000);
        return run;
    }

    @Test
    public void aWorkoutTemplateIsAssignedToTheMember() throws Exception {
        AppCompatActivity menu = openFreeTraining();
        clickRow((ListView) Device.view(menu, "lv_training_free"), "Workout");
        WorkoutActivity workout = next(menu, WorkoutActivity.class);
        ListView objectives = (ListView) Device.view(workout, "lv_workout");
        // Two objectives are listed; position 1, the second one, leads to a list with exactly one
        // template.
        assertEquals(2, objectives.getAdapter().getCount());
        objectives.performItemClick(objectives.getAdapter().getView(1, null, objectives), 1, 1);

        WorkoutDetailActivity detail = next(workout, WorkoutDetailActivity.class);
        ListView templates = (ListView) Device.view(detail, "lv_workout_detail");
        assertEquals(1, templates.getAdapter().getCount());
        templates.performItemClick(templates.getAdapter().getView(0, null, templates), 0, 0);
        Device.waitIdle(backend, 2000);
        // The confirmation dialog is found by its fragment tag, and its OK button performs the
        // assignment.
        DialogFragment dialog = (DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("ChatDialog Fragment Assing Workout Routine");
        dialog.getDialog().findViewById(R.id.btn_ok).performClick();
        Device.waitIdle(backend, 5000);

        // The assigned template is stored under "plan" with routine id 21 and the objective label
        // chosen above.
        assertEquals(21, member().getJSONObject("plan").getInt("idRutina"));
        assertEquals("Tonificación", member().getJSONObject("plan").getString("objetive"));
    }

    @Test
    public void aDirectedActivitiesListSetsItsFontAtAFreshStart() throws Exception {
        // a fresh start of the app: no screen has loaded the font yet
        Field font = Funciones.class.getDeclaredField("tradeGothicFont");
        font.setAccessible(true);
        font.set(null, null);
        // Passing null as the parent makes getView inflate its row without a container.
        ListAADDAdapter adapter = new ListAADDAdapter(RuntimeEnvironment.getApplication(), new ArrayList<ISecctionListView>(Collections.singletonList(new SecctionAADD("Lunes"))));
        TextView day = adapter.getView(0, null, null).findViewById(R.id.txt_fecha);
        assertEquals("Lunes", day.getText().toString());
        // Compares with whatever the field holds after getView, so the check passes only when
        // getView loaded the font and set it on the date view.
        assertEquals(font.get(null), day.getTypeface());
    }

    @Test
    public void aDayAddedToTheDirectedActivitiesListIsShown() throws Exception {
        ArrayList<ISecctionListView> days = new ArrayList<ISecctionListView>(Collections.singletonList(new SecctionAADD("Lunes")));
        ListAADDAdapter adapter = new ListAADDAdapter(RuntimeEnvironment.getApplication(), days);
        // The day is added to the same list after the adapter was built; getView(1) can only
        // succeed if the adapter reads that list rather than a copy.
        days.add(new SecctionAADD("Martes"));
        adapter.notifyDataSetChanged();
        TextView day = adapter.getView(1, null, null).findViewById(R.id.txt_fecha);
        assertEquals("Martes", day.getText().toString());
    }

    @Test
    public void aRunIsLogged() throws Exception {
        RunActivity run = logRun("5");

        // "5" is stored as the integer distance 5, and the run screen closes after adding it.
        assertEquals(5, member().getJSONArray("runs").getJSONObject(0).getInt("distance"));
        assertTrue(run.isFinishing());
    }

    @Test
    public void aDecimalDistanceIsNotLoggedAsZeroAndTheUserIsTold() throws Exception {
        RunActivity run = logRun("5.5");

        // no training call reached the backend, so it holds no state for the member
        assertFalse(backend.object("training_state").has("502"));
        assertEquals("Indica una distancia válida", ShadowToast.getTextOfLatestToast());
        assertFalse(run.isFinishing());
        assertTrue(Device.view(run, "btn_add_exercise").isEnabled());
    }

    @Test
    public void aDirectedActivityOfTheCentreIsLogged() throws Exception {
        AppCompatActivity menu = openFreeTraining();
        clickRow((ListView) Device.view(menu, "lv_training_free"), "Actividad dirigida");
        AADDActivity activities = next(menu, AADDActivity.class);
        RecyclerView list = (RecyclerView) Device.view(activities, "recycler_view");
        // measure(0, 0) uses UNSPECIFIED specs; layout then binds view holders, without which
        // findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertTrue(list.getAdapter().getItemCount() > 0);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        AADDDetailActivity detail = next(activities, AADDDetailActivity.class);
        Device.view(detail, "btn_add_exercise").performClick();
        Device.waitIdle(backend, 5000);

        // Only requires a positive activity id, since any activity of the centre may appear first
        // in the list.
        assertTrue(member().getJSONArray("freeActivities").getJSONObject(0).getInt("idActivity") > 0);
    }

    @Test
    public void aSportIsLogged() throws Exception {
        AppCompatActivity menu = openFreeTraining();
        clickRow((ListView) Device.view(menu, "lv_training_free"), "Deportes");
        SportsFragmentActivity sports = next(menu, SportsFragmentActivity.class);
        // The add button is tapped with nothing picked, and the stored sport id is 501.
        Device.view(sports, "btn_add_exercise").performClick();
        Device.waitIdle(backend, 5000);

        assertEquals(501, member().getJSONArray("freeActivities").getJSONObject(0).getInt("idSport"));
    }
}
