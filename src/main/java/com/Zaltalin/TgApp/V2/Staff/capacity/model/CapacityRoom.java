/*
 * Immutable value, set once through the constructor and read through getters. The display string
 * time is stored alongside hour as an int.
 */
package com.Zaltalin.TgApp.V2.Staff.capacity.model;

/**
 * One hour slot of a room: the time shown ("08:00"), the room, the attendees recorded and who saved them.
 */
public class CapacityRoom {

    private final int id;
    private final String time;
    private final String roomName;
    private final int number;
    private final String staffName;
    /**
     * hour is stored separately from time, and nothing here checks that the two describe the same
     * hour.
     */
    private final int hour;

    public CapacityRoom(int id, String time, String roomName, int number, String staffName, int hour) {
        this.id = id;
        this.time = time;
        this.roomName = roomName;
        this.number = number;
        this.staffName = staffName;
        this.hour = hour;
    }

    public int getId() {
        return id;
    }

    public String getTime() {
        return time;
    }

    public String getRoomName() {
        return roomName;
    }

    public int getNumber() {
        return number;
    }

    public String getStaffName() {
        return staffName;
    }

    public int getHour() {
        return hour;
    }
}
