/*
 * Holds one strength record: weight, repetitions and a muscle group id and name, all as strings.
 * It is built either from four values or from a JSON object. Being Serializable, it can travel as
 * an Intent extra.
 */
package com.Zaltalin.TgApp.Salud;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class Model_ArrayFuerza_WS implements Serializable {

    private String peso;
    private String repeticiones;
    private String idGrupoMuscular;
    private String grupoMuscular;

    public Model_ArrayFuerza_WS(String valPeso, String valRepeticiones, String valIdGrupoMuscular, String valGrupoMuscular) {

        this.peso=valPeso;
        this.repeticiones=valRepeticiones;
        this.idGrupoMuscular=valIdGrupoMuscular;
        this.grupoMuscular=valGrupoMuscular;

    }

    /**
     * Reads the four keys with getString. A missing key throws JSONException before the object is
     * returned, and a numeric JSON value is stored in its string form.
     */
    public Model_ArrayFuerza_WS(JSONObject jsonObj) throws JSONException {
        super();

        this.peso=jsonObj.getString("peso");
        this.repeticiones=jsonObj.getString("repeticiones");
        this.idGrupoMuscular=jsonObj.getString("idGrupoMuscular");
        this.grupoMuscular=jsonObj.getString("grupoMuscular");


    }



    public String getPeso() {
        return peso;
    }
    public void setPeso(String peso) {
        this.peso = peso;
    }

    public String getRepeticiones() {
        return repeticiones;
    }
    public void setRepeticiones(String repeticiones) {
        this.repeticiones = repeticiones;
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


}
