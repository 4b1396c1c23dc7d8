/*
 * Holds titulo, fecha and descripcion as plain strings, set in the constructor and read through
 * getters; fecha stays text and is never parsed.
 */
package com.Zaltalin.TgApp.V2.Chat_V3.last_push_notifications.interactor.model;

public class ListaNotificaciones {

    private String titulo;
    private String fecha;
    private String descripcion;

    public ListaNotificaciones(String titulo, String fecha, String descripcion) {
        this.titulo = titulo;
        this.fecha = fecha;
        this.descripcion = descripcion;
    }

    public String getTitulo() {
        return titulo;
    }

    public String getFecha() {
        return fecha;
    }

    public String getDescripcion() {
        return descripcion;
    }
}
