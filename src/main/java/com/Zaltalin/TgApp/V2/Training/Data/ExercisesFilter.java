/*
 * Holds a set of exercise-filter choices and lets them travel between Android components as a
 * Parcelable: nine on/off flags in three groups of three, plus two integer positions. The fields
 * are filled either all at once by the full constructor or one by one through the setters. The
 * no-arg constructor leaves every flag false and both positions 0. writeToParcel and the Parcel
 * constructor walk the same eleven fields in the same order, nine bytes and then two ints, and
 * CREATOR routes unparcelling to that constructor.
 */
package com.Zaltalin.TgApp.V2.Training.Data;

import android.os.Parcel;
import android.os.Parcelable;

public class ExercisesFilter implements Parcelable {

    private boolean checkWarmUp;
    private boolean checkMain;
    private boolean checkCalmDown;

    private boolean checkExercise;
    private boolean checkActivity;
    private boolean checkSport;

    private boolean checkCardio;
    private boolean checkStrength;
    private boolean checkFlexibility;

    /**
     * Plain ints with no range check; they are stored and parceled exactly as given, so -1 or any
     * other value round-trips unchanged.
     */
    private int positionSelectMachine;
    private int positionSelectMuscleGroup;

    public ExercisesFilter() {

    }

    /**
     * Argument order matches the field declaration order; swapping two of the boolean arguments
     * still compiles, so callers must keep to this order.
     */
    public ExercisesFilter(boolean checkWarmUp, boolean checkMain, boolean checkCalmDown, boolean checkExercise, boolean checkActivity, boolean checkSport, boolean checkCardio, boolean checkStrength, boolean checkFlexibility, int positionSelectMachine, int positionSelectMuscleGroup) {
        this.checkWarmUp = checkWarmUp;
        this.checkMain = checkMain;
        this.checkCalmDown = checkCalmDown;
        this.checkExercise = checkExercise;
        this.checkActivity = checkActivity;
        this.checkSport = checkSport;
        this.checkCardio = checkCardio;
        this.checkStrength = checkStrength;
        this.checkFlexibility = checkFlexibility;
        this.positionSelectMachine = positionSelectMachine;
        this.positionSelectMuscleGroup = positionSelectMuscleGroup;
    }

    /**
     * Reads must mirror writeToParcel exactly, because Parcel data carries no field names and any
     * reordering or one-sided extra field shifts every later value. Each byte becomes true when it
     * is nonzero, so a written 1 reads back as true and 0 as false.
     */
    protected ExercisesFilter(Parcel in) {
        checkWarmUp = in.readByte() != 0;
        checkMain = in.readByte() != 0;
        checkCalmDown = in.readByte() != 0;
        checkExercise = in.readByte() != 0;
        checkActivity = in.readByte() != 0;
        checkSport = in.readByte() != 0;
        checkCardio = in.readByte() != 0;
        checkStrength = in.readByte() != 0;
        checkFlexibility = in.readByte() != 0;
        positionSelectMachine = in.readInt();
        positionSelectMuscleGroup = in.readInt();
    }

    /**
     * Android finds this public static field by name to rebuild instances; createFromParcel defers
     * to the Parcel constructor, and newArray only allocates an array of nulls of the requested
     * size.
     */
    public static final Creator<ExercisesFilter> CREATOR = new Creator<ExercisesFilter>() {
        @Override
        public ExercisesFilter createFromParcel(Parcel in) {
            return new ExercisesFilter(in);
        }

        @Override
        public ExercisesFilter[] newArray(int size) {
            return new ExercisesFilter[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each boolean is encoded as one byte, 1 for true and 0 for false, which the Parcel
        // constructor decodes with a nonzero test.
        dest.writeByte((byte) (checkWarmUp ? 1 : 0));
        dest.writeByte((byte) (checkMain ? 1 : 0));
        dest.writeByte((byte) (checkCalmDown ? 1 : 0));
        dest.writeByte((byte) (checkExercise ? 1 : 0));
        dest.writeByte((byte) (checkActivity ? 1 : 0));
        dest.writeByte((byte) (checkSport ? 1 : 0));
        dest.writeByte((byte) (checkCardio ? 1 : 0));
        dest.writeByte((byte) (checkStrength ? 1 : 0));
        dest.writeByte((byte) (checkFlexibility ? 1 : 0));
        // The two ints follow the nine flag bytes, in the same order the Parcel constructor reads
        // them back.
        dest.writeInt(positionSelectMachine);
        dest.writeInt(positionSelectMuscleGroup);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written into the parcel, so no special content flags are
        // reported.
        return 0;
    }

    public boolean isCheckWarmUp() {
        return checkWarmUp;
    }

    public void setCheckWarmUp(boolean checkWarmUp) {
        this.checkWarmUp = checkWarmUp;
    }

    public boolean isCheckMain() {
        return checkMain;
    }

    public void setCheckMain(boolean checkMain) {
        this.checkMain = checkMain;
    }

    public boolean isCheckCalmDown() {
        return checkCalmDown;
    }

    public void setCheckCalmDown(boolean checkCalmDown) {
        this.checkCalmDown = checkCalmDown;
    }

    public boolean isCheckExercise() {
        return checkExercise;
    }

    public void setCheckExercise(boolean checkExercise) {
        this.checkExercise = checkExercise;
    }

    public boolean isCheckActivity() {
        return checkActivity;
    }

    public void setCheckActivity(boolean checkActivity) {
        this.checkActivity = checkActivity;
    }

    public boolean isCheckSport() {
        return checkSport;
    }

    public void setCheckSport(boolean checkSport) {
        this.checkSport = checkSport;
    }

    public boolean isCheckCardio() {
        return checkCardio;
    }

    public void setCheckCardio(boolean checkCardio) {
        this.checkCardio = checkCardio;
    }

    public boolean isCheckStrength() {
        return checkStrength;
    }

    public void setCheckStrength(boolean checkStrength) {
        this.checkStrength = checkStrength;
    }

    public boolean isCheckFlexibility() {
        return checkFlexibility;
    }

    public void setCheckFlexibility(boolean checkFlexibility) {
        this.checkFlexibility = checkFlexibility;
    }

    public int getPositionSelectMachine() {
        return positionSelectMachine;
    }

    public void setPositionSelectMachine(int positionSelectMachine) {
        this.positionSelectMachine = positionSelectMachine;
    }

    public int getPositionSelectMuscleGroup() {
        return positionSelectMuscleGroup;
    }

    public void setPositionSelectMuscleGroup(int positionSelectMuscleGroup) {
        this.positionSelectMuscleGroup = positionSelectMuscleGroup;
    }
}
