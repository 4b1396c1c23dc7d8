/*
 * Holds one reward for the loyalty screens: id, title, points, a status code and text, a message,
 * required points, available units, a button action and text, a progress percentage, a JSON array
 * of reward levels and a description. It can be built from arguments, from a JSONObject or from a
 * Parcel, and writes itself to a Parcel so it can pass between Android components. The parcel
 * format carries every field except rewardsLevel, so an object read back from a parcel has that
 * array null. The remaining members are plain getters and setters.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.Rewards.Data;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Rewards implements Parcelable {

    private String idReward;
    private String title;
    private int points;
    /**
     * RewardsAdapter maps the values 0 to 5 of this code to status icons.
     */
    private int status;
    private String statusText;
    private String message;
    private int currentUnits;
    private String currentUnitsText;
    /**
     * Kept as text, unlike points, which is an int.
     */
    private String pointsRequired;
    private int buttonAction;
    private String buttonText;
    private double percentage;
    /**
     * Raw JSON array taken from the source object; it is not written to or read from parcels.
     */
    private JSONArray rewardsLevel;
    private String description;

    /**
     * Leaves every reference null and every number zero until setters fill them.
     */
    public Rewards() {

    }

    /**
     * Argument order differs from the field order: pointsRequired comes right after message, then
     * currentUnitsText before currentUnits, so positional callers must follow this order.
     */
    public Rewards(String idReward, String title,int points, int status, String statusText, String message,
                   String pointsRequired, String currentUnitsText, int currentUnits, int buttonAction,
                   String buttonText, double percentage, JSONArray rewardsLevel,String description){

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
        this.rewardsLevel = rewardsLevel;
        this.description = description;
    }

    /**
     * Every key is required: a missing key or a value of the wrong type makes the getter throw
     * JSONException, which is caught and printed, leaving that field and all later ones at their
     * defaults. For example, if "status" is absent, idReward, title and points are set, status
     * stays 0 and every field after it stays null or zero. A null argument throws
     * NullPointerException, which this catch does not handle.
     */
    public Rewards(JSONObject rewardsJsonObject){
        try {
            this.idReward = rewardsJsonObject.getString("idReward");
            this.title = rewardsJsonObject.getString("title");
            this.points = rewardsJsonObject.getInt("points");
            this.status = rewardsJsonObject.getInt("status");
            this.statusText = rewardsJsonObject.getString("statusText");
            this.message = rewardsJsonObject.getString("message");
            this.pointsRequired = rewardsJsonObject.getString("pointsRequired");
            this.currentUnitsText = rewardsJsonObject.getString("currentUnitsText");
            this.currentUnits = rewardsJsonObject.getInt("currentUnits");
            this.buttonAction = rewardsJsonObject.getInt("buttonAction");
            this.buttonText = rewardsJsonObject.getString("buttonText");
            this.percentage = rewardsJsonObject.getDouble("percentage");
            this.rewardsLevel = rewardsJsonObject.getJSONArray("rewardsLevel");
            this.description = rewardsJsonObject.getString("description");

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Reads in exactly the order writeToParcel writes; a field added, removed or moved in one must
     * change in the other too, or every later value is read from the wrong slot. rewardsLevel is
     * not read and stays null.
     */
    protected Rewards(Parcel in) {
        this.idReward = in.readString();
        this.title = in.readString();
        this.points = in.readInt();
        this.status = in.readInt();
        this.statusText = in.readString();
        this.message = in.readString();
        this.pointsRequired = in.readString();
        this.currentUnitsText = in.readString();
        this.currentUnits = in.readInt();
        this.buttonAction = in.readInt();
        this.buttonText = in.readString();
        this.percentage = in.readDouble();
        this.description = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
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
        dest.writeString(description);
    }

    @Override
    public int describeContents() {
        // Zero declares that the parcel contents hold no file descriptors.
        return 0;
    }

    /**
     * Android finds this static CREATOR field to rebuild Rewards objects from a parcel; it hands
     * off to the protected Parcel constructor.
     */
    public static final Creator<Rewards> CREATOR = new Creator<Rewards>() {
        @Override
        public Rewards createFromParcel(Parcel in) {
            return new Rewards(in);
        }

        @Override
        public Rewards[] newArray(int size) {
            // Returns an array of the given size filled with nulls, as Parcelable array reading
            // expects.
            return new Rewards[size];
        }
    };

    public String getIdReward() {
        return idReward;
    }

    public void setIdReward(String idReward) {
        this.idReward = idReward;
    }

    /**
     * Returns the stored array itself, so changes made by the caller show up in this object.
     */
    public JSONArray getRewardsLevel() {
        return rewardsLevel;
    }

    public void setRewardsLevel(JSONArray rewardsLevel) {
        this.rewardsLevel = rewardsLevel;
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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
