/*
 * Loads three typefaces from the app assets, each on its first request, and keeps them in static
 * fields for reuse. getDefaultFontChangeCrawler also installs the default typeface as
 * FontChangeCrawler's shared typeface.
 */
package com.Zaltalin.TgApp.V2.Common.CommonFuctions;

import android.content.Context;
import android.graphics.Typeface;

public class FontFunctions
{
    private static final String DEFAULT_FONT = "fonts/tradegothicltstd_bdcn20.otf";
    private static final String REGULAR_FONT = "fonts/HelveticaNeue.ttf";
    private static final String BOLD_FONT = "fonts/Raleway-Bold.ttf";

    private static Typeface defaultFont;
    private static Typeface regularFont;
    private static Typeface boldFont;

    public static FontChangeCrawler getDefaultFontChangeCrawler(Context context)
    {
        return new FontChangeCrawler(getFont(context));
    }

    public static Typeface getFont(Context context)
    {
        // Only the first call reads the asset; later calls return the cached Typeface whatever
        // context they pass.
        if (defaultFont == null)
        {
            defaultFont = Typeface.createFromAsset(context.getAssets(), DEFAULT_FONT);
        }
        return defaultFont;
    }

    public static Typeface getDefaultRegularTypeFace(Context context)
    {
        if (regularFont == null)
        {
            regularFont = Typeface.createFromAsset(context.getAssets(), REGULAR_FONT);
        }
        return regularFont;
    }

    public static Typeface getDefaultBoldTypeFace(Context context)
    {
        if (boldFont == null)
        {
            boldFont = Typeface.createFromAsset(context.getAssets(), BOLD_FONT);
        }
        return boldFont;
    }
}
