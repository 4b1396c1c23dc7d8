/*
 * Holds one reward record as a flat, serializable set of text values that list code can handle as
 * an Item. Every field is a String, including ones that look numeric or date-like, so callers must
 * parse and compare values themselves. The 24-argument constructor fills all fields at once. The
 * getters and setters then read or replace single fields with no checks, conversion or defaults.
 * The Item hook always answers false, so this type never reports itself as a section.
 */
package com.Zaltalin.TgApp.Premios;

import com.Zaltalin.TgApp.V2.Common.Data.Item;

import java.io.Serializable;

/**
 * Serializable lets instances pass through Java serialization, which covers every field below
 * because none is marked transient.
 */
public class Model_ArrayRecompensa_WS implements Serializable,Item {
    /**
     * No field gets a value of its own here; each holds exactly what the constructor or its setter
     * received, and nothing rejects null or empty strings.
     */
    private String idSocio;
    private String idPremioPlantilla;
    private String idProgreso;
    private String titulo;
    /**
     * Kept as text like the rest, so a value such as "75" must be converted before any arithmetic,
     * and nothing here checks its range.
     */
    private String porcentaje;
    //tipo
    private String subTipo;
    //Fecha
    private String y;
    private String cuenta;
    private String m;
    private String d;
    //fin Fecha
    private String codigo;
    /**
     * Like every field it is text, so code testing it must compare with equals rather than ==,
     * which compares references.
     */
    private String canjeado;
    private String conPremio;
    private String nombreSocio;
    private String rutaFoto;
    private String logroConseguido;
    private String descripcion;
    private String objetivo;
    private String activado;
    private String fechaInicioLogro;

    private String oro;
    private String plata;
    private String bronce;
    private String fechaFinalizado;



    /**
     * All arguments are positional Strings, so the compiler cannot catch two swapped values. The
     * parameter order matches the field order: the seventh argument lands in y, the eighth in
     * cuenta. Each argument is stored as passed, including null.
     */
    public Model_ArrayRecompensa_WS(String idSocio, String idPremioPlantilla, String idProgreso,
                                    String titulo, String porcentaje, String subTipo,
                                    String y, String cuenta, String m, String d,
                                    String codigo, String canjeado, String conPremio,
                                    String nombreSocio, String rutaFoto,
                                    String logroConseguido, String descripcion, String objetivo,
                                    String activado, String fechaInicioLogro,
                                    String oro, String plata, String bronce, String fechaFinalizado) {
        this.idSocio = idSocio;
        this.idPremioPlantilla = idPremioPlantilla;
        this.idProgreso = idProgreso;
        this.titulo = titulo;
        this.porcentaje = porcentaje;
        this.subTipo = subTipo;
        this.y = y;
        this.cuenta = cuenta;
        this.m = m;
        this.d = d;
        this.codigo = codigo;
        this.canjeado = canjeado;
        this.conPremio = conPremio;
        this.nombreSocio = nombreSocio;
        this.rutaFoto = rutaFoto;
        this.logroConseguido = logroConseguido;
        this.descripcion = descripcion;
        this.objetivo = objetivo;
        this.activado = activado;
        this.fechaInicioLogro = fechaInicioLogro;
        this.oro = oro;
        this.plata = plata;
        this.bronce = bronce;
        this.fechaFinalizado=fechaFinalizado;

    }

    public String getIdSocio() {
        return idSocio;
    }

    /**
     * Setters overwrite the field directly, so an instance shared between lists or screens changes
     * for every holder of that reference.
     */
    public void setIdSocio(String idSocio) {
        this.idSocio = idSocio;
    }

    public String getIdPremioPlantilla() {
        return idPremioPlantilla;
    }

    public void setIdPremioPlantilla(String idPremioPlantilla) {
        this.idPremioPlantilla = idPremioPlantilla;
    }

    public String getIdProgreso() {
        return idProgreso;
    }

    public void setIdProgreso(String idProgreso) {
        this.idProgreso = idProgreso;
    }

    public String getTitulo() {
        return titulo;
    }

    public void setTitulo(String titulo) {
        this.titulo = titulo;
    }

    public String getPorcentaje() {
        return porcentaje;
    }

    public void setPorcentaje(String porcentaje) {
        this.porcentaje = porcentaje;
    }

    public String getSubTipo() {
        return subTipo;
    }

    public void setSubTipo(String subTipo) {
        this.subTipo = subTipo;
    }

    public String getY() {
        return y;
    }

    public void setY(String y) {
        this.y = y;
    }

    public String getCuenta() {
        return cuenta;
    }

    public void setCuenta(String cuenta) {
        this.cuenta = cuenta;
    }

    public String getM() {
        return m;
    }

    public void setM(String m) {
        this.m = m;
    }

    public String getD() {
        return d;
    }

    public void setD(String d) {
        this.d = d;
    }

    public String getCodigo() {
        return codigo;
    }

    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }

    public String getCanjeado() {
        return canjeado;
    }

    public void setCanjeado(String canjeado) {
        this.canjeado = canjeado;
    }

    public String getConPremio() {
        return conPremio;
    }

    public void setConPremio(String conPremio) {
        this.conPremio = conPremio;
    }

    public String getNombreSocio() {
        return nombreSocio;
    }

    public void setNombreSocio(String nombreSocio) {
        this.nombreSocio = nombreSocio;
    }

    public String getRutaFoto() {
        return rutaFoto;
    }

    public void setRutaFoto(String rutaFoto) {
        this.rutaFoto = rutaFoto;
    }

    public String getLogroConseguido() {
        return logroConseguido;
    }

    public void setLogroConseguido(String logroConseguido) {
        this.logroConseguido = logroConseguido;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    public String getObjetivo() {
        return objetivo;
    }

    public void setObjetivo(String objetivo) {
        this.objetivo = objetivo;
    }

    public String getActivado() {
        return activado;
    }

    public void setActivado(String activado) {
        this.activado = activado;
    }

    public String getFechaInicioLogro() {
        return fechaInicioLogro;
    }

    public void setFechaInicioLogro(String fechaInicioLogro) {
        this.fechaInicioLogro = fechaInicioLogro;
    }

    public String getOro() {
        return oro;
    }

    public void setOro(String oro) {
        this.oro = oro;
    }

    public String getPlata() {
        return plata;
    }

    public void setPlata(String plata) {
        this.plata = plata;
    }

    public String getBronce() {
        return bronce;
    }

    public void setBronce(String bronce) {
        this.bronce = bronce;
    }

    public String getFechaFinalizado() {
        return fechaFinalizado;
    }

    public void setFechaFinalizado(String fechaFinalizado) {
        this.fechaFinalizado = fechaFinalizado;
    }

    /**
     * Always false, so any code that branches on isSecction takes its non-section path for this
     * type.
     */
    @Override
    public boolean isSecction() {
        return false;
    }
}
