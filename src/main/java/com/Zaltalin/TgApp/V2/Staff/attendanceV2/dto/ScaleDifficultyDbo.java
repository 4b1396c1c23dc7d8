/*
 * A difficulty-scale entry as read from JSON: an id, the scale, language and difficulty ids, a
 * name and a picture address. Gson fills the fields from their SerializedName keys, and missing
 * keys leave ints at 0 and strings null.
 */
package com.Zaltalin.TgApp.V2.Staff.attendanceV2.dto;

import com.google.gson.annotations.SerializedName;

public class ScaleDifficultyDbo {

    @SerializedName("id")
    private int id;

    /**
     * id, idScaleBorg and idScaleDifficulty are three separate keys, and none is derived from
     * another here.
     */
    @SerializedName("idScaleBorg")
    private int idScaleBorg;

    @SerializedName("name")
    private String name;

    @SerializedName("idLanguage")
    private int idLanguage;

    @SerializedName("idScaleDifficulty")
    private int idScaleDifficulty;

    /**
     * Picture address kept as text; null when absent.
     */
    @SerializedName("urlPictureCDN")
    private String urlPictureCDN;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public int getIdScaleDifficulty() {
        return idScaleDifficulty;
    }

    public void setIdScaleDifficulty(int idScaleDifficulty) {
        this.idScaleDifficulty = idScaleDifficulty;
    }

    public String getUrlPictureCDN() {
        return urlPictureCDN;
    }

    public void setUrlPictureCDN(String urlPictureCDN) {
        this.urlPictureCDN = urlPictureCDN;
    }
}
