package com.Zaltalin.TgApp.Model.modelMenu;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public class NavHeaderDrawerItem {

    private String urlFoto;

    private String title_header;

    private String subtitle_header;

    private int foto;

    private Bitmap bmp;

    private Drawable drawableFoto;

    public NavHeaderDrawerItem()
    {
        //Vacio
    }

    //Foto ruta
    public NavHeaderDrawerItem(String title_header, String subtitle_header,
                               String urlFoto)
    {
        this.title_header = title_header;
        this.subtitle_header = subtitle_header;
        this.urlFoto = urlFoto;
    }

    //Foto bitmap
    public NavHeaderDrawerItem(String title_header, String subtitle_header,
                               Bitmap bmp)
    {
        this.title_header = title_header;
        this.subtitle_header = subtitle_header;
        this.bmp = bmp;
    }

    //Foto drawable
    public NavHeaderDrawerItem(String title_header, String subtitle_header,
                               Drawable drawableFoto) {
        this.title_header = title_header;
        this.subtitle_header = subtitle_header;
        this.drawableFoto = drawableFoto;
    }

    public NavHeaderDrawerItem(String title_header, String subtitle_header, Bitmap bmp,
                               int foto){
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
        return title_header;
    }

    public String getSubtitleHeader(){
        return this.subtitle_header;
    }

    public int getNoFoto(){
        return this.foto;
    }

    public void setTitleHeader(String title_header) {
        this.title_header = title_header;
    }

    public void setSubtitleHeader(String subtitle_header){
        this.subtitle_header = subtitle_header;
    }

    public void setNoFoto(int foto){
        this.foto = foto;
    }

    public Bitmap getFoto() {
        return bmp;
    }

    public void setFoto(Bitmap bmp) {
        this.bmp = bmp;
    }


    public Drawable getDrawableFoto() {
        return drawableFoto;
    }

    public void setDrawableFoto(Drawable drawableFoto) {
        this.drawableFoto = drawableFoto;
    }
}
