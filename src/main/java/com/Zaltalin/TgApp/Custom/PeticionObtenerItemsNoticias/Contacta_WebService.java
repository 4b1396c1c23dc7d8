/*
 * Carries one contact record of a centre, built either from a JSONObject or by Gson filling its
 * public fields; implementing Serializable lets instances go through Java serialization.
 */
package com.Zaltalin.TgApp.Custom.PeticionObtenerItemsNoticias;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class Contacta_WebService implements Serializable {
    public int Id;
    public int IdCentro;
    public String Nombre;
    public String Direccion;
    public String Telefono;
    public String Email;
    public String Web;
    public String Horario;
    public String Latitud;
    public String Longitud;

    /**
     * optInt and optString do not throw on a missing key: an absent number becomes 0 and an absent
     * string becomes empty, so a partial record still yields an object.
     */
    public Contacta_WebService(JSONObject jsonObj) throws JSONException {
        Id = jsonObj.optInt("Id");
        IdCentro = jsonObj.optInt("IdCentro");
        Nombre = jsonObj.optString("Nombre");
        Direccion = jsonObj.optString("Direccion");
        Telefono = jsonObj.optString("Telefono");
        Email = jsonObj.optString("Email");
        Web = jsonObj.optString("Web");
        Horario = jsonObj.optString("Horario");
        Latitud = jsonObj.optString("Latitud");
        Longitud = jsonObj.optString("Longitud");
    }
}
