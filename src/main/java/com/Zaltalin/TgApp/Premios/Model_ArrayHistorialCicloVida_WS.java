/*
 * Holds one history entry as thirteen String fields, set through the positional constructor or the
 * individual setters. The getters return exactly what was stored, with no parsing or checks.
 * isSecction is fixed at false for the Item interface. Every field is a String, so default Java
 * serialization captures the whole object.
 */
package com.Zaltalin.TgApp.Premios;

import com.Zaltalin.TgApp.V2.Common.Data.Item;

import java.io.Serializable;

public class Model_ArrayHistorialCicloVida_WS implements Serializable, Item {
    private String idLogroHistorico;
    private String categoria;
    private String fecha;
    private String codigo;
    private String puntos;
    private String cuenta;
    private String logroConseguido;
    private String descripcion;
    private String rutaFoto;
    private String fY;
    private String fM;
    private String fD;
    private String canjeado;

    /**
     * The parameter order puts descripcion before logroConseguido, the reverse of the field
     * declarations. All thirteen parameters are Strings, so a caller who follows the field list
     * would swap those two values without any compiler error.
     */
    public Model_ArrayHistorialCicloVida_WS(String idLogroHistorico, String categoria, String fecha, String codigo, String puntos, String cuenta, String descripcion, String logroConseguido, String rutaFoto, String fY, String fM, String fD, String canjeado) {
        this.idLogroHistorico = idLogroHistorico;
        this.categoria = categoria;
        this.fecha = fecha;
        this.codigo = codigo;
        this.puntos = puntos;
        this.cuenta = cuenta;
        this.descripcion = descripcion;
        this.logroConseguido = logroConseguido;
        this.rutaFoto = rutaFoto;
        this.fY = fY;
        this.fM = fM;
        this.fD = fD;
        this.canjeado = canjeado;
    }

    /**
     * This accessor and the ones below copy references straight through. Null or empty strings are
     * accepted and handed back as given, so callers must handle them.
     */
    public String getIdLogroHistorico() {
        return idLogroHistorico;
    }

    public void setIdLogroHistorico(String idLogroHistorico) {
        this.idLogroHistorico = idLogroHistorico;
    }

    public String getCategoria() {
        return categoria;
    }

    public void setCategoria(String categoria) {
        this.categoria = categoria;
    }

    public String getFecha() {
        return fecha;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }

    public String getCodigo() {
        return codigo;
    }

    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }

    public String getPuntos() {
        return puntos;
    }

    public void setPuntos(String puntos) {
        this.puntos = puntos;
    }

    public String getCuenta() {
        return cuenta;
    }

    public void setCuenta(String cuenta) {
        this.cuenta = cuenta;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    public String getLogroConseguido() {
        return logroConseguido;
    }

    public void setLogroConseguido(String logroConseguido) {
        this.logroConseguido = logroConseguido;
    }

    public String getRutaFoto() {
        return rutaFoto;
    }

    public void setRutaFoto(String rutaFoto) {
        this.rutaFoto = rutaFoto;
    }

    public String getfY() {
        return fY;
    }

    public void setfY(String fY) {
        this.fY = fY;
    }

    public String getfM() {
        return fM;
    }

    public void setfM(String fM) {
        this.fM = fM;
    }

    public String getfD() {
        return fD;
    }

    public void setfD(String fD) {
        this.fD = fD;
    }

    public String getCanjeado() {
        return canjeado;
    }

    public void setCanjeado(String canjeado) {
        this.canjeado = canjeado;
    }

    /**
     * Always false. No field value or setter alters this answer.
     */
    @Override
    public boolean isSecction() {
        return false;
    }
}
