/*
 * Models one activity as received from the server: name, description, colour, photo URL,
 * visibility flag, ids and public token. It is Parcelable so it can travel in Intents or Bundles.
 * Instances come from a JSON object, from explicit values, or as an empty placeholder from the
 * no-arg constructor.
 */
package com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class Activity implements Parcelable {

    public static final Creator<Activity> CREATOR = new Creator<Activity>() {
        @Override
        public Activity createFromParcel(Parcel in) {
            return new Activity(in);
        }

        @Override
        public Activity[] newArray(int size) {
            return new Activity[size];
        }
    };
    private String decription;
    private String colorScheduler;
    private String urlPhoto;
    private boolean isInvisible;
    private int id;
    private String name;
    private String publicToken;
    private int idGroupActivity;

    /**
     * Placeholder with empty strings and zero ids, so the string getters return "" rather than
     * null until something is set.
     */
    public Activity() {
        decription = "";
        colorScheduler = "";
        urlPhoto = "";
        isInvisible = false;
        id = 0;
        name = "";
        publicToken = "";
        idGroupActivity = 0;
    }

    public Activity(String decription, String colorScheduler, String urlPhoto, boolean isInvisible, int id,
                    String name, String publicToken, int idGroupActivity) {
        this.decription = decription;
        this.colorScheduler = colorScheduler;
        this.urlPhoto = urlPhoto;
        this.isInvisible = isInvisible;
        this.id = id;
        this.name = name;
        this.publicToken = publicToken;
        this.idGroupActivity = idGroupActivity;

    }

    /**
     * The JSON key "description" feeds the field decription. Every key is required, and any
     * missing or mistyped key throws JSONException before the object can be used.
     */
    public Activity(JSONObject response) throws JSONException {
        decription = response.getString("description");
        colorScheduler = response.getString("colorScheduler");
        urlPhoto = response.getString("urlPhoto");
        isInvisible = response.getBoolean("isInvisible");
        id = response.getInt("id");
        name = response.getString("name");
        publicToken = response.getString("publicToken");
        idGroupActivity = response.getInt("idGroupActivity");
    }

    public String getDecription() {
        return decription;
    }

    public void setDecription(String decription) {
        this.decription = decription;
    }

    public String getColorScheduler() {
        return colorScheduler;
    }

    public void setColorScheduler(String colorScheduler) {
        this.colorScheduler = colorScheduler;
    }

    public String getUrlPhoto() {
        return urlPhoto;
    }

    public void setUrlPhoto(String urlPhoto) {
        this.urlPhoto = urlPhoto;
    }

    public boolean isInvisible() {
        return isInvisible;
    }

    public void setInvisible(boolean invisible) {
        isInvisible = invisible;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPublicToken() {
        return publicToken;
    }

    public void setPublicToken(String publicToken) {
        this.publicToken = publicToken;
    }

    public int getIdGroupActivity() {
        return idGroupActivity;
    }

    public void setIdGroupActivity(int idGroupActivity) {
        this.idGroupActivity = idGroupActivity;
    }

    /**
     * Field order here must match writeToParcel exactly: three strings, the visibility byte, id,
     * name, token, then group id. The boolean travels as a byte, so any nonzero byte reads back as
     * true.
     */
    protected Activity(Parcel in) {
        decription = in.readString();
        colorScheduler = in.readString();
        urlPhoto = in.readString();
        isInvisible = in.readByte() != 0;
        id = in.readInt();
        name = in.readString();
        publicToken = in.readString();
        idGroupActivity = in.readInt();
    }

    /**
     * isInvisible is packed as 1 or 0 in a byte. Keep this sequence in step with the Parcel
     * constructor, or every later field shifts.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(decription);
        dest.writeString(colorScheduler);
        dest.writeString(urlPhoto);
        dest.writeByte((byte) (isInvisible ? 1 : 0));
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(publicToken);
        dest.writeInt(idGroupActivity);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
