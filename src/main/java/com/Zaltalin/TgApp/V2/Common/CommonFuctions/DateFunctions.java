/*
 * Static date helpers on the device's default time zone and locale. They give the current date,
 * yesterday and the current hour, format dates as yyyy-MM-dd, and set a Calendar to the start or
 * end of its day. They also check whether a yyyy-MM-dd string is older than a given number of
 * days.
 */
package com.Zaltalin.TgApp.V2.Common.CommonFuctions;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateFunctions
{
    private static final String DATE_FORMAT = "yyyy-MM-dd";

    public static Date getCurrentDate()
    {
        return new Date();
    }

    public static Date getYesterday()
    {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, -1);
        return calendar.getTime();
    }

    public static Calendar getCalendarForNow()
    {
        return Calendar.getInstance();
    }

    public static String getCurrentDateInStringFormated()
    {
        return getCurrentDateInStringFormated(new Date());
    }

    public static String getCurrentDateInStringFormated(Date date)
    {
        return new SimpleDateFormat(DATE_FORMAT, Locale.getDefault()).format(date);
    }

    public static int getCurrentHour()
    {
        return Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
    }

    public static boolean isSelectedToday(Date date)
    {
        // Compares both dates as yyyy-MM-dd text, so only the calendar day counts and the time is
        // ignored.
        return getCurrentDateInStringFormated(date).equals(getCurrentDateInStringFormated());
    }

    public static boolean isAfterCurrentDay(Date date)
    {
        // Only a date after 23:59:59.999 today counts, so any moment of today is not after the
        // current day.
        Calendar endOfToday = Calendar.getInstance();
        setTimeToEndOfDay(endOfToday);
        return date.after(endOfToday.getTime());
    }

    public static void setTimeToBeginningOfDay(Calendar calendar)
    {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }

    public static void setTimeToEndOfDay(Calendar calendar)
    {
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
    }

    public static boolean inLastSevenDays(String date)
    {
        // Example: the limit is midnight seven days ago, and a string for exactly that day is not
        // before it, so it still counts as within the last seven days.
        return !daysHavePassed(date, 7);
    }

    public static boolean thirtyDaysHasPassed(String date)
    {
        return daysHavePassed(date, 30);
    }

    private static boolean daysHavePassed(String date, int days)
    {
        try
        {
            Calendar limit = Calendar.getInstance();
            setTimeToBeginningOfDay(limit);
            // The limit is taken from midnight today, so the current time of day does not shift
            // the result.
            limit.add(Calendar.DATE, -days);
            // The parsed string carries no time, so it stands for midnight, and the strict before
            // means the limit day itself has not passed.
            return new SimpleDateFormat(DATE_FORMAT, Locale.getDefault()).parse(date).before(limit.getTime());
        }
        catch (ParseException e)
        {
            e.printStackTrace();
            // Unparsable text counts as old: inLastSevenDays gives false and thirtyDaysHasPassed
            // gives true.
            return true;
        }
    }
}
