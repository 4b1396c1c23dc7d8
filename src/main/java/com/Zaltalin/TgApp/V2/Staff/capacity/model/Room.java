/*
 * Room id and name, built directly or from a JSON object.
 */
package com.Zaltalin.TgApp.V2.Staff.capacity.model;

import org.json.JSONObject;

public class Room {

    private final int id;
    private final String name;

    public Room(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public Room(JSONObject jsonObject) {
        // optInt and optString do not throw on a missing key: a missing id becomes 0 and a missing
        // name becomes optString's default instead of raising an exception.
        this(jsonObject.optInt("id"), jsonObject.optString("name"));
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
