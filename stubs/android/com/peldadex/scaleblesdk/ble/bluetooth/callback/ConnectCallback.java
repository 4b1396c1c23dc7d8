// Stand-in for the scale SDK's ConnectCallback: connection events of the scale, as the app receives them.
package com.peldadex.scaleblesdk.ble.bluetooth.callback;

import android.bluetooth.BluetoothDevice;

public interface ConnectCallback {

    void onConnected(BluetoothDevice device);

    void onScaleWake();

    void onScaleSleep();

    void onDisConnected();
}
