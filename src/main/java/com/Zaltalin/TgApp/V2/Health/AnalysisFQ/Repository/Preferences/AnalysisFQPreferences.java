/*
 * Static readers for the user's photo URL and name from the InfoUsuario preferences, each
 * returning an empty string when its key is absent.
 */
package com.Zaltalin.TgApp.V2.Health.AnalysisFQ.Repository.Preferences;

import android.content.Context;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;

public class AnalysisFQPreferences {

    public static String getUrlPhoto() {
        return ClassApplication.getContext()
                .getSharedPreferences("InfoUsuario", Context.MODE_PRIVATE)
                .getString("fotoURL","");
    }

    public static String getName() {
        return ClassApplication.getContext()
                .getSharedPreferences("InfoUsuario", Context.MODE_PRIVATE)
                .getString("nombre","");
    }

}
