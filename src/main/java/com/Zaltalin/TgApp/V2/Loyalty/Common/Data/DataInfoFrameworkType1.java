/*
 * Mutable holder of four strings: an image URL, a title, a subtitle and a value. Setters and
 * constructors store their arguments as given, with no checks.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Common.Data;

public class DataInfoFrameworkType1 {

    private String urlImgActivity;
    private String title;
    private String subtitule;
    private String value;

    /**
     * Leaves every field null until the setters fill them in.
     */
    public DataInfoFrameworkType1(){}

    /**
     * All four parameters are Strings, so swapping two of them still compiles. The order is image
     * URL, title, subtitle, value.
     */
    public DataInfoFrameworkType1(String urlImgActivity, String title, String subtitule, String value) {
        this.urlImgActivity = urlImgActivity;
        this.title = title;
        this.subtitule = subtitule;
        this.value = value;
    }

    public String getUrlImgActivity() {
        return urlImgActivity;
    }

    public void setUrlImgActivity(String urlImgActivity) {
        this.urlImgActivity = urlImgActivity;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitule() {
        return subtitule;
    }

    public void setSubtitule(String subtitule) {
        this.subtitule = subtitule;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
