/*
 * Describes one series of an exercise for editing: load, distance, pulse, duration, repetitions,
 * date, rhythm, series number and rest, plus the stateEdition and addSerie flags. As a Parcelable
 * it can be passed between Android components, and the copy constructor gives an independent copy
 * to edit. As an ISecctionListView it always reports that it is not a section, so a list that
 * mixes sections and entries treats it as an entry.
 */
package com.Zaltalin.TgApp.V2.Training.Data;

import android.os.Parcel;
import android.os.Parcelable;

import com.Zaltalin.TgApp.V2.FreeTrainingSection.Model.ISecctionListView;

public class EditSeries implements Parcelable, ISecctionListView {

    private int id;
    /**
     * idDetail is the only long field and is parcelled with writeLong and readLong; the other
     * numbers use writeInt and readInt.
     */
    private long idDetail;
    private int load;
    private int distance;
    private int pulse;
    private int duration;
    private String numberRepetition;

    private String datePerformed;
    private String rhythm;
    private int numberSeries;
    private int rest;
    private boolean stateEdition;
    private boolean addSerie;

    /**
     * Strings start empty rather than null, so a new instance's getters return non-null text and
     * writeString never writes null for them.
     */
    public EditSeries() {

        id = 0;
        idDetail = 0;
        load = 0;
        distance = 0;
        pulse = 0;
        duration = 0;
        numberRepetition = "";
        datePerformed = "";
        rhythm = "";
        numberSeries = 0;
        rest = 0;
        stateEdition = false;
        addSerie = false;

    }

    public EditSeries(int id, long idDetail, int load, int distance, int pulse, int duration, String numberRepetition,
                      String datePerformed, String rhythm, int numberSeries, int rest, boolean stateEdition,
                      boolean addSerie) {
        this.id = id;
        this.idDetail = idDetail;
        this.load = load;
        this.distance = distance;
        this.pulse = pulse;
        this.duration = duration;
        this.numberRepetition = numberRepetition;
        this.datePerformed = datePerformed;
        this.rhythm = rhythm;
        this.numberSeries = numberSeries;
        this.rest = rest;
        this.stateEdition = stateEdition;
        this.addSerie = addSerie;
    }

    /**
     * Fields must be read in exactly the order and types that writeToParcel writes them, or every
     * later value shifts. For example, reading idDetail with readInt would leave the rest of that
     * long to be read as load, and every field after it would be misaligned.
     */
    protected EditSeries(Parcel in) {
        id = in.readInt();
        idDetail = in.readLong();
        load = in.readInt();
        distance = in.readInt();
        pulse = in.readInt();
        duration = in.readInt();
        numberRepetition = in.readString();
        datePerformed = in.readString();
        rhythm = in.readString();
        numberSeries = in.readInt();
        rest = in.readInt();
        // Each boolean travels as one byte written as 1 or 0, and any non-zero byte reads back as
        // true.
        stateEdition = in.readByte() != 0;
        addSerie = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeLong(idDetail);
        dest.writeInt(load);
        dest.writeInt(distance);
        dest.writeInt(pulse);
        dest.writeInt(duration);
        dest.writeString(numberRepetition);
        dest.writeString(datePerformed);
        dest.writeString(rhythm);
        dest.writeInt(numberSeries);
        dest.writeInt(rest);
        dest.writeByte((byte) (stateEdition ? 1 : 0));
        dest.writeByte((byte) (addSerie ? 1 : 0));
    }


    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    /**
     * Parcel uses this to rebuild single instances and arrays on the receiving side; it must be a
     * public static field named CREATOR.
     */
    public static final Parcelable.Creator<EditSeries> CREATOR = new Parcelable.Creator<EditSeries>() {
        @Override
        public EditSeries createFromParcel(Parcel in) {
            return new EditSeries(in);
        }

        @Override
        public EditSeries[] newArray(int size) {
            return new EditSeries[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public long getIdDetail() {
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

    public String getDatePerformed() {
        return datePerformed;
    }

    public void setDatePerformed(String datePerformed) {
        this.datePerformed = datePerformed;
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

    public boolean isStateEdition() {
        return stateEdition;
    }

    public void setStateEdition(boolean stateEdition) {
        this.stateEdition = stateEdition;
    }

    public boolean isAddSerie() {
        return addSerie;
    }

    public void setAddSerie(boolean addSerie) {
        this.addSerie = addSerie;
    }

    @Override
    public boolean isSecction() {
        // A series is always an entry and never a section header.
        return false;
    }

    /**
     * Copies every field through the getters into the full constructor. The strings are shared,
     * but String is immutable, so editing the copy leaves the original unchanged.
     */
    public EditSeries(EditSeries itemSerie) {

        this(itemSerie.getId(), itemSerie.getIdDetail(), itemSerie.getLoad(), itemSerie.getDistance(),
                itemSerie.getPulse(), itemSerie.getDuration(), itemSerie.getNumberRepetition(), itemSerie.getDatePerformed(),
                itemSerie.getRhythm(), itemSerie.getNumberSeries(), itemSerie.getRest(), itemSerie.isStateEdition(), itemSerie.isAddSerie());

    }

}
