/*
 * Carries a set of booking-related flags and limits: whether setup is by hours, hour and day
 * amounts, a reset time string, whether booking is allowed, whether capacity is hidden, and
 * whether staff must appear on the schedule. It is filled from a JSONObject or the full
 * constructor and moved between Android components as a Parcelable. Apart from that it only has
 * getters and setters.
 */
package com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class Permission implements Parcelable {
    private boolean isSetupByHours;
    private int amountHours;
    private int amountDays;
    private String timeResetBookings;
    private boolean canBook;
    private boolean isHideCapacityAndAvailability;
    private boolean mustShowStaffOnSchedule;


    /**
     * Every boolean starts false, both amounts start at 0, and timeResetBookings stays null.
     */
    public Permission() {}

    public Permission(boolean isSetupByHours, int amountHours, int amountDays, String timeResetBookings, boolean canBook, boolean isHideCapacityAndAvailability, boolean mustShowStaffOnSchedule) {
        this.isSetupByHours = isSetupByHours;
        this.amountHours = amountHours;
        this.amountDays = amountDays;
        this.timeResetBookings = timeResetBookings;
        this.canBook = canBook;
        this.isHideCapacityAndAvailability = isHideCapacityAndAvailability;
        this.mustShowStaffOnSchedule = mustShowStaffOnSchedule;
    }

    /**
     * All seven keys are required. A missing key or a value that cannot be coerced to the expected
     * type throws JSONException, and no defaults are applied.
     */
    public Permission(JSONObject jsonObject) throws JSONException {
        this.isSetupByHours = jsonObject.getBoolean("isSetupByHours");
        this.amountHours = jsonObject.getInt("amountHours");
        this.amountDays = jsonObject.getInt("amountDays");
        this.timeResetBookings = jsonObject.getString("timeResetBookings");
        this.canBook = jsonObject.getBoolean("canBook");
        this.isHideCapacityAndAvailability = jsonObject.getBoolean("isHideCapacityAndAvailability");
        this.mustShowStaffOnSchedule = jsonObject.getBoolean("mustShowStaffOnSchedule");
    }

    /**
     * Booleans are rebuilt from single bytes, where any non-zero byte means true. The read order
     * must match writeToParcel exactly.
     */
    protected Permission(Parcel in) {
        isSetupByHours = in.readByte() != 0;
        amountHours = in.readInt();
        amountDays = in.readInt();
        timeResetBookings = in.readString();
        canBook = in.readByte() != 0;
        isHideCapacityAndAvailability = in.readByte() != 0;
        mustShowStaffOnSchedule = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each boolean is written as one byte, 1 or 0, to match the != 0 test on read. The order
        // here fixes the order the Parcel constructor reads.
        dest.writeByte((byte) (isSetupByHours ? 1 : 0));
        dest.writeInt(amountHours);
        dest.writeInt(amountDays);
        dest.writeString(timeResetBookings);
        dest.writeByte((byte) (canBook ? 1 : 0));
        dest.writeByte((byte) (isHideCapacityAndAvailability ? 1 : 0));
        dest.writeByte((byte) (mustShowStaffOnSchedule ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this field by name when unparceling, so it must stay public static final and
     * be named CREATOR.
     */
    @SuppressWarnings("unused")
    public static final Creator<Permission> CREATOR = new Creator<Permission>() {
        @Override
        public Permission createFromParcel(Parcel in) {
            return new Permission(in);
        }

        @Override
        public Permission[] newArray(int size) {
            return new Permission[size];
        }
    };

    public boolean isSetupByHours() {
        return isSetupByHours;
    }

    public void setSetupByHours(boolean setupByHours) {
        isSetupByHours = setupByHours;
    }

    public int getAmountHours() {
        return amountHours;
    }

    public void setAmountHours(int amountHours) {
        this.amountHours = amountHours;
    }

    public int getAmountDays() {
        return amountDays;
    }

    public void setAmountDays(int amountDays) {
        this.amountDays = amountDays;
    }

    public String getTimeResetBookings() {
        return timeResetBookings;
    }

    public void setTimeResetBookings(String timeResetBookings) {
        this.timeResetBookings = timeResetBookings;
    }

    public boolean isCanBook() {
        return canBook;
    }

    public void setCanBook(boolean canBook) {
        this.canBook = canBook;
    }

    public boolean isHideCapacityAndAvailability() {
        return isHideCapacityAndAvailability;
    }

    public void setHideCapacityAndAvailability(boolean hideCapacityAndAvailability) {
        isHideCapacityAndAvailability = hideCapacityAndAvailability;
    }

    public boolean isMustShowStaffOnSchedule() {
        return mustShowStaffOnSchedule;
    }

    public void setMustShowStaffOnSchedule(boolean mustShowStaffOnSchedule) {
        this.mustShowStaffOnSchedule = mustShowStaffOnSchedule;
    }
}
