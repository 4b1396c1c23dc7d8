/*
 * Robolectric tests of the weighings screen and of the scale SDK's message and firmware classes.
 * setUp logs member 1001 in, turns the scale option on, grants the location and Bluetooth
 * permissions, and enables the GPS provider and the Bluetooth adapter on their shadows. The two
 * screen tests drive the scale through BlueToothMessageListener's static calls and read the result
 * from HealthApi's view of the backend. The remaining tests capture every frame WeightMessage
 * writes in a synchronized list and inspect it after fixed sleeps. FirmwareUpgrader is reached
 * through static calls, so each test that uses it calls init first.
 */
package com.Zaltalin.TgApp.V2.Health.MyWeighings.View.Activity.ContainerMyWeighings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import backend.Backend;
import backend.HealthApi;
import com.Zaltalin.TgApp.Device;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Health.MyWeighings.Repository.Preferences.UserFormPreferences;
import com.Zaltalin.TgApp.V2.SeccionUsuario.Data.LastWeight;
import com.peldadex.scaleblesdk.ble.bluetooth.BlueToothMessageListener;
import com.peldadex.scaleblesdk.ble.bluetooth.device.WeightDataHandle;
import com.peldadex.scaleblesdk.ble.bluetooth.impl.IFirmwareUpgradeCallback;
import com.peldadex.scaleblesdk.ble.bluetooth.impl.WeightMessage;
import com.peldadex.scaleblesdk.ble.upgrade.FirmwareUpgrader;
import com.peldadex.scaleblesdk.model.FileType;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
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
public class ContainerMyWeighingsTest {
    /** What the scale sends for a body-fat weighing: 72.4 kg, 21.5 % fat, 14/12/2026 08:30:00, in kg. */
    private static final byte[] FAT_RESULT = {(byte) 0x8D, 0x10, (byte) 0x8E, 0x01, (byte) 0xD4, 0x02, (byte) 0xD7, 0x00,
            (byte) 0xEA, 0x07, 12, 14, 8, 30, 0, 50, (byte) 0xF4, 0x01, 0x00};
    private Backend backend;
    private Application app;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE).edit()
                .putString("accessToken", backend.newSession(new JSONObject().put("idSocio", "1001").put("nombre", "Laura")))
                .putInt("idCentro", 12).putString("idSocio", "1001").commit();
        app.getSharedPreferences("InfoMenu", Context.MODE_PRIVATE).edit().putBoolean("isActiveBtScale", true).commit();
        // the phone: location and Bluetooth on
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.BLUETOOTH_SCAN);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Lays the list out 6000 px tall so the row at position has a bound view holder; before
     * layout, findViewHolderForAdapterPosition returns null.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 6000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void aWeighingFromTheScaleIsShownAndSent() throws Exception {
        // a height with decimals, as the user form stores it
        UserFormPreferences.save(false, true, "34", "168.5", true, false);
        // Marks the user form as recorded, alongside the values saved above.
        UserFormPreferences.setUserFormRecorded(true);
        // An empty ORIGIN_KEY opens the screen on its main content list, rv_main_content.
        Intent intent = new Intent(app, ContainerMyWeighings.class).putExtra("BODY_COMPOSITION", "Composición corporal").putExtra("ORIGIN_KEY", "");
        ContainerMyWeighings weighings = Robolectric.buildActivity(ContainerMyWeighings.class, intent).setup().get();
        Device.waitIdle(backend, 5000);
        RecyclerView list = (RecyclerView) Device.view(weighings, "rv_main_content");

        // new weighing: the scan finds the scale, the next tap connects to it
        row(list, 1).findViewById(R.id.btn_my_weighings).performClick();
        BluetoothDevice scale = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("C8:FD:19:00:00:01");
        // Reports the device as found by the scan; the second tap on the same button then
        // connects, and at least one written frame shows that the connection wrote to the scale.
        BlueToothMessageListener.deviceFound(scale);
        row(list, 1).findViewById(R.id.btn_my_weighings).performClick();
        Device.waitIdle(backend, 5000);
        assertTrue(BlueToothMessageListener.getWrittenFrames().size() > 0);

        // Hands the frame to the app as if the scale had sent it.
        BlueToothMessageListener.receiveFrame(FAT_RESULT);
        Device.waitIdle(backend, 5000);
        TextView weight = row(list, 2).findViewById(R.id.tv_category_score_value);
        // The screen formats the weight with a comma, "72,4 Kg", while the value sent to the
        // backend below uses a point, "72.4".
        assertEquals("72,4 Kg", weight.getText().toString());

        Device.view(weighings, "btn_accept").performClick();
        Device.waitIdle(backend, 5000);
        JSONArray held = HealthApi.state(backend, "1001").getJSONArray("weighings");
        // Four weighings after the accept: the three the backend already held plus the new one at
        // index 0.
        assertEquals(4, held.length());
        assertEquals("72.4", held.getJSONObject(0).getString("weight"));
        assertNotNull(held.getJSONObject(0).getString("dateScale"));
    }

    @Test
    public void theHistoryPagesThroughTheWeighingsTheBackendHolds() throws Exception {
        JSONArray held = HealthApi.state(backend, "1001").getJSONArray("weighings");
        for (int i = 1; i <= 9; i++) {
            // Adds nine copies of the third held weighing with ids 4 to 12 and day-numbered
            // dateScale values, making twelve weighings in all.
            held.put(new JSONObject(held.getJSONObject(2).toString()).put("id", String.valueOf(3 + i)).put("dateScale", "0" + i + "/12/2025"));
        }
        Intent intent = new Intent(app, ContainerMyWeighings.class).putExtra("BODY_COMPOSITION", "Mis pesajes")
                .putExtra("ORIGIN_KEY", LastWeight.TAB_WEIGHING_HISTORY);
        ContainerMyWeighings weighings = Robolectric.buildActivity(ContainerMyWeighings.class, intent).setup().get();
        Device.waitIdle(backend, 5000);
        RecyclerView list = (RecyclerView) Device.view(weighings, "rv_weighings");
        // The first page shows 10 of the 12; load more brings in the remaining 2, and the button
        // then hides.
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals("14/06/2026", ((TextView) row(list, 0).findViewById(R.id.tv_date)).getText().toString());
        assertEquals("70.5", ((TextView) row(list, 0).findViewById(R.id.tv_weightValue)).getText().toString());

        View more = Device.view(weighings, "btn_load_more");
        assertEquals(View.VISIBLE, more.getVisibility());
        more.performClick();
        Device.waitIdle(backend, 5000);
        assertEquals(12, list.getAdapter().getItemCount());
        // Row 11, the last one, is the ninth copy added above.
        assertEquals("09/12/2025", ((TextView) row(list, 11).findViewById(R.id.tv_date)).getText().toString());
        assertEquals(View.GONE, more.getVisibility());
    }

    @Test
    public void framesWrittenInQuickSuccessionReachTheScaleInOrder() throws Exception {
        // The list is synchronized because the write listener may run on another thread than the
        // test.
        List<Byte> written = Collections.synchronizedList(new ArrayList<>());
        WeightMessage message = new WeightMessage();
        message.setOnWriteDataListener(data -> {
            try {
                // Only frame 1 is delayed by 100 ms, so if the writes ran concurrently, frames 2
                // and 3 would be added before it.
                Thread.sleep(data[0] == 1 ? 100 : 0); // the link takes a while over the first frame
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            written.add(data[0]);
        });
        for (byte i = 1; i <= 3; i++) {
            message.writeData(new byte[]{i});
        }
        // 800 ms leaves room for the delayed first write and the two after it before the order is
        // checked.
        Thread.sleep(800);
        assertEquals(Arrays.asList((byte) 1, (byte) 2, (byte) 3), written);
    }

    /** A scale handle whose frames, as the app writes them to the scale, land in {@code written}. */
    private static WeightDataHandle scaleWritingTo(List<byte[]> written) {
        WeightMessage message = new WeightMessage();
        // Every frame the handle writes is added to written as it is written.
        message.setOnWriteDataListener(written::add);
        return new WeightDataHandle(message);
    }

    private static boolean upgradeRequested(List<byte[]> written, int type) {
        // A synchronizedList must be locked by hand while it is streamed, or a concurrent add can
        // break the iteration.
        synchronized (written) {
            // Bytes are signed, so (byte) 0x9D is -99; masking with 0xFF turns it into 157 so that
            // it equals the int 0x9D.
            return written.stream().anyMatch(f -> f.length > 3 && (f[2] & 0xFF) == 0x9D && f[3] == type);
        }
    }

    @Test
    public void aQueuedFirmwareUpgradeWaitsForTheRunningOneEveryTime() throws Exception {
        List<byte[]> written = Collections.synchronizedList(new ArrayList<>());
        // init attaches the handle, so every frame the upgrader writes lands in written.
        FirmwareUpgrader.getInstance().init(app, scaleWritingTo(written));
        IFirmwareUpgradeCallback scale = FirmwareUpgrader.getInstance().getFirmwareUpgradeCallback();
        // the scale's firmware upgrades, the Bluetooth module's waits for it, then has its turn
        FirmwareUpgrader.requestFirmwareUpgrade(FileType.SCALE_FIRMWARE);
        FirmwareUpgrader.requestFirmwareUpgrade(FileType.BLE_FIRMWARE);
        // Reports a result for the scale type; the queued Bluetooth-module request must be written
        // within the 2500 ms that follow.
        scale.onUpgradeResult(0, FirmwareUpgrader.OTA_TYPE_SCALE);
        Thread.sleep(2500);
        assertTrue(upgradeRequested(written, FirmwareUpgrader.OTA_TYPE_BLE));
        // Ends the Bluetooth-module upgrade as well, so the second round starts with nothing
        // running.
        scale.onUpgradeResult(0, FirmwareUpgrader.OTA_TYPE_BLE);

        // the same again: the Bluetooth module's still waits while the scale's runs
        written.clear();
        FirmwareUpgrader.requestFirmwareUpgrade(FileType.SCALE_FIRMWARE);
        FirmwareUpgrader.requestFirmwareUpgrade(FileType.BLE_FIRMWARE);
        Thread.sleep(1500);
        // 1500 ms after both requests, the Bluetooth-module request is still absent while the
        // scale's upgrade is running.
        assertFalse(upgradeRequested(written, FirmwareUpgrader.OTA_TYPE_BLE));
        scale.onUpgradeResult(0, FirmwareUpgrader.OTA_TYPE_SCALE);
        Thread.sleep(1500);
        assertTrue(upgradeRequested(written, FirmwareUpgrader.OTA_TYPE_BLE));
    }

    @Test
    public void aFirmwareUpgradeCanBeRequestedAgainAfterARelease() throws Exception {
        List<byte[]> written = Collections.synchronizedList(new ArrayList<>());
        // the weighing screen closed and opened again
        FirmwareUpgrader.release();
        FirmwareUpgrader.getInstance().init(app, scaleWritingTo(written));
        IFirmwareUpgradeCallback scale = FirmwareUpgrader.getInstance().getFirmwareUpgradeCallback();
        // The order is reversed here: the Bluetooth module first, then the scale.
        FirmwareUpgrader.requestFirmwareUpgrade(FileType.BLE_FIRMWARE);
        FirmwareUpgrader.requestFirmwareUpgrade(FileType.SCALE_FIRMWARE);
        // After a result for the Bluetooth-module type, the queued scale request must be written
        // within 1500 ms.
        scale.onUpgradeResult(0, FirmwareUpgrader.OTA_TYPE_BLE);
        Thread.sleep(1500);
        assertTrue(upgradeRequested(written, FirmwareUpgrader.OTA_TYPE_SCALE));
        scale.onUpgradeResult(0, FirmwareUpgrader.OTA_TYPE_SCALE);
    }

    @Test
    public void theScaleClockIsSetToTheGivenDate() throws Exception {
        List<byte[]> written = Collections.synchronizedList(new ArrayList<>());
        // Sunday 13/12/2026 08:30:00; the scale counts the weekdays from Monday (1) to Sunday (7)
        WeightDataHandle handle = scaleWritingTo(written);
        // Arguments are year, month, day, hour, minute and second; the first frame written carries
        // the weekday at byte 10.
        handle.sendSyncSystemClock2(2026, 12, 13, 8, 30, 0);
        Thread.sleep(300);
        assertEquals(7, written.get(0)[10]);
        // the scale answers with the clock it now keeps, which is taken as set: no other clock follows
        handle.handlerData(new byte[]{(byte) 0x8D, 0x08, (byte) 0x98, (byte) 0xEA, 0x07, 12, 13, 8, 30, 0, 7}, "");
        Thread.sleep(800);
        synchronized (written) {
            // Passes when every frame that is at least 7 bytes long and has 0x98 at byte 2 carries
            // day 13 at byte 6.
            assertTrue(written.stream().allMatch(f -> f.length < 7 || (f[2] & 0xFF) != 0x98 || f[6] == 13));
        }
    }
}
