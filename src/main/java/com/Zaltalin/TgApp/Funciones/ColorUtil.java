/*
 * Darkens a color by scaling down each of its RGB channels while keeping alpha.
 */
package com.Zaltalin.TgApp.Funciones;

import android.graphics.Color;

public class ColorUtil {

    public static int darken(int color, double fraction) {
        // Each channel loses the given fraction of its own value: red 200 with fraction 0.25
        // becomes 150. The value is floored at 0 for fractions above 1.
        int red = (int) Math.max(0, Color.red(color) - Color.red(color) * fraction);
        int green = (int) Math.max(0, Color.green(color) - Color.green(color) * fraction);
        int blue = (int) Math.max(0, Color.blue(color) - Color.blue(color) * fraction);
        return Color.argb(Color.alpha(color), red, green, blue);
    }
}
