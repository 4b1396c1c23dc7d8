// Stand-in for the scale SDK's AbstractDeviceDataHandle: base of the frame codec of a device (WeightDataHandle).
package com.peldadex.scaleblesdk.ble.bluetooth.device;

import com.peldadex.scaleblesdk.ble.bluetooth.IWeightMessageCallBack;

public abstract class AbstractDeviceDataHandle {

    protected IWeightMessageCallBack msgCallBack;
    protected int deviceType;
    protected String TAG = "AbstractDeviceDataHandle";

    public AbstractDeviceDataHandle(IWeightMessageCallBack msgCallBack) {
        this.msgCallBack = msgCallBack;
    }

    /** Where decoded frames and link events go. */
    public IWeightMessageCallBack getMsgCallBack() {
        return msgCallBack;
    }

    protected abstract void sendDataToDevice(byte[] bytes);

    public abstract void handlerData(byte[] data, String dataStr);

    public abstract void sendDisconnectBt();

    /** Frames are sent plain: no device key is known (WeightDataHandle.SecretKey is empty). */
    protected boolean isDataEncrypt() {
        return false;
    }

    public String bytestoString(byte[] bytes) {
        if (bytes == null) {
            return "null";
        }
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            if (sb.length() > 0) {
                sb.append(' ');
            }
            sb.append(String.format("%02X", b & 0xFF));
        }
        return sb.toString();
    }
}
