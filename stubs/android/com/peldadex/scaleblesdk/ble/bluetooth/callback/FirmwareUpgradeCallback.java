// Stand-in for the scale SDK's FirmwareUpgradeCallback: progress and result of a firmware upgrade, as the app receives them.
package com.peldadex.scaleblesdk.ble.bluetooth.callback;

public interface FirmwareUpgradeCallback {

    void onUpgradeResponse(int percent);

    void onUpgradeResult(int result, int type);

    void onLowPower();
}
