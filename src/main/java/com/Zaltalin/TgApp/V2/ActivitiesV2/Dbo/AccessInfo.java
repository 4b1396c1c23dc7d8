/*
 * Carries three minute counts from a server response about access timing: with booking, without
 * booking, and until. It can be passed between Android components as a Parcel. Values come either
 * from a JSON object or from a Parcel written by writeToParcel, and the setters let callers change
 * them afterwards.
 */
package com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class AccessInfo implements Parcelable {

    public static final Creator<AccessInfo> CREATOR = new Creator<AccessInfo>() {
        @Override
        public AccessInfo createFromParcel(Parcel in) {
            return new AccessInfo(in);
        }

        @Override
        public AccessInfo[] newArray(int size) {
            return new AccessInfo[size];
        }
    };
    private int amountMinutesToAccessUntil;
    private int amountMinutesToAccessWithBookingFrom;
    private int amountMinutesToAccessWithoutBookingFrom;

    /**
     * getInt throws JSONException when a key is missing or not numeric. A partial response
     * therefore aborts construction instead of leaving any field at zero.
     */
    public AccessInfo(JSONObject accessInfoResponse) throws JSONException {
        amountMinutesToAccessUntil = accessInfoResponse.getInt("amountMinutesToAccessUntil");
        amountMinutesToAccessWithBookingFrom = accessInfoResponse.getInt("amountMinutesToAccessWithBookingFrom");
        amountMinutesToAccessWithoutBookingFrom = accessInfoResponse.getInt("amountMinutesToAccessWithoutBookingFrom");
    }

    /**
     * Must read the ints in the exact order writeToParcel writes them: until, then with booking,
     * then without booking. Swapping the order on either side silently mixes up the values, since
     * all three are plain ints.
     */
    protected AccessInfo(Parcel in) {
        amountMinutesToAccessUntil = in.readInt();
        amountMinutesToAccessWithBookingFrom = in.readInt();
        amountMinutesToAccessWithoutBookingFrom = in.readInt();
    }

    public int getAmountMinutesToAccessUntil() {
        return amountMinutesToAccessUntil;
    }

    public void setAmountMinutesToAccessUntil(int amountMinutesToAccessUntil) {
        this.amountMinutesToAccessUntil = amountMinutesToAccessUntil;
    }

    public int getAmountMinutesToAccessWithBookingFrom() {
        return amountMinutesToAccessWithBookingFrom;
    }

    public void setAmountMinutesToAccessWithBookingFrom(int amountMinutesToAccessWithBookingFrom) {
        this.amountMinutesToAccessWithBookingFrom = amountMinutesToAccessWithBookingFrom;
    }

    public int getAmountMinutesToAccessWithoutBookingFrom() {
        return amountMinutesToAccessWithoutBookingFrom;
    }

    public void setAmountMinutesToAccessWithoutBookingFrom(int amountMinutesToAccessWithoutBookingFrom) {
        this.amountMinutesToAccessWithoutBookingFrom = amountMinutesToAccessWithoutBookingFrom;
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(amountMinutesToAccessUntil);
        dest.writeInt(amountMinutesToAccessWithBookingFrom);
        dest.writeInt(amountMinutesToAccessWithoutBookingFrom);
    }
}
