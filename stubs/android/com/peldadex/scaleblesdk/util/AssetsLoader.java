// Stand-in for the scale SDK's AssetsLoader: firmware files shipped in the app's assets, split into the 16-byte packages an upgrade sends.
package com.peldadex.scaleblesdk.util;

import android.content.Context;

import com.peldadex.scaleblesdk.model.FileType;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class AssetsLoader {

    private static final String TAG = "AssetsLoader";
    private static final int PACKAGE_SIZE = 16;
    private static final Map<FileType, byte[]> firmwares = new EnumMap<>(FileType.class);

    /** The first asset whose name contains the key, or null when the app ships none. */
    public static String getFirmwareMatchFileName(Context context, String key) {
        try {
            String[] names = context.getAssets().list("");
            if (names != null) {
                for (String name : names) {
                    if (name.contains(key)) {
                        return name;
                    }
                }
            }
        } catch (IOException e) {
            ULog.e(TAG, "cannot list assets: " + e.getMessage());
        }
        return null;
    }

    public static synchronized void loadAssetsFirmwareFile(Context context, FileType fileType, String fileName) {
        firmwares.remove(fileType);
        if (fileName == null) {
            return;
        }
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            firmwares.put(fileType, out.toByteArray());
        } catch (IOException e) {
            ULog.e(TAG, "cannot read firmware " + fileName + ": " + e.getMessage());
        }
    }

    /** Number of packages of the loaded firmware, 0 when none is loaded. */
    public static synchronized int getFirmwarePackageLength(FileType fileType) {
        byte[] firmware = firmwares.get(fileType);
        return firmware == null ? 0 : (firmware.length + PACKAGE_SIZE - 1) / PACKAGE_SIZE;
    }

    /** CRC-8 (polynomial 0x07, initial 0) of the loaded firmware. */
    public static synchronized int getFirmwareCrc8Check(FileType fileType) {
        byte[] firmware = firmwares.get(fileType);
        int crc = 0;
        if (firmware != null) {
            for (byte b : firmware) {
                crc ^= b & 0xFF;
                for (int i = 0; i < 8; i++) {
                    crc = (crc & 0x80) != 0 ? ((crc << 1) ^ 0x07) & 0xFF : (crc << 1) & 0xFF;
                }
            }
        }
        return crc;
    }

    /** The loaded firmware in packages of 16 bytes (the last may be shorter), or null when none is loaded. */
    public static synchronized List<byte[]> getFirmwarePackagesByte(FileType fileType) {
        byte[] firmware = firmwares.get(fileType);
        if (firmware == null) {
            return null;
        }
        List<byte[]> packages = new ArrayList<>();
        for (int i = 0; i < firmware.length; i += PACKAGE_SIZE) {
            packages.add(Arrays.copyOfRange(firmware, i, Math.min(i + PACKAGE_SIZE, firmware.length)));
        }
        return packages;
    }
}
