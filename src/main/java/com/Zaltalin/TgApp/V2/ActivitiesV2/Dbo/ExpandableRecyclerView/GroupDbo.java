/*
 * Holds an int id, an activityName string and a mutable selected flag. Only selected has a setter,
 * so id and activityName are fixed once the object is built. As a Parcelable, it writes id, name
 * and flag in that order.
 */
package com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.ExpandableRecyclerView;

import android.os.Parcel;
import android.os.Parcelable;

public class GroupDbo implements Parcelable {

    public static final Creator<GroupDbo> CREATOR = new Creator<GroupDbo>() {
        @Override
        public GroupDbo createFromParcel(Parcel in) {
            return new GroupDbo(in);
        }

        @Override
        public GroupDbo[] newArray(int size) {
            return new GroupDbo[size];
        }
    };
    private int id;
    private String activityName;
    private boolean selected;

    public GroupDbo(int id, String activityName, boolean selected) {
        this.id = id;
        this.activityName = activityName;
        this.selected = selected;
    }

    /**
     * The flag travels as one byte: writeToParcel stores true as 1 and false as 0, and any
     * non-zero byte reads back as true.
     */
    protected GroupDbo(Parcel in) {
        id = in.readInt();
        activityName = in.readString();
        selected = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(activityName);
        dest.writeByte((byte) (selected ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getId() {
        return id;
    }

    public String getActivityName() {
        return activityName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
