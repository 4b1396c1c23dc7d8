/*
 * Swipe callback for the history list that disables reordering and reports a completed swipe's row
 * position to an optional listener. While a row is dragged sideways, the strip it uncovers is
 * painted in a solid color. The drag and swipe directions come from the constructor, and the
 * adapter is used only to bound the reported position.
 */
package com.Zaltalin.TgApp.V2.Chat_V3.chat_history.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;

import com.Zaltalin.TgApp.V2.Chat_V3.chat_history.view.adapter.UserChatHistoryAdapter;

public class HistoryItemTouchHelper extends ItemTouchHelper.SimpleCallback {

    private ColorDrawable background;
    private UserChatHistoryAdapter adapter;
    private SwipeListener swipeListener;

    public HistoryItemTouchHelper(int dragDirs, int swipeDirs, Context context, int colorResId, UserChatHistoryAdapter adapter) {
        super(dragDirs, swipeDirs);
        this.background = new ColorDrawable(ContextCompat.getColor(context, colorResId));
        this.adapter = adapter;
    }

    public void setSwipeListener(SwipeListener swipeListener) {
        this.swipeListener = swipeListener;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Returning false means a drag never moves a row to a new position.
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        int position = viewHolder.getAdapterPosition();
        // The position can be NO_POSITION, or past the end if the adapter changed during the
        // swipe; such swipes are dropped silently. All swipes are dropped when no listener is set.
        if (swipeListener != null && position != RecyclerView.NO_POSITION && position < adapter.getItemCount()) {
            swipeListener.onSwipe(position);
        }
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                            float dX, float dY, int actionState, boolean isCurrentlyActive) {
        View itemView = viewHolder.itemView;
        // A positive dX paints from the row's left edge rightward by dX; otherwise the strip runs
        // from the right edge leftward. E.g. dX = -80 on a row spanning 0..1080 paints 1000..1080,
        // and dX = 0 paints a zero-width strip.
        if (dX > 0) {
            background.setBounds(itemView.getLeft(), itemView.getTop(), itemView.getLeft() + (int) dX, itemView.getBottom());
        } else {
            background.setBounds(itemView.getRight() + (int) dX, itemView.getTop(), itemView.getRight(), itemView.getBottom());
        }
        background.draw(c);
        // The background is drawn first, so the super call, which translates and draws the row,
        // puts the row on top of it.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    public interface SwipeListener {
        void onSwipe(int row);
    }
}
