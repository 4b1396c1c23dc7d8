/*
 * Applies one typeface to every TextView under a view tree. The typeface is static, so each
 * constructor call replaces it for all callers. replaceFonts uses whichever typeface was set last
 * and does nothing until one is set.
 */
package com.Zaltalin.TgApp.V2.Common.CommonFuctions;

import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class FontChangeCrawler
{
    private static Typeface typeface;

    public FontChangeCrawler(Typeface typeface)
    {
        FontChangeCrawler.typeface = typeface;
    }

    public FontChangeCrawler(AssetManager assets, String assetsFontFileName)
    {
        FontChangeCrawler.typeface = Typeface.createFromAsset(assets, assetsFontFileName);
    }

    public static void replaceFonts(View view)
    {
        if (view == null || typeface == null)
        {
            return;
        }
        // Groups are walked recursively, so text views at any depth are reached.
        if (view instanceof ViewGroup)
        {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); ++i)
            {
                replaceFonts(viewGroup.getChildAt(i));
            }
        }
        else if (view instanceof TextView)
        {
            TextView textView = (TextView) view;
            // The view's existing style, such as bold or italic, is kept; a view with no typeface
            // gets NORMAL.
            textView.setTypeface(typeface, textView.getTypeface() == null ? Typeface.NORMAL : textView.getTypeface().getStyle());
        }
    }
}
