/*
 * Models one questionnaire question with its id, title, an int type code from Type and its
 * options, and parcels it so it can move between Android components. Options are written with
 * writeTypedList and rebuilt through QuestionnaireOption.CREATOR, so both sides rely on the
 * option's own field order. clone copies every option into a new list.
 */
package com.Zaltalin.TgApp.V2.HealthScore.Common;

import android.os.Parcel;
import android.os.Parcelable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class QuestionnaireQuestion implements Parcelable {

	/**
	 * Source-only set of int codes for the type field; nothing checks at runtime that type holds
	 * one of them.
	 */
	@Retention(RetentionPolicy.SOURCE)
	public @interface Type {
		int OPEN_ANSWER = 1;
		int ONE_SELECTION = 2;
		int MULTIPLE_SELECTION = 3;
		int MULTIPLE_SELECTION_WITH_ANSWER = 4;
	}

	public final int id;
	public final String title;
	public final int type;
	public final List<QuestionnaireOption> options;

	public QuestionnaireQuestion(int id, String title, int type, List<QuestionnaireOption> options) {
		this.id = id;
		this.title = title;
		this.type = type;
		this.options = options;
	}

	public QuestionnaireQuestion(Parcel in) {
		this.id = in.readInt();
		this.title = in.readString();
		this.type = in.readInt();
		// Must stay after id, title and type because writeToParcel writes the typed list last.
		this.options = in.createTypedArrayList(QuestionnaireOption.CREATOR);
	}

	/**
	 * The copy gets its own list of cloned options, so editing an option's response on the copy
	 * does not change this question.
	 */
	public QuestionnaireQuestion clone() {
		return new QuestionnaireQuestion(id, title, type, cloneOptions());
	}

	private List<QuestionnaireOption> cloneOptions() {
		List<QuestionnaireOption> clonedOptions = new ArrayList<>();
		for (QuestionnaireOption option : options) {
			clonedOptions.add(option.clone());
		}
		return clonedOptions;
	}

	public boolean equals(Object other) {
		if (other == null)									return false;
		if (!(other instanceof QuestionnaireQuestion))		return false;
		QuestionnaireQuestion questionOther = (QuestionnaireQuestion) other;
		if (id != questionOther.id)							return false;
		if (!this.title.equals(questionOther.title))		return false;
		if (type != questionOther.type)						return false;
		// List.equals compares the options pairwise in order with QuestionnaireOption.equals, so
		// the same options in a different order make the questions unequal.
		if (!options.equals(questionOther.options))			return false;
		return true;
	}


	// PARCELABLE

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.id);
		dest.writeString(this.title);
		dest.writeInt(this.type);
		dest.writeTypedList(this.options);
	}

	public static final Parcelable.Creator<QuestionnaireQuestion> CREATOR = new Parcelable.Creator<QuestionnaireQuestion>() {
		@Override
		public QuestionnaireQuestion createFromParcel(Parcel in) {
			return new QuestionnaireQuestion(in);
		}

		@Override
		public QuestionnaireQuestion[] newArray(int size) {
			return new QuestionnaireQuestion[size];
		}
	};

}
