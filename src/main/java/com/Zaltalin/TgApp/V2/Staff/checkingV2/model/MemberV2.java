/*
 * Immutable member value with id, first name, last name and image URL, all fixed at construction.
 */
package com.Zaltalin.TgApp.V2.Staff.checkingV2.model;

/**
 * A member found by the search, who can be booked into the lesson.
 */
public class MemberV2 {

    private final int id;
    private final String name;
    private final String lastName;
    private final String imageUrl;

    /**
     * name comes before lastName. Both are Strings, so swapping them at a call site still
     * compiles.
     */
    public MemberV2(int id, String name, String lastName, String imageUrl) {
        this.id = id;
        this.name = name;
        this.lastName = lastName;
        this.imageUrl = imageUrl;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLastName() {
        return lastName;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
