/*
 * Represents one row of a weekly training list: a title, a subtitle, a day-section flag, an icon
 * Drawable, and the Session plus InfoGeneralSession behind it. It can pass between Android
 * components as a Parcelable. The Parcel constructor reads the fields back in exactly the order
 * writeToParcel writes them. It answers the ISecctionListView check through isSecction.
 */
package com.Zaltalin.TgApp.V2.Calendar.Data;

import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;

import com.Zaltalin.TgApp.V2.FreeTrainingSection.Model.ISecctionListView;
import com.Zaltalin.TgApp.V2.Training.Data.InfoGeneralSession;
import com.Zaltalin.TgApp.V2.Training.Data.Session;

public class SectionListViewWeeklyTraining
        implements Parcelable, ISecctionListView {

    /**
     * Required by the Parcelable contract: Android calls createFromParcel to rebuild an instance
     * and newArray to size typed arrays.
     */
    public static final Creator<SectionListViewWeeklyTraining> CREATOR = new Creator<SectionListViewWeeklyTraining>() {
        @Override
        public SectionListViewWeeklyTraining createFromParcel(Parcel in) {
            return new SectionListViewWeeklyTraining(in);
        }

        @Override
        public SectionListViewWeeklyTraining[] newArray(int size) {
            return new SectionListViewWeeklyTraining[size];
        }
    };
    private String title;
    private String subtitle;
    private Session session;
    private boolean isDaySection;
    private Drawable iconSelect;
    private InfoGeneralSession infoGeneralSession;

    public SectionListViewWeeklyTraining(String title, String subtitle, Session session, boolean isSectionDay, Drawable iconSelect, InfoGeneralSession infoGeneralSession) {
        this.title = title;
        this.subtitle = subtitle;
        this.session = session;
        this.isDaySection = isSectionDay;
        this.iconSelect = iconSelect;
        this.infoGeneralSession = infoGeneralSession;
    }

    /**
     * Reads title, subtitle, session, the one-byte flag and the general info in writeToParcel's
     * order; changing one side without the other misaligns every later field.
     */
    protected SectionListViewWeeklyTraining(Parcel in) {
        title = in.readString();
        subtitle = in.readString();
        // Session and InfoGeneralSession must themselves be Parcelable, and their class loaders
        // are passed so the nested objects can be instantiated.
        session = in.readParcelable(Session.class.getClassLoader());
        // The boolean travels as one byte: any nonzero byte reads as true, matching the 1 or 0
        // written in writeToParcel.
        isDaySection = in.readByte() != 0;
        infoGeneralSession = in.readParcelable(InfoGeneralSession.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(subtitle);
        dest.writeParcelable(session, flags);
        dest.writeByte((byte) (isDaySection ? 1 : 0));
        dest.writeParcelable(infoGeneralSession, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public boolean isSecction() {
        return false;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public Session getSession() {
        return session;
    }

    public void setSession(Session session) {
        this.session = session;
    }

    public boolean isDaySection() {
        return isDaySection;
    }

    public void setDaySection(boolean daySection) {
        isDaySection = daySection;
    }

    public Drawable getIconSelect() {
        return iconSelect;
    }

    public void setIconSelect(Drawable iconSelect) {
        this.iconSelect = iconSelect;
    }

    public InfoGeneralSession getInfoGeneralSession() {
        return infoGeneralSession;
    }

    public void setInfoGeneralSession(InfoGeneralSession infoGeneralSession) {
        this.infoGeneralSession = infoGeneralSession;
    }
}
