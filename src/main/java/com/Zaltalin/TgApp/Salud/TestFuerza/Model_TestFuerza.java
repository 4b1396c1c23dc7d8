/*
 * Holds one strength-test record as strings, either passed in directly or read from a JSON object.
 * Its tablaRepeticion field holds a JSON array as text, which the table fragments parse into rows
 * with progreso, pesoRM, repeticion and pesoRepeticion keys. Because it implements Serializable,
 * it can travel inside an intent or bundle.
 */
package com.Zaltalin.TgApp.Salud.TestFuerza;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class Model_TestFuerza implements Serializable {

    private String peso;
    private String tablaRepeticion;
    private String idGrupoMuscular;
    private String grupoMuscular;
    private String repeticiones;

    public Model_TestFuerza(String peso, String tablaRepeticion, String idGrupoMuscular, String grupoMuscular, String repeticiones) {
        this.peso = peso;
        this.tablaRepeticion = tablaRepeticion;
        this.idGrupoMuscular = idGrupoMuscular;
        this.grupoMuscular = grupoMuscular;
        this.repeticiones = repeticiones;
    }

    /**
     * Every key is required: getString throws JSONException when one is missing, so no half-filled
     * object is returned. Numeric JSON values are turned into their text form.
     */
    public Model_TestFuerza(JSONObject jsonObj) throws JSONException {
        this.peso = jsonObj.getString("peso");
        // Stored as raw text. It is parsed only later, in the table fragments, so malformed
        // content fails there rather than here.
        this.tablaRepeticion = jsonObj.getString("tablaRepeticion");
        this.idGrupoMuscular = jsonObj.getString("idGrupoMuscular");
        this.grupoMuscular = jsonObj.getString("grupoMuscular");
        this.repeticiones = jsonObj.getString("repeticiones");

    }

    public String getPeso() {
        return peso;
    }

    public void setPeso(String peso) {
        this.peso = peso;
    }

    public String getTablaRepeticion() {
        return tablaRepeticion;
    }

    public void setTablaRepeticion(String tablaRepeticion) {
        this.tablaRepeticion = tablaRepeticion;
    }

    public String getIdGrupoMuscular() {
        return idGrupoMuscular;
    }

    public void setIdGrupoMuscular(String idGrupoMuscular) {
        this.idGrupoMuscular = idGrupoMuscular;
    }

    public String getGrupoMuscular() {
        return grupoMuscular;
    }

    public void setGrupoMuscular(String grupoMuscular) {
        this.grupoMuscular = grupoMuscular;
    }

    public String getRepeticiones() {
        return repeticiones;
    }

    public void setRepeticiones(String repeticiones) {
        this.repeticiones = repeticiones;
    }
}
