// Stand-in for the scale SDK's IDeviceConnectCallback: discovery and connection events of the device link.
package com.peldadex.scaleblesdk.ble.bluetooth.impl;

import android.bluetooth.BluetoothDevice;

public interface IDeviceConnectCallback {

    void onDiscovered(BluetoothDevice device);

    void onDisConnected();

    void onDeviceConnected();

    void onScaleWake();

    void onScaleSleep();

    void onBindSuccess();
}
