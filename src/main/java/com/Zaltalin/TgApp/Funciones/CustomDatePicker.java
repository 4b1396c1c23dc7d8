package com.Zaltalin.TgApp.Funciones;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;
import android.widget.DatePicker;

/**
 * DatePicker que no deja que la vista que lo contiene le robe el gesto de desplazamiento.
 */
public class CustomDatePicker extends DatePicker {

    public CustomDatePicker(Context context) {
        super(context);
    }

    public CustomDatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // On the first touch of a gesture, asks ancestors not to intercept the rest of that
        // gesture, so scrolling stays in the picker.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            ViewParent parent = getParent();
            if (parent != null) {
                parent.requestDisallowInterceptTouchEvent(true);
            }
        }
        // Never intercepts itself, so the inner wheels still receive the events.
        return false;
    }
}
