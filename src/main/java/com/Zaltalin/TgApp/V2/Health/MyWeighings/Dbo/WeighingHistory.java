/*
 * Holds one paged weighing-history response: two record counts plus the aaData payload kept as
 * JSON text rather than parsed objects. It is filled from a JSONObject, where getString turns the
 * nested aaData array into its text form, or from a Parcel. It can be written back to a Parcel so
 * it can travel in a Bundle or Intent. The graph model builds one from each server response and
 * re-parses aaData into a list of Weighings.
 */
package com.Zaltalin.TgApp.V2.Health.MyWeighings.Dbo;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class WeighingHistory implements Parcelable {

    private int iTotalRecords;
    private int iTotalDisplayRecords;
    private String aaData;

    public WeighingHistory() {
    }

    public WeighingHistory(int iTotalRecords, int iTotalDisplayRecords, String aaData) {
        this.iTotalRecords = iTotalRecords;
        this.iTotalDisplayRecords = iTotalDisplayRecords;
        this.aaData = aaData;
    }

    /**
     * Throws JSONException if any of the three keys is missing or a count cannot be read as an
     * int.
     */
    public WeighingHistory(JSONObject jsonObject) throws JSONException {
        this.iTotalRecords = jsonObject.getInt("iTotalRecords");
        this.iTotalDisplayRecords = jsonObject.getInt("iTotalDisplayRecords");
        this.aaData = jsonObject.getString("aaData");
    }

    /**
     * Reads in exactly the order writeToParcel writes: two ints, then the string; reordering
     * either side would shift every value.
     */
    protected WeighingHistory(Parcel in) {
        iTotalRecords = in.readInt();
        iTotalDisplayRecords = in.readInt();
        aaData = in.readString();
    }

    public static final Creator<WeighingHistory> CREATOR = new Creator<WeighingHistory>() {
        @Override
        public WeighingHistory createFromParcel(Parcel in) {
            return new WeighingHistory(in);
        }

        @Override
        public WeighingHistory[] newArray(int size) {
            return new WeighingHistory[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(iTotalRecords);
        parcel.writeInt(iTotalDisplayRecords);
        parcel.writeString(aaData);
    }

    public int getiTotalRecords() {
        return iTotalRecords;
    }

    public void setiTotalRecords(int iTotalRecords) {
        this.iTotalRecords = iTotalRecords;
    }

    public int getiTotalDisplayRecords() {
        return iTotalDisplayRecords;
    }

    public void setiTotalDisplayRecords(int iTotalDisplayRecords) {
        this.iTotalDisplayRecords = iTotalDisplayRecords;
    }

    public String getAaData() {
        return aaData;
    }

    public void setAaData(String aaData) {
        this.aaData = aaData;
    }
}
