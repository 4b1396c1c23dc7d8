package com.Zaltalin.TgApp.Custom.CrearCuenta_WebService;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Socio creado por el servicio crearCuentaCampos.
 */
public class Socio_WS {
    private int id;
    private String nombre;
    private String email;
    private String token;

    public Socio_WS(JSONObject jsonObj) throws JSONException {
        this.id = jsonObj.getInt("id");
        this.nombre = jsonObj.getString("nombre");
        this.email = jsonObj.getString("email");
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
