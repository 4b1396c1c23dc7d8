/*
 * Finds the row under the finger on each touch, slides that row with the horizontal drag, and on
 * release decides from distance or fling speed whether the gesture was a swipe. A swipe is
 * reported through OnSwipeCallback only for directions enabled in the constructor. The row is
 * always slid back into place, so changing or removing it is left to the callback. The listener
 * from makeScrollListener must also be set on the list, since it drives the paused flag. State
 * captured on ACTION_DOWN lives in fields until ACTION_UP clears it.
 */
package com.Zaltalin.TgApp.V2.Common.Component;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * Touch listener for a ListView that reports a row swiped to the left or to the right.
 */
public class SwipeListViewTouchListener implements View.OnTouchListener {

    private final int slop;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;
    private final ListView listView;
    private final OnSwipeCallback callback;
    private final boolean dismissLeft;
    private final boolean dismissRight;

    /**
     * Starts at 1 so the first touch reads the list's width; while the list is unmeasured and
     * reports 0, the check repeats on later touches.
     */
    private int viewWidth = 1;
    private float downX;
    private boolean swiping;
    private VelocityTracker velocityTracker;
    private int downPosition;
    private View downView;
    /**
     * True only while the user is drag-scrolling the list. In that state new touches are not taken
     * as swipes, and moves do not slide a row.
     */
    private boolean paused;

    public SwipeListViewTouchListener(ListView listView, OnSwipeCallback callback, boolean dismissLeft, boolean dismissRight) {
        ViewConfiguration vc = ViewConfiguration.get(listView.getContext());
        slop = vc.getScaledTouchSlop();
        minFlingVelocity = vc.getScaledMinimumFlingVelocity();
        maxFlingVelocity = vc.getScaledMaximumFlingVelocity();
        this.listView = listView;
        this.callback = callback;
        this.dismissLeft = dismissLeft;
        this.dismissRight = dismissRight;
    }

    public AbsListView.OnScrollListener makeScrollListener() {
        return new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                paused = scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL;
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        };
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (viewWidth < 2) {
            viewWidth = listView.getWidth();
        }
        switch (motionEvent.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                if (paused) {
                    return false;
                }
                Rect rect = new Rect();
                int[] listViewCoords = new int[2];
                listView.getLocationOnScreen(listViewCoords);
                // Raw screen coordinates minus the list's screen position give coordinates in the
                // list's own space, which is the space getHitRect uses for children.
                int x = (int) motionEvent.getRawX() - listViewCoords[0];
                int y = (int) motionEvent.getRawY() - listViewCoords[1];
                downView = null;
                for (int i = 0; i < listView.getChildCount(); i++) {
                    View child = listView.getChildAt(i);
                    child.getHitRect(rect);
                    if (rect.contains(x, y)) {
                        downView = child;
                        break;
                    }
                }
                if (downView != null) {
                    downX = motionEvent.getRawX();
                    downPosition = listView.getPositionForView(downView);
                    // A tracker is obtained only when a row was hit. Its presence is what the move
                    // and up cases test to know a swipe may be underway.
                    velocityTracker = VelocityTracker.obtain();
                    velocityTracker.addMovement(motionEvent);
                }
                // The down is also passed to the list itself so taps and scrolls still begin
                // normally, and true is returned even when no row was hit.
                view.onTouchEvent(motionEvent);
                return true;
            }
            case MotionEvent.ACTION_UP: {
                if (velocityTracker == null) {
                    break;
                }
                float deltaX = motionEvent.getRawX() - downX;
                velocityTracker.addMovement(motionEvent);
                // Units of 1000 give velocities in pixels per second, the same unit as the system
                // fling limits.
                velocityTracker.computeCurrentVelocity(1000);
                float velocityX = Math.abs(velocityTracker.getXVelocity());
                float velocityY = Math.abs(velocityTracker.getYVelocity());
                boolean dismiss = false;
                boolean toRight = false;
                // Distance is checked first: on a list 1080 px wide, a release more than 540 px
                // from the start is a swipe whatever its speed. Otherwise a fling counts if its
                // horizontal speed lies within the system limits and exceeds the vertical speed,
                // for example 2000 px/s sideways against 300 px/s down.
                if (Math.abs(deltaX) > viewWidth / 2) {
                    dismiss = true;
                    toRight = deltaX > 0;
                } else if (minFlingVelocity <= velocityX && velocityX <= maxFlingVelocity && velocityY < velocityX) {
                    dismiss = true;
                    toRight = velocityTracker.getXVelocity() > 0;
                }
                if (downView != null) {
                    downView.setTranslationX(0);
                }
                // A gesture whose row has no valid position is dropped, and a direction left
                // disabled in the constructor is ignored.
                if (dismiss && downPosition != ListView.INVALID_POSITION) {
                    int[] positions = new int[]{downPosition};
                    if (toRight && dismissRight) {
                        callback.onSwipeRight(listView, positions);
                    } else if (!toRight && dismissLeft) {
                        callback.onSwipeLeft(listView, positions);
                    }
                }
                // Reset here so the next touch starts with no tracker, view or position left over
                // from this one.
                velocityTracker.recycle();
                velocityTracker = null;
                downX = 0;
                downView = null;
                downPosition = ListView.INVALID_POSITION;
                swiping = false;
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                if (velocityTracker == null || paused) {
                    break;
                }
                velocityTracker.addMovement(motionEvent);
                float deltaX = motionEvent.getRawX() - downX;
                // Past the touch slop the gesture counts as horizontal. The list is barred from
                // intercepting and receives a cancel, so it drops any pending click, press or
                // scroll for this gesture.
                if (Math.abs(deltaX) > slop) {
                    swiping = true;
                    listView.requestDisallowInterceptTouchEvent(true);
                    MotionEvent cancelEvent = MotionEvent.obtain(motionEvent);
                    cancelEvent.setAction(MotionEvent.ACTION_CANCEL);
                    listView.onTouchEvent(cancelEvent);
                    cancelEvent.recycle();
                }
                if (swiping && downView != null) {
                    // The row follows the finger by the raw distance in either direction,
                    // including a direction that is disabled.
                    downView.setTranslationX(deltaX);
                    return true;
                }
                break;
            }
        }
        return false;
    }

    /**
     * Both methods receive the list and an array that, from this class, always holds exactly the
     * swiped row's position.
     */
    public interface OnSwipeCallback {
        void onSwipeLeft(ListView listView, int[] reverseSortedPositions);

        void onSwipeRight(ListView listView, int[] reverseSortedPositions);
    }
}
