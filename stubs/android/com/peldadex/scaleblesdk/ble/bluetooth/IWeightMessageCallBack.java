// Stand-in for the scale SDK's IWeightMessageCallBack: everything the device link and the frame decoder report, and the write of a frame to the scale.
package com.peldadex.scaleblesdk.ble.bluetooth;

import android.bluetooth.BluetoothDevice;

import com.peldadex.scaleblesdk.ble.bluetooth.device.WeightDataHandle;
import com.peldadex.scaleblesdk.ble.model.AlarmClock;
import com.peldadex.scaleblesdk.ble.model.FatResult;
import com.peldadex.scaleblesdk.model.Weight;

public interface IWeightMessageCallBack {

    void onDisConnected();

    void writeData(byte[] sendData);

    void onDiscovered(BluetoothDevice device);

    void onDeviceConnected();

    void onScaleWake();

    void onScaleSleep();

    void onGotAlarm(AlarmClock bean);

    void onBleVersionGot(int bleVer);

    void onGotScaleVersion(int bleVer, int scaleVer, int coefficientVer, int arithmeticVer);

    void onGotScaleClock(int year, int month, int date, int hour, int minute, int second, int weekOfYear);

    void onFatMeasureResult(FatResult fatResult);

    void onWeightMeasureResult(Weight weight);

    void onWeightOverLoad();

    void onReceiveHistoryRecord(FatResult fatResult);

    void onUpgradeResponse(int pkgNo, boolean receivedSuc);

    void onUpgradeResult(int result, int type);

    void onLowPower();

    void onFatMeasureError(int type);

    void onSetClockAck();

    void onOtaUpgradeReady(boolean otaResult);

    void onSDKAuthResult(byte[] authReturnBytes);

    void onHistoryUploadDone();

    void onListUpdate();

    void onAuthFailed();

    void onAuthSuccess();

    void onBindSuccess();

    void onReceiveSha256PkgOne();

    void onReceiveSha256PkgTwo();

    void onClearBindUser();

    void onUnitSet(WeightDataHandle.WeightUnit unit);

    void onGotLastRecordEmpty();

    void onBluetoothClosed();

    void onBluetoothOpened();
}
