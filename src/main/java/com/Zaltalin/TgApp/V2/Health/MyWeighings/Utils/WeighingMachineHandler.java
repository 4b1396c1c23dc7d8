/*
 * Drives a Bluetooth scale through the ScaleBleManager SDK and relays its events to an
 * IWeighingMachineCallback. connect stores the user, initializes the SDK, registers the scan,
 * connect, user-info and measurement callbacks, and starts scanning. The first discovered device
 * triggers a connection, and each connection sends the user info to the scale. Connection success
 * and full results are posted to the activity's UI thread; sleep and fat-measure errors are not.
 */
package com.Zaltalin.TgApp.V2.Health.MyWeighings.Utils;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;

import com.peldadex.scaleblesdk.ScaleBleManager;
import com.peldadex.scaleblesdk.ble.bluetooth.callback.ConnectCallback;
import com.peldadex.scaleblesdk.ble.bluetooth.callback.ScanResultCallback;
import com.peldadex.scaleblesdk.ble.bluetooth.impl.IMeasureResultCallback;
import com.peldadex.scaleblesdk.ble.bluetooth.impl.IUserInfoChangedCallback;
import com.peldadex.scaleblesdk.model.MeasureResult;
import com.peldadex.scaleblesdk.model.OfflineMeasureResult;
import com.peldadex.scaleblesdk.model.ScaleUser;
import com.peldadex.scaleblesdk.model.Weight;
import com.peldadex.scaleblesdk.util.ULog;

public class WeighingMachineHandler implements IWeighingMachine {

    private static final String TAG = "SyncActivity";
    private Activity activity;
    private ScaleBleManager sbm;
    private ScaleUser user;
    private BluetoothDevice curDevice;

    private IWeighingMachineCallback callback;
    /**
     * Prevents connection success from being reported twice; it is set on the UI thread once
     * success is delivered and cleared on disconnect.
     */
    boolean isConnect = false;


    public WeighingMachineHandler(Activity activity, IWeighingMachineCallback callback) {
        this.activity = activity;
        this.callback = callback;

    }


    @Override
    public void initializeBluetooth() {

        // Initialization failures are printed and swallowed, so initializeData still runs
        // afterwards.
        try {
            ScaleBleManager.init(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void connect(ScaleUser user) {
        // The user must be stored before scanning starts, because discovery connects only when
        // user is non-null and onConnected sends it to the scale.
        this.user = user;
        initializeBluetooth();
        initializeData();
        // On the first call curDevice is usually still null because discovery is asynchronous; a
        // connection is then started when the first device is discovered.
        if (curDevice != null) {
            sbm.startConnect(curDevice);
        }
    }

    @Override
    public void disconnect() {
        // Without a discovered device there is nothing to unbind, so the call does nothing.
        if (curDevice != null) {
            sbm.unbindDevice();
        }
    }

    @Override
    public void initializeData() {

        sbm = ScaleBleManager.getInstance();
        sbm.setScanResultCallback(new ScanResultCallback() {
            @Override
            public void onDiscovered(BluetoothDevice bluetoothDevice) {
                // Only the first discovery starts a connection; later discoveries just replace
                // curDevice, which later connect or disconnect calls then use.
                boolean firstDiscovery = curDevice == null;
                curDevice = bluetoothDevice;
                if (firstDiscovery && user != null) {
                    sbm.startConnect(bluetoothDevice);
                }
            }
        });

        sbm.startScan();

        sbm.registerConnectCallback(mConnectCallback);

        sbm.registerUserInfoChangedCallback(mUserInfoChangedCallback);

        sbm.registerMeasureResultCallback(measureResultCallback);
    }


    private ConnectCallback mConnectCallback = new ConnectCallback() {
        @Override
        public void onConnected(final BluetoothDevice device) {
            ULog.i(TAG, "------onDeviceConnected------");
            curDevice = device;
            // User info is sent on every connection, including reconnections where isConnect is
            // already true.
            sbm.sendUserInfo(user);
            if (!isConnect) {
                // Success is posted to the UI thread because the SDK callback may arrive on
                // another thread; isConnect becomes true only when that runnable runs.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        isConnect = true;
                        if (callback != null) {
                            callback.onWeighingMachineConnectSuccess(device.getName());
                        }
                    }
                });
            }

        }

        @Override
        public void onScaleWake() {
            ULog.i(TAG, "------onScaleWake------");

        }

        @Override
        public void onScaleSleep() {
            ULog.i(TAG, "------onScaleSleep------");
            // Unlike success and results, this is not posted to the UI thread.
            if (callback != null) {
                callback.onWeighingMachineScaleSleep();
            }

        }

        @Override
        public void onDisConnected() {
            isConnect = false;

            ULog.i(TAG, "------onDisConnected------");
        }
    };

    private IUserInfoChangedCallback mUserInfoChangedCallback = new IUserInfoChangedCallback() {
        @Override
        public void onUserInfoUpdateSuccess() {
            ULog.i(TAG, "-----onUserInfoUpdateSuccess--SDK----");
        }

        @Override
        public void onDeleteAllUsersSuccess() {
            ULog.i(TAG, "-----onDeleteAllUsersSuccess------");
        }
    };

    private IMeasureResultCallback measureResultCallback = new IMeasureResultCallback() {
        @Override
        public void onReceiveMeasureResult(final MeasureResult result) {
            ULog.i(TAG, "-----onFatMeasureResult------result = " + result);
            // The result is posted so the callback can update views, and it is passed through
            // unchanged.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onReceiveMeasureResult(result);
                    }
                }
            });

        }

        // Intermediate weights, overloads, history records and history completion are only logged,
        // not forwarded.
        @Override
        public void onWeightMeasureResult(Weight weight) {
            ULog.i(TAG, "-----onWeightMeasureResult------weight = " + weight);
        }

        @Override
        public void onWeightOverLoad() {
            ULog.i(TAG, "-----onWeightOverLoad------");
        }

        @Override
        public void onReceiveHistoryRecord(OfflineMeasureResult result) {
            ULog.i(TAG, "-----onReceiveHistoryRecord------result = " + result);
        }

        @Override
        public void onFatMeasureError(int type) {
            ULog.i(TAG, "-----onFatMeasureError------type = " + type);
            // A fat-measure error is reported as a connection error, again without switching to
            // the UI thread.
            if (callback != null) {
                callback.onWeighingMachineConnectError();
            }
        }

        @Override
        public void onHistoryUploadDone() {
            ULog.i(TAG, "-----onHistoryUploadDone------");
        }
    };

    @Override
    public void onDestroy() {

        try {
            // sbm is still null if initializeData never ran, for example when connect was never
            // called; release errors are printed and ignored.
            if (sbm != null) {
                sbm.releaseOnActivityDestroy();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
