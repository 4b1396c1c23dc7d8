/*
 * Describes one difficulty scale value: two ids, a name, a language id and two picture locations.
 * It is built from JSON, a constructor or a Parcel, and is passed between components as a
 * Parcelable. CalendarDetailsDbo uses the no-argument form when its JSON has no usable
 * scaleDifficulty.
 */
package com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class ScaleDifficulty implements Parcelable {
    private int idScaleBorg;
    private String name;
    private int idLanguage;
    private String urlPicture;
    private int idScaleDificulty;
    private String uriPictureCDN;

    /**
     * Ids start at 0, idLanguage at -1, and name and urlPicture at empty text.
     */
    public ScaleDifficulty() {
        this.idScaleBorg = 0;
        this.name = "";
        this.idLanguage = -1;
        this.urlPicture = "";
        this.idScaleDificulty = 0;
        this.urlPicture = "";
    }

    public ScaleDifficulty(int idScaleBorg, String name, int idLanguage, String urlPicture, int idScaleDificulty, String uriPictureCDN) {
        this.idScaleBorg = idScaleBorg;
        this.name = name;
        this.idLanguage = idLanguage;
        this.urlPicture = urlPicture;
        this.idScaleDificulty = idScaleDificulty;
        this.uriPictureCDN = uriPictureCDN;
    }

    /**
     * The JSON key "uriPicture" is stored in the urlPicture field, so key and field names differ
     * here. Every key is required, and a missing one throws JSONException.
     */
    public ScaleDifficulty(JSONObject jSon) throws JSONException {
        this.idScaleBorg = jSon.getInt("idScaleBorg");
        this.name = jSon.getString("name");
        this.idLanguage = jSon.getInt("idLanguage");
        this.urlPicture = jSon.getString("uriPicture");
        this.idScaleDificulty = jSon.getInt("idScaleDificulty");
        this.uriPictureCDN = jSon.getString("uriPictureCDN");
    }

    public int getIdScaleBorg() {
        return idScaleBorg;
    }

    public void setIdScaleBorg(int idScaleBorg) {
        this.idScaleBorg = idScaleBorg;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIdLanguage() {
        return idLanguage;
    }

    public void setIdLanguage(int idLanguage) {
        this.idLanguage = idLanguage;
    }

    public String getUrlPicture() {
        return urlPicture;
    }

    public void setUrlPicture(String urlPicture) {
        this.urlPicture = urlPicture;
    }

    public int getIdScaleDificulty() {
        return idScaleDificulty;
    }

    public void setIdScaleDificulty(int idScaleDificulty) {
        this.idScaleDificulty = idScaleDificulty;
    }

    public String getUriPictureCDN() {
        return uriPictureCDN;
    }

    public void setUriPictureCDN(String uriPictureCDN) {
        this.uriPictureCDN = uriPictureCDN;
    }

    /**
     * Reads int, string, int, string, int, string, in the order writeToParcel writes them.
     * Changing either side alone shifts every later value.
     */
    protected ScaleDifficulty(Parcel in) {
        idScaleBorg = in.readInt();
        name = in.readString();
        idLanguage = in.readInt();
        urlPicture = in.readString();
        idScaleDificulty = in.readInt();
        uriPictureCDN = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(idScaleBorg);
        dest.writeString(name);
        dest.writeInt(idLanguage);
        dest.writeString(urlPicture);
        dest.writeInt(idScaleDificulty);
        dest.writeString(uriPictureCDN);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @SuppressWarnings("unused")
    public static final Creator<ScaleDifficulty> CREATOR = new Creator<ScaleDifficulty>() {
        @Override
        public ScaleDifficulty createFromParcel(Parcel in) {
            return new ScaleDifficulty(in);
        }

        @Override
        public ScaleDifficulty[] newArray(int size) {
            return new ScaleDifficulty[size];
        }
    };
}
