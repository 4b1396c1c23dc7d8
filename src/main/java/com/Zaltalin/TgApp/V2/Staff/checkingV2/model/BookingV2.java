package com.Zaltalin.TgApp.V2.Staff.checkingV2.model;

/**
 * A booking of the selected lesson: the member's photo and name, the place and whether it is validated.
 */
public class BookingV2 {

    private final int id;
    private final String imageUrl;
    private final String name;
    /**
     * Immutable, so showing a new validation means loading the whole list again.
     */
    private final boolean validated;
    /**
     * Taken as given; nothing here checks it against the capacity.
     */
    private final int place;

    public BookingV2(int id, String imageUrl, String name, boolean validated, int place) {
        this.id = id;
        this.imageUrl = imageUrl;
        this.name = name;
        this.validated = validated;
        this.place = place;
    }

    public int getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getName() {
        return name;
    }

    public boolean isValidated() {
        return validated;
    }

    public int getPlace() {
        return place;
    }
}
