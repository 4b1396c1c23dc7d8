/*
 * Immutable record of one bookable slot: its date, start hour and duration, the staff member's id
 * and names, and the room. Every field is set once in the constructor and only read after that.
 */
package com.Zaltalin.TgApp.V2.Induction.Data;

public class AvailableTimes {
    private int duration;
    private String hour;
    private int idStaff;
    private String name;
    private String lastName;
    /**
     * The Rooms object is held by reference, so later changes to that instance show through
     * getRoom.
     */
    private Rooms room;
    private String date;

    public AvailableTimes(int duration, String hour, int idStaff, String name, String lastName, Rooms room, String date) {
        this.duration = duration;
        this.hour = hour;
        this.idStaff = idStaff;
        this.name = name;
        this.lastName = lastName;
        this.room = room;
        this.date = date;
    }

    public int getDuration() {
        return duration;
    }

    public String getHour() {
        return hour;
    }

    public int getIdStaff() {
        return idStaff;
    }

    public String getName() {
        return name;
    }

    public String getLastName() {
        return lastName;
    }

    public Rooms getRoom() {
        return room;
    }

    public String getDate() {
        return date;
    }
}
