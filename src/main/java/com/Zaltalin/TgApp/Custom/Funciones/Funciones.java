/*
 * Applies custom typefaces from the app's assets to TextViews, with one static method per font
 * file. Each method loads its Typeface on the first call, stores it in a static field and reuses
 * it for every later TextView, so each font file is read only once per process.
 */
package com.Zaltalin.TgApp.Custom.Funciones;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

public class Funciones {
    
    /**
     * Cached typefaces stay null until the matching method first runs, then live for the whole
     * process and are shared by all callers.
     */
    private static Typeface tradeGothicFont = null;
    private static Typeface helveticaNeue = null;
    private static Typeface fuente1 = null;
    private static Typeface fuente2 = null;
    private static Typeface fuente3 = null;
    
    public static final void setFont(Context context, TextView txtlabel) {
        // Only the first call's context is used to read the asset; later calls skip loading, so
        // their context plays no part in it.
        if (tradeGothicFont == null) {
            tradeGothicFont = Typeface.createFromAsset(context.getAssets(), "fonts/tradegothicltstd_bdcn20.otf"); //Ruta de la fuente
        }
        txtlabel.setTypeface(Funciones.tradeGothicFont);
    }

    public static final void setFont_Fuente1(Context context, TextView txtlabel) {
        if (fuente1 == null) {
            fuente1 = Typeface.createFromAsset(context.getAssets(), "fonts/fuente1.ttf"); //Ruta de la fuente
        }
        txtlabel.setTypeface(Funciones.fuente1);
    }

    public static final void setFont_Fuente2(Context context, TextView txtlabel) {
        if (fuente2 == null) {
            fuente2 = Typeface.createFromAsset(context.getAssets(), "fonts/fuente2.ttf"); //Ruta de la fuente
        }
        txtlabel.setTypeface(Funciones.fuente2);
    }

    public static final void setFont_Fuente3(Context context, TextView txtlabel) {
        if (fuente3 == null) {
            fuente3 = Typeface.createFromAsset(context.getAssets(), "fonts/fuente3.ttf"); //Ruta de la fuente
        }
        txtlabel.setTypeface(Funciones.fuente3);
    }

    public static final void setFont_HelveticaNeue(Context context, TextView txtlabel) {
        if (helveticaNeue == null) {
            helveticaNeue = Typeface.createFromAsset(context.getAssets(), "fonts/HelveticaNeue.ttf"); //Ruta de la fuente

        }
        txtlabel.setTypeface(Funciones.helveticaNeue);
    }

}
