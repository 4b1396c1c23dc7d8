/*
 * Holds one promotion's data so a list of them can be handed to FichaPromociones, which reads id,
 * titles, description, urlFicha, tP, uriVideo and typeMedia. Three constructors fill progressively
 * larger subsets, and fields a constructor skips keep Java defaults. The getters and setters only
 * read and write single fields.
 */
package com.Zaltalin.TgApp.Custom.Promociones;

import java.io.Serializable;

public class InfoPromociones implements Serializable {
    public int id;
    public String titulo1;
    public String titulo2;
    public String foto;
    public String descripcion1;
    public String tP;
    public int v;
    public int b;
    public String ext;
    public int tipo;
    public String urlFicha;
    public int newl;
    public int newf;
    /**
     * Private unlike the other fields, so outside code reaches these two only through their getter
     * and setter.
     */
    private String uriVideo;
    private int typeMedia;

    public InfoPromociones() {
    }

    /**
     * Fills only id, titles and foto. typeMedia stays 0, so FichaPromociones takes its image
     * branch with a null urlFicha.
     */
    public InfoPromociones(int id, String titulo1, String titulo2, String foto) {
        this.id = id;
        this.titulo1 = titulo1;
        this.titulo2 = titulo2;
        this.foto = foto;
    }

    /**
     * Fills exactly the fields FichaPromociones displays; v, b, ext, tipo, newl and newf stay 0 or
     * null.
     */
    public InfoPromociones(int id, String titulo1, String titulo2, String descripcion1,
                           String foto, String urlFicha, String tP, String uriVideo, int typeMedia) {
        this.id = id;
        this.titulo1 = titulo1;
        this.titulo2 = titulo2;
        this.descripcion1 = descripcion1;
        this.foto = foto;
        this.urlFicha = urlFicha;
        this.tP = tP;
        this.uriVideo = uriVideo;
        this.typeMedia = typeMedia;
    }

    /**
     * Sets every field. foto comes before descripcion1 here but after it in the nine-argument
     * constructor, so swapped String arguments compile without error.
     */
    public InfoPromociones(int id, String titulo1, String titulo2, String foto, String descripcion1, String tP, int v, int b, String ext, int tipo, String urlFicha, int newl, int newf, String uriVideo, int typeMedia) {
        this.id = id;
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

    /**
     * Accessors below return or replace their field with no validation; the public fields can also
     * be assigned directly.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitulo1() {
        return titulo1;
    }

    public void setTitulo1(String titulo1) {
        this.titulo1 = titulo1;
    }

    public String getTitulo2() {
        return titulo2;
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
