/*
 * Exercise record with an id, a name and an image URL and no setters, passed between Android
 * components as a Parcelable.
 */
package com.Zaltalin.TgApp.V2.FreeTrainingSection.Data;

import android.os.Parcel;
import android.os.Parcelable;

public class Exercise implements Parcelable {

    private int id;
    private String nombre;
    private String ejerIMGURL;

    public Exercise(int id, String nombre, String ejerIMGURL) {
        this.id = id;
        this.nombre = nombre;
        this.ejerIMGURL = ejerIMGURL;
    }

    /**
     * Reads fields in the exact order writeToParcel writes them; changing one order without the
     * other garbles the data.
     */
    protected Exercise(Parcel in) {
        id = in.readInt();
        nombre = in.readString();
        ejerIMGURL = in.readString();
    }

    /**
     * Android requires this static CREATOR to rebuild instances from a Parcel and to size arrays
     * of them.
     */
    public static final Creator<Exercise> CREATOR = new Creator<Exercise>() {
        @Override
        public Exercise createFromParcel(Parcel in) {
            return new Exercise(in);
        }

        @Override
        public Exercise[] newArray(int size) {
            return new Exercise[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means no file descriptors are stored.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(nombre);
        dest.writeString(ejerIMGURL);
    }

    public int getId() {
        return id;
    }

    public String getNombre() {
        return nombre;
    }

    public String getEjerIMGURL() {
        return ejerIMGURL;
    }
}
