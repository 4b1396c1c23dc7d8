/*
 * Serializable pair of strings, etiqueta and posicion, set by the constructor and changed by
 * setters. posicion is kept as text rather than a number, so callers must parse it themselves.
 */
package com.Zaltalin.TgApp.Salud.TestCooper;

import java.io.Serializable;

public class Model_ArrayEjeXYTablas implements Serializable {

    private String etiqueta;
    private String posicion;

    public Model_ArrayEjeXYTablas(String etiqueta, String posicion) {
        this.etiqueta = etiqueta;
        this.posicion = posicion;
    }

    public String getEtiqueta() {
        return etiqueta;
    }

    public void setEtiqueta(String etiqueta) {
        this.etiqueta = etiqueta;
    }

    public String getPosicion() {
        return posicion;
    }

    public void setPosicion(String posicion) {
        this.posicion = posicion;
    }
}
