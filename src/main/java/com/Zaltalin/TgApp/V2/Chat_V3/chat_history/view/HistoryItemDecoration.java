/*
 * Item decoration that works only while the RecyclerView's item animator is running. It fills the
 * vertical gap between children that are still translated with a solid color across the full list
 * width, then does the default drawing.
 */
package com.Zaltalin.TgApp.V2.Chat_V3.chat_history.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Paints the gap left by a removed dialog while the rows below slide up.
 */
public class HistoryItemDecoration extends RecyclerView.ItemDecoration {

    private ColorDrawable background;

    public HistoryItemDecoration(Context context, int colorResId) {
        this.background = new ColorDrawable(ContextCompat.getColor(context, colorResId));
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // With no running animation nothing is translated, so only the default drawing happens.
        if (parent.getItemAnimator() == null || !parent.getItemAnimator().isRunning()) {
            super.onDraw(c, parent, state);
            return;
        }
        View lastViewComingDown = null;
        View firstViewComingUp = null;
        int childCount = parent.getLayoutManager().getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getLayoutManager().getChildAt(i);
            // Children are visited in layout order. The last one with negative translation and the
            // first one with positive translation bound the gap, and rows at rest (zero
            // translation) are ignored.
            if (child.getTranslationY() < 0) {
                lastViewComingDown = child;
            } else if (child.getTranslationY() > 0 && firstViewComingUp == null) {
                firstViewComingUp = child;
            }
        }
        int top = 0;
        int bottom = 0;
        // With both rows, the band runs from the upper row's translated bottom to the lower row's
        // translated top. With one row, it runs from that row's laid-out edge to its translated
        // edge, e.g. top 300 and translationY 120 give 300..420. With neither, top and bottom stay
        // 0 and the band has no height.
        if (lastViewComingDown != null && firstViewComingUp != null) {
            top = lastViewComingDown.getBottom() + (int) lastViewComingDown.getTranslationY();
            bottom = firstViewComingUp.getTop() + (int) firstViewComingUp.getTranslationY();
        } else if (lastViewComingDown != null) {
            top = lastViewComingDown.getBottom() + (int) lastViewComingDown.getTranslationY();
            bottom = lastViewComingDown.getBottom();
        } else if (firstViewComingUp != null) {
            top = firstViewComingUp.getTop();
            bottom = firstViewComingUp.getTop() + (int) firstViewComingUp.getTranslationY();
        }
        background.setBounds(0, top, parent.getWidth(), bottom);
        background.draw(c);
        super.onDraw(c, parent, state);
    }
}
