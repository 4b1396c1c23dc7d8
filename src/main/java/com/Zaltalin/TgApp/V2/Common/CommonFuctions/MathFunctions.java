/*
 * Subtracts a float from an int and rounds: subtract(10, 2.5f) gives 8.
 */
package com.Zaltalin.TgApp.V2.Common.CommonFuctions;

public class MathFunctions
{
    public static int subtract(int minuend, float subtrahend)
    {
        return Math.round(minuend - subtrahend);
    }
}
