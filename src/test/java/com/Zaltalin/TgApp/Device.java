package com.Zaltalin.TgApp;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import backend.Backend;
import com.android.volley.CacheDispatcher;
import com.android.volley.NetworkDispatcher;
import java.time.Duration;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNfcAdapter;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** What tests and the host driver share: the main looper run until the app and the backend stand-in are idle. */
public final class Device {
    /**
     * This class holds static helpers only and is never instantiated.
     */
    private Device() {
    }

    /** Idles the main looper (50 ms of clock a turn) until for 300 ms neither Volley nor the backend worked. */
    public static void waitIdle(Backend backend, long timeoutMs) throws InterruptedException {
        // quietSince moves forward whenever anything is busy. The method returns after 300 ms with
        // nothing busy, or simply returns at the timeout without failing.
        long end = System.currentTimeMillis() + timeoutMs, quietSince = System.currentTimeMillis();
        while (System.currentTimeMillis() < end) {
            // Each turn advances the paused looper clock by 50 ms, running tasks that fall due, so
            // delayed posts also fire.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // A null backend is allowed; then only Volley and the looper are checked.
            if (volleyBusy() || (backend != null && backend.busy()) || !shadowOf(Looper.getMainLooper()).isIdle()) {
                quietSince = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - quietSince >= 300) {
                return;
            }
            // A real sleep gives Volley's threads and the backend wall-clock time to progress.
            Thread.sleep(20);
        }
    }

    /** The phone's back camera, which the app may use (the QR screens' QRCodeReaderView opens it). */
    public static void camera() {
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        // This registers the back camera as camera id 0.
        ShadowCamera.addCameraInfo(0, back);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
    }

    /** The phone's NFC reader, switched on. */
    public static void nfc() {
        ShadowNfcAdapter.setNfcHardwareExists(true);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        shadowOf(NfcAdapter.getDefaultAdapter(RuntimeEnvironment.getApplication())).setEnabled(true);
    }

    /** A card as the NFC reader hands it over: its id bytes, least significant first. */
    public static Tag card(long number) {
        // Only the low four bytes are kept, least significant first: 0x01020304 becomes {04, 03,
        // 02, 01}.
        byte[] id = {(byte) number, (byte) (number >> 8), (byte) (number >> 16), (byte) (number >> 24)};
        // The tag is built with no tech lists, no extras and a service handle of 0.
        return ReflectionHelpers.callStaticMethod(Tag.class, "createMockTag", ClassParameter.from(byte[].class, id),
                ClassParameter.from(int[].class, new int[0]), ClassParameter.from(Bundle[].class, new Bundle[0]), ClassParameter.from(long.class, 0L));
    }

    /** The phone's storage, mounted, which the app may write. */
    public static void storage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    /** The view of {@code activity} with the id named {@code idName}, or null. */
    public static View view(Activity activity, String idName) {
        // getIdentifier returns 0 for an unknown name, so view() returns null instead of calling
        // findViewById(0).
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        return id == 0 ? null : activity.findViewById(id);
    }

    /** The intent that {@code tap} starts, parcelled as a device sends it (so a list the sender clears afterwards stays in it). */
    public static android.content.Intent sent(Runnable tap) {
        // A one-element array lets the anonymous monitor hand the intent back out.
        android.content.Intent[] sent = new android.content.Intent[1];
        android.app.Instrumentation.ActivityMonitor device = new android.app.Instrumentation.ActivityMonitor() {
            @Override
            public android.app.Instrumentation.ActivityResult onStartActivity(android.content.Intent intent) {
                // A parcel round trip gives a copy detached from the sender's objects.
                android.os.Parcel parcel = android.os.Parcel.obtain();
                intent.writeToParcel(parcel, 0);
                parcel.setDataPosition(0);
                sent[0] = android.content.Intent.CREATOR.createFromParcel(parcel);
                parcel.recycle();
                // Returning null lets the start go on as normal rather than being intercepted.
                return null;
            }
        };
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().addMonitor(device);
        tap.run();
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().removeMonitor(device);
        // This is null when the tap started no activity.
        return sent[0];
    }

    /** A phone runs the real TabHost: Robolectric's own shadows keep label tabs out of the TabWidget (robolectric.properties names these). */
    @org.robolectric.annotation.Implements(android.widget.TabHost.class)
    public static class RealTabHost extends org.robolectric.shadows.ShadowViewGroup {
    }

    /**
     * This is an empty shadow, paired with RealTabHost, so the real TabSpec code runs.
     */
    @org.robolectric.annotation.Implements(android.widget.TabHost.TabSpec.class)
    public static class RealTabSpec {
    }

    private static boolean volleyBusy() {
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            // Only RUNNABLE counts as busy. A dispatcher blocked waiting on its queue is idle.
            if ((t instanceof NetworkDispatcher || t instanceof CacheDispatcher) && t.getState() == Thread.State.RUNNABLE) {
                return true;
            }
        }
        return false;
    }
}
