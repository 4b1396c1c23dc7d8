/*
 * Holds one prueba row as eight String fields, built either from positional arguments or from a
 * JSONObject, with a getter and setter for each field. It implements Serializable, so instances
 * can be put into an Intent or Bundle.
 */
package com.Zaltalin.TgApp.Premios.Concurso;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class Model_ArrayPruebas_WS implements Serializable{
    private String orden,idSocio,puntuacion,valor,idPrueba,prueba,unidad,ejerURL;

    /**
     * All eight parameters are Strings, so the compiler cannot catch two swapped arguments. The
     * order must be orden, idSocio, puntuacion, valor, idPrueba, prueba, unidad, ejerURL.
     */
    public Model_ArrayPruebas_WS(String orden, String idSocio, String puntuacion, String valor, String idPrueba,
                                 String prueba, String unidad,String ejerURL) {
        this.orden = orden;
        this.idSocio = idSocio;
        this.puntuacion = puntuacion;
        this.valor = valor;
        this.idPrueba = idPrueba;
        this.prueba = prueba;
        this.unidad = unidad;
        this.ejerURL = ejerURL;
    }

    /**
     * Each of the eight keys must be present: getString throws JSONException on the first missing
     * key and no object is built. Numeric JSON values come back as their text, so a puntuacion of
     * 12 is stored as "12".
     */
    public Model_ArrayPruebas_WS(JSONObject jsonObj) throws JSONException{
        this.orden = jsonObj.getString("orden");
        this.idSocio = jsonObj.getString("idSocio");
        this.puntuacion = jsonObj.getString("puntuacion");
        this.valor = jsonObj.getString("valor");
        this.idPrueba = jsonObj.getString("idPrueba");
        this.prueba = jsonObj.getString("prueba");
        this.unidad = jsonObj.getString("unidad");
        this.ejerURL = jsonObj.getString("ejerURL");
    }

    public String getOrden() {
        return orden;
    }

    public void setOrden(String orden) {
        this.orden = orden;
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

    public String getValor() {
        return valor;
    }

    public void setValor(String valor) {
        this.valor = valor;
    }

    public String getIdPrueba() {
        return idPrueba;
    }

    public void setIdPrueba(String idPrueba) {
        this.idPrueba = idPrueba;
    }

    public String getPrueba() {
        return prueba;
    }

    public void setPrueba(String prueba) {
        this.prueba = prueba;
    }

    public String getUnidad() {
        return unidad;
    }

    public void setUnidad(String unidad) {
        this.unidad = unidad;
    }

    public String getEjerURL() {
        return ejerURL;
    }

    public void setEjerURL(String ejerURL) {
        this.ejerURL = ejerURL;
    }
}
