// Stand-in for the scale SDK's OnDeviceConnectedListener: the device link tells which device it connected to.
package com.peldadex.scaleblesdk.ble.bluetooth;

import android.bluetooth.BluetoothDevice;

public interface OnDeviceConnectedListener {

    void onDeviceConnected(BluetoothDevice device);
}
