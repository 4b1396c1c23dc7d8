/*
 * Holds one task's start time, duration and display strings, filled through the nested Builder.
 * Times are stored as hour and minute and turned into minutes of the day only when formatted.
 * Start and end strings both come from one helper that wraps across midnight.
 */
package com.Zaltalin.TgApp.V2.Staff.task_calendar.model;

import java.util.Locale;

/**
 * One staff task of the day: start hour and minute, duration in minutes, names and state color.
 */
public class CalendarTask {

    private int hour;
    private int minute;
    private int duration;
    private String taskName;
    private String memberName;
    private String staffName;
    private String color;
    private String dateStr;

    public String getTaskName() {
        return taskName;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getStaffName() {
        return staffName;
    }

    public String getColor() {
        return color;
    }

    public String getDateStr() {
        return dateStr;
    }

    /**
     * Start as hh:mm; for example, hour 9 and minute 5 give 545 minutes and "09:05".
     */
    public String getStartTime() {
        return formatTime(hour * 60 + minute);
    }

    /**
     * Adds the duration to the start; for example, 23:30 plus 90 minutes is 1500 minutes, shown as
     * "01:00" because the hour wraps at 24.
     */
    public String getEndTime() {
        return formatTime(hour * 60 + minute + duration);
    }

    public String getHourStringRepresentation() {
        return String.format(Locale.getDefault(), "%02d", hour);
    }

    public String getMinutesStringRepresentation() {
        return String.format(Locale.getDefault(), "%02d", minute);
    }

    /**
     * The hour is minutes / 60 kept under 24 by % 24, and the minutes are minutes % 60.
     */
    private static String formatTime(int minutesOfDay) {
        return String.format(Locale.getDefault(), "%02d:%02d", (minutesOfDay / 60) % 24, minutesOfDay % 60);
    }

    /**
     * The builder fills a single instance, so build returns the same object each time and later
     * with-calls change a task that was already built.
     */
    public static class Builder {
        private final CalendarTask calendarTask = new CalendarTask();

        public Builder withHour(int hour) {
            calendarTask.hour = hour;
            return this;
        }

        public Builder withMinute(int minute) {
            calendarTask.minute = minute;
            return this;
        }

        public Builder withDuration(int duration) {
            calendarTask.duration = duration;
            return this;
        }

        public Builder withTaskName(String taskName) {
            calendarTask.taskName = taskName;
            return this;
        }

        public Builder withMemberName(String memberName) {
            calendarTask.memberName = memberName;
            return this;
        }

        public Builder withStaffName(String staffName) {
            calendarTask.staffName = staffName;
            return this;
        }

        public Builder withColor(String color) {
            calendarTask.color = color;
            return this;
        }

        public Builder withDateStr(String dateStr) {
            calendarTask.dateStr = dateStr;
            return this;
        }

        public CalendarTask build() {
            return calendarTask;
        }
    }
}
