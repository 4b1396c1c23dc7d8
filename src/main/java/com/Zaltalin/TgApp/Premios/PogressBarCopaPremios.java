/*
 * Shows progress as a vertical bar by drawing a standard ProgressBar through a rotated canvas,
 * with its fill drawable set in code.
 */
package com.Zaltalin.TgApp.Premios;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.Zaltalin.TgApp.R;

public class PogressBarCopaPremios extends ProgressBar {

    public PogressBarCopaPremios(Context context) {
        this(context, null);
    }

    public PogressBarCopaPremios(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PogressBarCopaPremios(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Both shorter constructors chain here, so this drawable replaces any progress drawable
        // that came from XML attributes or a style.
        setProgressDrawable(context.getResources().getDrawable(R.drawable.custom_progress_grafica_copa_premios));

    }

    // Draws the bar vertically, filling from bottom to top
    @Override
    protected void onDraw(Canvas c) {
        // After rotate(-90), translating by -getHeight() shifts along the rotated axis. Local x=0
        // lands at screen y=getHeight(), the bottom edge, and local x=getHeight() lands at the
        // top. This is why the two steps must stay in this order.
        c.rotate(-90);
        c.translate(-getHeight(), 0);

        super.onDraw(c);
    }

}
