/*
 * Answers calendar questions for the week selector by delegating date arithmetic to Funciones, and
 * holds the selector's current date. getWeeklyCalendarDays turns a date plus a week start into the
 * day numbers of that week; it relies on isSunday, which in turn relies on getDayOfTheWeek. The
 * current date is only stored and returned here.
 */
package com.Zaltalin.TgApp.V2.Staff.common.calendar_weekly_selector.interactor;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.V2.Staff.common.calendar_weekly_selector.FirstDayOfWeek;

import java.util.Date;

public class CalendarWeekSelectorInteractor implements ICalendarWeekSelectorInteractor {

    /**
     * Value that diaSemana's result minus one is compared against in isSunday.
     */
    public static final int SUNDAY = 0;

    private Date mCurrentDate;


    public CalendarWeekSelectorInteractor(Date currentDate) {
        this.mCurrentDate = currentDate;
    }

    @Override
    public int getDayOfTheWeek(Date date) {
        return Funciones.diaSemana(date);
    }

    @Override
    public Date getDateAddingDays(Date date, int days) {
        return Funciones.addDaysToDate(date, days);
    }

    @Override
    public int[] getWeeklyCalendarDays(Date date, FirstDayOfWeek firstDayOfWeek) {
        // In Monday-first weeks a Sunday closes the week, so look it up from the day before
        if (isSunday(date) && firstDayOfWeek.isMondayFirstDayOfTheWeek()) {
            // Stepping back one day puts the Sunday into the Monday-led week that it ends.
            date = getDateAddingDays(date, -1);
        }
        // The length of the returned array follows whatever getWeekDays returns, one entry per
        // date.
        Date[] weekDates = Funciones.getWeekDays(date, firstDayOfWeek.isMondayFirstDayOfTheWeek());
        int[] weekDays = new int[weekDates.length];

        for (int index = 0; index < weekDates.length; index++) {
            // Only the day number of each date is kept, so month and year are lost.
            weekDays[index] = Funciones.getDayFromDate(weekDates[index]);
        }

        return weekDays;
    }

    @Override
    public boolean isSunday(Date date) {
        // True when diaSemana yields 1: 1 - 1 = 0, which equals SUNDAY.
        return (getDayOfTheWeek(date) - 1) == SUNDAY;
    }

    @Override
    public Date getCurrentDate() {
        return mCurrentDate;
    }

    @Override
    public void setCurrentDate(Date currentDate) {
        this.mCurrentDate = currentDate;
    }
}
