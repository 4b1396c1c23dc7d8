/*
 * Holds one attendance record: how many attendees were counted for a room at a date and hour, with
 * the staff member and assignment it belongs to. Instances are mutable through setters. They can
 * be made with the full constructor or with the nested Builder, which AttendanceResponseParser
 * uses while reading the server reply.
 */
package com.Zaltalin.TgApp.V2.Staff.capacity.model;

public class Attendance {
    private int attendees;
    private String date;
    /**
     * hour is the numeric value that AttendanceResponseParser matches against room slots, while
     * hourStr is the text form exactly as it was received.
     */
    private int hour;
    private String hourStr;
    private int assignedId;
    private int idStaff;
    private int idRoom;
    private String staffName;

    public Attendance(int attendees, String date, int hour, String hourStr,
                      int assignedId, int idStaff, int idRoom, String staffName) {
        this.attendees = attendees;
        this.date = date;
        this.hour = hour;
        this.hourStr = hourStr;
        this.assignedId = assignedId;
        this.idStaff = idStaff;
        this.idRoom = idRoom;
        this.staffName = staffName;
    }

    public int getAttendees() {
        return attendees;
    }

    public void setAttendees(int attendees) {
        this.attendees = attendees;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public String getHourStr() {
        return hourStr;
    }

    public void setHourStr(String hourStr) {
        this.hourStr = hourStr;
    }

    public int getAssignedId() {
        return assignedId;
    }

    public void setAssignedId(int assignedId) {
        this.assignedId = assignedId;
    }

    public int getIdStaff() {
        return idStaff;
    }

    public void setIdStaff(int idStaff) {
        this.idStaff = idStaff;
    }

    public int getIdRoom() {
        return idRoom;
    }

    public void setIdRoom(int idRoom) {
        this.idRoom = idRoom;
    }

    public String getStaffName() {
        return staffName;
    }

    public void setStaffName(String staffName) {
        this.staffName = staffName;
    }

    /**
     * Collects the values one call at a time. Any field not set keeps Java's default, 0 for ints
     * and null for Strings. build passes all of them to the constructor in the same order. Calls
     * can be chained because each with method returns this same Builder.
     */
    public static final class Builder {
        private int attendees;
        private String date;
        private int hour;
        private String hourStr;
        private int assignedId;
        private int idStaff;
        private int idRoom;
        private String staffName;

        public Builder() {
        }

        public Builder withAttendees(int val) {
            attendees = val;
            return this;
        }

        public Builder withDate(String val) {
            date = val;
            return this;
        }

        public Builder withHour(int val) {
            hour = val;
            return this;
        }

        public Builder withHourStr(String val) {
            hourStr = val;
            return this;
        }

        public Builder withAssignedId(int val) {
            assignedId = val;
            return this;
        }

        public Builder withIdStaff(int val) {
            idStaff = val;
            return this;
        }

        public Builder withIdRoom(int val) {
            idRoom = val;
            return this;
        }

        public Builder withStaffName(String val) {
            staffName = val;
            return this;
        }

        /**
         * May be called again: each call yields a new Attendance from the current values, so one
         * Builder can be reused after changing a few fields.
         */
        public Attendance build() {
            return new Attendance(attendees, date, hour, hourStr, assignedId, idStaff, idRoom, staffName);
        }
    }
}
