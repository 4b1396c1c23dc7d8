/*
 * Holds one lesson's display and scheduling data as plain values: a preformatted date string,
 * start and end split into separate hour and minute ints, counts, and ids for staff, schedule,
 * program, room and group. Values enter either through the twenty-argument constructor or through
 * the nested Builder. The Builder collects fields one call at a time and passes them to that
 * constructor in build(). The class has no setters, so an instance's fields cannot be reassigned
 * after construction.
 */
package com.Zaltalin.TgApp.V2.Staff.attendanceV2.model;

/**
 * Nothing here checks ranges or nulls, so a caller can pass hours outside 0 to 23, negative counts
 * or null strings, and they are stored as given.
 */
public class LessonDtoV2 {

    // -- ATTRIBUTES

    private int id;
    private String lessonImageUrl;
    private String staffImageUrl;
    private String lessonName;
    private String staffName;
    private int staffId;
    /**
     * Kept as an already formatted string, so no date parsing or locale handling happens in this
     * class.
     */
    private String formattedDate;
    /**
     * The start and end times are four separate ints; for example, 9:30 to 10:45 is stored as
     * startHour 9, startMinute 30, endHour 10, endMinute 45.
     */
    private int startHour;
    private int startMinute;
    private int endHour;
    private int endMinute;
    /**
     * Nothing ties attendees to capacity, so attendees may exceed capacity.
     */
    private int attendees;
    /**
     * The getter for this flag is isValidated() rather than a get-prefixed name.
     */
    private boolean isValidated;
    private String notes;
    private int scheduleId;
    private int programId;
    private int roomId;
    private String roomName;
    private int capacity;
    private int idGrupo;

    // -- CONSTRUCTOR

    public LessonDtoV2(int id, String lessonImageUrl, String staffImageUrl, String lessonName, String staffName, int staffId, String formattedDate, int startHour, int startMinute, int endHour, int endMinute, int attendees, boolean isValidated, String notes, int scheduleId, int programId, int roomId, String roomName, int capacity, int idGrupo) {
        // Each argument is copied into the field of the same name, in the same order as the
        // parameter list; the Builder's build() relies on that order.
        this.id = id;
        this.lessonImageUrl = lessonImageUrl;
        this.staffImageUrl = staffImageUrl;
        this.lessonName = lessonName;
        this.staffName = staffName;
        this.staffId = staffId;
        this.formattedDate = formattedDate;
        this.startHour = startHour;
        this.startMinute = startMinute;
        this.endHour = endHour;
        this.endMinute = endMinute;
        this.attendees = attendees;
        this.isValidated = isValidated;
        this.notes = notes;
        this.scheduleId = scheduleId;
        this.programId = programId;
        this.roomId = roomId;
        this.roomName = roomName;
        this.capacity = capacity;
        this.idGrupo = idGrupo;
    }

    // -- GETTERS

    public int getId() {
        return id;
    }

    public String getLessonImageUrl() {
        return lessonImageUrl;
    }

    public String getStaffImageUrl() {
        return staffImageUrl;
    }

    public String getLessonName() {
        return lessonName;
    }

    public String getStaffName() {
        return staffName;
    }

    public int getStaffId() {
        return staffId;
    }

    public String getFormattedDate() {
        return formattedDate;
    }

    public int getStartHour() {
        return startHour;
    }

    public int getStartMinute() {
        return startMinute;
    }

    public int getEndHour() {
        return endHour;
    }

    public int getEndMinute() {
        return endMinute;
    }

    public int getAttendees() {
        return attendees;
    }

    /**
     * Boolean getter named after the field, matching the Builder's isValidated(boolean) setter.
     */
    public boolean isValidated() {
        return isValidated;
    }

    public String getNotes() {
        return notes;
    }

    public int getScheduleId() {
        return scheduleId;
    }

    public int getProgramId() {
        return programId;
    }

    public int getRoomId() {
        return roomId;
    }

    public String getRoomName() {
        return roomName;
    }

    public int getCapacity() {
        return capacity;
    }

    public int getIdGrupo() {
        return idGrupo;
    }

    // -- BUILDER

    public static final class Builder {
        /**
         * These mirror the outer fields; any field never set keeps the Java default (0 for ints,
         * null for strings, false for the flag) and build() passes that default on.
         */
        private int id;
        private String lessonImageUrl;
        private String staffImageUrl;
        private String lessonName;
        private String staffName;
        private int staffId;
        private String formattedDate;
        private int startHour;
        private int startMinute;
        private int endHour;
        private int endMinute;
        private int attendees;
        private boolean isValidated;
        private String notes;
        private int scheduleId;
        private int programId;
        private int roomId;
        private String roomName;
        private int capacity;
        private int idGrupo;

        /**
         * Starts with every field at its default, so a bare new Builder().build() gives a lesson
         * with all ids 0 and all strings null.
         */
        public Builder() {
        }

        /**
         * Each with-method stores its value and returns this same Builder, so calls can be
         * chained; setting the same field twice keeps the last value.
         */
        public Builder withId(int val) {
            id = val;
            return this;
        }

        public Builder withLessonImageUrl(String val) {
            lessonImageUrl = val;
            return this;
        }

        public Builder withStaffImageUrl(String val) {
            staffImageUrl = val;
            return this;
        }

        public Builder withLessonName(String val) {
            lessonName = val;
            return this;
        }

        public Builder withStaffName(String val) {
            staffName = val;
            return this;
        }

        public Builder withStaffId(int val) {
            staffId = val;
            return this;
        }

        public Builder withFormattedDate(String val) {
            formattedDate = val;
            return this;
        }

        public Builder withStartHour(int val) {
            startHour = val;
            return this;
        }

        public Builder withStartMinute(int val) {
            startMinute = val;
            return this;
        }

        public Builder withEndHour(int val) {
            endHour = val;
            return this;
        }

        public Builder withEndMinute(int val) {
            endMinute = val;
            return this;
        }

        public Builder withAttendees(int val) {
            attendees = val;
            return this;
        }

        /**
         * Unlike the other setters this one has no with prefix, so it reads as isValidated(true)
         * in a chain.
         */
        public Builder isValidated(boolean val) {
            isValidated = val;
            return this;
        }

        public Builder withNotes(String notes) {
            this.notes = notes;
            return this;
        }

        public Builder withScheduleId(int scheduleId) {
            this.scheduleId = scheduleId;
            return this;
        }

        public Builder withProgramId(int programId) {
            this.programId = programId;
            return this;
        }

        public Builder withRoomId(int roomId) {
            this.roomId = roomId;
            return this;
        }

        public Builder withRoomName(String roomName) {
            this.roomName = roomName;
            return this;
        }

        public Builder withCapacity(int capacity) {
            this.capacity = capacity;
            return this;
        }

        public Builder withIdGrupo(int idGrupo) {
            this.idGrupo = idGrupo;
            return this;
        }

        /**
         * Arguments are positional, so adding or reordering a field means changing both this call
         * and the constructor signature in step; the Builder can be reused, and each build() makes
         * a new instance from its current values.
         */
        public LessonDtoV2 build() {
            return new LessonDtoV2(id, lessonImageUrl, staffImageUrl, lessonName, staffName, staffId, formattedDate, startHour, startMinute, endHour, endMinute, attendees, isValidated, notes, scheduleId, programId, roomId, roomName, capacity, idGrupo);
        }
    }
}
