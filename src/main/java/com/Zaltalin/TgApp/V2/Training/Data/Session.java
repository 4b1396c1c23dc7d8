/*
 * Holds one training session's record and moves it between three forms: a JSONObject, an Android
 * Parcel, and plain getters and setters. The record covers the workout parts as text, calorie,
 * lap, heart-rate and counter integers, start and completion strings, and share-message text. The
 * JSON constructor pulls every field by key in a single pass. The Parcel constructor and
 * writeToParcel must walk the same 22 fields in the same order and with the same types, because a
 * Parcel carries no field names. Implementing ISecctionListView lets instances sit in lists typed
 * by that interface.
 */
package com.Zaltalin.TgApp.V2.Training.Data;

import android.os.Parcel;
import android.os.Parcelable;

import com.Zaltalin.TgApp.V2.FreeTrainingSection.Model.ISecctionListView;

import org.json.JSONException;
import org.json.JSONObject;

public class Session implements Parcelable, ISecctionListView{

    /**
     * Android looks up this factory by the exact static name CREATOR when unparceling.
     * createFromParcel delegates to the protected Parcel constructor, and newArray only allocates
     * a typed array whose slots start as null.
     */
    public static final Creator<Session> CREATOR = new Creator<Session>() {
        @Override
        public Session createFromParcel(Parcel in) {
            return new Session(in);
        }

        @Override
        public Session[] newArray(int size) {
            return new Session[size];
        }
    };
    /**
     * Ten of these fields are Strings and twelve are ints. Strings start as null and ints as 0
     * until a constructor or setter fills them, and that is also what callers see for any field a
     * failed JSON parse never reached.
     */
    private String warmUpPart;
    private String calmDownPart;
    private int sessionCalories;
    private int lapInCircuit;
    private int numberSessionWeek;
    private String dateStarted;
    private String platforms;
    private String totalTimeSession;
    private String dateCompleted;
    private int idWorkoutHeader;
    private int numberSessionDay;
    private int rhythm;
    private int numberSession;
    private String mainPart;
    private int sessionState;
    private String linkWorkoutShare;
    private String messageTittleWorkoutShare;
    private String messageDescriptionWorkoutShare;
    private int lapCircuitGlobal;
    private int averageHeartRate;
    private int lapInCircuitWarmUp;
    private int lapInCircuitCalm;

    /**
     * Leaves every field at its Java default (null or 0), for callers that fill the object through
     * setters.
     */
    public Session() {

    }

    /**
     * Copies each argument straight into its field with no checks, so null strings and any int
     * values, negative ones included, are stored as given. The argument order matches the field
     * declaration order.
     */
    public Session(String warmUpPart, String calmDownPart, int sessionCalories, int lapInCircuit, int numberSessionWeek, String dateStarted, String platforms, String totalTimeSession, String dateCompleted, int idWorkoutHeader, int numberSessionDay, int rhythm, int numberSession, String mainPart, int sessionState, String linkWorkoutShare, String messageTittleWorkoutShare, String messageDescriptionWorkoutShare, int lapCircuitGlobal, int averageHeartRate, int lapInCircuitWarmUp, int lapInCircuitCalm) {

        this.warmUpPart = warmUpPart;
        this.calmDownPart = calmDownPart;
        this.sessionCalories = sessionCalories;
        this.lapInCircuit = lapInCircuit;
        this.numberSessionWeek = numberSessionWeek;
        this.dateStarted = dateStarted;
        this.platforms = platforms;
        this.totalTimeSession = totalTimeSession;
        this.dateCompleted = dateCompleted;
        this.idWorkoutHeader = idWorkoutHeader;
        this.numberSessionDay = numberSessionDay;
        this.rhythm = rhythm;
        this.numberSession = numberSession;
        this.mainPart = mainPart;
        this.sessionState = sessionState;
        this.linkWorkoutShare = linkWorkoutShare;
        this.messageTittleWorkoutShare = messageTittleWorkoutShare;
        this.messageDescriptionWorkoutShare = messageDescriptionWorkoutShare;
        this.lapCircuitGlobal = lapCircuitGlobal;
        this.averageHeartRate = averageHeartRate;
        this.lapInCircuitWarmUp = lapInCircuitWarmUp;
        this.lapInCircuitCalm = lapInCircuitCalm;
    }

