/*
 * Static helpers around SimpleDateFormat in the default locale. They turn a Date into text by
 * pattern or Template, turn text into a Date, and reformat text from one pattern to another. They
 * also check whether a date falls on today or yesterday by the device calendar.
 */
package com.Zaltalin.TgApp.V2.Chat_V3.common;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Formats and parses dates, and tells today and yesterday apart.
 */
public final class DateFormatter {

    private DateFormatter() {
    }

    public static String format(Date date, Template template) {
        return format(date, template.get());
    }

    public static String format(Date date, String format) {
        // A null date gives an empty string instead of an exception.
        if (date == null) return "";
        // A new formatter is built on each call because SimpleDateFormat is not thread-safe; month
        // names follow the default locale.
        return new SimpleDateFormat(format, Locale.getDefault()).format(date);
    }

    public static Date format(String date, String format) throws ParseException {
        // Throws ParseException when the start of the text does not match the pattern; text left
        // after a match is ignored.
        return new SimpleDateFormat(format, Locale.getDefault()).parse(date);
    }

    public static String format(String date, String inFormat, String outFormat) throws ParseException {
        // Parses with inFormat and then formats the result with outFormat, e.g. "yyyy-MM-dd" text
        // into "d MMMM yyyy" text.
        return format(format(date, inFormat), outFormat);
    }

    private static boolean isSameDay(Date date1, Date date2) {
        if (date1 == null || date2 == null) {
            return false;
        }
        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(date1);
        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(date2);
        // Era, year and day of year together identify one calendar day in the default time zone;
        // day of year alone would match the same day in different years.
        return cal1.get(Calendar.ERA) == cal2.get(Calendar.ERA)
                && cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR)
                && cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR);
    }

    public static boolean isToday(Date date) {
        return isSameDay(date, Calendar.getInstance().getTime());
    }

    public static boolean isYesterday(Date date) {
        Calendar yesterday = Calendar.getInstance();
        // Subtracting through Calendar handles month and year boundaries, e.g. the first day of a
        // month steps back to the last day of the previous month.
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        return isSameDay(date, yesterday.getTime());
    }

    public enum Template {
        STRING_DAY_MONTH_YEAR("d MMMM yyyy");

        private final String template;

        Template(String template) {
            this.template = template;
        }

        public String get() {
            return template;
        }
    }

    public interface Formatter {
        String format(Date date);
    }
}
