// Stand-in for MPAndroidChart 2.0.x's Utils: number formatting for labels and markers.
package com.github.mikephil.charting.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public abstract class Utils {

    /**
     * Rounds number to digitCount decimals (half up), with '.' between thousands when sep1000
     * is set and ',' before the decimals.
     */
    public static String formatNumber(float number, int digitCount, boolean sep1000) {
        // Zero gives "0,0" here at digitCount 1; the library returns "0" for zero.
        BigDecimal value = new BigDecimal(Float.toString(number)).setScale(Math.max(digitCount, 0), RoundingMode.HALF_UP);
        boolean negative = value.signum() < 0;
        String plain = value.abs().toPlainString();
        String integer = plain;
        String decimals = "";
        int dot = plain.indexOf('.');
        if (dot >= 0) {
            integer = plain.substring(0, dot);
            decimals = plain.substring(dot + 1);
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < integer.length(); i++) {
            if (sep1000 && i > 0 && (integer.length() - i) % 3 == 0) {
                sb.append('.');
            }
            sb.append(integer.charAt(i));
        }
        if (!decimals.isEmpty()) {
            sb.append(',').append(decimals);
        }
        if (negative && value.signum() != 0) {
            sb.insert(0, '-');
        }
        return sb.toString();
    }
}
