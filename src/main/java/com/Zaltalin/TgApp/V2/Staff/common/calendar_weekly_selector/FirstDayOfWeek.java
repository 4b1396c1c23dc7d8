/*
 * Chooses whether a displayed week begins on Monday or on Sunday.
 */
package com.Zaltalin.TgApp.V2.Staff.common.calendar_weekly_selector;

public enum FirstDayOfWeek {Monday, Sunday;

    public boolean isMondayFirstDayOfTheWeek() {
        return this == Monday;
    }
}
