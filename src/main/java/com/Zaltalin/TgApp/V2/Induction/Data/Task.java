/*
 * An induction task that Gson reads from JSON and that moves between Android components as a
 * Parcelable. The Parcel constructor and writeToParcel must keep the same field order, or values
 * end up in the wrong fields.
 */
package com.Zaltalin.TgApp.V2.Induction.Data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Task implements Parcelable {

    /**
     * Android uses this to rebuild a Task from a Parcel; it passes the Parcel to the protected
     * constructor.
     */
    public static final Parcelable.Creator<Task> CREATOR = new Parcelable.Creator<Task>() {
        @Override
        public Task createFromParcel(Parcel source) {
            return new Task(source);
        }

        @Override
        public Task[] newArray(int size) {
            return new Task[size];
        }
    };
    @SerializedName("idTask")
    private int idTask;
    @SerializedName("idMemberGroupTask")
    private int idMemberGroupTask;
    @SerializedName("name")
    private String name;
    @SerializedName("description")
    private String description;
    @SerializedName("duration")
    private int duration;
    /**
     * Raw state code; TaskMemberAdapter compares it with StateTask.ASSIGNED and
     * StateTask.VALIDATED to pick the label.
     */
    @SerializedName("state")
    private int state;

    /**
     * Reads in the order writeToParcel writes: idTask, idMemberGroupTask, name, description,
     * duration, state. A new field must go at the same position in both methods.
     */
    protected Task(Parcel in) {
        this.idTask = in.readInt();
        this.idMemberGroupTask = in.readInt();
        this.name = in.readString();
        this.description = in.readString();
        this.duration = in.readInt();
        this.state = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.idTask);
        dest.writeInt(this.idMemberGroupTask);
        dest.writeString(this.name);
        dest.writeString(this.description);
        dest.writeInt(this.duration);
        dest.writeInt(this.state);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getIdTask() {
        return idTask;
    }

    public int getIdMemberGroupTask() {
        return idMemberGroupTask;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public int getDuration() {
        return duration;
    }

    public int getState() {
        return state;
    }
}
