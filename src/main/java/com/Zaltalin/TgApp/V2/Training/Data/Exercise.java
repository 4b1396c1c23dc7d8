/*
 * Holds one exercise's data, built either from plain values or from two JSON objects. The JSON
 * constructor takes id, nombre, descripcion, ejerIMGURL and ejerVideoURL from the first object. It
 * takes dificultad, idDificultad and the four string arrays from the second, so callers must pass
 * the objects in that order. The getters and setters hand out and store the arrays themselves, not
 * copies.
 */
package com.Zaltalin.TgApp.V2.Training.Data;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Exercise {

    private int id;
    private String nombre;
    private String descripcion;
    private String ejerIMGURL;
    private String ejerVideoURL;
    /**
     * masInfo is typed Object and is set only through the full constructor or its setter.
     */
    private Object masInfo;
    private String[] maquina;
    private String[] idMaquina;
    private String dificultad;
    private int idDificultad;
    private String[] ubicacion;
    private String[] rutaMaquina;

    /**
     * Leaves every field at its default: 0 for ints and null for strings and arrays.
     */
    public Exercise() {
    }

    /**
     * Stores each argument as given. The arrays are kept by reference, so later changes the caller
     * makes to them show in this object.
     */
    public Exercise(int id, String nombre, String descripcion, String ejerIMGURL, String ejerVideoURL, Object masInfo, String[] maquina, String[] idMaquina, String dificultad, int idDificultad, String[] ubicacion, String[] rutaMaquina) {
        this.id = id;
        this.nombre = nombre;
        this.descripcion = descripcion;
        this.ejerIMGURL = ejerIMGURL;
        this.ejerVideoURL = ejerVideoURL;
        this.masInfo = masInfo;
        this.maquina = maquina;
        this.idMaquina = idMaquina;
        this.dificultad = dificultad;
        this.idDificultad = idDificultad;
        this.ubicacion = ubicacion;
        this.rutaMaquina = rutaMaquina;
    }


    /**
     * A parse error is printed and thrown on to the caller, so a missing key or a value of the
     * wrong type never yields a partly filled object. For example, a missing "maquina" array
     * throws a JSONException.
     */
    public Exercise(JSONObject jsonObj, JSONObject json) throws JSONException {
        try {
            id = jsonObj.getInt("id");
            nombre = jsonObj.getString("nombre");
            descripcion = jsonObj.getString("descripcion");
            ejerIMGURL = jsonObj.getString("ejerIMGURL");
            // dificultad and idDificultad come from the second object, json, not from jsonObj.
            dificultad = json.getString("dificultad");
            idDificultad = json.getInt("idDificultad");
            // The video URL is read after the difficulty fields.
            ejerVideoURL = jsonObj.getString("ejerVideoURL");

            // Each JSON array is copied into a String[] of the same length, so an empty array
            // gives a zero-length array rather than null.
            JSONArray jsonArrayMaquina = json.getJSONArray("maquina");
            this.maquina = new String[jsonArrayMaquina.length()];
            for (int i = 0; i < jsonArrayMaquina.length(); i++) {
                maquina[i] = jsonArrayMaquina.getString(i);
            }

            JSONArray jsonArrayidMaquina = json.getJSONArray("idMaquina");
            this.idMaquina = new String[jsonArrayidMaquina.length()];
            for (int i = 0; i < jsonArrayidMaquina.length(); i++) {
                // Each idMaquina element is read with getString, so it is stored as text, not as
                // an int.
                idMaquina[i] = jsonArrayidMaquina.getString(i);
            }

            JSONArray jsonArrayUbicacion = json.getJSONArray("ubicacion");
            this.ubicacion = new String[jsonArrayUbicacion.length()];
            for (int i = 0; i < jsonArrayUbicacion.length(); i++) {

                ubicacion[i] = jsonArrayUbicacion.getString(i);
            }

            JSONArray jsonArrayRutaMaquina = json.getJSONArray("rutaMaquina");
            this.rutaMaquina = new String[jsonArrayRutaMaquina.length()];
            for (int i = 0; i < jsonArrayRutaMaquina.length(); i++) {

                rutaMaquina[i] = jsonArrayRutaMaquina.getString(i);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Rethrowing e keeps the constructor's throws clause to JSONException, because the try
            // block throws no other checked exception.
            throw e;
        }
    }


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    public String getEjerIMGURL() {
        return ejerIMGURL;
    }

    public void setEjerIMGURL(String ejerIMGURL) {
        this.ejerIMGURL = ejerIMGURL;
    }

    public String getEjerVideoURL() {
        return ejerVideoURL;
    }

    public void setEjerVideoURL(String ejerVideoURL) {
        this.ejerVideoURL = ejerVideoURL;
    }

    public Object getMasInfo() {
        return masInfo;
    }

    public void setMasInfo(Object masInfo) {
        this.masInfo = masInfo;
    }


    /**
     * Returns the array itself, so writing to its elements changes this exercise; the other array
     * getters behave the same way.
     */
    public String[] getMaquina() {
        return maquina;
    }

    public void setMaquina(String[] maquina) {
        this.maquina = maquina;
    }

    public String[] getIdMaquina() {
        return idMaquina;
    }

    public void setIdMaquina(String[] idMaquina) {
        this.idMaquina = idMaquina;
    }

    public String getDificultad() {
        return dificultad;
    }

    public void setDificultad(String dificultad) {
        this.dificultad = dificultad;
    }

    public int getIdDificultad() {
        return idDificultad;
    }

    public void setIdDificultad(int idDificultad) {
        this.idDificultad = idDificultad;
    }

    public String[] getUbicacion() {
        return ubicacion;
    }

    public void setUbicacion(String[] ubicacion) {
        this.ubicacion = ubicacion;
    }

    public String[] getRutaMaquina() {
        return rutaMaquina;
    }

    public void setRutaMaquina(String[] rutaMaquina) {
        this.rutaMaquina = rutaMaquina;
    }
}
