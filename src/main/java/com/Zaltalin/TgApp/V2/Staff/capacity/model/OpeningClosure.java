/*
 * Immutable record of a day's hour range plus its date. Only maxHour and minHour have getters, so
 * day, month and year cannot be read outside the class.
 */
package com.Zaltalin.TgApp.V2.Staff.capacity.model;

/**
 * Opening and closing hours of the center on a day.
 */
public class OpeningClosure {

    private final int maxHour;
    private final int minHour;
    private final int day;
    private final int month;
    private final int year;

    /**
     * maxHour comes before minHour. Both are int, so swapping them at a call site still compiles.
     */
    public OpeningClosure(int maxHour, int minHour, int day, int month, int year) {
        this.maxHour = maxHour;
        this.minHour = minHour;
        this.day = day;
        this.month = month;
        this.year = year;
    }

    public int getMaxHour() {
        return maxHour;
    }

    public int getMinHour() {
        return minHour;
    }
}
