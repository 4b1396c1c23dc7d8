/*
 * Holds one ranking row for a concurso as seven String fields, filled from positional arguments or
 * from a JSONObject, with a getter and setter for each field. It is Serializable, so instances can
 * be placed in an Intent or Bundle.
 */
package com.Zaltalin.TgApp.Premios.Concurso;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class Model_ArrayRankingConcurso_WS implements Serializable {
    private String socio,idSocio,puntuacion,indice,nombreEquipo,color,miEquipo;

    /**
     * Argument order is socio, idSocio, puntuacion, indice, nombreEquipo, color, miEquipo. Every
     * parameter is a String, so a swap still compiles and puts values in the wrong fields.
     */
    public Model_ArrayRankingConcurso_WS(String socio, String idSocio, String puntuacion, String indice, String
            nombreEquipo, String color, String miEquipo) {
        this.socio = socio;
        this.idSocio = idSocio;
        this.puntuacion = puntuacion;
        this.indice = indice;
        this.nombreEquipo = nombreEquipo;
        this.color = color;
        this.miEquipo = miEquipo;
    }

    /**
     * Every key is required, and the first absent key makes getString throw JSONException. Values
     * such as puntuacion and indice are kept as text, so comparing them as numbers needs parsing
     * first.
     */
    public Model_ArrayRankingConcurso_WS(JSONObject jsonObj) throws JSONException{
        this.socio = jsonObj.getString("socio");
        this.idSocio = jsonObj.getString("idSocio");
        this.puntuacion = jsonObj.getString("puntuacion");
        this.indice = jsonObj.getString("indice");
        this.nombreEquipo = jsonObj.getString("nombreEquipo");
        this.color = jsonObj.getString("color");
        this.miEquipo = jsonObj.getString("miEquipo");
    }

    public String getMiEquipo() {
        return miEquipo;
    }

    public void setMiEquipo(String miEquipo) {
        this.miEquipo = miEquipo;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getNombreEquipo() {
        return nombreEquipo;
    }

    public void setNombreEquipo(String nombreEquipo) {
        this.nombreEquipo = nombreEquipo;
    }

    public String getSocio() {
        return socio;
    }

    public void setSocio(String socio) {
        this.socio = socio;
    }

    public String getIdSocio() {
        return idSocio;
    }

    public void setIdSocio(String idSocio) {
        this.idSocio = idSocio;
    }

    public String getPuntuacion() {
        return puntuacion;
    }

    public void setPuntuacion(String puntuacion) {
        this.puntuacion = puntuacion;
    }

    public String getIndice() {
        return indice;
    }

    public void setIndice(String indice) {
        this.indice = indice;
    }

}
