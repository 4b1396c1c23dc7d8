/*
 * Both the draw pass and the measure pass go through one helper that sets the typeface and size on
 * the paint, so line measurement and drawing agree on glyph widths.
 */
package com.Zaltalin.TgApp.V2.NavigationView;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

/**
 * Span that draws a menu title with a given typeface and text size (in pixels).
 */
public class CustomTypefaceSpan extends TypefaceSpan {

    private final Typeface newType;
    private final int size;

    public CustomTypefaceSpan(String family, Typeface type, int size) {
        super(family);
        this.newType = type;
        this.size = size;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        applyCustomTypeFace(ds, newType, size);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        applyCustomTypeFace(paint, newType, size);
    }

    private static void applyCustomTypeFace(Paint paint, Typeface tf, int size) {
        int oldStyle;
        Typeface old = paint.getTypeface();
        if (old == null) {
            oldStyle = 0;
        } else {
            oldStyle = old.getStyle();
        }

        // Styles the old typeface had but the new one lacks are imitated. Example: old BOLD_ITALIC
        // with new NORMAL leaves both bits set, giving fake bold and skew, while old BOLD with new
        // BOLD leaves none.
        int fake = oldStyle & ~tf.getStyle();
        if ((fake & Typeface.BOLD) != 0) {
            paint.setFakeBoldText(true);
        }

        if ((fake & Typeface.ITALIC) != 0) {
            paint.setTextSkewX(-0.25f);
        }

        // The size is applied in pixels, the unit of Paint.setTextSize.
        paint.setTextSize(size);
        paint.setTypeface(tf);
    }
}
