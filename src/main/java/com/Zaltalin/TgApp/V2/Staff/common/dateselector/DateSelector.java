/*
 * Compound view that inflates view_date_selector, shows the selected day as text and moves it one
 * day back or forward with two buttons. Its state is a DateRepresentation that starts at the
 * current time. Every change goes through setDate, which rebuilds the text and refreshes the next
 * button. With the limit on, moves past the end of today are refused, and the next button is
 * disabled when the following day would be past that end. Only button moves notify the listener;
 * setDate called from code does not.
 */
package com.Zaltalin.TgApp.V2.Staff.common.dateselector;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.Zaltalin.TgApp.R;

import java.util.Calendar;
import java.util.Date;

/**
 * Day selector: previous and next buttons around the selected day. With the movement limit set,
 * the selector can not go past the current day.
 */
public class DateSelector extends LinearLayout {

    public interface OnChangeDateListener {
        void onChangedDate(DateRepresentation dateRepresentation);
    }

    private final TextView textDate;
    private final ImageView buttonNext;
    private OnChangeDateListener listener;
    private boolean movementLimitToCurrentDate;
    private DateRepresentation dateRepresentation;

    public DateSelector(Context context) {
        this(context, null);
    }

    public DateSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot true makes the inflated views children of this LinearLayout, so the
        // findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.view_date_selector, this, true);
        textDate = findViewById(R.id.textview_dateselector_date);
        buttonNext = findViewById(R.id.button_dateselector_next);
        findViewById(R.id.button_dateselector_previous).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                moveDays(-1);
            }
        });
        buttonNext.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                moveDays(1);
            }
        });
        // The start value includes the current time of day, and moveDays keeps that time when
        // stepping.
        setDate(new Date());
    }

    public void setListener(OnChangeDateListener listener) {
        this.listener = listener;
    }

    public void setMovementLimitToCurrentDate(boolean movementLimitToCurrentDate) {
        this.movementLimitToCurrentDate = movementLimitToCurrentDate;
        // The next button is re-checked at once, so turning the limit on while today is shown
        // disables it immediately.
        updateView();
    }

    public void setDate(Date date) {
        dateRepresentation = new DateRepresentation(date);
        updateView();
    }

    public DateRepresentation getDateFromSelector() {
        return dateRepresentation;
    }

    /**
     * Example: with the limit on and the selector at today 10:00, moveDays(1) gives tomorrow
     * 10:00. That is after today 23:59:59, so the method returns with no change and no callback.
     * Moving back is never blocked.
     */
    private void moveDays(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(dateRepresentation.getDate());
        // Calendar.add rolls over month and year boundaries, so one day after the last day of a
        // month lands on the first of the next.
        calendar.add(Calendar.DAY_OF_MONTH, days);
        if (movementLimitToCurrentDate && isAfterToday(calendar.getTime())) {
            return;
        }
        setDate(calendar.getTime());
        if (listener != null) {
            listener.onChangedDate(dateRepresentation);
        }
    }

    private void updateView() {
        textDate.setText(dateRepresentation.getParsedDate());
        // The button is enabled when the limit is off, or when the day after the shown one is not
        // past today's end. Showing yesterday keeps it enabled; showing today disables it.
        buttonNext.setEnabled(!movementLimitToCurrentDate || !isAfterToday(nextDay()));
    }

    private Date nextDay() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(dateRepresentation.getDate());
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        return calendar.getTime();
    }

    /**
     * The cutoff is today at 23:59:59, so any time tomorrow or later counts as after today, and
     * any time today or earlier does not.
     */
    private static boolean isAfterToday(Date date) {
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 23);
        today.set(Calendar.MINUTE, 59);
        today.set(Calendar.SECOND, 59);
        return date.after(today.getTime());
    }
}
