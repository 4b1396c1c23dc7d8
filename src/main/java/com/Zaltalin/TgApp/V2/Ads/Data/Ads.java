/*
 * Holds one advertisement record (identifiers, image and link addresses, start and end dates, a
 * button image and link, text, a closable flag and an internal section number) and lets Android
 * pass it between components as a Parcel. The Parcel constructor reads fields in exactly the order
 * writeToParcel writes them. Android uses CREATOR to call that constructor or to allocate arrays.
 * Instances can also be filled through the eleven-argument constructor or the setters.
 */
package com.Zaltalin.TgApp.V2.Ads.Data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public class Ads implements Parcelable {

    private int id;
    private long idCenter;
    private String image;
    private String url;
    private Date startDate;
    private Date endDate;
    private String imageBtnAndroid;
    private String urlBtnAndroid;
    private String text;
    private boolean isClosable;
    /**
     * The presenter treats a value of 1 as a request to open the virtual class instead of the ad's
     * url.
     */
    private int internalSection;

    /**
     * Leaves every field at its Java default: ids 0, references null, isClosable false.
     * AdsInteractorImpl returns such an instance when no ad has been set.
     */
    public Ads() {

    }

    public Ads(int id, long idCenter, String image, String url, Date startDate, Date endDate,
               String imageBtnAndroid, String urlBtnAndroid, String text, boolean isClosable,
               int internalSection) {
        this.id = id;
        this.idCenter = idCenter;
        this.image = image;
        this.url = url;
        this.startDate = startDate;
        this.endDate = endDate;
        this.imageBtnAndroid = imageBtnAndroid;
        this.urlBtnAndroid = urlBtnAndroid;
        this.text = text;
        this.isClosable = isClosable;
        this.internalSection = internalSection;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public long getIdCenter() {
        return idCenter;
    }

    public void setIdCenter(long idCenter) {
        this.idCenter = idCenter;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public String getImageBtnAndroid() {
        return imageBtnAndroid;
    }

    public void setImageBtnAndroid(String imageBtnAndroid) {
        this.imageBtnAndroid = imageBtnAndroid;
    }

    public String getUrlBtnAndroid() {
        return urlBtnAndroid;
    }

    public void setUrlBtnAndroid(String urlBtnAndroid) {
        this.urlBtnAndroid = urlBtnAndroid;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public boolean isClosable() {
        return isClosable;
    }

    public void setClosable(boolean closable) {
        isClosable = closable;
    }

    public int getInternalSection() {
        return internalSection;
    }

    public void setInternalSection(int internalSection) {
        this.internalSection = internalSection;
    }

    /**
     * Reads fields in the same order writeToParcel wrote them. Adding, removing or reordering a
     * field in one method but not the other shifts every later read onto the wrong bytes.
     */
    protected Ads(Parcel in) {
        id = in.readInt();
        idCenter = in.readLong();
        image = in.readString();
        url = in.readString();
        // Dates travel as Serializable objects, so a null date written by writeToParcel comes back
        // as null here.
        startDate = (Date) in.readSerializable();
        endDate = (Date) in.readSerializable();
        imageBtnAndroid = in.readString();
        urlBtnAndroid = in.readString();
        text = in.readString();
        // The boolean is stored as one byte, 1 for true and 0 for false, so any non-zero byte
        // reads as true.
        isClosable = in.readByte() != 0;
        internalSection = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeLong(idCenter);
        dest.writeString(image);
        dest.writeString(url);
        dest.writeSerializable(startDate);
        dest.writeSerializable(endDate);
        dest.writeString(imageBtnAndroid);
        dest.writeString(urlBtnAndroid);
        dest.writeString(text);
        dest.writeByte((byte) (isClosable ? 1 : 0));
        dest.writeInt(internalSection);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    public static final Creator<Ads> CREATOR = new Creator<Ads>() {
        @Override
        public Ads createFromParcel(Parcel in) {
            return new Ads(in);
        }

        @Override
        public Ads[] newArray(int size) {
            return new Ads[size];
        }
    };
}
