/*
 * Immutable pair of an option id and its text that can be passed between screens as a Parcelable.
 * The fields are final and set once, either from the constructor arguments or from a Parcel.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One option of a list question of the experience survey.
 */
public class SurveyQuestionOption implements Parcelable {
    /**
     * Public final fields take the place of getters and cannot change after construction.
     */
    public final int id;
    public final String text;

    public SurveyQuestionOption(int id, String text) {
        this.id = id;
        this.text = text;
    }

    /**
     * Reads id then text, the same order writeToParcel writes them, so the two must change
     * together.
     */
    protected SurveyQuestionOption(Parcel in) {
        this.id = in.readInt();
        this.text = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.text);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SurveyQuestionOption> CREATOR = new Creator<SurveyQuestionOption>() {
        @Override
        public SurveyQuestionOption createFromParcel(Parcel in) {
            return new SurveyQuestionOption(in);
        }

        @Override
        public SurveyQuestionOption[] newArray(int size) {
            return new SurveyQuestionOption[size];
        }
    };
}
