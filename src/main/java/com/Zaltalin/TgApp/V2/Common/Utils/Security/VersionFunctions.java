/*
 * Computes a Base64 SHA digest of the app's signing certificate from its own package info.
 */
package com.Zaltalin.TgApp.V2.Common.Utils.Security;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;

import java.security.MessageDigest;

public class VersionFunctions
{
    public static String getKeyHash()
    {
        // Stays empty when there are no signatures or any step throws.
        String keyHash = "";
        try
        {
            Context context = ClassApplication.getContext();
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            if (info.signatures != null)
            {
                // Each pass overwrites keyHash, so with several signatures only the last one's
                // hash is returned.
                for (Signature signature : info.signatures)
                {
                    MessageDigest md = MessageDigest.getInstance("SHA");
                    md.update(signature.toByteArray());
                    // NO_WRAP keeps the Base64 text on one line without a trailing newline.
                    keyHash = Base64.encodeToString(md.digest(), Base64.NO_WRAP);
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return keyHash;
    }
}
