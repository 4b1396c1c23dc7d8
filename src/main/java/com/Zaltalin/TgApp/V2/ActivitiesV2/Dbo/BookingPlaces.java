/*
 * Describes one place in a booking layout with a state code, a seat number and a tag. It is built
 * from explicit values or from a JSON object whose three keys are all required.
 */
package com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo;

import org.json.JSONException;
import org.json.JSONObject;

public class BookingPlaces {

    private int state;

    private int seat;

    private String tag;

    public BookingPlaces(int state, int seat, String tag) {
        this.state = state;
        this.seat = seat;
        this.tag = tag;
    }

    /**
     * Throws JSONException when state, seat or tag is missing, or when state or seat is not
     * numeric.
     */
    public BookingPlaces(JSONObject place) throws JSONException {
        this.state = place.getInt("state");
        this.seat = place.getInt("seat");
        this.tag = place.getString("tag");
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getSeat() {
        return seat;
    }

    public void setSeat(int seat) {
        this.seat = seat;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
