/*
 * Runs firmware over-the-air upgrades for the scale and its BLE module from firmware files bundled
 * in assets. init picks and loads both files and must run before any request.
 * requestFirmwareUpgrade then allows one upgrade at a time through the static upgradingType, and
 * queues a different type on a worker thread that waits for the slot to clear. Device replies
 * arrive on the IFirmwareUpgradeCallback listener: ready sends package 0, each response sends the
 * next package or repeats the current one and reports progress, and the result sends the finish
 * command and frees the slot.
 */
package com.peldadex.scaleblesdk.ble.upgrade;

import android.content.Context;

import com.peldadex.scaleblesdk.ble.bluetooth.callback.FirmwareUpgradeCallback;
import com.peldadex.scaleblesdk.ble.bluetooth.device.WeightDataHandle;
import com.peldadex.scaleblesdk.ble.bluetooth.impl.IFirmwareUpgradeCallback;
import com.peldadex.scaleblesdk.model.FileType;
import com.peldadex.scaleblesdk.model.Scale;
import com.peldadex.scaleblesdk.util.AssetsLoader;
import com.peldadex.scaleblesdk.util.BtThreadPool;
import com.peldadex.scaleblesdk.util.ULog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FirmwareUpgrader {
    private static final String TAG = "FirmwareUpgrader";

    private String scaleFileName;
    private String bleFileName;
    private Context mContext;
    private WeightDataHandle mWeightDataHandle;

    private static FirmwareUpgrader instance = new FirmwareUpgrader();
    /**
     * Keys are FileType.toString(). The map holds the running type and each queued type, so the
     * same request is not queued twice, and an entry is removed when that upgrade's result
     * arrives.
     */
    private Map<String, FileType> mRequests = new HashMap<>();
    private boolean isStop = false;
    /**
     * Static and shared with the queue workers: it is non-null while an upgrade runs, and it
     * decides which asset package list the device replies are served from.
     */
    private static FileType upgradingType = null;

    public static final int OTA_TYPE_BLE = 1;
    public static final int OTA_TYPE_SCALE = 2;
    public static final int OTA_TYPE_COEFFIIENT = 4;
    public static final int OTA_TYPE_FORMULA = 8;

    private FirmwareUpgrader() {
    }

    public static FirmwareUpgrader getInstance() {
        return instance;
    }

    public void init(Context ctx, WeightDataHandle hand) {
        this.mContext = ctx;
        this.mWeightDataHandle = hand;
        // After a release the request map is gone and isStop is set: both start anew here.
        this.mRequests = new HashMap<>();
        this.isStop = false;

        // Asks AssetsLoader for the file names matched by "OTA" and "BLE" and loads both files.
        // The loaded files later supply the package lists, lengths and check values that
        // requestFirmwareUpgrade and the listener read back by FileType.
        instance.scaleFileName = AssetsLoader.getFirmwareMatchFileName(ctx, "OTA");
        instance.bleFileName = AssetsLoader.getFirmwareMatchFileName(ctx, "BLE");
        AssetsLoader.loadAssetsFirmwareFile(ctx, FileType.SCALE_FIRMWARE, instance.scaleFileName);
        AssetsLoader.loadAssetsFirmwareFile(ctx, FileType.BLE_FIRMWARE, instance.bleFileName);
        int scaleFirmwareLength = AssetsLoader.getFirmwarePackageLength(FileType.SCALE_FIRMWARE);
        int bleFirmwareLength = AssetsLoader.getFirmwarePackageLength(FileType.BLE_FIRMWARE);

        ULog.i(TAG, "---------init------------scaleFileName = " + scaleFileName+", bleFileName = " + bleFileName);
        ULog.i(TAG, "---------init------------scaleLength = " + scaleFirmwareLength+", bleLength = " + bleFirmwareLength);
    }

    private FirmwareUpgradeCallback customFirmwareUpgradeCallback;

    public void registerFirmwareUpgradeCallback(FirmwareUpgradeCallback callback) {
        customFirmwareUpgradeCallback = callback;
    }

    public static int toFirmwareVersion(String content) {
        int version = 0;
        try {
            // Parses as hexadecimal. Any failure, including null, is logged and gives 0.
            version = Integer.parseInt(content,16);
        } catch (Exception e) {
            ULog.e(TAG, "-----toFirmwareVersion------e = " + e.getMessage());
        }
        return version;
    }

    public static String toFirmwareVersionShow(int version) {
        // The high byte, without its top bit, is read as two decimal digits written in hex.
        // Version 0x1205 gives 0x12, whose hex text "12" parses to 12, so the result is "1.2.5". A
        // hex digit above 9 in that byte makes parseInt throw NumberFormatException.
        int verHex=version>>8 & 0x7f;
        int versionHex = Integer.parseInt(Integer.toHexString(verHex));
        StringBuffer buffer = new StringBuffer();
        buffer.append(versionHex / 10).append(".").append(versionHex % 10).append(".").append(version & 0xff);
        return buffer.toString();
    }

    public static int getScaleFirmwareVersion() {
        return instance.getScaleVersionHex(instance.scaleFileName);
    }

    public static int getBleFirmwareVersion() {
        return instance.getBleVersion(instance.bleFileName);
    }

    /**
     * 获取秤固件版本Hex值：
     * 取文件名按"_"分隔后的第二段，去掉首字符后按十六进制解析
     */
    public int getScaleVersionHex(String filename) {
        int ver = 0;
        if (filename != null && !filename.isEmpty()) {
            String[] list = filename.split("_");
            if (list != null && list.length > 1) {
                String version = list[1];
                // Example: "a_v0105_b" gives "0105", parsed as hex to 0x105 = 261. A name with no
                // second part returns 0, and so does an unparsable part, because toFirmwareVersion
                // catches the error.
                ver = toFirmwareVersion( version.substring(1, version.length()));
            }
        }
        return ver;
    }

    /**
     * 从文件名按"_"分隔后的第二段（去掉首字符）获取版本号
     * @param filename
     * @return
     */
    public int getBleVersion(String filename) {
        int ver = 0;
        if (filename != null && !filename.isEmpty()) {
            String[] list = filename.split("_");
            if (list != null && list.length > 1) {
                String version = list[1];
                // Unlike the scale version, this is parsed as decimal with no catch: "a_v23_b"
                // gives 23, while a non-numeric part throws NumberFormatException.
                ver = Integer.parseInt(version.substring(1, version.length()));
            }
        }
        return ver;
    }

    public boolean isUpgradable(int versionInScale, int versionInNewFile) {
        boolean upgradable = false;
        // Only a strictly newer file counts; equal versions are not upgradable.
        if (versionInNewFile > versionInScale) {
            upgradable = true;
        }
        return upgradable;
    }

    public static boolean isScaleUpgradable(int versionInScale) {
        return instance.isUpgradable(versionInScale, getScaleFirmwareVersion());
    }

    public static boolean isBleUpgradable(int versionInScale) {
        return instance.isUpgradable(versionInScale, getBleFirmwareVersion());
    }

    public static synchronized void requestFirmwareUpgrade(FileType fileType) {
        ULog.i(TAG, "-----requestFirmwareUpgrade------fileType = " + fileType);
        int type = -1;
        int length = -1;
        int check = -1;

        // File types other than these two leave type, length and check at -1.
        switch (fileType) {
            case BLE_FIRMWARE:
                type = OTA_TYPE_BLE;
                length = AssetsLoader.getFirmwarePackageLength(FileType.BLE_FIRMWARE);
                check = AssetsLoader.getFirmwareCrc8Check(FileType.BLE_FIRMWARE);
                break;

            case SCALE_FIRMWARE:
                type = OTA_TYPE_SCALE;
                length = AssetsLoader.getFirmwarePackageLength(FileType.SCALE_FIRMWARE);
                check = AssetsLoader.getFirmwareCrc8Check(FileType.SCALE_FIRMWARE);
                break;

        }
        ULog.i(TAG, "-----requestFirmwareUpgrade------type = " + type + ", pkgLen = " + length+", cs = " + check);
        // There are three cases. If nothing is running, this type starts now. If the same type is
        // already running, the request is dropped. If a different type is running, this one is
        // queued unless mRequests already holds it.
        if (upgradingType == null) {
            upgradingType = fileType;
            instance.mRequests.put(fileType.toString(), fileType);
            instance.sendOtaUpgradeRequestCRC(type, length, check);
        } else if (upgradingType == fileType) {
            ULog.e(TAG, "-----requestFirmwareUpgrade-----err: We have ignored this request, because this request is excuting !");
        } else {
            FileType mFileType = instance.mRequests.get(fileType.toString());
            if (mFileType != fileType) {
                instance.mRequests.put(fileType.toString(), fileType);
                instance.queueToUpgrade(fileType, type, length, check);
            } else {
                ULog.e(TAG, "-----requestFirmwareUpgrade-----err: We have ignored this request, because this request is queuing up !");
            }
        }

    }

    private void sendOtaUpgradeRequestCRC(int type, int length, int check) {
        ULog.i(TAG, "-----sendOtaUpgradeRequestCRC------type = " + type + ", pkgLen = " + length+", cs = " + check);
        if (mWeightDataHandle != null) {
            mWeightDataHandle.sendOTAUpdateRequestCRC(type, length, check);
        }
    }

    /**
     * Each queued request gets its own pool task. The task polls once a second until no upgrade is
     * running or release sets isStop, then takes the slot and sends its request.
     */
    private void queueToUpgrade(FileType fileType, int type, int length, int check) {
        BtThreadPool.addFixedThreadPoll(new Runnable() {
            @Override
            public void run() {
                while (upgradingType != null && !isStop) {
                    try {
                        Thread.sleep(1000L);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    ULog.i(TAG, "-----queueToUpgrade------upgradingType = " + upgradingType);
                }
                // A worker stopped by release leaves without taking the turn or sending its request.
                if (isStop) return;
                upgradingType = fileType;

                sendOtaUpgradeRequestCRC(type, length, check);
            }
        });
    }

    /**
     * 获取校验值
     *
     * @param dataArray
     * @param nByte
     * @return
     */
    private byte getXor(byte[] dataArray, byte nByte) {
        // XORs exactly 16 positions into nByte: data bytes first, then 0xFF for each position past
        // the end, and bytes past the sixteenth are ignored. Example: for a 14-byte array, all 14
        // bytes are XORed in and the two 0xFF pads cancel each other.
        int dataLen = dataArray.length;
        for (int i = 0, j = 0; i < 16; i++, j++) {
            if (j >= dataLen) {
                nByte ^= (byte) 0xFF;
            } else {
                nByte ^= dataArray[j];
            }
        }
        return nByte;
    }

    /**
     * CRC-8 with polynomial 0x07, most significant bit first, starting from tag. Each byte is
     * XORed in, then eight shifts follow, each XORing 0x07 whenever the top bit was set.
     */
    private byte getCrc8Check(byte[] dataArray, byte tag) {
        int dataLength = dataArray.length;
        for (int i = 0; i < dataLength; i++) {
            tag = (byte) (dataArray[i] ^ tag);
            for (int j = 0; j < 8; j++) {
                if ((tag & 0x80) > 0)
                    tag = (byte) ((tag << 1) ^ 7);
                else
                    tag <<= 1;
            }
        }
        return tag;
    }

    private IFirmwareUpgradeCallback mIFirmwareUpgradeCallback = new IFirmwareUpgradeCallback() {
        @Override
        public void onGotScaleVersion(int bleVer, int scaleVer, int coefficientVer, int arithmeticVer) {
            ULog.i(TAG, "-----onGotScaleVersion------scaleVer = " + scaleVer);
            Scale.getInstance().setOtaVersion(scaleVer);
        }

        @Override
        public void onUpgradeResponse(int status, boolean nextFlag) {
            ULog.i(TAG, "-----onUpgradeResponse------pkgNo = " + status+", result = " + nextFlag);
            List<byte[]> list = null;
            // The package list comes from the type currently upgrading. With none, list stays null
            // and nothing is sent or reported.
            if (FirmwareUpgrader.upgradingType == FileType.SCALE_FIRMWARE) {
                list = AssetsLoader.getFirmwarePackagesByte(FileType.SCALE_FIRMWARE);
            } else if (FirmwareUpgrader.upgradingType == FileType.BLE_FIRMWARE) {
                list = AssetsLoader.getFirmwarePackagesByte(FileType.BLE_FIRMWARE);
            }
            if (mWeightDataHandle != null && list != null) {
                int pkgNo = status;
                // status is the package number the device answered. nextFlag true moves on to the
                // next package; false sends the same one again. Example: with 50 packages, status
                // 9 and nextFlag true give package 10 and progress 10/50 = 20%. Status 49 with
                // nextFlag passes the end, so nothing is sent and progress reads 100.
                if (nextFlag) {
                    pkgNo = pkgNo + 1;
                    status = status + 1;
                }
                if (pkgNo < list.size()) {
                    mWeightDataHandle.sendOTAPackage(list.get(pkgNo), status);
                }
            }
            if (customFirmwareUpgradeCallback != null && list != null) {
                int process = (int) (100 * (1.0f * status/ list.size()));
                customFirmwareUpgradeCallback.onUpgradeResponse(process);
            }
        }

        @Override
        public void onUpgradeResult(int result, int type) {
            ULog.i(TAG, "-----onUpgradeResult------result = " + result+", type = " + type);
            // Clearing upgradingType is what lets a waiting queue worker take the next upgrade.
            mWeightDataHandle.sendOtaFinishCmd();
            FirmwareUpgrader.this.mRequests.remove(upgradingType.toString());
            upgradingType = null;
            if (customFirmwareUpgradeCallback != null) {
                customFirmwareUpgradeCallback.onUpgradeResult(result, type);
            }
        }

        @Override
        public void onLowPower() {
            ULog.i(TAG, "-----onLowPower------");
            if (customFirmwareUpgradeCallback != null) {
                customFirmwareUpgradeCallback.onLowPower();
            }
        }

        @Override
        public void onOtaUpgradeReady(boolean isReady) {
            ULog.i(TAG, "-----onOtaUpgradeReady------result = " + isReady);
            List<byte[]> list = null;
            if (FirmwareUpgrader.upgradingType == FileType.SCALE_FIRMWARE) {
                list = AssetsLoader.getFirmwarePackagesByte(FileType.SCALE_FIRMWARE);
            } else if (FirmwareUpgrader.upgradingType == FileType.BLE_FIRMWARE) {
                list = AssetsLoader.getFirmwarePackagesByte(FileType.BLE_FIRMWARE);
            }
            // isReady is only logged. The first package goes out either way, and the responses
            // carry the transfer on from there.
            if (mWeightDataHandle != null && list != null) {
                mWeightDataHandle.sendOTAPackage(list.get(0), 0);
            }
        }
    };

    public static void release() {
        // isStop makes every polling queue worker leave without sending. The loaded firmware and
        // the device handle are kept.
        instance.isStop = true;
        if (instance.mRequests != null) {
            instance.mRequests.clear();
            // After this, mRequests is null until init makes a new one.
            instance.mRequests = null;
        }
        instance.customFirmwareUpgradeCallback = null;
        instance.mContext = null;
    }

    /**
     * This class never calls the listener itself. The package flow above advances only when its
     * methods are invoked with the device's replies.
     */
    public IFirmwareUpgradeCallback getFirmwareUpgradeCallback() {
        return mIFirmwareUpgradeCallback;
    }
}
