// Stand-in for the scale SDK's BlueToothMessageListener, the Bluetooth link to the scale: a device, so a run or test plays the scale through deviceFound/receiveFrame and reads the frames written to it.
package com.peldadex.scaleblesdk.ble.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

import com.peldadex.scaleblesdk.ble.bluetooth.callback.BleSatusCallback;
import com.peldadex.scaleblesdk.ble.bluetooth.device.WeightDataHandle;
import com.peldadex.scaleblesdk.helper.SharePrefrenceHelper;

import java.util.ArrayList;
import java.util.List;

public class BlueToothMessageListener {

    private static BlueToothMessageListener instance;

    private final Context context;
    private final WeightDataHandle dataHandle;
    private final List<BluetoothDevice> devicesInRange = new ArrayList<>();
    private final List<byte[]> writtenFrames = new ArrayList<>();
    private OnDeviceConnectedListener onDeviceConnectedListener;
    private BleSatusCallback bleSatusCallback;
    private BluetoothDevice connectedDevice;
    private boolean mScanning;

    private BlueToothMessageListener(Context context, WeightDataHandle dataHandle) {
        this.context = context;
        this.dataHandle = dataHandle;
    }

    public static synchronized BlueToothMessageListener getInstance(Context context, WeightDataHandle dataHandle) {
        if (instance == null) {
            instance = new BlueToothMessageListener(context, dataHandle);
        }
        return instance;
    }

    // ---- the scale's side: what a run or test does in place of a scale ----

    /** A scale comes in range and advertises; while scanning, it is reported as discovered. */
    public static void deviceFound(BluetoothDevice device) {
        BlueToothMessageListener link = current();
        boolean report;
        synchronized (link) {
            if (!link.devicesInRange.contains(device)) {
                link.devicesInRange.add(device);
            }
            report = link.mScanning;
        }
        if (report) {
            link.dataHandle.getMsgCallBack().onDiscovered(device);
        }
    }

    /** The connected scale sends a frame (e.g. 0x8d 0x10 0x8e ... for a weighing). */
    public static void receiveFrame(byte[] frame) {
        BlueToothMessageListener link = current();
        if (link.connectedDevice == null) {
            throw new IllegalStateException("No scale is connected");
        }
        link.dataHandle.handlerData(frame, link.dataHandle.bytestoString(frame));
    }

    /** The frames written to the scale so far, oldest first. */
    public static List<byte[]> getWrittenFrames() {
        BlueToothMessageListener link = current();
        synchronized (link) {
            return new ArrayList<>(link.writtenFrames);
        }
    }

    private static synchronized BlueToothMessageListener current() {
        if (instance == null) {
            throw new IllegalStateException("The scale SDK is not initialised (ScaleBleManager.init)");
        }
        return instance;
    }

    // ---- the SDK's side ----

    public void setOnDeviceConnectedListener(OnDeviceConnectedListener listener) {
        onDeviceConnectedListener = listener;
    }

    public void setBleSatusCallback(BleSatusCallback callback) {
        bleSatusCallback = callback;
    }

    /** Writes a frame to the connected scale; without a connection it is lost. */
    public void writeLlsAlertLevel(byte[] data) {
        synchronized (this) {
            if (connectedDevice != null) {
                writtenFrames.add(data.clone());
            }
        }
    }

    public void startScanDevice() {
        List<BluetoothDevice> inRange;
        synchronized (this) {
            mScanning = true;
            inRange = new ArrayList<>(devicesInRange);
        }
        for (BluetoothDevice device : inRange) {
            if (ismScanning()) {
                dataHandle.getMsgCallBack().onDiscovered(device);
            }
        }
    }

    public synchronized boolean ismScanning() {
        return mScanning;
    }

    public synchronized void stopScanDevice() {
        mScanning = false;
    }

    /** Connects to a scale in range and binds it (its address is kept as the bound device). */
    public void startConnectDevice(BluetoothDevice device) {
        synchronized (this) {
            if (device == null || !devicesInRange.contains(device) || device.equals(connectedDevice)) {
                return;
            }
            connectedDevice = device;
        }
        SharePrefrenceHelper preferences = new SharePrefrenceHelper(context);
        preferences.open("string_file");
        preferences.putString("device_mac", device.getAddress());
        if (onDeviceConnectedListener != null) {
            onDeviceConnectedListener.onDeviceConnected(device);
        }
        dataHandle.getMsgCallBack().onDeviceConnected();
    }

    /** Forgets the bound scale and drops the connection. */
    public void unbindDevice() {
        SharePrefrenceHelper preferences = new SharePrefrenceHelper(context);
        preferences.open("string_file");
        preferences.remove("device_mac");
        disConnectDevice();
    }

    public void disConnectDevice() {
        synchronized (this) {
            if (connectedDevice == null) {
                return;
            }
            connectedDevice = null;
        }
        dataHandle.getMsgCallBack().onDisConnected();
    }

    public void release() {
        stopScanDevice();
        disConnectDevice();
        onDeviceConnectedListener = null;
        bleSatusCallback = null;
    }
}
