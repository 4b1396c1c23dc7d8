// Stand-in for the scale SDK's IDeviceCommandCallback: replies of the scale to device commands.
package com.peldadex.scaleblesdk.ble.bluetooth.impl;

import com.peldadex.scaleblesdk.ble.bluetooth.device.WeightDataHandle;

public interface IDeviceCommandCallback {

    void onGotScaleClock(int year, int month, int date, int hour, int minute, int second, int weekOfYear);

    void onAuthFailed();

    void onAuthSuccess();

    void onReceiveSha256PkgOne();

    void onReceiveSha256PkgTwo();

    void onUnitSet(WeightDataHandle.WeightUnit unit);

    void onGotLastRecordEmpty();

    void onBluetoothClosed();

    void onBluetoothOpened();
}
