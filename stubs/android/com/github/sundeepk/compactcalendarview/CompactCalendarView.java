// Stand-in for compact-calendar-view's CompactCalendarView as the app's fork has it (setCustomTypeFace, setDayColumnNames(String[], boolean)): a plain month view that keeps its events and reports day clicks and month scrolls to its listener.
package com.github.sundeepk.compactcalendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.github.sundeepk.compactcalendarview.domain.Event;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * In this stub the month is drawn as a plain grid holding only the days of the shown month, a tap
 * on a day selects it and tells the listener, and a horizontal fling jumps a whole month at once,
 * where the library lets the month be dragged with the finger and animates it into place. Events
 * sit in one list and are matched to their day on every draw.
 */
public class CompactCalendarView extends View {

    private static final int WEEK_ROWS = 6;

    private final Calendar month = Calendar.getInstance();
    private final Calendar selected = Calendar.getInstance();
    private final List<Event> events = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestureDetector;
    private int firstDayOfWeek = Calendar.MONDAY;
    private boolean shouldDrawDaysHeader = true;
    private boolean shouldScrollMonth = true;
    private String[] dayColumnNames;
    private Typeface regularTypeface = Typeface.DEFAULT;
    private Typeface boldTypeface = Typeface.DEFAULT_BOLD;
    private int currentSelectedDayBackgroundColor = Color.rgb(200, 200, 200);
    private CompactCalendarViewListener listener;

    public interface CompactCalendarViewListener {

        void onDayClick(Date dateClicked);

        void onMonthScroll(Date firstDayOfNewMonth);
    }

