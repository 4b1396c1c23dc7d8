/*
 * Holds the member account received as JSON, read field by field in the constructor; sexo and cp
 * are stored but have no getters.
 */
package com.Zaltalin.TgApp.Custom.CrearCuenta_WebService;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Socio creado por el servicio crearCuentaCampos.
 */
public class Socio_WS {
    private int id;
    private String nombre;
    private int sexo;
    private String email;
    private String cp;
    private String token;

    /**
     * Uses the strict getInt and getString, so a missing key or a wrongly typed value throws
     * JSONException and no object is built; all six keys must be present.
     */
    public Socio_WS(JSONObject jsonObj) throws JSONException {
        this.id = jsonObj.getInt("id");
        this.nombre = jsonObj.getString("nombre");
        this.sexo = jsonObj.getInt("sexo");
        this.email = jsonObj.getString("email");
        this.cp = jsonObj.getString("cp");
        this.token = jsonObj.getString("token");
    }

    public int getId() {
        return id;
    }

    public String getNombre() {
        return nombre;
    }

    public String getEmail() {
        return email;
    }

    public String getToken() {
        return token;
    }
}
