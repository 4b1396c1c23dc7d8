/*
 * Builds short clock texts from either a duration in seconds or a Date. with() picks the source.
 * showHour, showMinute and showSecond are then called in that order, and each one extends a shared
 * pattern and reformats timeStr from scratch; create() returns the last result. A duration is
 * split into hour, minute and second values printed as two-digit numbers, while a Date is
 * formatted by SimpleDateFormat with HH, mm and ss. Showing hours and seconds without minutes
 * throws.
 */
package com.Zaltalin.TgApp.V2.Common.CommonFuctions;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeFunctions {
    @Retention(RetentionPolicy.SOURCE)
    public @interface Template {
        /**
         * The annotation type only groups constants, and its fields are implicitly public static
         * final. %02d pads to two digits but does not cut longer values, so 100 hours print as
         * 100.
         */
        String PATTERN_DIGIT = "%02d";
        String STRING_HH = "HH";
        String STRING_MM = "mm";
        String STRING_SS = "ss";
    }

    /**
     * Specify the total duration in seconds
     */
    public static TimerText with(int totalDurationInSeconds) {
        return new TimerText(totalDurationInSeconds);
    }

    /**
     * Specify the time to draw
     */
    public static TimerText with(Date date) {
        return new TimerText(date);
    }

    public static class TimerText {
        private Date date;
        private int totalDurationInSeconds;
        private boolean shouldShowHour, shouldShowMinute;
        private String timeStr, pattern;

        /**
         * An empty pattern lets later parts append with +=. The Date constructor leaves it null,
         * and whichever show method comes first assigns the pattern rather than appending.
         */
        TimerText(int totalDurationInSeconds) {
            this.totalDurationInSeconds = totalDurationInSeconds;
            date = null;
            pattern = "";
        }

        TimerText(Date date) {
            this.date = date;
            totalDurationInSeconds = -1;
        }

        /**
         * Assigns a fresh pattern, so calling it after showMinute or showSecond discards those
         * parts.
         */
        public TimerText showHour() {
            shouldShowHour = true;
            if (date == null) {
                pattern = Template.PATTERN_DIGIT;
                timeStr = String.format(Locale.getDefault(), pattern, getHourValue());
            }
            else {
                pattern = Template.STRING_HH;
                timeStr = new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
            }
            return this;
        }

        public TimerText showMinute() {
            shouldShowMinute = true;
            if (date == null) processMinutesToShowWithSecondsDataSource();
            else processMinutesToShowWithDateDataSource();
            return this;
        }

        private void processMinutesToShowWithDateDataSource() {
            if (shouldShowHour) pattern += ":" + Template.STRING_MM;
            else pattern = Template.STRING_MM;
            timeStr = new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
        }

        private void processMinutesToShowWithSecondsDataSource() {
            if (shouldShowHour) {
                pattern += ":" + Template.PATTERN_DIGIT;
                timeStr = String.format(Locale.getDefault(), pattern, getHourValue(),
                    getMinuteValue());
            }
            else {
                pattern = Template.PATTERN_DIGIT;
                timeStr = String.format(Locale.getDefault(), pattern, getMinuteValue());
            }
        }

        public TimerText showSecond() {
            if (date == null) processSecondsToShowWithSecondsDataSource();
            else processSecondsToShowWithDateDataSource();

            // The check runs after formatting, so timeStr already holds the seconds-only text when
            // the exception is thrown.
            if (shouldShowHour && !shouldShowMinute) throw new UnsupportedOperationException(
                "You can not show hours and seconds without showing the minutes");

            return this;
        }

        private void processSecondsToShowWithDateDataSource() {
            if (shouldShowHour && shouldShowMinute) pattern += ":" + Template.STRING_SS;
            else if (shouldShowMinute) pattern += ":" + Template.STRING_SS;
            else pattern = Template.STRING_SS;

            timeStr = new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
        }

        private void processSecondsToShowWithSecondsDataSource() {
            // Example: 3725 seconds gives "01:02:05" with all three parts. With minutes and
            // seconds only it gives "02:05", because minutes wrap at 60 even when hours are
            // hidden.
            if (shouldShowHour && shouldShowMinute) {
                pattern += ":" + Template.PATTERN_DIGIT;
                timeStr = String.format(Locale.getDefault(), pattern, getHourValue(),
                    getMinuteValue(), getSecondValue());
            }
            else if (shouldShowMinute) {
                pattern += ":" + Template.PATTERN_DIGIT;
                timeStr = String.format(Locale.getDefault(), pattern, getMinuteValue(),
                    getSecondValue());
            }
            else {
                pattern = Template.PATTERN_DIGIT;
                timeStr = String.format(Locale.getDefault(), pattern, getSecondValue());
            }
        }

        /**
         * Returns null if no show method has run.
         */
        public String create() {
            return timeStr;
        }

        private int getSecondValue() {
            return totalDurationInSeconds % 60;
        }

        private int getMinuteValue() {
            return totalDurationInSeconds / 60 % 60;
        }

        private int getHourValue() {
            // Hours are not wrapped at 24, so 90000 seconds gives 25.
            return totalDurationInSeconds / 3600;
        }
    }
}
