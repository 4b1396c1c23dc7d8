/*
 * Carries a whole routine's summary as a Parcelable that also implements ISecctionListView. It
 * holds the session position and total, a time string, calories, rhythm, objective and
 * assigned-staff text, share-message strings, exercise count and average heart rate. Values enter
 * through the twelve-argument constructor or through setters. writeToParcel and the protected
 * Parcel constructor move them in one fixed order that both must keep. isSecction returns false
 * for every instance.
 */
package com.Zaltalin.TgApp.V2.Training.Data;

import android.os.Parcel;
import android.os.Parcelable;

import com.Zaltalin.TgApp.V2.FreeTrainingSection.Model.ISecctionListView;

public class SummaryWorkoutRoutine implements Parcelable, ISecctionListView {
    /**
     * Android rebuilds instances through this exactly named static factory. createFromParcel
     * defers to the protected Parcel constructor, and newArray yields an array of null slots.
     */
    public static final Creator<SummaryWorkoutRoutine> CREATOR = new Creator<SummaryWorkoutRoutine>() {
        @Override
        public SummaryWorkoutRoutine createFromParcel(Parcel in) {
            return new SummaryWorkoutRoutine(in);
        }

        @Override
        public SummaryWorkoutRoutine[] newArray(int size) {
            return new SummaryWorkoutRoutine[size];
        }
    };
    /**
     * numberSession and totalSession are separate ints with nothing tying them together. A pair
     * such as numberSession 5 with totalSession 3 is stored and parceled as is, and both stay 0
     * after the no-argument constructor.
     */
    private int numberSession;
    private int totalSession;
    private String totalTimeSession;
    private int sessionCalories;
    private int rhythm;
    private String objetive;
    private String staffAsigned;
    private String linkWorkoutShare;
    private String messageTittleWorkoutShare;
    private String messageDescriptionWorkoutShare;
    private int numberExercises;
    private int averageHeartRate;

    /**
     * Leaves the strings null and the ints 0, for callers that fill the object through setters.
     */
    public SummaryWorkoutRoutine(){}

    /**
     * Assigns each of the twelve arguments directly in declaration order, with no range or null
     * checks.
     */
    public SummaryWorkoutRoutine(int numberSession, int totalSession, String totalTimeSession, int sessionCalories, int rhythm, String objetive, String staffAsigned, String linkWorkoutShare, String messageTittleWorkoutShare, String messageDescriptionWorkoutShare, int numberExercises, int averageHeartRate){
        this.numberSession = numberSession;
        this.totalSession = totalSession;
        this.totalTimeSession = totalTimeSession;
        this.sessionCalories = sessionCalories;
        this.rhythm = rhythm;
        this.objetive = objetive;
        this.staffAsigned = staffAsigned;
        this.linkWorkoutShare = linkWorkoutShare;
        this.messageTittleWorkoutShare = messageTittleWorkoutShare;
        this.messageDescriptionWorkoutShare = messageDescriptionWorkoutShare;
        this.numberExercises = numberExercises;
        this.averageHeartRate = averageHeartRate;
    }

    /**
     * Plain accessors over single fields; none of them validates or derives a value.
     */
    public int getNumberSession() {
        return numberSession;
    }

    public void setNumberSession(int numberSession) {
        this.numberSession = numberSession;
    }

    public int getTotalSession() {
        return totalSession;
    }

    public void setTotalSession(int totalSession) {
        this.totalSession = totalSession;
    }

    public String getTotalTimeSession() {
        return totalTimeSession;
    }

    public void setTotalTimeSession(String totalTimeSession) {
        this.totalTimeSession = totalTimeSession;
    }

    public int getSessionCalories() {
        return sessionCalories;
    }

    public void setSessionCalories(int sessionCalories) {
        this.sessionCalories = sessionCalories;
    }

    public int getRhythm() {
        return rhythm;
    }

    public void setRhythm(int rhythm) {
        this.rhythm = rhythm;
    }

    public String getObjetive() {
        return objetive;
    }

    public void setObjetive(String objetive) {
        this.objetive = objetive;
    }

    public String getStaffAsigned() {
        return staffAsigned;
    }

    public void setStaffAsigned(String staffAsigned) {
        this.staffAsigned = staffAsigned;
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

    public int getNumberExercises() {
        return numberExercises;
    }

    public void setNumberExercises(int numberExercises) {
        this.numberExercises = numberExercises;
    }

    public int getAverageHeartRate() {
        return averageHeartRate;
    }

    public void setAverageHeartRate(int averageHeartRate) {
        this.averageHeartRate = averageHeartRate;
    }

    /**
     * Zero reports that no file descriptors are carried, since every field is a String or an int.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Emits, in order, two ints, one string, two ints, five strings, then two ints; flags is not
     * used. The Parcel constructor reads back by position alone, so reordering any line here
     * without mirroring it there shifts every later value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(numberSession);
        dest.writeInt(totalSession);
        dest.writeString(totalTimeSession);
        dest.writeInt(sessionCalories);
        dest.writeInt(rhythm);
        dest.writeString(objetive);
        dest.writeString(staffAsigned);
        dest.writeString(linkWorkoutShare);
        dest.writeString(messageTittleWorkoutShare);
        dest.writeString(messageDescriptionWorkoutShare);
        dest.writeInt(numberExercises);
        dest.writeInt(averageHeartRate);
    }

    /**
     * Mirrors writeToParcel value for value. For example, totalTimeSession is read third with
     * readString because it was written third with writeString, after numberSession and
     * totalSession.
     */
    protected SummaryWorkoutRoutine(Parcel in) {
        numberSession = in.readInt();
        totalSession = in.readInt();
        totalTimeSession = in.readString();
        sessionCalories = in.readInt();
        rhythm = in.readInt();
        objetive = in.readString();
        staffAsigned = in.readString();
        linkWorkoutShare = in.readString();
        messageTittleWorkoutShare = in.readString();
        messageDescriptionWorkoutShare = in.readString();
        numberExercises = in.readInt();
        averageHeartRate = in.readInt();
    }

    /**
     * Constant result that ignores all field values.
     */
    @Override
    public boolean isSecction() {
        return false;
    }
}
