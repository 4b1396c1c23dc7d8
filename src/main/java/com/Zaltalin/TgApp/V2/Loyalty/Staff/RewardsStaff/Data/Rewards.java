/*
 * Holds one reward as received from the server and moves it between screens. A reward can be built
 * from a JSON object, from twelve explicit values or from a Parcel. writeToParcel and the Parcel
 * constructor must handle the fields in exactly the same order and with the same types, because a
 * Parcel stores values without names. RewardsAdapter reads title, status, statusText and points to
 * draw a row. TabRewardsFragment sends a whole reward to the detail screen as an Intent extra.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Staff.RewardsStaff.Data;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class Rewards implements Parcelable {
    private String idReward;
    private String title;
    /**
     * An integer count displayed in the list row, unlike pointsRequired, which is kept as text.
     */
    private int points;
    /**
     * A numeric code from 0 to 5 that RewardsAdapter maps to a status icon; statusText carries the
     * wording to display.
     */
    private int status;
    private String statusText;
    private String message;
    private String pointsRequired;
    private String currentUnitsText;
    private int currentUnits;
    private int buttonAction;
    private String buttonText;
    private double percentage;

    public Rewards() {
    }

    /**
     * Reads twelve values in the same order as writeToParcel: id, title, points, status,
     * statusText, message, pointsRequired, currentUnitsText, currentUnits, buttonAction,
     * buttonText and percentage. Adding or reordering a field without changing both methods shifts
     * every value after it.
     */
    protected Rewards(Parcel in) {
        idReward = in.readString();
        title = in.readString();
        points = in.readInt();
        status = in.readInt();
        statusText = in.readString();
        message = in.readString();
        pointsRequired = in.readString();
        currentUnitsText = in.readString();
        currentUnits = in.readInt();
        buttonAction = in.readInt();
        buttonText = in.readString();
        percentage = in.readDouble();
    }

    public Rewards(String idReward, String title, int points, int status, String statusText, String message, String pointsRequired, String currentUnitsText, int currentUnits, int buttonAction, String buttonText, double percentage) {
        this.idReward = idReward;
        this.title = title;
        this.points = points;
        this.status = status;
        this.statusText = statusText;
        this.message = message;
        this.pointsRequired = pointsRequired;
        this.currentUnitsText = currentUnitsText;
        this.currentUnits = currentUnits;
        this.buttonAction = buttonAction;
        this.buttonText = buttonText;
        this.percentage = percentage;
    }

    /**
     * Every key is required. getString, getInt and getDouble throw JSONException when a key is
     * missing or cannot be converted. The exception is only printed, so the fields read before the
     * failing key keep their values and the rest stay null, 0 or 0.0. For example, if "message" is
     * missing, idReward, title, points, status and statusText are set and the remaining seven
     * fields keep their defaults.
     */
    public Rewards(JSONObject jsonObject) {
        try {
            idReward = jsonObject.getString("idReward");
            title = jsonObject.getString("title");
            points = jsonObject.getInt("points");
            status = jsonObject.getInt("status");
            statusText = jsonObject.getString("statusText");
            message = jsonObject.getString("message");
            pointsRequired = jsonObject.getString("pointsRequired");
            currentUnitsText = jsonObject.getString("currentUnitsText");
            currentUnits = jsonObject.getInt("currentUnits");
            buttonAction = jsonObject.getInt("buttonAction");
            buttonText = jsonObject.getString("buttonText");
            percentage = jsonObject.getDouble("percentage");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Android uses CREATOR to rebuild a Rewards object from a Parcel, as happens when one is read
     * back from an Intent extra. newArray only allocates an empty array of the requested size.
     */
    public static final Creator<Rewards> CREATOR = new Creator<Rewards>() {
        @Override
        public Rewards createFromParcel(Parcel in) {
            return new Rewards(in);
        }

        @Override
        public Rewards[] newArray(int size) {
            return new Rewards[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors, which is true because only strings,
        // ints and a double are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order matches the Parcel constructor; null strings are written and read back as null.
        dest.writeString(idReward);
        dest.writeString(title);
        dest.writeInt(points);
        dest.writeInt(status);
        dest.writeString(statusText);
        dest.writeString(message);
        dest.writeString(pointsRequired);
        dest.writeString(currentUnitsText);
        dest.writeInt(currentUnits);
        dest.writeInt(buttonAction);
        dest.writeString(buttonText);
        dest.writeDouble(percentage);
    }

    public String getIdReward() {
        return idReward;
    }

    public void setIdReward(String idReward) {
        this.idReward = idReward;
    }

    public double getPercentage() {
        return percentage;
    }

    public void setPercentage(double percentage) {
        this.percentage = percentage;
    }

    public String getButtonText() {
        return buttonText;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public int getButtonAction() {
        return buttonAction;
    }

    public void setButtonAction(int buttonAction) {
        this.buttonAction = buttonAction;
    }

    public int getCurrentUnits() {
        return currentUnits;
    }

    public void setCurrentUnits(int currentUnits) {
        this.currentUnits = currentUnits;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStatusText() {
        return statusText;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getPointsRequired() {
        return pointsRequired;
    }

    public void setPointsRequired(String pointsRequired) {
        this.pointsRequired = pointsRequired;
    }

    public String getCurrentUnitsText() {
        return currentUnitsText;
    }

    public void setCurrentUnitsText(String currentUnitsText) {
        this.currentUnitsText = currentUnitsText;
    }
}