    /**
     * Reads the fields one key at a time in this order. getString and getInt throw JSONException
     * for a missing key or an unconvertible value, and the catch only prints the trace, so the
     * object is still built but only partly filled. For example, if the response lacks "rhythm",
     * warmUpPart through numberSessionDay keep their parsed values while rhythm and every later
     * field stay 0 or null. A null response throws on the first call and lands in the generic
     * catch with every field unset.
     */
    public Session(JSONObject response) {
        try {
            // Calling toString on a String returns that same string, so these lines store exactly
            // what getString produced.
            this.warmUpPart = response.getString("warmUpPart").toString();
            this.calmDownPart = response.getString("calmDownPart").toString();
            this.sessionCalories = response.getInt("sessionCalories");
            this.lapInCircuit = response.getInt("lapInCircuit");
            this.numberSessionWeek = response.getInt("numberSessionWeek");
            this.dateStarted = response.getString("dateStarted");
            this.platforms = response.getString("platforms").toString();
            this.totalTimeSession = response.getString("totalTimeSession");
            this.dateCompleted = response.getString("dateCompleted");
            this.idWorkoutHeader = response.getInt("idWorkoutHeader");
            this.numberSessionDay = response.getInt("numberSessionDay");
            this.rhythm = response.getInt("rhythm");
            this.numberSession = response.getInt("numberSession");
            this.mainPart = response.getString("mainPart").toString();
            this.sessionState = response.getInt("sessionState");
            this.linkWorkoutShare = response.getString("linkWorkoutShare");
            this.messageTittleWorkoutShare = response.getString("messageTittleWorkoutShare");
            this.messageDescriptionWorkoutShare = response.getString("messageDescriptionWorkoutShare");
            this.lapCircuitGlobal = response.getInt("lapInCircuit");
            this.averageHeartRate = response.getInt("averageHeartRate");
            this.lapInCircuitWarmUp = response.getInt("lapInCircuitWarmUp");
            this.lapInCircuitCalm = response.getInt("lapInCircuitCalm");
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the object by reading values in exactly the order writeToParcel wrote them. Reading
     * a string where an int was written, or skipping one value, shifts every later field. A new
     * field has to be added at the same position in both methods.
     */
    protected Session(Parcel in) {
        warmUpPart = in.readString();
        calmDownPart = in.readString();
        sessionCalories = in.readInt();
        lapInCircuit = in.readInt();
        numberSessionWeek = in.readInt();
        dateStarted = in.readString();
        platforms = in.readString();
        totalTimeSession = in.readString();
        dateCompleted = in.readString();
        idWorkoutHeader = in.readInt();
        numberSessionDay = in.readInt();
        rhythm = in.readInt();
        numberSession = in.readInt();
        mainPart = in.readString();
        sessionState = in.readInt();
        linkWorkoutShare = in.readString();
        messageTittleWorkoutShare = in.readString();
        messageDescriptionWorkoutShare = in.readString();
        lapCircuitGlobal = in.readInt();
        averageHeartRate = in.readInt();
        lapInCircuitWarmUp = in.readInt();
        lapInCircuitCalm = in.readInt();
    }

    /**
     * Writes all 22 fields as strings or ints in declaration order, which is the layout the Parcel
     * constructor expects; flags is not consulted. For example, a sessionCalories of 300 is the
     * first int written after the two part strings, so the reader must take its third value with
     * readInt to get 300 back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(warmUpPart);
        dest.writeString(calmDownPart);
        dest.writeInt(sessionCalories);
        dest.writeInt(lapInCircuit);
        dest.writeInt(numberSessionWeek);
        dest.writeString(dateStarted);
        dest.writeString(platforms);
        dest.writeString(totalTimeSession);
        dest.writeString(dateCompleted);
        dest.writeInt(idWorkoutHeader);
        dest.writeInt(numberSessionDay);
        dest.writeInt(rhythm);
        dest.writeInt(numberSession);
        dest.writeString(mainPart);
        dest.writeInt(sessionState);
        dest.writeString(linkWorkoutShare);
        dest.writeString(messageTittleWorkoutShare);
        dest.writeString(messageDescriptionWorkoutShare);
        dest.writeInt(lapCircuitGlobal);
        dest.writeInt(averageHeartRate);
        dest.writeInt(lapInCircuitWarmUp);
        dest.writeInt(lapInCircuitCalm);
    }

    /**
     * Returning 0 reports that the parceled contents hold no file descriptors, since every field
     * is a String or an int.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * These getters and setters each read or replace one field with no validation. A change made
     * through a setter shows up in the next writeToParcel call.
     */
    public String getWarmUpPart() {
        return warmUpPart;
    }

    public void setWarmUpPart(String warmUpPart) {
        this.warmUpPart = warmUpPart;
    }

    public String getCalmDownPart() {
        return calmDownPart;
    }

    public void setCalmDownPart(String calmDownPart) {
        this.calmDownPart = calmDownPart;
    }

    public int getSessionCalories() {
        return sessionCalories;
    }

    public void setSessionCalories(int sessionCalories) {
        this.sessionCalories = sessionCalories;
    }

    public int getLapInCircuit() {
        return lapInCircuit;
    }

    public void setLapInCircuit(int lapInCircuit) {
        this.lapInCircuit = lapInCircuit;
    }

    public int getNumberSessionWeek() {
        return numberSessionWeek;
    }

    public void setNumberSessionWeek(int numberSessionWeek) {
        this.numberSessionWeek = numberSessionWeek;
    }

    public String getDateStarted() {
        return dateStarted;
    }

    public void setDateStarted(String dateStarted) {
        this.dateStarted = dateStarted;
    }

    public String getPlatforms() {
        return platforms;
    }

    public void setPlatforms(String platforms) {
        this.platforms = platforms;
    }

    public String getTotalTimeSession() {
        return totalTimeSession;
    }

    public void setTotalTimeSession(String totalTimeSession) {
        this.totalTimeSession = totalTimeSession;
    }

    public String getDateCompleted() {
        return dateCompleted;
    }

    public void setDateCompleted(String dateCompleted) {
        this.dateCompleted = dateCompleted;
    }

    public int getIdWorkoutHeader() {
        return idWorkoutHeader;
    }

    public void setIdWorkoutHeader(int idWorkoutHeader) {
        this.idWorkoutHeader = idWorkoutHeader;
    }

    public int getNumberSessionDay() {
        return numberSessionDay;
    }

    public void setNumberSessionDay(int numberSessionDay) {
        this.numberSessionDay = numberSessionDay;
    }

    public int getRhythm() {
        return rhythm;
    }

    public void setRhythm(int rhythm) {
        this.rhythm = rhythm;
    }

    public int getNumberSession() {
        return numberSession;
    }

    public void setNumberSession(int numberSession) {
        this.numberSession = numberSession;
    }

    public String getMainPart() {
        return mainPart;
    }

    public void setMainPart(String mainPart) {
        this.mainPart = mainPart;
    }

    public int getSessionState() {
        return sessionState;
    }

    public void setSessionState(int sessionSatate) {
        this.sessionState = sessionSatate;
    }

    public String getLinkWorkoutShare() {
        return linkWorkoutShare;
    }

    public void setLinkWorkoutShare(String linkWorkoutShare) {
        this.linkWorkoutShare = linkWorkoutShare;
    }

    public String getMessageTittleWorkoutShare() {
        return messageTittleWorkoutShare;
    }

    public void setMessageTittleWorkoutShare(String messageTittleWorkoutShare) {
        this.messageTittleWorkoutShare = messageTittleWorkoutShare;
    }

    public String getMessageDescriptionWorkoutShare() {
        return messageDescriptionWorkoutShare;
    }

    public void setMessageDescriptionWorkoutShare(String messageDescriptionWorkoutShare) {
        this.messageDescriptionWorkoutShare = messageDescriptionWorkoutShare;
    }

    public int getLapCircuitGlobal() {
        return lapCircuitGlobal;
    }

    public void setLapCircuitGlobal(int lapCircuitGlobal) {
        this.lapCircuitGlobal = lapCircuitGlobal;
    }

    public int getAverageHeartRate() {
        return averageHeartRate;
    }

    public void setAverageHeartRate(int averageHeartRate) {
        this.averageHeartRate = averageHeartRate;
    }

    /**
     * Returns false for every Session, whatever its fields hold, to callers that check items
     * through ISecctionListView.
     */
    @Override
    public boolean isSecction() {
        return false;
    }

    public int getLapInCircuitWarmUp() {
        return lapInCircuitWarmUp;
    }

    public void setLapInCircuitWarmUp(int lapInCircuitWarmUp) {
        this.lapInCircuitWarmUp = lapInCircuitWarmUp;
    }

    public int getLapInCircuitCalm() {
        return lapInCircuitCalm;
    }

    public void setLapInCircuitCalm(int lapInCircuitCalm) {
        this.lapInCircuitCalm = lapInCircuitCalm;
    }

}
