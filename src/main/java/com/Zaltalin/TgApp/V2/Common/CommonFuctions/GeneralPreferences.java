/*
 * Clears every SharedPreferences file of the app: it lists the XML files in the shared_prefs
 * folder of the data directory and clears each one by name.
 */
package com.Zaltalin.TgApp.V2.Common.CommonFuctions;

import android.content.Context;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;

import java.io.File;

public class GeneralPreferences
{
    public static void removeAllPreferences()
    {
        Context context = ClassApplication.getContext();
        File[] files = new File(context.getApplicationInfo().dataDir, "shared_prefs").listFiles();
        // listFiles returns null when the folder does not exist, e.g. before any preference was
        // written.
        if (files == null)
        {
            return;
        }
        for (File file : files)
        {
            String name = file.getName();
            if (name.endsWith(".xml"))
            {
                // Removing the four characters of ".xml" gives the preference name; commit writes
                // synchronously, and the emptied files are left in place.
                context.getSharedPreferences(name.substring(0, name.length() - 4), Context.MODE_PRIVATE).edit().clear().commit();
            }
        }
    }
}
