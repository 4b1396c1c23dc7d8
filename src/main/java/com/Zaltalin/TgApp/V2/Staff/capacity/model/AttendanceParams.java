/*
 * Immutable values for saving one attendance figure: a date, a room id, an attendee count and an
 * hour. StaffCapacityInteractor reads them when it builds the save request body.
 */
package com.Zaltalin.TgApp.V2.Staff.capacity.model;

public class AttendanceParams {

    private String date;
    private int idRoom;

    private int attendees;

    private int hour;

    public AttendanceParams(String date, int idRoom, int attendees, int hour) {
        this.date = date;
        this.idRoom = idRoom;
        this.attendees = attendees;
        this.hour = hour;
    }

    public String getDate() {
        return date;
    }

    public int getIdRoom() {
        return idRoom;
    }

    public int getAttendees() {
        return attendees;
    }

    public int getHour() {
        return hour;
    }
}
