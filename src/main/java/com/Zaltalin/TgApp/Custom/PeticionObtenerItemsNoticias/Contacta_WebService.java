package com.Zaltalin.TgApp.Custom.PeticionObtenerItemsNoticias;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Datos de contacto del centro (seccion "contacta" de GetItemsNoticias).
 */
public class Contacta_WebService implements Serializable {
    public int id;
    public String nombre;
    public String direccion;
    public String telefono;
    public String email;
    public String web;
    public String horario;

    public Contacta_WebService() {
    }

    public Contacta_WebService(JSONObject jsonObj) throws JSONException {
        this.id = jsonObj.getInt("id");
        this.nombre = jsonObj.getString("nombre");
        this.direccion = jsonObj.getString("direccion");
        this.telefono = jsonObj.getString("telefono");
        this.email = jsonObj.getString("email");
        this.web = jsonObj.getString("web");
        this.horario = jsonObj.getString("horario");
    }

    public String getNombre() {
        return nombre;
    }

    public String getDireccion() {
        return direccion;
    }

    public String getTelefono() {
        return telefono;
    }

    public String getEmail() {
        return email;
    }

    public String getWeb() {
        return web;
    }

    public String getHorario() {
        return horario;
    }
}
