/*
 * Holds the data for one child entry: a question, a description and up to four status slots. Each
 * slot is an Android Drawable image, a label and a value, and the slots are a plain one
 * (imgEstado, estado, valEstado) plus green, orange and red ones. The overloaded constructors fill
 * different subsets of the slots. Any field a constructor leaves out stays null until its setter
 * is called, so readers must expect null from the getters of slots that the chosen constructor did
 * not fill.
 */
package com.Zaltalin.TgApp.Model;

import android.graphics.drawable.Drawable;

public class ChildItem {
    private String pregunta;
    private String descripcion;
    private Drawable imgEstadoVerde;
    private String estadoVerde;
    private String valEstadoVerde;
    private Drawable imgEstadoRojo;
    private String estadoRojo;
    private String valEstadoRojo;
    private Drawable imgEstado;
    private String estado;
    private String valEstado;
    private Drawable imgEstadoNaranja;
    private String estadoNaranja;
    private String valEstadoNaranja;

    /**
     * Leaves every field null; the needed slots must then be filled through the setters.
     */
    public ChildItem(){

    }


    /**
     * Fills only the question and the description; all four status slots stay null.
     */
    public ChildItem(String pregunta, String descripcion ) {
        this.pregunta = pregunta;
        this.descripcion = descripcion;
    }

    /**
     * Fills the question, the description and the green and red slots, each given as image, label,
     * value; the plain and orange slots stay null.
     */
    public ChildItem(String pregunta, String descripcion, Drawable imgEstadoVerde, String estadoVerde,
                     String valEstadoVerde, Drawable imgEstadoRojo, String estadoRojo,
                     String valEstadoRojo) {
        this.pregunta = pregunta;
        this.descripcion = descripcion;
        this.imgEstadoVerde = imgEstadoVerde;
        this.estadoVerde = estadoVerde;
        this.valEstadoVerde = valEstadoVerde;
        this.imgEstadoRojo = imgEstadoRojo;
        this.estadoRojo = estadoRojo;
        this.valEstadoRojo = valEstadoRojo;
    }
    /**
     * Fills the question, the description and the plain, green and orange slots in that argument
     * order, each given as image, label, value; the red slot stays null.
     */
    public ChildItem(String pregunta, String descripcion, Drawable imgEstado, String estado, String valEstado,
                     Drawable imgEstadoVerde, String estadoVerde, String valEstadoVerde,
                     Drawable imgEstadoNaranja, String estadoNaranja, String valEstadoNaranja) {
        this.pregunta = pregunta;
        this.descripcion = descripcion;
        this.imgEstado = imgEstado;
        this.estado = estado;
        this.valEstado = valEstado;
        this.imgEstadoVerde = imgEstadoVerde;
        this.estadoVerde = estadoVerde;
        this.valEstadoVerde = valEstadoVerde;
        this.imgEstadoNaranja = imgEstadoNaranja;
        this.estadoNaranja = estadoNaranja;
        this.valEstadoNaranja = valEstadoNaranja;
    }

    /**
     * Fills every field; after the question and description, the arguments come in slot order
     * plain, green, orange, red, each given as image, label, value.
     */
    public ChildItem(String pregunta, String descripcion, Drawable imgEstado, String estado, String valEstado, Drawable imgEstadoVerde,
                     String estadoVerde, String valEstadoVerde, Drawable imgEstadoNaranja, String estadoNaranja,
                     String valEstadoNaranja, Drawable imgEstadoRojo, String estadoRojo, String valEstadoRojo) {
        this.pregunta = pregunta;
        this.descripcion = descripcion;
        this.imgEstado = imgEstado;
        this.estado = estado;
        this.valEstado = valEstado;
        this.imgEstadoVerde = imgEstadoVerde;
        this.estadoVerde = estadoVerde;
        this.valEstadoVerde = valEstadoVerde;
        this.imgEstadoNaranja = imgEstadoNaranja;
        this.estadoNaranja = estadoNaranja;
        this.valEstadoNaranja = valEstadoNaranja;
        this.imgEstadoRojo = imgEstadoRojo;
        this.estadoRojo = estadoRojo;
        this.valEstadoRojo = valEstadoRojo;
    }

    public String getPregunta() {
        return pregunta;
    }

    public void setPregunta(String pregunta) {
        this.pregunta = pregunta;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    public Drawable getImgEstado() {
        return imgEstado;
    }

    /**
     * Writes imgEstado, the field that getImgEstado reads; no setter is named setImgEstado.
     */
    public void setImgEstadoAzul(Drawable imgEstado) {
        this.imgEstado = imgEstado;
    }

    public Drawable getImgEstadoVerde() {
        return imgEstadoVerde;
    }

    public void setImgEstadoVerde(Drawable imgEstadoVerde) {
        this.imgEstadoVerde = imgEstadoVerde;
    }

    public Drawable getImgEstadoNaranja() {
        return imgEstadoNaranja;
    }

    public void setImgEstadoNaranja(Drawable imgEstadoNaranja) {
        this.imgEstadoNaranja = imgEstadoNaranja;
    }

    public Drawable getImgEstadoRojo() {
        return imgEstadoRojo;
    }

    public void setImgEstadoRojo(Drawable imgEstadoRojo) {
        this.imgEstadoRojo = imgEstadoRojo;
    }

    public String getEstado() {
        return estado;
    }

    /**
     * Writes estado, the field that getEstado returns; no setter is named setEstado.
     */
    public void setEstadoAzul(String estado) {
        this.estado = estado;
    }

    public String getEstadoVerde() {
        return estadoVerde;
    }

    public void setEstadoVerde(String estadoVerde) {
        this.estadoVerde = estadoVerde;
    }

    public String getEstadoNaranja() {
        return estadoNaranja;
    }

    public void setEstadoNaranja(String estadoNaranja) {
        this.estadoNaranja = estadoNaranja;
    }

    public String getEstadoRojo() {
        return estadoRojo;
    }

    public void setEstadoRojo(String estadoRojo) {
        this.estadoRojo = estadoRojo;
    }

    public String getValEstado() {
        return valEstado;
    }

    public void setValEstado(String valEstado) {
        this.valEstado = valEstado;
    }

    public String getValEstadoVerde() {
        return valEstadoVerde;
    }

    public void setValEstadoVerde(String valEstadoVerde) {
        this.valEstadoVerde = valEstadoVerde;
    }

    public String getValEstadoNaranja() {
        return valEstadoNaranja;
    }

    public void setValEstadoNaranja(String valEstadoNaranja) {
        this.valEstadoNaranja = valEstadoNaranja;
    }

    public String getValEstadoRojo() {
        return valEstadoRojo;
    }

    public void setValEstadoRojo(String valEstadoRojo) {
        this.valEstadoRojo = valEstadoRojo;
    }
}
