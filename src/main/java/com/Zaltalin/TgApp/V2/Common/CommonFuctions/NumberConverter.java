/*
 * Parses text into numbers, giving 0 for malformed input, splits doubles into parts by truncating
 * toward zero, and formats numbers with the device's default locale. All methods are static and
 * keep no state.
 */
package com.Zaltalin.TgApp.V2.Common.CommonFuctions;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.Locale;

public class NumberConverter {
    /**
     * Returns 0 when the text is not a valid int, so a parsed "0" and malformed text give the same
     * result; tryParseDouble and tryParseLong follow the same rule.
     */
    public static int tryParseInt(String integerNumber) {
        int number = 0;
        try {
            number = Integer.parseInt(integerNumber);
        } catch (NumberFormatException e) {
        }
        return number;
    }

    public static double tryParseDouble(String doubleNumber) {
        double number = 0;
        try {
            number = Double.parseDouble(doubleNumber);
        } catch (NumberFormatException e) {
        }
        return number;
    }

    public static long tryParseLong(String longNumber) {
        long number = 0;
        try {
            number = Long.parseLong(longNumber);
        } catch (NumberFormatException e) {
        }
        return number;
    }

    public static double getDecimalPart(double number) {
        // The cast truncates toward zero, so -2.75 gives -0.75 and the sign is kept.
        long integerPart = (long) number;
        return number - integerPart;
    }

    public static int getIntegerPart(double number) {
        return (int) number;
    }

    public static String getFormattedTextWithDecimals(int amountOfDecimals, double value){
        String formatter = "%." + amountOfDecimals + "f";
        return String.format(Locale.getDefault(), formatter, value);
    }

    public static double roundNumberToDown(double value) {
        // Double.toString gives the shortest decimal text first, then ROUND_DOWN cuts it to two
        // places toward zero: 2.679 gives 2.67 and -2.679 gives -2.67.
        return new BigDecimal(Double.toString(value)).setScale(2, BigDecimal.ROUND_DOWN).doubleValue();
    }

    public static String formatNumberWithUserLocale(Number num) {
        return NumberFormat.getNumberInstance().format(num);
    }

    public static String formatCurrencyNumberWithUserLocale(Number num) {
        return NumberFormat.getCurrencyInstance().format(num);
    }
}
