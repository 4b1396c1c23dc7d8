/*
 * Holds one header entry made of a title, a subtitle and a Drawable image, which the matching list
 * adapter reads to fill one row. All three fields can be changed through setters.
 */
package com.Zaltalin.TgApp.Custom.modelMenu;

import android.graphics.drawable.Drawable;

public class NavDrawerItem_Cabecera_TgCustom_SinFoto {

    private String title_header, subtitle_header;
    private Drawable bmp;


    /**
     * Leaves all fields null until the setters are called.
     */
    public NavDrawerItem_Cabecera_TgCustom_SinFoto() {
    }

    public NavDrawerItem_Cabecera_TgCustom_SinFoto(String title_header, String subtitle_header, Drawable bmp) {
        this.title_header = title_header;
        this.subtitle_header = subtitle_header;
        this.bmp = bmp;
    }

    public String getTitleHeader() {
        return this.title_header;
    }

    public String getSubtitleHeader() {
        return this.subtitle_header;
    }

    public void setTitleHeader(String title_header) {
        this.title_header = title_header;
    }

    public void setSubtitleHeader(String subtitle_header) {
        this.subtitle_header = subtitle_header;
    }

    /**
     * Despite the field name, this returns a Drawable, which the adapter passes straight to
     * ImageView.setImageDrawable.
     */
    public Drawable getFoto() {
        return this.bmp;
    }

    public void setFoto(Drawable bmp) {
        this.bmp = bmp;
    }

}
