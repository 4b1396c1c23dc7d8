/*
 * Immutable counts for one schedule: capacity, bookings made and bookings validated, keyed by id.
 */
package com.Zaltalin.TgApp.V2.Staff.checkingV2.model;

/**
 * Capacity figures of the selected lesson.
 */
public class ScheduleV2 {

    private final int id;
    private final int capacity;
    private final int bookings;
    private final int validates;

    /**
     * Nothing here checks that validates stays within bookings, or bookings within capacity.
     */
    public ScheduleV2(int id, int capacity, int bookings, int validates) {
        this.id = id;
        this.capacity = capacity;
        this.bookings = bookings;
        this.validates = validates;
    }

    public int getId() {
        return id;
    }

    public int getCapacity() {
        return capacity;
    }

    public int getBookings() {
        return bookings;
    }

    public int getValidates() {
        return validates;
    }
}
