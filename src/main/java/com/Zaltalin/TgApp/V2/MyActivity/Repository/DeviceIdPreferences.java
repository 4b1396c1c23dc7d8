/*
 * Keeps one device id string in a private shared-preferences file reached through the application
 * context. Saving replaces any earlier id, reading returns null when none has been saved, and
 * removing clears the file.
 */
package com.Zaltalin.TgApp.V2.MyActivity.Repository;

import android.content.Context;
import android.content.SharedPreferences;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;

public class DeviceIdPreferences
{

    public static void saveNewDeviceId(String deviceId)
    {
        SharedPreferences prefDeviceId = ClassApplication.getContext().getSharedPreferences("DeviceIdFitPreferences", Context.MODE_PRIVATE);
        // apply writes to disk in the background, but the new value is returned by getDeviceIdFit
        // right away.
        prefDeviceId.edit()
                .putString("DeviceIdFit", deviceId)
                .apply();
    }

    public static String getDeviceIdFit()
    {
        SharedPreferences prefDeviceId = ClassApplication.getContext().getSharedPreferences("DeviceIdFitPreferences", Context.MODE_PRIVATE);
        return prefDeviceId.getString("DeviceIdFit", null);
    }

    public static void removeDeviceId()
    {
        SharedPreferences prefDeviceId = ClassApplication.getContext().getSharedPreferences("DeviceIdFitPreferences", Context.MODE_PRIVATE);
        // clear drops every key in this preferences file, not only the device id key.
        prefDeviceId.edit().clear().apply();
    }
}
