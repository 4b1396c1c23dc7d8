/*
 * Holds one series entry as a Parcelable so it can be passed between Android components. Ids,
 * load, distance, pulse, duration, rest and series count are ints; repetition count, completion
 * date and rhythm are strings. Values enter through the eleven-argument constructor or through
 * setters. writeToParcel and the protected Parcel constructor carry them across a Parcel and must
 * agree on field order. The class has no JSON parsing of its own.
 */
package com.Zaltalin.TgApp.V2.Training.Data;

import android.os.Parcel;
import android.os.Parcelable;

public class StadisticsSeries implements Parcelable {
    /**
     * Static CREATOR is the hook Android uses to rebuild instances. It calls the Parcel
     * constructor, and newArray returns an array of null slots.
     */
    public static final Creator<StadisticsSeries> CREATOR = new Creator<StadisticsSeries>() {
        @Override
        public StadisticsSeries createFromParcel(Parcel in) {
            return new StadisticsSeries(in);
        }

        @Override
        public StadisticsSeries[] newArray(int size) {
            return new StadisticsSeries[size];
        }
    };
    private int id;
    private int idDetail;
    private int load;
    private int distance;
    private int pulse;
    private int duration;
    private String numberRepetition;
    private String dateCompleted;
    private String rhythm;
    private int numberSeries;
    private int rest;

    public StadisticsSeries() {

    }

    /**
     * Stores each argument unchecked, so nulls and negative ints pass through as given. Unlike in
     * Session, rhythm is a String here, and numberRepetition is text as well, so both are parceled
     * with writeString rather than writeInt.
     */
    public StadisticsSeries(int id, int idDetail, int load, int distance, int pulse, int duration, String numberRepetition, String dateCompleted, String rhythm, int numberSeries, int rest) {
        this.id = id;
        this.idDetail = idDetail;
        this.load = load;
        this.distance = distance;
        this.pulse = pulse;
        this.duration = duration;
        this.numberRepetition = numberRepetition;
        this.dateCompleted = dateCompleted;
        this.rhythm = rhythm;
        this.numberSeries = numberSeries;
        this.rest = rest;

    }

    /**
     * These accessors read or replace one field each with no validation. Values set here are what
     * writeToParcel later emits.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIdDetail() {
        return idDetail;
    }

    public void setIdDetail(int idDetail) {
        this.idDetail = idDetail;
    }

    public int getLoad() {
        return load;
    }

    public void setLoad(int load) {
        this.load = load;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public int getPulse() {
        return pulse;
    }

    public void setPulse(int pulse) {
        this.pulse = pulse;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getNumberRepetition() {
        return numberRepetition;
    }

    public void setNumberRepetition(String numberRepetition) {
        this.numberRepetition = numberRepetition;
    }

    public String getDateCompleted() {
        return dateCompleted;
    }

    public void setDateCompleted(String dateCompleted) {
        this.dateCompleted = dateCompleted;
    }

    public String getRhythm() {
        return rhythm;
    }

    public void setRhythm(String rhythm) {
        this.rhythm = rhythm;
    }

    public int getNumberSeries() {
        return numberSeries;
    }

    public void setNumberSeries(int numberSeries) {
        this.numberSeries = numberSeries;
    }

    public int getRest() {
        return rest;
    }

    public void setRest(int rest) {
        this.rest = rest;
    }

    /**
     * Reads the Parcel in writeToParcel's order: six ints, then three strings, then two ints.
     * Changing one side without the other misassigns every following field. For example, reading
     * numberRepetition with readInt would consume the slot that was written as a string.
     */
    protected StadisticsSeries(Parcel in) {
        id = in.readInt();
        idDetail = in.readInt();
        load = in.readInt();
        distance = in.readInt();
        pulse = in.readInt();
        duration = in.readInt();
        numberRepetition = in.readString();
        dateCompleted = in.readString();
        rhythm = in.readString();
        numberSeries = in.readInt();
        rest = in.readInt();
    }

    /**
     * Writes id, idDetail, load, distance, pulse and duration, then the three strings, then
     * numberSeries and rest; flags is ignored.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(idDetail);
        dest.writeInt(load);
        dest.writeInt(distance);
        dest.writeInt(pulse);
        dest.writeInt(duration);
        dest.writeString(numberRepetition);
        dest.writeString(dateCompleted);
        dest.writeString(rhythm);
        dest.writeInt(numberSeries);
        dest.writeInt(rest);
    }

    /**
     * Zero means no file descriptors are among the parceled values.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
