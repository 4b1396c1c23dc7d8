/*
 * Lets a list row be dragged by a long press: the long-press listener records the row, every later
 * touch event is swallowed until the finger lifts, and the release point picks the outcome.
 * Lifting past the right edge calls the remove listener; lifting over a row calls the drop
 * listener with both positions. The view itself never moves rows on screen.
 */
package com.Zaltalin.TgApp.V2.Common.Component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

/**
 * ListView whose rows are moved with a long press followed by a drag: on release the listener
 * gets the row's old and new positions.
 */
public class TouchListView extends ListView {

    private DropListener dropListener;
    private RemoveListener removeListener;
    /**
     * INVALID_POSITION means no drag is in progress.
     */
    private int dragPosition = INVALID_POSITION;

    public TouchListView(Context context) {
        super(context);
        init();
    }

    public TouchListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Without a drop listener the long press is left unhandled and no drag starts, so
                // the remove listener cannot fire either.
                if (dropListener == null) {
                    return false;
                }
                dragPosition = position;
                return true;
            }
        });
    }

    public void setDropListener(DropListener listener) {
        dropListener = listener;
    }

    public void setRemoveListener(RemoveListener listener) {
        removeListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (dragPosition != INVALID_POSITION) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_UP:
                    int to = pointToPosition((int) ev.getX(), (int) ev.getY());
                    int from = dragPosition;
                    // Cleared before calling a listener so the drag has ended whatever the
                    // listener does.
                    dragPosition = INVALID_POSITION;
                    // Touch coordinates are relative to this view, so x beyond getWidth means the
                    // finger left through the right edge.
                    if (ev.getX() > getWidth() && removeListener != null) {
                        removeListener.remove(from);
                    } else if (to != INVALID_POSITION && dropListener != null) {
                        dropListener.drop(from, to);
                    }
                    return true;
                case MotionEvent.ACTION_CANCEL:
                    dragPosition = INVALID_POSITION;
                    return true;
                // Moves are swallowed during a drag so the list does not scroll.
                default:
                    return true;
            }
        }
        return super.onTouchEvent(ev);
    }

    public interface DropListener {
        void drop(int from, int to);
    }

    public interface RemoveListener {
        void remove(int which);
    }
}
