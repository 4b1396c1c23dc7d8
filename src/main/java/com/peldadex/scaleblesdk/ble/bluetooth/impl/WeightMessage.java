/*
 * Relays the scale's Bluetooth protocol events to app callbacks and queues outgoing command bytes.
 * Nearly every on* method logs the event and, if the matching callback field is set, forwards it
 * unchanged; connection, firmware, measurement, command, alarm and user-list events each go to
 * their own registered callback. Fat and history records are first run through
 * MeasureResultAnalyzer together with the shared ScaleUser, and a fat result also writes weight
 * and impedance into that user. Outgoing frames go through writeData, which runs them one at a
 * time on a worker thread and hands them to OnWriteDataListener after a pause. Callback fields are
 * set by the setters, cleared by release(), and read at event time, so whatever is registered when
 * an event arrives receives it.
 */
package com.peldadex.scaleblesdk.ble.bluetooth.impl;

import android.bluetooth.BluetoothDevice;

import com.peldadex.scaleblesdk.ble.bluetooth.IWeightMessageCallBack;
import com.peldadex.scaleblesdk.ble.bluetooth.device.WeightDataHandle;
import com.peldadex.scaleblesdk.ble.model.AlarmClock;
import com.peldadex.scaleblesdk.ble.model.FatResult;
import com.peldadex.scaleblesdk.ble.model.UserCommand;
import com.peldadex.scaleblesdk.model.MeasureResult;
import com.peldadex.scaleblesdk.model.OfflineMeasureResult;
import com.peldadex.scaleblesdk.model.Scale;
import com.peldadex.scaleblesdk.model.ScaleUser;
import com.peldadex.scaleblesdk.model.Weight;
import com.peldadex.scaleblesdk.util.MeasureResultAnalyzer;
import com.peldadex.scaleblesdk.util.ULog;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 体重计蓝牙指令回传信息
 */

public class WeightMessage implements IWeightMessageCallBack {
    private static final String TAG = "WeightMessage";
    private IDeviceConnectCallback mConnectCallback;
    private IFirmwareUpgradeCallback mFirmwareUpgradeCallback;
    private IMeasureResultCallback mMeasureResultCallback;
    private IDeviceCommandCallback mCommandCallback;
    private OnWriteDataListener mListener;
    private IUserInfoChangedCallback mUserInfoChangedCallback;
    /**
     * The user command most recently sent, as set through setUserCommand; onListUpdate reads it to
     * decide which success callback a user-list acknowledgement means, so it must be set before
     * the scale's reply arrives.
     */
    private UserCommand mUserCommand;
    /**
     * A second listener, given no payload, told after mMeasureResultCallback that a live or
     * history result was delivered.
     */
    private OnReceiveMeasureResultListener mOnMeasureResultListener;
    private OnDeleteAllUserListener mDeleteAllUserListener;
    private IDeviceAlarmCallback mAlarmCallback;
    /**
     * A single worker thread, so queued frames leave in the order writeData was called, each after
     * its own pause; onWriteData therefore runs on this thread, not on the caller's.
     */
    private final ExecutorService mWriteExecutor = Executors.newSingleThreadExecutor();


    public void setOnReceiveMeasureResultListener(OnReceiveMeasureResultListener listener) {
        mOnMeasureResultListener = listener;
    }

    /**
     * Carries no data; the analysed result goes only to IMeasureResultCallback, and these methods
     * just signal that a live or history record was handled.
     */
    public interface OnReceiveMeasureResultListener {
        void onReceiveMeasureResult();

        void onReceiveHistoryResult();
    }

    public void setOnDeleteAllUserListener(OnDeleteAllUserListener listener) {
        mDeleteAllUserListener = listener;
    }


    public interface OnDeleteAllUserListener {
        void onDeleteAllUser();
    }

    /**
     * Only SEND_USER_INFO and DELETE_ALL_USER lead to a callback in onListUpdate; any other value
     * set here makes the next list update produce no callback.
     */
    public void setUserCommand(UserCommand command) {
        mUserCommand = command;
    }


    public void setUserInfoChangedCallback(IUserInfoChangedCallback callback) {
        mUserInfoChangedCallback = callback;
    }

    public void setDeviceAlarmCallback(IDeviceAlarmCallback alarmCallback) {
        mAlarmCallback = alarmCallback;
    }


