/*
 * Keeps one message list row as six strings passed to the constructor, with a getter and setter
 * pair for each. No value is parsed, so fecha and leido stay in whatever text form the caller
 * supplies.
 */
package com.Zaltalin.TgApp.Evo.AppNativa.Email;

public class Model_ListMensajesEntradaSalida {

    /**
     * leido is a string, not a boolean, so any test of it depends on the exact text the caller
     * stored.
     */
    private String idMensaje, mensaje, nombre, fecha, leido, body;

    /**
     * Every parameter is a String, so swapping two arguments still compiles but silently mixes up
     * the fields.
     */
    public Model_ListMensajesEntradaSalida(String idMensaje, String mensaje, String nombre, String fecha, String leido, String body) {
        this.idMensaje = idMensaje;
        this.mensaje = mensaje;
        this.nombre = nombre;
        this.fecha = fecha;
        this.leido = leido;
        this.body = body;
    }

    public String getIdMensaje() {
        return idMensaje;
    }

    public void setIdMensaje(String idMensaje) {
        this.idMensaje = idMensaje;
    }

    public String getMensaje() {
        return mensaje;
    }

    public void setMensaje(String mensaje) {
        this.mensaje = mensaje;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public String getFecha() {
        return fecha;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }

    public String getLeido() {
        return leido;
    }

    public void setLeido(String leido) {
        this.leido = leido;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

}   //FIN Model_ListMensajesEntradaSalida
