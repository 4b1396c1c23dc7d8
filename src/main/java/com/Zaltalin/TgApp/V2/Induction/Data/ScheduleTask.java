/*
 * Booking of an induction task, parsed from JSON by Gson and passed between Android components as
 * a Parcelable. It holds the staff assignment id, a date-time kept as a raw string, and a
 * StaffTask.
 */
package com.Zaltalin.TgApp.V2.Induction.Data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ScheduleTask implements Parcelable {

    /**
     * Parcelable factory that rebuilds instances through the protected Parcel constructor.
     */
    public static final Parcelable.Creator<ScheduleTask> CREATOR = new Parcelable.Creator<ScheduleTask>() {
        @Override
        public ScheduleTask createFromParcel(Parcel source) {
            return new ScheduleTask(source);
        }

        @Override
        public ScheduleTask[] newArray(int size) {
            return new ScheduleTask[size];
        }
    };
    @SerializedName("idStaffAssignTask")
    private int idStaffAssignTask;

    @SerializedName("dateTime")
    private String dateTime;
    @SerializedName("staff")
    private StaffTask staff;

    /**
     * Reads the int and then the string in the same order writeToParcel writes them; reordering
     * either side would mix up the values, and only these two fields travel through a parcel.
     */
    protected ScheduleTask(Parcel in) {
        this.idStaffAssignTask = in.readInt();
        this.dateTime = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.idStaffAssignTask);
        dest.writeString(this.dateTime);
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public int getIdStaffAssignTask() {
        return idStaffAssignTask;
    }

    public void setIdStaffAssignTask(int idStaffAssignTask) {
        this.idStaffAssignTask = idStaffAssignTask;
    }

    public StaffTask getStaff() {
        return staff;
    }

    public void setStaff(StaffTask staff) {
        this.staff = staff;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }
}
