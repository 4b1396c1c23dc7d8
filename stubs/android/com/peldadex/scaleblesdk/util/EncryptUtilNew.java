// Stand-in for the scale SDK's EncryptUtilNew: AES (ECB, 16-byte blocks, zero padding) with the key bytes given to setKeyBytes; without a key it fails.
package com.peldadex.scaleblesdk.util;

import java.security.GeneralSecurityException;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class EncryptUtilNew {

    private static byte[] keyBytes;

    /** The key: the given bytes, zero-padded (or cut) to 16 bytes. */
    public static synchronized void setKeyBytes(byte[] bytes) {
        keyBytes = bytes == null || bytes.length == 0 ? null : Arrays.copyOf(bytes, 16);
    }

    public static byte[] encrypt(byte[] data) throws GeneralSecurityException {
        int length = (data.length + 15) / 16 * 16;
        return cipher(Cipher.ENCRYPT_MODE).doFinal(Arrays.copyOf(data, Math.max(length, 16)));
    }

    public static byte[] decrypt(byte[] data) throws GeneralSecurityException {
        return cipher(Cipher.DECRYPT_MODE).doFinal(data);
    }

    private static synchronized Cipher cipher(int mode) throws GeneralSecurityException {
        if (keyBytes == null) {
            throw new GeneralSecurityException("No key set");
        }
        Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
        cipher.init(mode, new SecretKeySpec(keyBytes, "AES"));
        return cipher;
    }
}
