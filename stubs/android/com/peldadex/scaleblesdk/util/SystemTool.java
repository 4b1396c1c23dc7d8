// Stand-in for the scale SDK's SystemTool: the MAC-style id by which the scale knows this phone, derived from the device's ANDROID_ID.
package com.peldadex.scaleblesdk.util;

import android.app.Activity;
import android.provider.Settings;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SystemTool {

    public static String genertMac(Activity activity) {
        String androidId = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        byte[] digest;
        try {
            digest = MessageDigest.getInstance("SHA-256").digest(String.valueOf(androidId).getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        // Locally administered, unicast address.
        digest[0] = (byte) ((digest[0] | 0x02) & 0xFE);
        StringBuilder mac = new StringBuilder();
        for (int i = 0; i < 6; i++) {
            if (i > 0) {
                mac.append(':');
            }
            mac.append(String.format("%02X", digest[i] & 0xFF));
        }
        return mac.toString();
    }
}
