/*
 * Holds one header entry: a title, a subtitle, and an image given either as a URL or as a Bitmap
 * plus an int. Every field has a getter and setter. The URL-based header adapter reads only the
 * title, the subtitle and the URL.
 */
package com.Zaltalin.TgApp.Custom.modelMenu;

import android.graphics.Bitmap;

public class NavDrawerItem_Cabecera_TgCustom {

    private String title_header, subtitle_header, urlFoto;
    private Bitmap bmp;
    private int foto;


    public NavDrawerItem_Cabecera_TgCustom() {
    }

    /**
     * Leaves bmp null and foto 0; this is the form whose URL the Volley-based header adapter
     * loads.
     */
    public NavDrawerItem_Cabecera_TgCustom(String title_header, String subtitle_header, String urlFoto) {
        this.title_header=title_header;
        this.subtitle_header=subtitle_header;
        this.urlFoto=urlFoto;
    }

    /**
     * Leaves urlFoto null, so only the title, subtitle, bitmap and int are filled.
     */
    public NavDrawerItem_Cabecera_TgCustom(String title_header, String subtitle_header, Bitmap bmp, int foto) {
        this.title_header = title_header;
        this.subtitle_header = subtitle_header;
        this.bmp = bmp;
        this.foto = foto;
    }

    public String getUrlFoto() {
        return urlFoto;
    }

    public void setUrlFoto(String urlFoto) {
        this.urlFoto = urlFoto;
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
     * Returns the Bitmap, not the int; the int is reached through getDrawableFoto.
     */
    public Bitmap getFoto() {
        return this.bmp;
    }

    public void setFoto(Bitmap bmp) {
        this.bmp = bmp;
    }

    public int getDrawableFoto() {
        return this.foto;
    }

    public void setDrawableFoto(int foto) {
        this.foto = foto;
    }

}
