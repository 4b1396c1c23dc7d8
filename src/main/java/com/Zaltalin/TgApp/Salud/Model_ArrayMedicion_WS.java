/*
 * Holds one body measurement: a perimeter value and the muscle group id and name it belongs to,
 * all kept as strings. Being Serializable, it can be sent as an extra.
 */
package com.Zaltalin.TgApp.Salud;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class Model_ArrayMedicion_WS implements Serializable {

    private String perimetro;
    private String grupoMuscular;
    private String idGrupoMuscular;

    /**
     * Argument order is value, group name, group id. The first parameter, valDistancia, is stored
     * in perimetro.
     */
    public Model_ArrayMedicion_WS(String valDistancia, String valGrupoMuscular, String valIdGrupoMuscular) {
        this.perimetro=valDistancia;
        this.grupoMuscular=valGrupoMuscular;
        this.idGrupoMuscular=valIdGrupoMuscular;

    }

    /**
     * Reads perimetro, grupoMuscular and idGrupoMuscular with getString. Any missing key throws
     * JSONException before the object is returned, and numeric JSON values arrive in their string
     * form.
     */
    public Model_ArrayMedicion_WS(JSONObject jsonObj) throws JSONException {
        super();
        this.perimetro=jsonObj.getString("perimetro");
        this.grupoMuscular=jsonObj.getString("grupoMuscular");
        this.idGrupoMuscular=jsonObj.getString("idGrupoMuscular");
    }

    public String getPerimetro() {
        return perimetro;
    }

    public void setPerimetro(String perimetro) {
        this.perimetro = perimetro;
    }


    public String getGrupoMuscular() {
        return grupoMuscular;
    }

    public void setGrupoMuscular(String grupoMuscular) {
        this.grupoMuscular = grupoMuscular;
    }

    public String getIdGrupoMuscular() {
        return idGrupoMuscular;
    }

    public void setIdGrupoMuscular(String idGrupoMuscular) {
        this.idGrupoMuscular = idGrupoMuscular;
    }
}
