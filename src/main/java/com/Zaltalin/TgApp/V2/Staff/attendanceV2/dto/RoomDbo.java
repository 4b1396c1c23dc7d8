/*
 * Gson-mapped room: its id, and its name under the JSON key room.
 */
package com.Zaltalin.TgApp.V2.Staff.attendanceV2.dto;

import com.google.gson.annotations.SerializedName;

public class RoomDbo {

    @SerializedName("id")
    private int id;

    @SerializedName("room")
    private String room;

    public int getId() {
        return id;
    }

    public String getRoom() {
        return room;
    }
}
