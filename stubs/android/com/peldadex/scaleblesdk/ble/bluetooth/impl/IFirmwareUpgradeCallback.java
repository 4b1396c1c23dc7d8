// Stand-in for the scale SDK's IFirmwareUpgradeCallback: the scale's replies during a firmware upgrade.
package com.peldadex.scaleblesdk.ble.bluetooth.impl;

public interface IFirmwareUpgradeCallback {

    void onGotScaleVersion(int bleVer, int scaleVer, int coefficientVer, int arithmeticVer);

    void onUpgradeResponse(int pkgNo, boolean receivedSuc);

    void onUpgradeResult(int result, int type);

    void onLowPower();

    void onOtaUpgradeReady(boolean isReady);
}
