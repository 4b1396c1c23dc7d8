// Stand-in for the scale SDK's ScanResultCallback: a scale found while scanning.
package com.peldadex.scaleblesdk.ble.bluetooth.callback;

import android.bluetooth.BluetoothDevice;

public interface ScanResultCallback {

    void onDiscovered(BluetoothDevice device);
}
