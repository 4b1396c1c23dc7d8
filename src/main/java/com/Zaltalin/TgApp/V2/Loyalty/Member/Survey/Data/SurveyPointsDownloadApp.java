/*
 * Holds survey points data read from a JSON response: three point amounts, a title, a text, a
 * subtitle, a button label, three option texts each paired with an active flag, and a QR text.
 * Unlike the other survey data classes, it is mutable through getter and setter pairs. It travels
 * between Android components as a Parcelable. The JSON constructor, writeToParcel and the Parcel
 * constructor all handle the fields in the same fixed order.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Data;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class SurveyPointsDownloadApp implements Parcelable {
    /**
     * Three separate amounts are kept: points, memberPoints and staffPoints. Each is read from a
     * JSON key of the same name.
     */
    private int points;
    private String title;
    private String text;
    private String buttonText;
    private int memberPoints;
    private int staffPoints;
    private String subtitle;
    /**
     * Options 1 to 3 each consist of a text and an active flag. Each pair is read, parcelled and
     * restored together.
     */
    private String textOption1;
    private boolean isActiveOption1;
    private String textOption2;
    private boolean isActiveOption2;
    private String textOption3;
    private boolean isActiveOption3;
    private String qrText;

    /**
     * Leaves ints at 0, strings null and flags false until the setters fill them.
     */
    public SurveyPointsDownloadApp() {
    }

    public SurveyPointsDownloadApp(int points, String title, String text, String buttonText,
                                   int memberPoints, int staffPoints, String subtitle,
                                   String textOption1, boolean isActiveOption1, String textOption2,
                                   boolean isActiveOption2, String textOption3, boolean isActiveOption3,
                                   String qrText) {
        this.points = points;
        this.title = title;
        this.text = text;
        this.buttonText = buttonText;
        this.memberPoints = memberPoints;
        this.staffPoints = staffPoints;
        this.subtitle = subtitle;
        this.textOption1 = textOption1;
        this.isActiveOption1 = isActiveOption1;
        this.textOption2 = textOption2;
        this.isActiveOption2 = isActiveOption2;
        this.textOption3 = textOption3;
        this.isActiveOption3 = isActiveOption3;
        this.qrText = qrText;
    }

    /**
     * Every key is required. getInt, getString and getBoolean throw JSONException when a key is
     * absent, so a partial response builds nothing.
     */
    public SurveyPointsDownloadApp(JSONObject response) throws JSONException {
        this.points = response.getInt("points");
        this.title = response.getString("title");
        this.text = response.getString("text");
        this.buttonText = response.getString("buttonText");
        this.memberPoints = response.getInt("memberPoints");
        this.staffPoints = response.getInt("staffPoints");
        this.subtitle = response.getString("subtitle");
        this.textOption1 = response.getString("textOption1");
        this.isActiveOption1 = response.getBoolean("isActiveOption1");
        this.textOption2 = response.getString("textOption2");
        this.isActiveOption2 = response.getBoolean("isActiveOption2");
        this.textOption3 = response.getString("textOption3");
        this.isActiveOption3 = response.getBoolean("isActiveOption3");
        this.qrText = response.getString("qrText");
    }



    /**
     * Plain accessors follow; the getters return fields as stored, and the setters replace them
     * without any checks.
     */
    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getButtonText() {
        return buttonText;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public int getMemberPoints() {
        return memberPoints;
    }

    public void setMemberPoints(int memberPoints) {
        this.memberPoints = memberPoints;
    }

    public int getStaffPoints() {
        return staffPoints;
    }

    public void setStaffPoints(int staffPoints) {
        this.staffPoints = staffPoints;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getTextOption1() {
        return textOption1;
    }

    public void setTextOption1(String textOption1) {
        this.textOption1 = textOption1;
    }

    public boolean isActiveOption1() {
        return isActiveOption1;
    }

    /**
     * The setter names drop the "is" prefix while the getters keep it; for example,
     * setActiveOption1 pairs with isActiveOption1().
     */
    public void setActiveOption1(boolean activeOption1) {
        isActiveOption1 = activeOption1;
    }

    public String getTextOption2() {
        return textOption2;
    }

    public void setTextOption2(String textOption2) {
        this.textOption2 = textOption2;
    }

    public boolean isActiveOption2() {
        return isActiveOption2;
    }

    public void setActiveOption2(boolean activeOption2) {
        isActiveOption2 = activeOption2;
    }

    public String getTextOption3() {
        return textOption3;
    }

    public void setTextOption3(String textOption3) {
        this.textOption3 = textOption3;
    }

    public boolean isActiveOption3() {
        return isActiveOption3;
    }

    public void setActiveOption3(boolean activeOption3) {
        isActiveOption3 = activeOption3;
    }

    public String getQrText() {
        return qrText;
    }

    public void setQrText(String qrText) {
        this.qrText = qrText;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order defines the parcel layout and must match the protected Parcel
        // constructor field for field.
        dest.writeInt(this.points);
        dest.writeString(this.title);
        dest.writeString(this.text);
        dest.writeString(this.buttonText);
        dest.writeInt(this.memberPoints);
        dest.writeInt(this.staffPoints);
        dest.writeString(this.subtitle);
        dest.writeString(this.textOption1);
        // Booleans are stored as a single byte: 1 for true and 0 for false.
        dest.writeByte(this.isActiveOption1 ? (byte) 1 : (byte) 0);
        dest.writeString(this.textOption2);
        dest.writeByte(this.isActiveOption2 ? (byte) 1 : (byte) 0);
        dest.writeString(this.textOption3);
        dest.writeByte(this.isActiveOption3 ? (byte) 1 : (byte) 0);
        dest.writeString(this.qrText);
    }

    /**
     * Protected, so it is reachable from subclasses and from within the package. It reads the
     * fields in the same order writeToParcel wrote them.
     */
    protected SurveyPointsDownloadApp(Parcel in) {
        this.points = in.readInt();
        this.title = in.readString();
        this.text = in.readString();
        this.buttonText = in.readString();
        this.memberPoints = in.readInt();
        this.staffPoints = in.readInt();
        this.subtitle = in.readString();
        this.textOption1 = in.readString();
        // Any nonzero byte reads as true, so the 1 or 0 written by writeToParcel comes back
        // unchanged.
        this.isActiveOption1 = in.readByte() != 0;
        this.textOption2 = in.readString();
        this.isActiveOption2 = in.readByte() != 0;
        this.textOption3 = in.readString();
        this.isActiveOption3 = in.readByte() != 0;
        this.qrText = in.readString();
    }

    /**
     * Android uses this CREATOR to rebuild single instances, and arrays of them, from a Parcel.
     */
    public static final Creator<SurveyPointsDownloadApp> CREATOR = new Creator<SurveyPointsDownloadApp>() {
        @Override
        public SurveyPointsDownloadApp createFromParcel(Parcel in) {
            return new SurveyPointsDownloadApp(in);
        }

        @Override
        public SurveyPointsDownloadApp[] newArray(int size) {
            return new SurveyPointsDownloadApp[size];
        }
    };
}
