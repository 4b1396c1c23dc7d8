/*
 * Holds one news item from a web service, kept as fifteen fields that can be serialized whole. An
 * instance is built in one of three ways: empty and then filled, from explicit values, or from a
 * JSONObject whose keys match the field names exactly. The getters and setters only read and write
 * single fields.
 */
package com.Zaltalin.TgApp.Custom.PeticionObtenerItemsNoticias;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class ItemsNoticias_WebService implements Serializable {
    public int id;
    public String titulo1;
    public String titulo2;
    public String descripcion1;
    public String tP;
    public int v;
    public int b;
    public String ext;
    public int tipo;
    public String urlList;
    public String urlFicha;
    public int newl;
    public int newf;
    /**
     * Unlike the other fields these two are private, so code outside the class reaches them only
     * through getUriVideo/setUriVideo and getTypeMedia/setTypeMedia.
     */
    private String uriVideo;
    private int typeMedia;

    /**
     * Leaves every String null and every int 0 until the public fields or setters fill them.
     */
    public ItemsNoticias_WebService() {
    }

    /**
     * Copies all fifteen arguments in declaration order with no checks, so null strings are stored
     * as given.
     */
    public ItemsNoticias_WebService(int id, String titulo1, String titulo2,
                                    String descripcion1, String tP, int v, int b, String ext,
                                    int tipo, String urlList, String urlFicha, int newl, int newf,
                                    String uriVideo, int typeMedia) {
        this.id = id;
        this.titulo1 = titulo1;
        this.titulo2 = titulo2;
        this.descripcion1 = descripcion1;
        this.tP = tP;
        this.v = v;
        this.b = b;
        this.ext = ext;
        this.tipo = tipo;
        this.urlList = urlList;
        this.urlFicha = urlFicha;
        this.newl = newl;
        this.newf = newf;
        this.uriVideo = uriVideo;
        this.typeMedia = typeMedia;
    }

    /**
     * Reads each field from the JSON key of the same name with getInt or getString. Both throw
     * JSONException when a key is missing, so the exception leaves the constructor and the caller
     * never gets a half-filled object. A payload lacking only "typeMedia", for example, fails
     * after the first fourteen reads.
     */
    public ItemsNoticias_WebService(JSONObject jsonObj) throws JSONException {
        this.id = jsonObj.getInt("id");
        this.titulo1 = jsonObj.getString("titulo1");
        this.titulo2 = jsonObj.getString("titulo2");
        this.descripcion1 = jsonObj.getString("descripcion1");
        this.tP = jsonObj.getString("tP");
        this.v = jsonObj.getInt("v");
        this.b = jsonObj.getInt("b");
        this.ext = jsonObj.getString("ext");
        this.tipo = jsonObj.getInt("tipo");
        this.urlList = jsonObj.getString("urlList");
        this.urlFicha = jsonObj.getString("urlFicha");
        this.newl = jsonObj.getInt("newl");
        this.newf = jsonObj.getInt("newf");
        this.uriVideo = jsonObj.getString("uriVideo");
        this.typeMedia = jsonObj.getInt("typeMedia");
    }


    /**
     * Each accessor below only returns or replaces its field without validation. The public fields
     * can also be assigned directly, bypassing the setters.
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

    public String getUrlList() {
        return urlList;
    }

    public void setUrlList(String urlList) {
        this.urlList = urlList;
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
