/*
 * Immutable description of a survey shown to a member: a title, a date and an hour, points
 * feedback texts, button texts and an action code, the choice values counted as negative, and
 * separate lists of negative and positive questions. SurveyJsonUtils fills it through the nested
 * Builder, whose fields all start at empty defaults. It also travels between Android components as
 * a Parcelable. writeToParcel and the private Parcel constructor must handle the fields in the
 * same order, because a Parcel stores no field names.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class SurveyData implements Parcelable {

    /**
     * Values for unsubscribeButtonAction. The builder's default of -1 matches neither of them.
     */
    public static final int SUBSCRIBE_ACTION = 1;
    public static final int UNSUBSCRIBE_ACTION = 0;

    /**
     * Five rating choices numbered 1 to 5. negativeChoices holds whichever of these values the
     * parsed JSON lists as negative.
     */
    public static final int FATAL_CHOICE = 1;
    public static final int MAL_CHOICE = 2;
    public static final int SATISFECHO_CHOICE = 3;
    public static final int BIEN_CHOICE = 4;
    public static final int GENIAL_CHOICE = 5;

    /**
     * A named constant whose value is null, so any comparison against it is a null check.
     */
    public static final SurveyData NULL_DATA = null;

    public final String title;
    public final ArrayList<Integer> negativeChoices;

    public final String date;
    public final String hour;

    public final String pointsFeedbackTitleText;
    public final String pointsFeedbackValueText;

    public final int unsubscribeButtonAction;
    public final String unsubscribeButtonText;
    public final String skipButtonText;

    public final ArrayList<SurveyQuestion> negativeQuestions;
    public final ArrayList<SurveyQuestion> positiveQuestions;

    public final String center;

    /**
     * Stores the list references as given, so the lists stay shared with whoever passed them in,
     * usually the Builder.
     */
    public SurveyData(String title,
                      ArrayList<Integer> negativeChoices,
                      String date,
                      String hour,
                      String pointsFeedbackTitleText,
                      String pointsFeedbackValueText,
                      int unsubscribeButtonAction,
                      String unsubscribeButtonText,
                      String skipButtonText,
                      ArrayList<SurveyQuestion> negativeQuestions,
                      ArrayList<SurveyQuestion> positiveQuestions,
                      String center) {
        this.title = title;
        this.negativeChoices = negativeChoices;
        this.date = date;
        this.hour = hour;
        this.pointsFeedbackTitleText = pointsFeedbackTitleText;
        this.pointsFeedbackValueText = pointsFeedbackValueText;
        this.unsubscribeButtonAction = unsubscribeButtonAction;
        this.unsubscribeButtonText = unsubscribeButtonText;
        this.skipButtonText = skipButtonText;
        this.negativeQuestions = negativeQuestions;
        this.positiveQuestions = positiveQuestions;
        this.center = center;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes is the parcel layout. Each write needs a read at the same
        // position in SurveyData(Parcel), or every later field is read from the wrong bytes.
        dest.writeString(this.title);
        // Negative choices go out as a count followed by one int per entry; for example, [1, 2] is
        // written as 2, 1, 2.
        writeNegativeChoicesToParcel(dest);
        dest.writeString(this.date);
        dest.writeString(this.hour);
        dest.writeString(this.pointsFeedbackTitleText);
        dest.writeString(this.pointsFeedbackValueText);
        dest.writeInt(this.unsubscribeButtonAction);
        dest.writeString(this.unsubscribeButtonText);
        dest.writeString(this.skipButtonText);
        // Each question is written by SurveyQuestion's own writeToParcel and rebuilt on the read
        // side with SurveyQuestion.CREATOR.
        dest.writeTypedList(this.negativeQuestions);
        dest.writeTypedList(this.positiveQuestions);
        dest.writeString(this.center);
    }

    /**
     * Android looks up this CREATOR to rebuild instances. createFromParcel hands off to the
     * private Parcel constructor.
     */
    public static Creator<SurveyData> CREATOR = new Creator<SurveyData>() {
        @Override
        public SurveyData createFromParcel(Parcel source) {
            return new SurveyData(source);
        }

        @Override
        public SurveyData[] newArray(int size) {
            return new SurveyData[size];
        }
    };

    /**
     * Reads the fields in exactly the order writeToParcel wrote them, including the count-prefixed
     * negative choices.
     */
    private SurveyData(Parcel in) {
        this.title = in.readString();
        this.negativeChoices = readNegativeChoicesFromParcel(in);
        this.date = in.readString();
        this.hour = in.readString();
        this.pointsFeedbackTitleText = in.readString();
        this.pointsFeedbackValueText = in.readString();
        this.unsubscribeButtonAction = in.readInt();
        this.unsubscribeButtonText = in.readString();
        this.skipButtonText = in.readString();
        // readTypedList fills an existing list, so an empty list is created first for each
        // question list.
        this.negativeQuestions = new ArrayList<>();
        in.readTypedList(this.negativeQuestions, SurveyQuestion.CREATOR);
        this.positiveQuestions = new ArrayList<>();
        in.readTypedList(this.positiveQuestions, SurveyQuestion.CREATOR);
        this.center = in.readString();
    }

    /**
     * Reads the count prefix, then that many ints. A count of 0 gives an empty list, which matches
     * what an empty negativeChoices writes.
     */
    private static ArrayList<Integer> readNegativeChoicesFromParcel(Parcel in) {
        int size = in.readInt();
        ArrayList<Integer> result = new ArrayList<>(size);
        for(int i = 0; i < size; i++) {
            result.add(in.readInt());
        }
        return result;
    }

    private void writeNegativeChoicesToParcel(Parcel dest) {
        // Calls size() on negativeChoices, so writing requires that list to be non-null. The
        // Builder always supplies a non-null list.
        int size = this.negativeChoices.size();
        dest.writeInt(size);
        for(int i = 0; i < size; i++) {
            dest.writeInt(this.negativeChoices.get(i));
        }
    }

    /**
     * Static factory that shares the nested class's name; calling it is the same as new Builder().
     */
    public static Builder Builder() {
        return new Builder();
    }

    /**
     * Collects field values through chained setters. The list fields only grow through the add
     * methods, in call order, and duplicate entries are kept.
     */
    public static class Builder {

        private String title;
        private String date;
        private String hour;
        private String pointsFeedbackTitleText;
        private String pointsFeedbackValueText;
        private int unsubscribeButtonAction;
        private String unsubscribeButtonText;
        private String skipButtonText;
        private ArrayList<Integer> negativeChoices;
        private ArrayList<SurveyQuestion> negativeQuestions;
        private ArrayList<SurveyQuestion> positiveQuestions;
        private String center;

        /**
         * Defaults are empty strings, empty lists and an action of -1, so build() with no setters
         * still produces non-null strings and lists.
         */
        public Builder() {
            this.title = "";
            this.date = "";
            this.hour = "";
            this.pointsFeedbackTitleText = "";
            this.pointsFeedbackValueText = "";
            this.unsubscribeButtonAction = -1;
            this.unsubscribeButtonText = "";
            this.skipButtonText = "";
            this.negativeChoices = new ArrayList<>();
            this.negativeQuestions = new ArrayList<>();
            this.positiveQuestions = new ArrayList<>();
            this.center = "";
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setDate(String date) {
            this.date = date;
            return this;
        }

        public Builder setHour(String hour) {
            this.hour = hour;
            return this;
        }

        public Builder setPointsFeedbackTitleText(String pointsFeedbackTitleText) {
            this.pointsFeedbackTitleText = pointsFeedbackTitleText;
            return this;
        }

        public Builder setPointsFeedbackValueText(String pointsFeedbackValueText) {
            this.pointsFeedbackValueText = pointsFeedbackValueText;
            return this;
        }

        public Builder setUnsubscribeButtonAction(int unsubscribeButtonAction) {
            this.unsubscribeButtonAction = unsubscribeButtonAction;
            return this;
        }

        public Builder setUnsubscribeButtonText(String unsubscribeButtonText) {
            this.unsubscribeButtonText = unsubscribeButtonText;
            return this;
        }

        public Builder setSkipButtonText(String skipButtonText) {
            this.skipButtonText = skipButtonText;
            return this;
        }

        /**
         * Appends a single choice value. Nothing here checks that it falls in the 1 to 5 range of
         * the choice constants.
         */
        public Builder addNegativeChoice(int negativeChoice) {
            this.negativeChoices.add(negativeChoice);
            return this;
        }

        public Builder addNegativeQuestion(SurveyQuestion negativeQuestion) {
            this.negativeQuestions.add(negativeQuestion);
            return this;
        }

        public Builder addPositiveQuestion(SurveyQuestion positiveQuestion) {
            this.positiveQuestions.add(positiveQuestion);
            return this;
        }

        public Builder setCenter(String center) {
            this.center = center;
            return this;
        }

        /**
         * The built object receives the builder's own lists rather than copies, so adding to the
         * builder after build() also changes the earlier result.
         */
        public SurveyData build() {
            return new SurveyData(title, negativeChoices, date, hour,
                                  pointsFeedbackTitleText, pointsFeedbackValueText,
                                  unsubscribeButtonAction, unsubscribeButtonText, skipButtonText,
                                  negativeQuestions, positiveQuestions, center);
        }
    }
}
