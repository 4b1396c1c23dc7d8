/*
 * Holds one video entry, built either from explicit values or from a JSON object, and carried
 * between Android components as a Parcelable. The JSON constructor reads the required fields
 * strictly but treats the cover as optional. The cover URL sits inside a JSON string stored under
 * image. Parcel writing and reading use the same field order, and the two must stay in step.
 */
package com.Zaltalin.TgApp.V2.NewMeVideos.Dbo;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class NewMeVideosDetails implements Parcelable {

    private String title;
    private int type;
    private String link;
    private String idVideoUrl;
    private String description;
    private String image;
    private boolean isFree;

    /**
     * URL taken from the nested image object, or empty when that object is missing or unreadable.
     */
    private String cover;


    public NewMeVideosDetails(String title, int type, String link, String idVideoUrl, String description, String cover, boolean isFree) {
        this.title = title;
        this.type = type;
        this.link = link;
        this.idVideoUrl = idVideoUrl;
        this.description = description;
        this.cover = cover;
        this.isFree = isFree;
    }

    /**
     * Each getString, getInt and getBoolean call throws JSONException when its key is missing or
     * has the wrong type, so no object is returned from a response lacking those fields.
     */
    public NewMeVideosDetails(JSONObject response) throws JSONException {
        this.title = response.getString("title");
        this.type = response.getInt("type");
        this.link = response.getString("url");
        this.idVideoUrl = response.getString("idVideoUrl");
        this.description = response.getString("description");
        this.isFree = response.getBoolean("isFree");

        // Example: an image string holding JSON with url set gives that url as the cover. A
        // missing image key, a non-JSON string or no url inside all end in an empty cover instead
        // of an exception.
        JSONObject objectCover = null;
        try {
            this.image = response.getString("image");
            objectCover = new JSONObject(this.image);
            this.cover = objectCover.getString("url");
        } catch (Exception e) {
            e.printStackTrace();
            this.cover = "";
        }

    }


    /**
     * Reads fields in exactly the order writeToParcel writes them. The raw image string is not
     * part of the parcel.
     */
    protected NewMeVideosDetails(Parcel in) {
        title = in.readString();
        type = in.readInt();
        link = in.readString();
        idVideoUrl = in.readString();
        description = in.readString();
        cover = in.readString();
        // Byte 0 means free, matching writeToParcel, which writes 0 for true and 1 for false.
        isFree = in.readByte() == 0;
    }

    public static final Creator<NewMeVideosDetails> CREATOR = new Creator<NewMeVideosDetails>() {
        @Override
        public NewMeVideosDetails createFromParcel(Parcel in) {
            return new NewMeVideosDetails(in);
        }

        @Override
        public NewMeVideosDetails[] newArray(int size) {
            return new NewMeVideosDetails[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeInt(type);
        dest.writeString(link);
        dest.writeString(idVideoUrl);
        dest.writeString(description);
        dest.writeString(cover);
        dest.writeByte((byte) (isFree ? 0 : 1));
    }


    //Getters and Setters


    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
    public String getIdVideoUrl() {
        return idVideoUrl;
    }

    public void setIdVideoUrl(String idVideoUrl) {
        this.idVideoUrl = idVideoUrl;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public boolean isFree() {
        return isFree;
    }

    public void setFree(boolean free) {
        isFree = free;
    }

}
