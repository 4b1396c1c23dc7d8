/*
 * Holds the data for a navigation drawer header: a title, a subtitle, a picture and a menu icon
 * with a boolean flag. The picture can be a URL string, a Bitmap or an int drawable id, each kept
 * in its own field. Each constructor fills a different subset of the fields, and the rest keep
 * their defaults of null, false or 0. A reader must therefore check whichever picture field the
 * creating code actually set.
 */
package com.Zaltalin.TgApp.Evo.ModelMenu;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public class NavDrawerItem_Cabecera_TgCustom {
    /**
     * fotoUrl is also what the three-string constructor's third argument, named foto, fills; it is
     * separate from the int field foto.
     */
    private String title_header, subtitle_header, fotoUrl;
    private Bitmap bmp;
    private Drawable icMenuEvo;
    private boolean existeEvo;
    /**
     * Read through getDrawableFoto; no constructor sets it, so it stays 0 until setDrawableFoto is
     * called.
     */
    private int foto;

    public NavDrawerItem_Cabecera_TgCustom() {}

    /**
     * Leaves bmp and icMenuEvo null and existeEvo false.
     */
    public NavDrawerItem_Cabecera_TgCustom(String title_header, String subtitle_header, String foto) {
        this.title_header=title_header;
        this.subtitle_header=subtitle_header;
        this.fotoUrl=foto;
    }

    /**
     * Picture comes as a Bitmap, so fotoUrl stays null; passing a bare null as the third argument
     * does not compile, because this overload and the String one both match.
     */
    public NavDrawerItem_Cabecera_TgCustom(String title_header, String subtitle_header, Bitmap bmp,
                                           Drawable icMenuEvo, boolean existeEvo) {
        this.title_header=title_header;
        this.subtitle_header=subtitle_header;
        this.bmp=bmp;
        this.icMenuEvo=icMenuEvo;
        this.existeEvo=existeEvo;
    }

    /**
     * Picture comes as a URL, so bmp stays null.
     */
    public NavDrawerItem_Cabecera_TgCustom(String title_header, String subtitle_header, String fotoUrl,
                                           Drawable icMenuEvo, boolean existeEvo) {
        this.title_header=title_header;
        this.subtitle_header=subtitle_header;
        this.fotoUrl=fotoUrl;
        this.icMenuEvo=icMenuEvo;
        this.existeEvo=existeEvo;
    }

    public String getFotoUrl() {
        return fotoUrl;
    }

    public void setFotoUrl(String fotoUrl) {
        this.fotoUrl = fotoUrl;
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

    public String getTitleHeader(){
        return this.title_header;
    }

    public String getSubtitleHeader(){
        return this.subtitle_header;
    }

    public void setTitleHeader(String title){
        this.title_header=title;
    }

    public void setSubtitleHeader(String subtitle){
        this.subtitle_header=subtitle;
    }

    /**
     * Returns the Bitmap field only, not fotoUrl or the int drawable id.
     */
    public Bitmap getFoto() {
        return bmp;
    }

    public void setFoto(Bitmap foto) {
        this.bmp = foto;
    }

    public int getDrawableFoto(){
        return this.foto;
    }

    public void setDrawableFoto(int foto){
        this.foto=foto;
    }
}
