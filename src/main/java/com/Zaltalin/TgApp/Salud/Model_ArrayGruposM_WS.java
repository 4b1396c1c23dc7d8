/*
 * Pairs a muscle group id with its name, both strings, built directly or from a JSON object with
 * keys idGrupoM and grupoM. Unlike Model_ArrayFuerza_WS and Model_ArrayMedicion_WS, it does not
 * implement Serializable.
 */
package com.Zaltalin.TgApp.Salud;

import org.json.JSONException;
import org.json.JSONObject;

public class Model_ArrayGruposM_WS {

    private String  idGrupoM;
    private String  grupoM;

    public Model_ArrayGruposM_WS(String valIdGrupoM, String valGrupoM) {

        this.idGrupoM=valIdGrupoM;
        this.grupoM=valGrupoM;

    }

    /**
     * A missing key makes getString throw JSONException, so no half-filled object is returned.
     */
    public Model_ArrayGruposM_WS(JSONObject jsonObj) throws JSONException {
        super();

        this.idGrupoM=jsonObj.getString("idGrupoM");
        this.grupoM=jsonObj.getString("grupoM");


    }


    public String getIdGrupoM() {
        return idGrupoM;
    }

    public void setIdGrupoM(String idGrupoM) {
        this.idGrupoM = idGrupoM;
    }

    public String getGrupoM() {
        return grupoM;
    }

    public void setGrupoM(String grupoM) {
        this.grupoM = grupoM;
    }
}
