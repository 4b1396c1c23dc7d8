/*
 * Immutable description of one survey question: its id, type, title, icon URL, placeholder, button
 * text, a multi-option flag and a list of selectable options. SurveyJsonUtils.parseSurveyQuestion
 * fills it through the nested Builder. It is parcelled as an element of SurveyData's question
 * lists. writeToParcel and the private Parcel constructor must keep the same field order.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class SurveyQuestion implements Parcelable {

    public final int id;
    public final int questionType;
    public final String title;
    public final String iconUrl;
    public final String placeholder;
    /**
     * Each option is itself a Parcelable, written and read through SurveyQuestionOption.CREATOR.
     */
    public final ArrayList<SurveyQuestionOption> options;
    public final String buttonText;
    public final boolean isMultiOption;

    public SurveyQuestion(int id, int questionType, String title, String iconUrl, String placeholder,
                          ArrayList<SurveyQuestionOption> options, String buttonText, boolean isMultiOption) {
        this.id = id;
        this.questionType = questionType;
        this.title = title;
        this.iconUrl = iconUrl;
        this.placeholder = placeholder;
        this.options = options;
        this.buttonText = buttonText;
        this.isMultiOption = isMultiOption;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The layout is id, type, title, icon URL, placeholder, the options list, the button text,
        // and finally the flag as an int.
        dest.writeInt(this.id);
        dest.writeInt(this.questionType);
        dest.writeString(this.title);
        dest.writeString(this.iconUrl);
        dest.writeString(this.placeholder);
        dest.writeTypedList(this.options);
        dest.writeString(this.buttonText);
        // The flag travels as the int 1 or 0. The reader treats only 1 as true.
        dest.writeInt(this.isMultiOption ? 1 : 0);
    }

    /**
     * Android uses this CREATOR to rebuild questions, including those inside SurveyData's typed
     * lists.
     */
    public static Creator<SurveyQuestion> CREATOR = new Creator<SurveyQuestion>() {
        @Override
        public SurveyQuestion createFromParcel(Parcel source) {
            return new SurveyQuestion(source);
        }

        @Override
        public SurveyQuestion[] newArray(int size) {
            return new SurveyQuestion[size];
        }
    };

    private SurveyQuestion(Parcel in) {
        this.id = in.readInt();
        this.questionType = in.readInt();
        this.title = in.readString();
        this.iconUrl = in.readString();
        this.placeholder = in.readString();
        // readTypedList needs an existing list, so an empty one is created first and then filled
        // using SurveyQuestionOption.CREATOR.
        this.options = new ArrayList<SurveyQuestionOption>();
        in.readTypedList(this.options, SurveyQuestionOption.CREATOR);
        this.buttonText = in.readString();
        this.isMultiOption = in.readInt() == 1;
    }

    public static Builder Builder() {
        return new Builder();
    }

    /**
     * The Builder's fields are public, so they can be read or changed directly as well as through
     * the chained setters.
     */
    public static class Builder {

        public int id;
        public int questionType;
        public String title;
        public String iconUrl;
        public String placeholder;
        public ArrayList<SurveyQuestionOption> options;
        public String buttonText;
        public boolean isMultiOption;

        /**
         * Defaults are an id and a type of -1, empty strings, no options and a single-choice flag
         * of false.
         */
        public Builder() {
            this.id = -1;
            this.questionType = -1;
            this.title = "";
            this.iconUrl = "";
            this.placeholder = "";
            this.options = new ArrayList<>();
            this.buttonText = "";
            this.isMultiOption = false;
        }

        public Builder setId(int id) {
            this.id = id;
            return this;
        }

        public Builder setQuestionType(int questionType) {
            this.questionType = questionType;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
            return this;
        }

        public Builder setPlaceholder(String placeholder) {
            this.placeholder = placeholder;
            return this;
        }

        /**
         * Options accumulate in call order, and there is no setter that replaces the whole list.
         */
        public Builder addOption(SurveyQuestionOption option) {
            this.options.add(option);
            return this;
        }

        public Builder setButtonText(String buttonText) {
            this.buttonText = buttonText;
            return this;
        }

        public Builder setMultiOption(boolean isMultiOption) {
            this.isMultiOption = isMultiOption;
            return this;
        }

        /**
         * Passes the builder's own options list, so addOption calls made after build() also change
         * the built question.
         */
        public SurveyQuestion build() {
            return new SurveyQuestion(id, questionType, title, iconUrl, placeholder,
                                      options, buttonText, isMultiOption);
        }
    }
}
