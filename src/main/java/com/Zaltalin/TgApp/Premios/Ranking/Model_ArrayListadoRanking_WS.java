/*
 * Holds one member row of a ranking list as strings. A row is built either from one element of the
 * service's "listado" array or from explicit values. The JSON constructor reads seven keys and
 * leaves color unset. The ranking screen then copies rows through the explicit constructor to add
 * the ranking's color.
 */
package com.Zaltalin.TgApp.Premios.Ranking;

import org.json.JSONException;
import org.json.JSONObject;

public class Model_ArrayListadoRanking_WS {
    /**
     * Every value is kept as text, including those that may hold numbers, such as valor and
     * indice.
     */
    private String idSocio, unidad, socio, valor, indice, nombreEquipo, color, miEquipo;

    public Model_ArrayListadoRanking_WS(String idSocio, String unidad, String socio,
                                        String valor, String indice, String nombreEquipo,
                                        String color, String miEquipo) {
        this.idSocio = idSocio;
        this.unidad = unidad;
        this.socio = socio;
        this.valor = valor;
        this.indice = indice;
        this.nombreEquipo = nombreEquipo;
        this.color = color;
        this.miEquipo = miEquipo;
    }

    //  Constructor con valores JSON
    public Model_ArrayListadoRanking_WS(JSONObject jsonObj) throws JSONException {
        this.idSocio = jsonObj.getString("idSocio");
        this.unidad = jsonObj.getString("unidad");
        this.socio = jsonObj.getString("socio");
        this.valor = jsonObj.getString("valor");
        this.indice = jsonObj.getString("indice");
        this.nombreEquipo = jsonObj.getString("nombreEquipo");
        this.miEquipo = jsonObj.getString("miEquipo");
    }

    public String getMiEquipo() {
        return miEquipo;
    }

    public void setMiEquipo(String miEquipo) {
        this.miEquipo = miEquipo;
    }

    /**
     * Set only by the explicit constructor or setColor; rows built from JSON return null here
     * until one of these sets it.
     */
    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getNombreEquipo() {
        return nombreEquipo;
    }

    public void setNombreEquipo(String nombreEquipo) {
        this.nombreEquipo = nombreEquipo;
    }

    public String getIdSocio() {
        return idSocio;
    }

    public void setIdSocio(String idSocio) {
        this.idSocio = idSocio;
    }

    public String getUnidad() {
        return unidad;
    }

    public void setUnidad(String unidad) {
        this.unidad = unidad;
    }

    public String getSocio() {
        return socio;
    }

    public void setSocio(String socio) {
        this.socio = socio;
    }

    public String getValor() {
        return valor;
    }

    public void setValor(String valor) {
        this.valor = valor;
    }

    public String getIndice() {
        return indice;
    }

    public void setIndice(String indice) {
        this.indice = indice;
    }
}
