/*
 * Holds one entry of a generic listing as a serializable set of fields, filled by one of three
 * constructors or field by field through the setters. Most fields are public and can also be read
 * directly, while uriVideo and typeMedia are private and reachable only through their accessors or
 * the two larger constructors. The two title getters strip newlines on the way out, and every
 * other getter returns the stored value unchanged.
 */
package com.Zaltalin.TgApp.Custom.ListadoGenerico;

import java.io.Serializable;

public class InfoListadoGenerico implements Serializable {

    public String titulo1, titulo2, foto, descripcion1, tP;
    public int v, b;
    public String ext;
    public int tipo;
    public String urlFicha;
    public int newl, newf;
    private String uriVideo;
    private int typeMedia;

    /**
     * Leaves every String null and every int zero, so both titles must be set before either title
     * getter is called.
     */
    public InfoListadoGenerico() {

    }

    /**
     * Fills only the titles and the photo; the description, URLs, media type and numeric fields
     * keep their defaults of null or zero.
     */
    public InfoListadoGenerico(String titulo1, String titulo2, String foto) {
        this.titulo1 = titulo1;
        this.titulo2 = titulo2;
        this.foto = foto;
    }

    /**
     * Sets the fields needed for a detail link and a media item; tP, v, b, ext, tipo, newl and
     * newf stay at null or zero.
     */
    public InfoListadoGenerico(String titulo1, String titulo2, String foto, String descripcion1, String urlFicha,String uriVideo, int typeMedia) {
        this.titulo1 = titulo1;
        this.titulo2 = titulo2;
        this.foto = foto;
        this.descripcion1 = descripcion1;
        this.urlFicha = urlFicha;
        this.uriVideo = uriVideo;
        this.typeMedia = typeMedia;
    }

    public InfoListadoGenerico(String titulo1, String titulo2, String foto, String descripcion1, String tP, int v, int b, String ext, int tipo, String urlFicha, int newl, int newf, String uriVideo, int typeMedia) {
        this.titulo1 = titulo1;
        this.titulo2 = titulo2;
        this.foto = foto;
        this.descripcion1 = descripcion1;
        this.tP = tP;
        this.v = v;
        this.b = b;
        this.ext = ext;
        this.tipo = tipo;
        this.urlFicha = urlFicha;
        this.newl = newl;
        this.newf = newf;
        this.uriVideo = uriVideo;
        this.typeMedia = typeMedia;
    }

    public String getTitulo1() {
        // Removes every line feed without inserting a space, so "Sala\nA" comes back as "SalaA";
        // carriage returns are kept, and a null titulo1 throws NullPointerException here.
        return titulo1.replace("\n", "");
    }

    public void setTitulo1(String titulo1) {
        this.titulo1 = titulo1;
    }

    public String getTitulo2() {
        return titulo2.replace("\n", "");
    }

    public void setTitulo2(String titulo2) {
        this.titulo2 = titulo2;
    }

    public String getFoto() {
        return foto;
    }

    public void setFoto(String foto) {
        this.foto = foto;
    }

    public String getDescripcion1() {
        return descripcion1;
    }

    public void setDescripcion1(String descripcion1) {
        this.descripcion1 = descripcion1;
    }

    public String gettP() {
        return tP;
    }

    public void settP(String tP) {
        this.tP = tP;
    }

    public int getV() {
        return v;
    }

    public void setV(int v) {
        this.v = v;
    }

    public int getB() {
        return b;
    }

    public void setB(int b) {
        this.b = b;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public int getTipo() {
        return tipo;
    }

    public void setTipo(int tipo) {
        this.tipo = tipo;
    }

    public String getUrlFicha() {
        return urlFicha;
    }

    public void setUrlFicha(String urlFicha) {
        this.urlFicha = urlFicha;
    }

    public int getNewl() {
        return newl;
    }

    public void setNewl(int newl) {
        this.newl = newl;
    }

    public int getNewf() {
        return newf;
    }

    public void setNewf(int newf) {
        this.newf = newf;
    }

    public String getUriVideo() {
        return uriVideo;
    }

    public void setUriVideo(String uriVideo) {
        this.uriVideo = uriVideo;
    }

    public int getTypeMedia() {
        return typeMedia;
    }

    public void setTypeMedia(int typeMedia) {
        this.typeMedia = typeMedia;
    }

}
