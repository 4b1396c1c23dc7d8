/*
 * Robolectric tests for the nutrition screens: NutritionFragment hosted in a bare
 * AppCompatActivity, DietDetailsActivity opened from that fragment's button, and IngestionsAdapter
 * used on its own. setUp starts a Backend, opens a session for member 1001 and writes the
 * PreferenciaLogin and InfoDietas preferences the screens read. The tests click views, wait
 * through Device.waitIdle, and then check both the views and the backend's nutrition_state, where
 * water glasses are stored per member and per day key.
 */
package com.Zaltalin.TgApp.V2.Nutrition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import backend.Backend;
import com.Zaltalin.TgApp.Device;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.DialogFunctions;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Model.ISecctionListView;
import com.Zaltalin.TgApp.V2.Nutrition.Activity.DietDetailsActivity;
import com.Zaltalin.TgApp.V2.Nutrition.Adapter.IngestionsAdapter;
import com.Zaltalin.TgApp.V2.Nutrition.Data.Menu;
import com.Zaltalin.TgApp.V2.Nutrition.Fragment.NutritionFragment;
import com.Zaltalin.TgApp.V2.Nutrition.Model.ServiceManagerNutrition;

import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class DietTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        // The session is opened for idSocio "1001", the same key the tests later use to read
        // nutrition_state, so the stored and the read member must match.
        String token = backend.newSession(new JSONObject().put("idSocio", "1001"));
        RuntimeEnvironment.getApplication().getSharedPreferences("PreferenciaLogin", 0).edit()
                .putString("accessToken", token).putString("idSocio", "1001").putInt("idCentro", 1).commit();
        // what the member's info answer leaves for the diet server
        RuntimeEnvironment.getApplication().getSharedPreferences("InfoDietas", 0).edit()
                .putString("urlBaseDieta", "http://localhost:8180/dietas").putString("loginDieta", "socio1001")
                .putString("appKeyDieta", "k1001").putString("idSocioDieta", "1001").commit();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Hosts NutritionFragment in a plain AppCompatActivity and returns that activity after the
     * backend has answered.
     */
    private AppCompatActivity openDiet() throws Exception {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set on the unstarted activity so it is already in place when setup runs
        // onCreate.
        controller.get().setTheme(R.style.AppTheme);
        controller.setup();
        // commitNow attaches the fragment synchronously, so its view exists before the wait and
        // before any Device.view lookup.
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, new NutritionFragment()).commitNow();
        Device.waitIdle(backend, 5000);
        return controller.get();
    }

    /**
     * Reads a TextView found by its id name through Device.view, so tests can name views as
     * strings.
     */
    private static String text(AppCompatActivity activity, String id) {
        return ((TextView) Device.view(activity, id)).getText().toString();
    }

    @Test
    public void theDietShowsTheDayAndSavesTheWaterDrunk() throws Exception {
        AppCompatActivity diet = openDiet();
        assertEquals(View.VISIBLE, Device.view(diet, "container_main").getVisibility());
        assertEquals("1900", text(diet, "txt_val_kcal_quemadas"));
        assertEquals("25", text(diet, "txt_val_proteinas"));

        Device.view(diet, "btn_ver_detalles").performClick();
        // getNextStartedActivity returns the intent the click recorded, and DietDetailsActivity is
        // built from that same intent so it gets the extras the fragment put in.
        Intent intent = shadowOf(diet).getNextStartedActivity();
        assertEquals(DietDetailsActivity.class.getName(), intent.getComponent().getClassName());
        DietDetailsActivity details = Robolectric.buildActivity(DietDetailsActivity.class, intent).setup().get();
        Device.waitIdle(backend, 5000);
        assertTrue(((ListView) Device.view(details, "lv_diet")).getAdapter().getCount() > 0);

        Device.view(details, "check_glassOfWater1").performClick();
        Device.waitIdle(backend, 5000);
        Calendar now = Calendar.getInstance();
        // Calendar months start at 0, hence the +1, and no part is zero-padded, so month index 2
        // and day 5 give a key ending in "-3-5"; the backend's days object is keyed the same way.
        String day = now.get(Calendar.YEAR) + "-" + (now.get(Calendar.MONTH) + 1) + "-" + now.get(Calendar.DAY_OF_MONTH);
        // Checking the first glass stores vasosAgua as the string "1" under today's key.
        assertEquals("1", backend.object("nutrition_state").getJSONObject("1001").getJSONObject("days").getJSONObject(day).getString("vasosAgua"));

        // the training day's diet is the sport diet, and choosing it restarts the progress
        Device.view(details, "check_changeDiet").performClick();
        Device.waitIdle(backend, 5000);
        // The state is read again after the diet change, because the earlier read was taken before
        // the change.
        JSONObject state = backend.object("nutrition_state").getJSONObject("1001");
        assertTrue(state.getBoolean("isDeportiva"));
        assertEquals("0", state.getJSONObject("days").getJSONObject(day).getString("vasosAgua"));
    }

    @Test
    public void uncheckingAGlassLeavesTheGlassesBelowIt() throws Exception {
        AppCompatActivity diet = openDiet();
        Device.view(diet, "btn_ver_detalles").performClick();
        // The details screen is built straight from the intent the click recorded, in one step.
        DietDetailsActivity details = Robolectric.buildActivity(DietDetailsActivity.class, shadowOf(diet).getNextStartedActivity()).setup().get();
        Device.waitIdle(backend, 5000);

        Device.view(details, "check_glassOfWater3").performClick();
        Device.waitIdle(backend, 5000);
        // A second click on the third glass unchecks it; the stored count of "2" shows the glasses
        // below it stay counted.
        Device.view(details, "check_glassOfWater3").performClick();
        Device.waitIdle(backend, 5000);
        Calendar now = Calendar.getInstance();
        String day = now.get(Calendar.YEAR) + "-" + (now.get(Calendar.MONTH) + 1) + "-" + now.get(Calendar.DAY_OF_MONTH);
        assertEquals("2", backend.object("nutrition_state").getJSONObject("1001").getJSONObject("days").getJSONObject(day).getString("vasosAgua"));
        // The two remaining glasses must read "0.50L", so each glass counts for 0.25 L in the
        // shown total.
        assertEquals("0.50L", text(details, "txt_waterValue"));
    }

    @Test
    public void anExpiredDietShowsItsMessage() throws Exception {
        // Member 1001 is put on the backend's expired list before the fragment loads, so the first
        // reply already reports an expired diet and container_withoutData is shown.
        backend.object("nutrition").getJSONArray("expired").put("1001");
        AppCompatActivity diet = openDiet();
        assertEquals(View.VISIBLE, Device.view(diet, "container_withoutData").getVisibility());
        assertEquals("Tu dieta ha caducado", text(diet, "tv_titleWithoutData"));
    }

    @Test
    public void aFoodSwitchedOffOffersItsExchange() throws Exception {
        // No fragment is hosted: the activity serves only as the context for IngestionsAdapter,
        // fed with one Menu at position 0.
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        ArrayList<ISecctionListView> items = new ArrayList<>();
        items.add(new Menu("10", "40", "7", "Tostadas", "", "8", "", "300", 1, "01/01/2020", 1, 1, 1));
        IngestionsAdapter adapter = new IngestionsAdapter(controller.setup().get(), items);
        // exchanged collects every Menu passed to onClickExchangeFood, so its size counts how
        // often the exchange fired.
        final ArrayList<Menu> exchanged = new ArrayList<>();
        adapter.setCustomActionListener(new IngestionsAdapter.customActionListener() {
            @Override
            public void onClickExchangeFood(Menu menu) {
                exchanged.add(menu);
            }

            @Override
            public void onClickActivateFood(Menu menu, boolean activate) {
            }
        });
        // bound with the food taken, then switched off by the member
        View row = adapter.getView(0, null, null);
        ((CompoundButton) row.findViewById(R.id.switch_activar_alimento)).setChecked(false);
        // With the switch off, a click on the exchange container must reach onClickExchangeFood
        // exactly once.
        row.findViewById(R.id.contenedor_btn_intercambiar).performClick();
        assertEquals(1, exchanged.size());
    }

    @Test
    public void exchangingASwitchedOffFoodShowsTheOtherMenu() throws Exception {
        // no diet kept from an earlier case, so the diet (and its ids) is loaded again
        new ServiceManagerNutrition(null, false).getItemsSportsDietIntake().clear();
        AppCompatActivity diet = openDiet();
        Device.view(diet, "btn_ver_detalles").performClick();
        DietDetailsActivity details = Robolectric.buildActivity(DietDetailsActivity.class, shadowOf(diet).getNextStartedActivity()).setup().get();
        Device.waitIdle(backend, 5000);
        // Position 1 is the day's breakfast row used by both exchange attempts.
        ListView list = (ListView) Device.view(details, "lv_diet");
        // the day's breakfast is not taken (switched off); with no other menu its exchange is refused
        JSONObject others = backend.object("nutrition").getJSONObject("other_menus");
        backend.object("nutrition").put("other_menus", new JSONObject());
        // getView(1, null, list) builds a new row on every call, so each click and title check
        // works on a row bound to the adapter's current data.
        list.getAdapter().getView(1, null, list).findViewById(R.id.contenedor_btn_intercambiar).performClick();
        Device.waitIdle(backend, 5000);
        // A refused exchange must not leave the shared progress dialog showing.
        assertFalse(DialogFunctions.pDialog.isShowing());
        // With the other menus restored, the next exchange is accepted and row 1 switches to the
        // alternative menu.
        backend.object("nutrition").put("other_menus", others);
        list.getAdapter().getView(1, null, list).findViewById(R.id.contenedor_btn_intercambiar).performClick();
        Device.waitIdle(backend, 5000);
        assertEquals("Avena con leche y fruta", ((TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.txt_titulo_bloque)).getText().toString());
        // exchanged again, the accented first menu comes back whole
        list.getAdapter().getView(1, null, list).findViewById(R.id.contenedor_btn_intercambiar).performClick();
        Device.waitIdle(backend, 5000);
        assertEquals("Tostadas con tomate y café", ((TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.txt_titulo_bloque)).getText().toString());
    }
}
