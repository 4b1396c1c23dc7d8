/*
 * Holds an int id plus name and lastName strings, built empty, from arguments, from a JSONObject
 * or from a Parcel. It is written to a Parcel in the order id, name, lastName.
 */
package com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class Staff implements Parcelable {

    public static final Creator<Staff> CREATOR = new Creator<Staff>() {
        @Override
        public Staff createFromParcel(Parcel in) {
            return new Staff(in);
        }

        @Override
        public Staff[] newArray(int size) {
            return new Staff[size];
        }
    };
    private int id;
    private String name;
    private String lastName;

    /**
     * The default state is id 0 and two empty strings rather than nulls.
     */
    public Staff() {
        id = 0;
        name = "";
        lastName = "";
    }

    public Staff(int id, String name, String lastName) {
        this.id = id;
        this.name = name;
        this.lastName = lastName;
    }

    /**
     * The keys id, name and lastName are case-sensitive. A missing key, or an id that is not
     * numeric, makes the constructor throw JSONException.
     */
    public Staff(JSONObject response) throws JSONException {
        id = response.getInt("id");
        name = response.getString("name");
        lastName = response.getString("lastName");
    }

    /**
     * Must read in writeToParcel's order. Swapping name and lastName on one side only would
     * silently exchange the two strings.
     */
    protected Staff(Parcel in) {
        id = in.readInt();
        name = in.readString();
        lastName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(lastName);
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }
}
