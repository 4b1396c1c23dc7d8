/*
 * Models the general information of a training plan: objective, Borg scale, header and objective
 * ids, total session count, assigned staff and a raw JSON array of sessions. An instance can be
 * built from a JSONObject, from explicit values, empty, or from a Parcel. Only the Parcelable path
 * leaves out the sessions array, since writeToParcel and the Parcel constructor carry just the
 * eight other fields in matching order. Getters and setters expose every field without checks.
 */
package com.Zaltalin.TgApp.V2.Training.Data;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InfoGeneralSession implements Parcelable {

    private String objectiveDescription;
    private JSONArray sessions;

    private int idScaleBorg;
    private String objetive;
    private String scaleBorg;
    private int idWorkoutHeader;
    private int idObjetive;
    private int totalSession;
    private String staffAsigned;

    public InfoGeneralSession(String objectiveDescription, JSONArray sessions, int idScaleBorg, String objetive, String scaleBorg, int idWorkoutHeader, int idObjetive, int totalSession, String staffAsigned) {
        this.objectiveDescription = objectiveDescription;
        this.sessions = sessions;
        this.idScaleBorg = idScaleBorg;
        this.objetive = objetive;
        this.scaleBorg = scaleBorg;
        this.idWorkoutHeader = idWorkoutHeader;
        this.idObjetive = idObjetive;
        this.totalSession = totalSession;
        this.staffAsigned = staffAsigned;
    }

    /**
     * Reads the keys one after another. The first missing or mistyped key throws, the exception is
     * printed and swallowed, and every field from that key on keeps its default of null or 0. For
     * example, if "scaleBorg" is missing, objectiveDescription, sessions, idScaleBorg and objetive
     * are set and the rest stay empty. The JSON key is spelled "objetiveDescription" even though
     * the field is objectiveDescription.
     */
    public InfoGeneralSession(JSONObject response) {
        try {
            this.objectiveDescription = response.getString("objetiveDescription");
            // The JSONArray is kept as the same object rather than turned into typed items, and
            // getSessions returns that reference, so changes made through it show up in this
            // object.
            this.sessions = response.getJSONArray("sessions");
            this.idScaleBorg = response.getInt("idScaleBorg");
            this.objetive = response.getString("objetive");
            this.scaleBorg = response.getString("scaleBorg");
            this.idWorkoutHeader = response.getInt("idWorkoutHeader");
            this.idObjetive = response.getInt("idObjetive");
            this.totalSession = response.getInt("totalSession");
            this.staffAsigned = response.getString("staffAsigned");
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads in exactly the order writeToParcel writes: a String, an int, two Strings, three ints,
     * then a String. sessions is not read, so it is null on an object rebuilt from a parcel.
     */
    protected InfoGeneralSession(Parcel in) {
        objectiveDescription = in.readString();
        idScaleBorg = in.readInt();
        objetive = in.readString();
        scaleBorg = in.readString();
        idWorkoutHeader = in.readInt();
        idObjetive = in.readInt();
        totalSession = in.readInt();
        staffAsigned = in.readString();
    }

    public static final Creator<InfoGeneralSession> CREATOR = new Creator<InfoGeneralSession>() {
        @Override
        public InfoGeneralSession createFromParcel(Parcel in) {
            return new InfoGeneralSession(in);
        }

        @Override
        public InfoGeneralSession[] newArray(int size) {
            return new InfoGeneralSession[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the contract with the Parcel constructor; a new field has to be
        // added at the same position on both sides.
        dest.writeString(objectiveDescription);
        dest.writeInt(idScaleBorg);
        dest.writeString(objetive);
        dest.writeString(scaleBorg);
        dest.writeInt(idWorkoutHeader);
        dest.writeInt(idObjetive);
        dest.writeInt(totalSession);
        dest.writeString(staffAsigned);
    }

    public String getObjectiveDescription() {
        return objectiveDescription;
    }

    public void setObjectiveDescription(String objectiveDescription) {
        this.objectiveDescription = objectiveDescription;
    }

    public JSONArray getSessions() {
        return sessions;
    }

    public void setSessions(JSONArray sessions) {
        this.sessions = sessions;
    }

    public int getIdScaleBorg() {
        return idScaleBorg;
    }

    public void setIdScaleBorg(int idScaleBorg) {
        this.idScaleBorg = idScaleBorg;
    }

    public String getObjetive() {
        return objetive;
    }

    public void setObjetive(String objetive) {
        this.objetive = objetive;
    }

    public String getScaleBorg() {
        return scaleBorg;
    }

    public void setScaleBorg(String scaleBorg) {
        this.scaleBorg = scaleBorg;
    }

    public int getIdWorkoutHeader() {
        return idWorkoutHeader;
    }

    public void setIdWorkoutHeader(int idWorkoutHeader) {
        this.idWorkoutHeader = idWorkoutHeader;
    }

    public int getIdObjetive() {
        return idObjetive;
    }

    public void setIdObjetive(int idObjetive) {
        this.idObjetive = idObjetive;
    }

    public int getTotalSession() {
        return totalSession;
    }

    public void setTotalSession(int totalSession) {
        this.totalSession = totalSession;
    }

    public String getStaffAsigned() {
        return staffAsigned;
    }

    public void setStaffAsigned(String staffAsigned) {
        this.staffAsigned = staffAsigned;
    }

    /**
     * Leaves every String and the sessions array null and every int 0.
     */
    public InfoGeneralSession() {

    }
}
