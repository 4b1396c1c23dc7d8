/*
 * Parcelable value object holding seven int settings, so it can be passed between Android
 * components in an Intent or Bundle. writeToParcel writes the fields in a fixed order, and the
 * protected Parcel constructor reads them back in that same order. CREATOR is the hook through
 * which Android rebuilds instances from a Parcel. Otherwise the class has only plain getters and
 * setters, with no validation of the values.
 */
package com.Zaltalin.TgApp.V2.Screen.Data;

import android.os.Parcel;
import android.os.Parcelable;

public class PermissionLoyalti implements Parcelable
{
    /**
     * The reads must match writeToParcel field for field. Parcel values are positional, so
     * swapping two lines would silently swap those two fields after a round trip.
     */
    protected PermissionLoyalti(Parcel in) {
        agreedCommunityTerms = in.readInt();
        agreedGamificationTerms = in.readInt();
        loyaltyActive = in.readInt();
        gamificationActive = in.readInt();
        communityActive = in.readInt();
        experienceSurveyType = in.readInt();
        experienceSurveyShow = in.readInt();
    }

    /**
     * The field order here defines the parcel layout, and the Parcel constructor depends on it. A
     * new field must be added to both, in the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(agreedCommunityTerms);
        dest.writeInt(agreedGamificationTerms);
        dest.writeInt(loyaltyActive);
        dest.writeInt(gamificationActive);
        dest.writeInt(communityActive);
        dest.writeInt(experienceSurveyType);
        dest.writeInt(experienceSurveyShow);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this public static field by the name CREATOR when unparcelling, so it must
     * keep that name.
     */
    public static final Creator<PermissionLoyalti> CREATOR = new Creator<PermissionLoyalti>() {
        @Override
        public PermissionLoyalti createFromParcel(Parcel in) {
            return new PermissionLoyalti(in);
        }

        @Override
        public PermissionLoyalti[] newArray(int size) {
            // The array's slots start null; Android fills them as it reads each element.
            return new PermissionLoyalti[size];
        }
    };

    /**
     * All seven fields start at zero.
     */
    public PermissionLoyalti() {}

    /**
     * Arguments follow the same order as the fields and as the parcel layout.
     */
    public PermissionLoyalti(int agreedCommunityTerms, int agreedGamificationTerms, int loyaltyActive, int gamificationActive, int communityActive, int experienceSurveyType, int experienceSurveyShow) {
        this.agreedCommunityTerms = agreedCommunityTerms;
        this.agreedGamificationTerms = agreedGamificationTerms;
        this.loyaltyActive = loyaltyActive;
        this.gamificationActive = gamificationActive;
        this.communityActive = communityActive;
        this.experienceSurveyType = experienceSurveyType;
        this.experienceSurveyShow = experienceSurveyShow;
    }

    private int agreedCommunityTerms;
    private int agreedGamificationTerms;
    private int loyaltyActive;
    private int gamificationActive;
    private int communityActive;
    private int experienceSurveyType;
    private int experienceSurveyShow;

    public int getAgreedCommunityTerms() {
        return agreedCommunityTerms;
    }

    public void setAgreedCommunityTerms(int agreedCommunityTerms) {
        this.agreedCommunityTerms = agreedCommunityTerms;
    }

    public int getAgreedGamificationTerms() {
        return agreedGamificationTerms;
    }

    public void setAgreedGamificationTerms(int agreedGamificationTerms) {
        this.agreedGamificationTerms = agreedGamificationTerms;
    }

    public int getLoyaltyActive() {
        return loyaltyActive;
    }

    public void setLoyaltyActive(int loyaltyActive) {
        this.loyaltyActive = loyaltyActive;
    }

    public int getGamificationActive() {
        return gamificationActive;
    }

    public void setGamificationActive(int gamificationActive) {
        this.gamificationActive = gamificationActive;
    }

    public int getCommunityActive() {
        return communityActive;
    }

    public void setCommunityActive(int communityActive) {
        this.communityActive = communityActive;
    }

    public int getExperienceSurveyType() {
        return experienceSurveyType;
    }

    public void setExperienceSurveyType(int experienceSurveyType) {
        this.experienceSurveyType = experienceSurveyType;
    }

    public int getExperienceSurveyShow() {
        return experienceSurveyShow;
    }

    public void setExperienceSurveyShow(int experienceSurveyShow) {
        this.experienceSurveyShow = experienceSurveyShow;
    }
}
