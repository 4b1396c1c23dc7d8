/*
 * Drives the member activity screen against a local backend. setUp logs member 1001 in through
 * shared preferences and grants the location, sensor and activity permissions. It then stores a
 * Google account holding every scope the Fit permissions helper implies, and inserts one hour of
 * steps and distance for today. The test adds the fragment and checks the step count it shows. It
 * then runs by hand each SyncDataFitService intent the fragment started, and reads back what the
 * backend stored for the member. tearDown clears the inserted points and stops the backend so no
 * test sees another's data.
 */
package com.Zaltalin.TgApp.V2.MyActivity.Fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;
import backend.Backend;
import backend.HealthApi;
import com.Zaltalin.TgApp.Device;
import com.Zaltalin.TgApp.V2.Common.Utils.GoogleFit.GoogleFitPermissionsHelper;
import com.Zaltalin.TgApp.V2.MyActivity.Services.SyncDataFitService;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.Storage;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.fitness.Fitness;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Field;
import java.lang.reflect.Method;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyActivityFragmentV2Test {
    private Backend backend;
    private Application app;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        app = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the session is in place before any screen reads it.
        app.getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE).edit()
                .putString("accessToken", backend.newSession(new JSONObject().put("idSocio", "1001").put("nombre", "Laura")))
                .putInt("idCentro", 12).putString("idSocio", "1001").commit();
        // the phone: permissions granted and a Google account that gave Fit access
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BODY_SENSORS,
                Manifest.permission.ACTIVITY_RECOGNITION);
        JSONArray granted = new JSONArray();
        // The granted list is built from the helper's own fitnessOptions, so the stored account
        // holds exactly the scopes those options ask for.
        for (Scope scope : GoogleFitPermissionsHelper.fitnessOptions.getImpliedScopes()) granted.put(scope.getScopeUri());
        // expirationTime is in epoch seconds: the current seconds plus 3600 keep the account valid
        // for an hour past the start of the test.
        GoogleSignInAccount account = GoogleSignInAccount.zaa(new JSONObject().put("id", "g-1001").put("email", "socio@oxygen.test")
                .put("expirationTime", System.currentTimeMillis() / 1000 + 3600).put("obfuscatedIdentifier", "g-1001")
                .put("grantedScopes", granted).toString());
        Storage.getInstance(app).saveDefaultGoogleSignInAccount(account, GoogleSignInOptions.DEFAULT_SIGN_IN);
        // what the phone recorded today
        Calendar start = Calendar.getInstance();
        // Only the hour is reset, and minutes, seconds and milliseconds keep their current values.
        // At 14:25:10 the span runs from 00:25:10 to 01:25:10, which still falls within today.
        start.set(Calendar.HOUR_OF_DAY, 0);
        long from = start.getTimeInMillis(), to = from + TimeUnit.HOURS.toMillis(1);
        DataPoint steps = DataPoint.create(DataType.TYPE_STEP_COUNT_DELTA, from, to, TimeUnit.MILLISECONDS);
        // 6543 is the value both the fragment's steps view and the synced day are checked against.
        steps.getValue(Field.FIELD_STEPS).setInt(6543);
        DataPoint distance = DataPoint.create(DataType.TYPE_DISTANCE_DELTA, from, to, TimeUnit.MILLISECONDS);
        distance.getValue(Field.FIELD_DISTANCE).setFloat(4500f);
        Fitness.insertData(steps, distance);
    }

    @After
    public void tearDown() {
        Fitness.clearData();
        backend.stop();
    }

    private void runStartedServices() throws Exception {
        Intent intent;
        // getNextStartedService removes the intent it returns, so the loop ends once the queue is
        // empty. Services started while an earlier one is handled are run as well.
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            // Building and creating the service does not deliver the intent, so the protected
            // onHandleIntent is called through reflection.
            SyncDataFitService service = Robolectric.buildService(SyncDataFitService.class, intent).create().get();
            Method handle = SyncDataFitService.class.getDeclaredMethod("onHandleIntent", Intent.class);
            handle.setAccessible(true);
            handle.invoke(service, intent);
            // Waiting after each intent lets its upload reach the backend before the next intent
            // or the final checks.
            Device.waitIdle(backend, 10000);
        }
    }

    @Test
    public void showsTodaysStepsAndSyncsThemToTheBackend() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, MyActivityFragmentV2.newInstance()).commitNow();
        Device.waitIdle(backend, 10000);
        assertEquals("6543", ((TextView) Device.view(host, "textView_google_fit_data_steps")).getText().toString());

        runStartedServices();
        JSONObject devices = HealthApi.state(backend, "1001").getJSONObject("devices");
        assertEquals(1, devices.length());
        // Exactly one device is expected, so its key is taken from the iterator without depending
        // on its value.
        JSONObject days = devices.getJSONObject(devices.keys().next()).getJSONObject("days");
        assertTrue(days.toString(), days.length() >= 1);
        boolean synced = false;
        // Day keys are never parsed, and any day holding 6543 steps counts as synced, so the check
        // does not depend on how the backend names days.
        for (java.util.Iterator<String> it = days.keys(); it.hasNext(); ) {
            synced |= days.getJSONObject(it.next()).getInt("steps") == 6543;
        }
        assertTrue(days.toString(), synced);
    }
}
