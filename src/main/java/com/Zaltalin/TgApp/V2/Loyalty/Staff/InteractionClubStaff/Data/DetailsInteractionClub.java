/*
 * Holds a received-feedback count and an earned-points text so they can travel between Android
 * components inside a Parcel. writeToParcel flattens them as an int followed by a String, and the
 * Parcel constructor reads them back in that same order. CREATOR is the hook the framework uses to
 * rebuild single instances and arrays.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Staff.InteractionClubStaff.Data;

import android.os.Parcel;
import android.os.Parcelable;

public class DetailsInteractionClub implements Parcelable {
    private int feedbackReceived;
    private String pointsFeedbackEarned;

    public DetailsInteractionClub(int feedbackReceived, String pointsFeedbackEarned) {
        this.feedbackReceived = feedbackReceived;
        this.pointsFeedbackEarned = pointsFeedbackEarned;
    }

    /**
     * Reads must mirror writeToParcel exactly: the int first, then the String. Swapping them would
     * read misaligned data.
     */
    protected DetailsInteractionClub(Parcel in) {
        feedbackReceived = in.readInt();
        pointsFeedbackEarned = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(feedbackReceived);
        dest.writeString(pointsFeedbackEarned);
    }

    @Override
    public int describeContents() {
        // Zero declares that no file descriptors are written into the Parcel.
        return 0;
    }

    public static final Creator<DetailsInteractionClub> CREATOR = new Creator<DetailsInteractionClub>() {
        @Override
        public DetailsInteractionClub createFromParcel(Parcel in) {
            return new DetailsInteractionClub(in);
        }

        @Override
        public DetailsInteractionClub[] newArray(int size) {
            return new DetailsInteractionClub[size];
        }
    };

    public int getFeedbackReceived() {
        return feedbackReceived;
    }

    public void setFeedbackReceived(int feedbackReceived) {
        this.feedbackReceived = feedbackReceived;
    }

    public String getPointsFeedbackEarned() {
        return pointsFeedbackEarned;
    }

    public void setPointsFeedbackEarned(String pointsFeedbackEarned) {
        this.pointsFeedbackEarned = pointsFeedbackEarned;
    }
}
