package com.Zaltalin.TgApp.V2.Common.Activity;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import java.util.Locale;

public class TgBaseActivity extends AppCompatActivity
{
    /**
     * Every screen, and the texts the app reads from its own context, take the language the member
     * chose (PreferenciaLogin "idioma"); before a login they keep the device's.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        String idioma = getSharedPreferences("PreferenciaLogin", MODE_PRIVATE).getString("idioma", "");
        if (!idioma.isEmpty())
        {
            Locale.setDefault(new Locale(idioma));
            // Both the activity's and the application's resources are updated, so texts read
            // through either context use the chosen language.
            for (Resources resources : new Resources[]{getResources(), getApplicationContext().getResources()})
            {
                Configuration configuration = resources.getConfiguration();
                configuration.setLocale(Locale.getDefault());
                resources.updateConfiguration(configuration, resources.getDisplayMetrics());
            }
        }
        // Runs after the locale change, so everything loaded from here on uses the chosen
        // language.
        super.onCreate(savedInstanceState);
    }
}
