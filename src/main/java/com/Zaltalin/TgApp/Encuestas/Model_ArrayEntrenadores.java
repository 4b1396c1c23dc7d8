/*
 * Plain holder for one entry with nombre, id, fotoURL and encuesta, all strings, set through the
 * constructor and changeable through setters.
 */
package com.Zaltalin.TgApp.Encuestas;

public class Model_ArrayEntrenadores {

    private String nombre;
    private String id;
    private String fotoURL;
    private String encuesta;

    /**
     * Assigns the arguments as given; no field is checked, so a null passes straight through to
     * its getter.
     */
    public Model_ArrayEntrenadores(String nombre, String id, String fotoURL, String encuesta) {
        this.nombre = nombre;
        this.id = id;
        this.fotoURL = fotoURL;
        this.encuesta = encuesta;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFotoURL() {
        return fotoURL;
    }

    public void setFotoURL(String fotoURL) {
        this.fotoURL = fotoURL;
    }

    public String getEncuesta() {
        return encuesta;
    }

    public void setEncuesta(String encuesta) {
        this.encuesta = encuesta;
    }
}
