/*
 * Picks a palette color by index with wraparound, e.g. index 7 in a five-color palette gives entry
 * 2.
 */
package com.Zaltalin.TgApp.V2.Common.CommonFuctions;

public class ColorFunctions
{
    public static int getColorFromCircularPalette(int[] palette, int index)
    {
        return palette[index % palette.length];
    }
}