    public CompactCalendarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CompactCalendarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFirstDayOfWeek(Calendar.MONDAY);
        toFirstDayOfMonth(month);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                Date day = getDayAt(e.getX(), e.getY());
                if (day != null) {
                    selected.setTime(day);
                    invalidate();
                    if (listener != null) {
                        listener.onDayClick(day);
                    }
                }
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (shouldScrollMonth && e1 != null && Math.abs(e2.getX() - e1.getX()) > Math.abs(e2.getY() - e1.getY())) {
                    scrollMonth(e2.getX() < e1.getX() ? 1 : -1);
                    return true;
                }
                return false;
            }
        });
    }

    public void setCustomTypeFace(Typeface regular, Typeface bold) {
        this.regularTypeface = regular != null ? regular : Typeface.DEFAULT;
        this.boldTypeface = bold != null ? bold : Typeface.DEFAULT_BOLD;
        invalidate();
    }

    public void setFirstDayOfWeek(int dayOfWeek) {
        this.firstDayOfWeek = dayOfWeek;
        if (dayColumnNames == null || dayColumnNames.length != 7) {
            String[] shortWeekdays = new DateFormatSymbols().getShortWeekdays();
            String[] names = new String[7];
            for (int i = 0; i < 7; i++) {
                int day = (dayOfWeek - 1 + i) % 7 + 1;
                names[i] = shortWeekdays[day].isEmpty() ? "" : shortWeekdays[day].substring(0, 1).toUpperCase();
            }
            dayColumnNames = names;
        }
        invalidate();
    }

    public void setShouldDrawDaysHeader(boolean shouldDrawDaysHeader) {
        this.shouldDrawDaysHeader = shouldDrawDaysHeader;
        invalidate();
    }

    /** Column names in display order (from the first day of the week); seven of them. */
    public void setDayColumnNames(String[] dayColumnNames) {
        setDayColumnNames(dayColumnNames, false);
    }

    /** As setDayColumnNames(String[]); with useThreeLetterAbbreviation each name is cut to three letters. */
    public void setDayColumnNames(String[] dayColumnNames, boolean useThreeLetterAbbreviation) {
        if (dayColumnNames == null || dayColumnNames.length != 7) {
            throw new IllegalArgumentException("Column names cannot be null and must contain a value for each day of the week");
        }
        String[] names = new String[7];
        for (int i = 0; i < 7; i++) {
            String name = dayColumnNames[i] == null ? "" : dayColumnNames[i];
            names[i] = useThreeLetterAbbreviation && name.length() > 3 ? name.substring(0, 3) : name;
        }
        this.dayColumnNames = names;
        invalidate();
    }

    public void shouldScrollMonth(boolean enableHorizontalScroll) {
        this.shouldScrollMonth = enableHorizontalScroll;
    }

    public void setListener(CompactCalendarViewListener listener) {
        this.listener = listener;
    }

    public void setCurrentSelectedDayBackgroundColor(int color) {
        this.currentSelectedDayBackgroundColor = color;
        invalidate();
    }

    /** Shows the month of the date and selects that day; the listener is not told. */
    public void setCurrentDate(Date date) {
        selected.setTime(date);
        month.setTime(date);
        toFirstDayOfMonth(month);
        invalidate();
    }

    public Date getFirstDayOfCurrentMonth() {
        return month.getTime();
    }

    public void addEvent(Event event, boolean shouldInvalidate) {
        events.add(event);
        if (shouldInvalidate) {
            invalidate();
        }
    }

    public void removeAllEvents() {
        events.clear();
        invalidate();
    }

    /** The events on the day of the date. */
    public List<Event> getEvents(Date date) {
        Calendar day = Calendar.getInstance();
        day.setTime(date);
        List<Event> result = new ArrayList<>();
        for (Event event : events) {
            Calendar at = Calendar.getInstance();
            at.setTimeInMillis(event.getTimeInMillis());
            if (sameDay(at, day)) {
                result.add(event);
            }
        }
        return result;
    }

    private void scrollMonth(int months) {
        month.add(Calendar.MONTH, months);
        invalidate();
        if (listener != null) {
            listener.onMonthScroll(month.getTime());
        }
    }

    private static void toFirstDayOfMonth(Calendar calendar) {
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }

    private static boolean sameDay(Calendar a, Calendar b) {
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }

    /** Column (0..6) of the first day of the shown month. */
    private int firstColumn() {
        return (month.get(Calendar.DAY_OF_WEEK) - firstDayOfWeek + 7) % 7;
    }

    private int rows() {
        return WEEK_ROWS + (shouldDrawDaysHeader ? 1 : 0);
    }

    private Date getDayAt(float x, float y) {
        float cellWidth = getWidth() / 7f;
        float cellHeight = getHeight() / (float) rows();
        int row = (int) (y / cellHeight) - (shouldDrawDaysHeader ? 1 : 0);
        int column = (int) (x / cellWidth);
        if (row < 0 || column < 0 || column > 6) {
            return null;
        }
        int dayOfMonth = row * 7 + column - firstColumn() + 1;
        if (dayOfMonth < 1 || dayOfMonth > month.getActualMaximum(Calendar.DAY_OF_MONTH)) {
            return null;
        }
        Calendar day = (Calendar) month.clone();
        day.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        return day.getTime();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int wanted = (int) (rows() * 40 * getResources().getDisplayMetrics().density);
            height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST ? Math.min(wanted, height) : wanted;
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cellWidth = getWidth() / 7f;
        float cellHeight = getHeight() / (float) rows();
        float radius = Math.min(cellWidth, cellHeight) * 0.4f;
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(cellHeight * 0.35f);
        paint.setColor(Color.DKGRAY);
        int row = 0;
        if (shouldDrawDaysHeader) {
            paint.setTypeface(boldTypeface);
            for (int i = 0; i < 7; i++) {
                canvas.drawText(dayColumnNames[i], cellWidth * (i + 0.5f), cellHeight * 0.65f, paint);
            }
            row = 1;
        }
        Calendar day = (Calendar) month.clone();
        int days = month.getActualMaximum(Calendar.DAY_OF_MONTH);
        int column = firstColumn();
        for (int d = 1; d <= days; d++) {
            day.set(Calendar.DAY_OF_MONTH, d);
            float cx = cellWidth * (column + 0.5f);
            float cy = cellHeight * (row + 0.5f);
            boolean isSelected = sameDay(day, selected);
            if (isSelected) {
                paint.setColor(currentSelectedDayBackgroundColor);
                canvas.drawCircle(cx, cy, radius, paint);
            }
            List<Event> dayEvents = getEvents(day.getTime());
            // Only the first three events of a day get dots, centred under the number, and nothing
            // marks any more, where the library draws a plus for days with more than three.
            for (int i = 0; i < dayEvents.size() && i < 3; i++) {
                paint.setColor(dayEvents.get(i).getColor());
                canvas.drawCircle(cx + (i - (Math.min(dayEvents.size(), 3) - 1) / 2f) * radius * 0.4f, cy + radius * 0.8f, radius * 0.12f, paint);
            }
            paint.setColor(Color.DKGRAY);
            paint.setTypeface(isSelected ? boldTypeface : regularTypeface);
            canvas.drawText(String.valueOf(d), cx, cy + paint.getTextSize() / 3f, paint);
            column++;
            if (column == 7) {
                column = 0;
                row++;
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }
}
