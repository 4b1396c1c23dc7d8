/*
 * Holds drawer header data whose picture is a Drawable object rather than a URL or bitmap. Along
 * with the picture it keeps a title, a subtitle, a menu icon and a boolean flag. It only stores
 * values, and fields a constructor does not receive keep their defaults.
 */
package com.Zaltalin.TgApp.Evo.ModelMenu;

import android.graphics.drawable.Drawable;

public class NavDrawerItem_Cabecera_TgCustom_SinFoto {
    private String title_header, subtitle_header;
    /**
     * Despite its name, bmp holds a Drawable, read and written through getFoto and setFoto.
     */
    private Drawable bmp;
    private Drawable icMenuEvo;
    private boolean existeEvo;

    public NavDrawerItem_Cabecera_TgCustom_SinFoto() {
    }

    /**
     * Leaves icMenuEvo null and existeEvo false.
     */
    public NavDrawerItem_Cabecera_TgCustom_SinFoto(String title_header, String subtitle_header, Drawable foto) {
        this.title_header = title_header;
        this.subtitle_header = subtitle_header;
        this.bmp = foto;
    }

    /**
     * Fills every field at once.
     */
    public NavDrawerItem_Cabecera_TgCustom_SinFoto(String title_header, String subtitle_header, Drawable bmp,
                                                   Drawable icMenuEvo, boolean existeEvo) {
        this.title_header = title_header;
        this.subtitle_header = subtitle_header;
        this.bmp = bmp;
        this.icMenuEvo = icMenuEvo;
        this.existeEvo = existeEvo;
    }

    public boolean getExisteEvo() {
        return existeEvo;
    }

    public void setExisteEvo(boolean existeEvo) {
        this.existeEvo = existeEvo;
    }

    public Drawable getIcMenuEvo() {
        return icMenuEvo;
    }

    public void setIcMenuEvo(Drawable ic_menu_evo) {
        this.icMenuEvo = ic_menu_evo;
    }

    public String getTitleHeader() {
        return this.title_header;
    }

    public String getSubtitleHeader() {
        return this.subtitle_header;
    }

    public void setTitleHeader(String title) {
        this.title_header = title;
    }

    public void setSubtitleHeader(String subtitle) {
        this.subtitle_header = subtitle;
    }

    public Drawable getFoto() {
        return bmp;
    }

    public void setFoto(Drawable foto) {
        this.bmp = foto;
    }
}
