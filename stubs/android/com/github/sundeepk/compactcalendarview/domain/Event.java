// Stand-in for compact-calendar-view's Event (the app's fork): a coloured mark on a day, with optional data.
package com.github.sundeepk.compactcalendarview.domain;

public class Event {

    private final int color;
    private final long timeInMillis;
    private final Object data;

    public Event(int color, long timeInMillis) {
        this(color, timeInMillis, null);
    }

    public Event(int color, long timeInMillis, Object data) {
        this.color = color;
        this.timeInMillis = timeInMillis;
        this.data = data;
    }

    public int getColor() {
        return color;
    }

    public long getTimeInMillis() {
        return timeInMillis;
    }
}