    public void setDeviceConnectCallback(IDeviceConnectCallback connectCallback) {
        mConnectCallback = connectCallback;

    }

    public void setFirmwareUpgradeCallback(IFirmwareUpgradeCallback firmwareUpgradeCallback) {
        mFirmwareUpgradeCallback = firmwareUpgradeCallback;
    }

    public void setMeasureResultCallback(IMeasureResultCallback measureResultCallback) {
        mMeasureResultCallback = measureResultCallback;
    }

    public void setDeviceCommandCallback(IDeviceCommandCallback commandCallback) {
        mCommandCallback = commandCallback;
    }

    public void setOnWriteDataListener(OnWriteDataListener listener) {
        this.mListener = listener;
    }

    /**
     * Receives the raw frame bytes exactly as passed to writeData, called from the write
     * executor's thread.
     */
    public interface OnWriteDataListener {
        void onWriteData(byte[] data);
    }

    @Override
    public void onDisConnected() {
        ULog.i(TAG, "device disconnected.");
        if (mConnectCallback != null) {
            mConnectCallback.onDisConnected();
        }
    }

    @Override
    public void writeData(final byte[] sendData) {
        // Builds a log line of unpadded lowercase hex values; the mask turns a negative byte such
        // as -1 into 255, logged as "ff", while 0x0A is logged as "a".
        StringBuilder bytesSb = new StringBuilder();
        for (byte b : sendData) {
            int value = b & 0xff;
            bytesSb.append(Integer.toHexString(value)).append(" ");
        }
        ULog.d(TAG, "write data to device : " + bytesSb);
        // Logging happens at once on the caller's thread, but delivery is queued, so writeData
        // returns before the frame reaches the listener.
        mWriteExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Each frame waits 100 ms on the worker thread before delivery, so
                    // back-to-back frames reach the listener at least 100 ms apart.
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    // An interrupted pause is only printed; the frame is still delivered, just
                    // earlier.
                    e.printStackTrace();
                }
                // The listener is read after the pause, not when writeData was called, so a
                // release() or listener swap before this frame's pause ends decides whether and
                // where this frame goes.
                if (mListener != null) {
                    mListener.onWriteData(sendData);
                }
            }
        });

    }

    @Override
    public void onDiscovered(BluetoothDevice device) {
        // The device must not be null, since its name and address are read for the log before any
        // callback check.
        ULog.i(TAG, "found device, deviceName:" + device.getName() + ", mac is :" + device.getAddress());
        if (mConnectCallback != null) {
            mConnectCallback.onDiscovered(device);
        }
    }

    @Override
    public void onDeviceConnected() {
        ULog.i(TAG, "receive device connected.");
        if (mConnectCallback != null) {
            mConnectCallback.onDeviceConnected();
        }
    }

    @Override
    public void onScaleWake() {
        ULog.i(TAG, "receive device.");
        if (mConnectCallback != null) {
            mConnectCallback.onScaleWake();
        }
    }

    @Override
    public void onScaleSleep() {
        ULog.i(TAG, "receive device sleep.");
        if (mConnectCallback != null) {
            mConnectCallback.onScaleSleep();
        }
    }

    @Override
    public void onGotAlarm(AlarmClock bean) {
        // bean must not be null: its toString() runs before the callback check, whether or not a
        // callback is registered.
        ULog.i(TAG, "获取到闹钟信息，：" + bean.toString());
        if (mAlarmCallback != null) {
            ULog.i(TAG, "-------回传闹钟------");
            mAlarmCallback.onGotAlarm(bean);

        } else {
            ULog.i(TAG, "-------btMessageCallBack------" + mAlarmCallback);
        }
    }

    @Override
    public void onBleVersionGot(int bleVer) {
        // Stores the BLE version in the Scale singleton instead of raising a callback;
        // onGotScaleVersion reports it to the firmware callback separately.
        Scale.getInstance().setBleVersion(bleVer);
    }

    @Override
    public void onGotScaleVersion(int bleVer, int scaleVer, int coefficientVer, int arithmeticVer) {
        ULog.i(TAG, "获取到秤版本信息：" + "ble版本：" + bleVer + ",秤固件版本：" + scaleVer + ",系数固件：" + coefficientVer + ",算法固件：" + arithmeticVer);
        if (mFirmwareUpgradeCallback != null) {
            mFirmwareUpgradeCallback.onGotScaleVersion(bleVer, scaleVer, coefficientVer, arithmeticVer);
        }
    }

    @Override
    public void onGotScaleClock(int year, int month, int date, int hour, int minute, int second, int weekOfYear) {
        ULog.i(TAG, "获取到时钟信息：" + year + "-" + month + "-" + date + " :" + hour + ":" + minute + ":" + second + " 周几--=" + weekOfYear);
        if (mCommandCallback != null) {
            mCommandCallback.onGotScaleClock(year, month, date, hour, minute, second, weekOfYear);
        }
    }

    @Override
    public void onFatMeasureResult(FatResult fatResult) {
        ULog.i(TAG, "接收到脂肪测量结果：" + fatResult.toString());
        // ScaleUser.getUser() is shared state, so the weight and impedance set below stay on that
        // user after this call and are seen by any later reader.
        ScaleUser user = ScaleUser.getUser();
        user.setWeight(fatResult.getWeight());
        ULog.i("WeightMessage", "接收到脂肪测量秤返回回来的阻抗值：" + fatResult.getResistance());

        // Any non-negative resistance is passed on as 255
        int resistance = fatResult.getResistance();
        // Worked example: a resistance of 480 or 0 becomes 255, while -1 is passed on as -1.
        if (resistance >= 0) {
            resistance = 255;
        }
        ULog.i("WeightMessage", "实际传入进去的阻抗值1：" + fatResult.getResistance());

        // The user's weight and impedance are set before the analyzer runs, because the analyzer
        // is given the same ScaleUser and reads its fields; moving these lines after it would
        // analyse with the earlier values.
        user.setImpedance(resistance);
        ULog.i("WeightMessage", "实际传入进去的阻抗值2：" + fatResult.getResistance());
        MeasureResult measureResult = MeasureResultAnalyzer.getInstance().getMeasureResult(fatResult, ScaleUser.getUser());
        ULog.i(TAG, "实际传入进去的用户--user---" + user);
        // The full result goes to the measure callback first, then the plain listener is notified,
        // so the listener may assume the result has already been delivered.
        if (mMeasureResultCallback != null) {
            mMeasureResultCallback.onReceiveMeasureResult(measureResult);
        }
        if (mOnMeasureResultListener != null) {
            mOnMeasureResultListener.onReceiveMeasureResult();
        }
    }

    @Override
    public void onWeightMeasureResult(Weight weight) {
        ULog.i(TAG, "接收到体重测量数据：" + weight.toString());
        if (mMeasureResultCallback != null) {
            mMeasureResultCallback.onWeightMeasureResult(weight);
        }
    }

    @Override
    public void onWeightOverLoad() {
        ULog.i(TAG, "重量过载");
        if (mMeasureResultCallback != null) {
            mMeasureResultCallback.onWeightOverLoad();
        }
    }

    @Override
    public void onReceiveHistoryRecord(FatResult fatResult) {
        ULog.i(TAG, "获取到历史数据：" + fatResult.toString());
        // Unlike a live fat result, a history record does not update the user's weight or
        // impedance; it is analysed against whatever ScaleUser is current when the record arrives.
        OfflineMeasureResult offlineMeasureResult = MeasureResultAnalyzer.getInstance().getOfflineMeasureResult(fatResult, ScaleUser.getUser());
        if (mMeasureResultCallback != null) {
            mMeasureResultCallback.onReceiveHistoryRecord(offlineMeasureResult);
        }
        // Fires once per history record; the end of the upload is signalled separately through
        // onHistoryUploadDone.
        if (mOnMeasureResultListener != null) {
            mOnMeasureResultListener.onReceiveHistoryResult();
        }
    }

    @Override
    public void onUpgradeResponse(int pkgNo, boolean receivedSuc) {
        ULog.i(TAG, "版本包更新返回：" + pkgNo);
        if (mFirmwareUpgradeCallback != null) {
            mFirmwareUpgradeCallback.onUpgradeResponse(pkgNo, receivedSuc);
        }
    }

    @Override
    public void onUpgradeResult(int result, int type) {
        ULog.i(TAG, "更新结果：" + result);
        if (mFirmwareUpgradeCallback != null) {
            mFirmwareUpgradeCallback.onUpgradeResult(result, type);
        }
    }

    @Override
    public void onLowPower() {
        ULog.i(TAG, "设备低电");
        if (mFirmwareUpgradeCallback != null) {
            mFirmwareUpgradeCallback.onLowPower();
        }
    }

    @Override
    public void onFatMeasureError(int type) {
        ULog.i(TAG, "脂肪测量出错");
        if (mMeasureResultCallback != null) {
            mMeasureResultCallback.onFatMeasureError(type);
        }
    }

    @Override
    public void onSetClockAck() {
        ULog.i(TAG, "设置闹钟响应消息");
        if (mAlarmCallback != null) {
            mAlarmCallback.onSetClockAck();
        }
    }

    @Override
    public void onOtaUpgradeReady(boolean otaResult) {
        ULog.i(TAG, "ota 升级已准备OK");
        if (mFirmwareUpgradeCallback != null) {
            mFirmwareUpgradeCallback.onOtaUpgradeReady(otaResult);
        }
    }

    @Override
    public void onSDKAuthResult(byte[] authReturnBytes) {

    }

    @Override
    public void onHistoryUploadDone() {
        ULog.i(TAG, "接收到历史完毕信号");
        if (mMeasureResultCallback != null) {
            mMeasureResultCallback.onHistoryUploadDone();
        }
    }

    @Override
    public void onListUpdate() {
        ULog.i(TAG, "---------onListUpdate--------mUserCommand = " + mUserCommand);
        if (mUserInfoChangedCallback != null) {
            // The acknowledgement carries no indication of which command it answers, so the stored
            // mUserCommand decides; with no user-info callback registered, nothing fires,
            // including the delete-all listener.
            switch (mUserCommand) {
                case SEND_USER_INFO:
                    mUserInfoChangedCallback.onUserInfoUpdateSuccess();
                    break;
                // A successful delete-all notifies both the public callback and
                // mDeleteAllUserListener, in that order.
                case DELETE_ALL_USER:
                    mUserInfoChangedCallback.onDeleteAllUsersSuccess();
                    if (mDeleteAllUserListener != null) {
                        mDeleteAllUserListener.onDeleteAllUser();
                    }
                    break;
            }
        }
    }

    @Override
    public void onAuthFailed() {
        ULog.i(TAG, "onAuthFailed");
        if (mCommandCallback != null) {
            mCommandCallback.onAuthFailed();
        }
    }

    @Override
    public void onAuthSuccess() {
        ULog.i(TAG, "onAuthSuccess");
        if (mCommandCallback != null) {
            mCommandCallback.onAuthSuccess();
        }
    }

    @Override
    public void onBindSuccess() {
        ULog.i(TAG, "onBindSuccess");
        if (mConnectCallback != null) {
            mConnectCallback.onBindSuccess();
        }
    }

    @Override
    public void onReceiveSha256PkgOne() {
        ULog.i(TAG, "onReceiveSha256PkgOne");
        if (mCommandCallback != null) {
            mCommandCallback.onReceiveSha256PkgOne();
        }
    }

    @Override
    public void onReceiveSha256PkgTwo() {
        ULog.i(TAG, "onReceiveSha256PkgTwo");
        if (mCommandCallback != null) {
            mCommandCallback.onReceiveSha256PkgTwo();
        }
    }

    @Override
    public void onClearBindUser() {

    }

    @Override
    public void onUnitSet(WeightDataHandle.WeightUnit unit) {
        if (mCommandCallback != null) {
            mCommandCallback.onUnitSet(unit);
        }
    }

    @Override
    public void onGotLastRecordEmpty() {
        if (mCommandCallback != null) {
            mCommandCallback.onGotLastRecordEmpty();
        }
    }

    @Override
    public void onBluetoothClosed() {
        if (mCommandCallback != null) {
            mCommandCallback.onBluetoothClosed();
        }
    }

    @Override
    public void onBluetoothOpened() {
        if (mCommandCallback != null) {
            mCommandCallback.onBluetoothOpened();
        }
    }

    /**
     * Clears every registered callback so later events and queued frames are dropped;
     * mDeleteAllUserListener and mUserCommand keep their values, and the write executor keeps
     * running.
     */
    public void release() {
        mAlarmCallback = null;
        mConnectCallback = null;
        mFirmwareUpgradeCallback = null;
        mMeasureResultCallback = null;
        mCommandCallback = null;
        mUserInfoChangedCallback = null;
        mListener = null;
        mOnMeasureResultListener = null;
    }
}
