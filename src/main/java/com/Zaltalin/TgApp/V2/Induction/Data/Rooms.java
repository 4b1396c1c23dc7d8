/*
 * Gson-mapped room with an id and a display name; a key missing from the JSON leaves 0 or null.
 */
package com.Zaltalin.TgApp.V2.Induction.Data;

import com.google.gson.annotations.SerializedName;

public class Rooms {
    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
