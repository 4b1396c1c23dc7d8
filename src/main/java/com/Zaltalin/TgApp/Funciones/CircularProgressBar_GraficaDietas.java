/*
 * Circular progress bar that reuses the base ring and animation but paints its progress arc
 * orange.
 */
package com.Zaltalin.TgApp.Funciones;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

/**
 * Gráfica circular de las calorías de la dieta.
 */
public class CircularProgressBar_GraficaDietas extends CircularProgressBar {

    public CircularProgressBar_GraficaDietas(Context context) {
        this(context, null);
    }

    public CircularProgressBar_GraficaDietas(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Runs after the base constructor and replaces its green progress color. The background
        // ring and the stroke width stay as the base sets them.
        progressPaint.setColor(Color.rgb(0xFB, 0x8C, 0x00));
    }
}
