/*
 * Holds one answer option of a questionnaire question together with the member's response to it,
 * and moves between Android components as a Parcelable. The Parcel constructor reads fields in the
 * same order that writeToParcel writes them. equals compares only the fields that matter for the
 * option's kind and state.
 */
package com.Zaltalin.TgApp.V2.HealthScore.Common;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class QuestionnaireOption implements Parcelable {
	
	public static final int NULL_ID = -1;
	public static final int NEW_ID = 0;

	public final int id;
	/**
	 * Mutable, unlike id and title, so the deleted state and the response can change on an
	 * existing instance.
	 */
	public boolean isDeleted;
	public final boolean canBeMentioned;
	public final String title;
	public int idMemberResponse;
	public String answeredText;
	
	public QuestionnaireOption(int id, boolean canBeMentioned, String title, boolean isDeleted, int idMemberResponse, String answeredText) {
		this.id = id;
		this.isDeleted = isDeleted;
		this.canBeMentioned = canBeMentioned;
		this.title = title;
		this.idMemberResponse = idMemberResponse;
		this.answeredText = answeredText;
	}
	
	/**
	 * Reads id, isDeleted, canBeMentioned, title, idMemberResponse and answeredText in exactly the
	 * order writeToParcel writes them, so changing either method alone corrupts every later field;
	 * booleans travel as ints where 1 means true.
	 */
	public QuestionnaireOption(Parcel in) {
		this.id = in.readInt();
		this.isDeleted = in.readInt() == 1;
		this.canBeMentioned = in.readInt() == 1;
		this.title = in.readString();
		this.idMemberResponse = in.readInt();
		this.answeredText = in.readString();
	}
	
	/**
	 * Builds a new instance with the same field values, so changing isDeleted, idMemberResponse or
	 * answeredText on the copy leaves this option untouched.
	 */
	public QuestionnaireOption clone() {
		return new QuestionnaireOption(id, canBeMentioned, title, isDeleted, idMemberResponse, answeredText);
	}
	
	public boolean equals(Object other) {
		if (other == null)														return false;
		if (!(other instanceof QuestionnaireOption))							return false;
		
		QuestionnaireOption optionOther = (QuestionnaireOption) other;
		if (id != optionOther.id)												return false;
		if (!title.equals(optionOther.title)) 									return false;
		if (canBeMentioned != optionOther.canBeMentioned) 						return false;
		// Once id, title and canBeMentioned match, two deleted options are equal whatever their
		// responses. A mentionable option then compares only answeredText, null-safely. Any other
		// option must match isDeleted and idMemberResponse and ignores answeredText; for example,
		// two non-mentionable options with id 5, one deleted and one not, are unequal.
		if (isDeleted && optionOther.isDeleted) 								return true;
		if (canBeMentioned) 													return TextUtils.equals(answeredText, optionOther.answeredText);
		if (isDeleted != optionOther.isDeleted ||
				idMemberResponse != optionOther.idMemberResponse)				return false;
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
		dest.writeInt(this.isDeleted ? 1 : 0);
		dest.writeInt(this.canBeMentioned ? 1 : 0);
		dest.writeString(this.title);
		dest.writeInt(this.idMemberResponse);
		dest.writeString(this.answeredText);
	}
	
	public static final Parcelable.Creator<QuestionnaireOption> CREATOR = new Parcelable.Creator<QuestionnaireOption>() {
		public QuestionnaireOption createFromParcel(Parcel in) {
			return new QuestionnaireOption(in);
		}
		
		public QuestionnaireOption[] newArray(int size) {
			return new QuestionnaireOption[size];
		}
	};

}
