/*
 * Immutable member record carrying an id, an image URL and a full name, usable as a sortable list
 * element and as an Android Parcelable. Equality and hashing use all three fields, with two null
 * strings counting as equal, while ordering looks only at the lowercased full name.
 */
package com.Zaltalin.TgApp.V2.Staff.Training.Data;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

public class Member implements Comparable<Member>, Parcelable {
    public final int id;
    public final String imageUrl;
    public final String fullName;

    public Member(int id, String imageUrl, String fullName) {
        this.id = id;
        this.imageUrl = imageUrl;
        this.fullName = fullName;
    }

    public Member(Parcel parcel) {
        // Java evaluates arguments left to right, so the reads take the int, then the image URL,
        // then the name, matching the write order in writeToParcel; reordering either side would
        // swap or corrupt fields.
        this(parcel.readInt(), parcel.readString(), parcel.readString());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Member member = (Member) o;

        return id == member.id
                && (imageUrl != null ? imageUrl.equals(member.imageUrl) : member.imageUrl == null)
                && (fullName != null ? fullName.equals(member.fullName) : member.fullName == null);
    }

    @Override
    public int hashCode() {
        int result = id;
        result = 31 * result + (imageUrl != null ? imageUrl.hashCode() : 0);
        result = 31 * result + (fullName != null ? fullName.hashCode() : 0);
        return result;
    }

    @Override
    public int compareTo(@NonNull Member member) {
        // Lowercasing makes the order ignore case: "ana" versus "Bruno" compares "ana" with
        // "bruno" and sorts first, whereas a plain compareTo would put "Bruno" first.
        String fullNameLc = this.fullName.toLowerCase();
        String fullNameOtherLc = member.fullName.toLowerCase();
        return fullNameLc.compareTo(fullNameOtherLc);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.imageUrl);
        dest.writeString(this.fullName);
    }

    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        @Override
        public Member createFromParcel(Parcel in) {
            return new Member(in);
        }

        @Override
        public Member[] newArray(int size) {
            return new Member[size];
        }
    };
}
