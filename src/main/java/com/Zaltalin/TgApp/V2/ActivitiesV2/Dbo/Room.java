/*
 * Holds an int id and a room string, created empty, from arguments, from a JSONObject or from a
 * Parcel, and written to a Parcel as id then room.
 */
package com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class Room implements Parcelable {

    public static final Creator<Room> CREATOR = new Creator<Room>() {
        @Override
        public Room createFromParcel(Parcel in) {
            return new Room(in);
        }

        @Override
        public Room[] newArray(int size) {
            return new Room[size];
        }
    };
    private int id;
    private String room;

    /**
     * The default state is id 0 and an empty string rather than null, so a freshly built Room can
     * be read without a null check.
     */
    public Room() {
        id = 0;
        room = "";
    }

    public Room(int id, String room) {
        this.id = id;
        this.room = room;
    }

    /**
     * getInt throws JSONException if id is missing or not numeric, and getString does so if room
     * is missing.
     */
    public Room(JSONObject response) throws JSONException {
        id = response.getInt("id");
        room = response.getString("room");
    }

    /**
     * Reads id and then room, matching the order writeToParcel writes them.
     */
    protected Room(Parcel in) {
        id = in.readInt();
        room = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(room);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getRoom() {
        return room;
    }

    public void setRoom(String room) {
        this.room = room;
    }
}
