/*
 * Item decoration that, after the children are drawn, paints a one-pixel line in the
 * chat_list_divider color along the bottom edge of each attached child. The line spans the list's
 * width inside its left and right padding.
 */
package com.Zaltalin.TgApp.V2.Chat_V3.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.Zaltalin.TgApp.R;

/**
 * One-pixel divider under every row of the chat lists.
 */
public class CommonItemDecorationList extends RecyclerView.ItemDecoration {

    private ColorDrawable divider;

    public CommonItemDecorationList(Context context) {
        this.divider = new ColorDrawable(ContextCompat.getColor(context, R.color.chat_list_divider));
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // getBottom is the laid-out edge without translation, so during animations the line
            // stays at the row's resting position.
            int top = child.getBottom();
            // top + 1 is one physical pixel whatever the screen density.
            divider.setBounds(left, top, right, top + 1);
            divider.draw(c);
        }
    }
}
