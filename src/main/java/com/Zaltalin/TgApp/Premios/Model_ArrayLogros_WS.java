/*
 * Holds one achievement progress record as eighteen String fields, built either positionally or
 * from a JSONObject whose keys equal the field names exactly. Both constructors assign the same
 * eighteen fields in the same order, so the two routes are interchangeable. After construction,
 * the getters and setters only copy references, with no validation. isSecction is constant false
 * for the Item interface. Every field is a String, so default Java serialization covers the whole
 * object.
 */
package com.Zaltalin.TgApp.Premios;

import com.Zaltalin.TgApp.V2.Common.Data.Item;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class Model_ArrayLogros_WS implements Serializable, Item {
    private String idSocio;
    private String d;
    private String m;
    private String y;
    private String idProgreso;
    private String nombreSocio;
    private String canjeado;
    private String codigo;
    /**
     * Kept as text like the rest of the fields. Nothing here parses it or checks its range, so any
     * numeric use needs conversion and error handling by the caller.
     */
    private String porcentaje;
    private String titulo;
    private String fechaFinalizado;
    private String conPremio;
    private String idPremioPlantilla;
    private String subTipo;
    private String cuenta;
    private String logroConseguido;
    private String descripcion;

    /**
     * These accessors sit above the declaration of rutaFoto further down. Java permits this, and
     * behaviour is unaffected.
     */
    public String getRutaFoto() {
        return rutaFoto;
    }

    public void setRutaFoto(String rutaFoto) {
        this.rutaFoto = rutaFoto;
    }

    private String rutaFoto;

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


    public String getIdSocio() {
        return idSocio;
    }

    public void setIdSocio(String idSocio) {
        this.idSocio = idSocio;
    }

    public String getD() {
        return d;
    }

    public void setD(String d) {
        this.d = d;
    }

    public String getM() {
        return m;
    }

    public void setM(String m) {
        this.m = m;
    }

    public String getY() {
        return y;
    }

    public void setY(String y) {
        this.y = y;
    }

    public String getIdProgreso() {
        return idProgreso;
    }

    public void setIdProgreso(String idProgreso) {
        this.idProgreso = idProgreso;
    }

    public String getNombreSocio() {
        return nombreSocio;
    }

    public void setNombreSocio(String nombreSocio) {
        this.nombreSocio = nombreSocio;
    }

    public String getCanjeado() {
        return canjeado;
    }

    public void setCanjeado(String canjeado) {
        this.canjeado = canjeado;
    }

    public String getCodigo() {
        return codigo;
    }

    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }

    public String getPorcentaje() {
        return porcentaje;
    }

    public void setPorcentaje(String porcentaje) {
        this.porcentaje = porcentaje;
    }

    public String getTitulo() {
        return titulo;
    }

    public void setTitulo(String titulo) {
        this.titulo = titulo;
    }

    public String getFechaFinalizado() {
        return fechaFinalizado;
    }

    public void setFechaFinalizado(String fechaFinalizado) {
        this.fechaFinalizado = fechaFinalizado;
    }

    public String getConPremio() {
        return conPremio;
    }

    public void setConPremio(String conPremio) {
        this.conPremio = conPremio;
    }

    public String getIdPremioPlantilla() {
        return idPremioPlantilla;
    }

    public void setIdPremioPlantilla(String idPremioPlantilla) {
        this.idPremioPlantilla = idPremioPlantilla;
    }

    public String getSubTipo() {
        return subTipo;
    }

    public void setSubTipo(String subTipo) {
        this.subTipo = subTipo;
    }

    public String getCuenta() {
        return cuenta;
    }

    public void setCuenta(String cuenta) {
        this.cuenta = cuenta;
    }

    /**
     * Returns false for every record, regardless of what any field holds.
     */
    @Override
    public boolean isSecction() {
        return false;
    }

    /**
     * Takes eighteen positional Strings, with rutaFoto placed before logroConseguido and
     * descripcion, unlike the field declarations but matching the JSON constructor's read order.
     * Every parameter has the same type, so a misordered argument compiles and is stored in the
     * wrong field.
     */
    public Model_ArrayLogros_WS(String idSocio, String d, String m, String y, String idProgreso, String nombreSocio, String canjeado, String codigo, String porcentaje, String titulo, String fechaFinalizado, String conPremio, String idPremioPlantilla, String subTipo, String cuenta, String rutaFoto,  String logroConseguido, String descripcion) {
        this.idSocio = idSocio;
        this.d = d;
        this.m = m;
        this.y = y;
        this.idProgreso = idProgreso;
        this.nombreSocio = nombreSocio;
        this.canjeado = canjeado;
        this.codigo = codigo;
        this.porcentaje = porcentaje;
        this.titulo = titulo;
        this.fechaFinalizado = fechaFinalizado;
        this.conPremio = conPremio;
        this.idPremioPlantilla = idPremioPlantilla;
        this.subTipo = subTipo;
        this.cuenta = cuenta;
        this.rutaFoto = rutaFoto;
        this.logroConseguido = logroConseguido;
        this.descripcion = descripcion ;
    }

    /**
     * Each getString call throws JSONException when its key is missing, ending construction at
     * that point with no instance returned. The keys are the exact, case-sensitive field names, so
     * a renamed key in the input breaks parsing of the whole record, not just that one field.
     */
    public Model_ArrayLogros_WS(JSONObject jsonObj) throws JSONException {
        this.idSocio=jsonObj.getString("idSocio");
        this.d=jsonObj.getString("d");
        this.m=jsonObj.getString("m");
        this.y=jsonObj.getString("y");
        this.idProgreso=jsonObj.getString("idProgreso");
        this.nombreSocio=jsonObj.getString("nombreSocio");
        this.canjeado=jsonObj.getString("canjeado");
        this.codigo=jsonObj.getString("codigo");
        this.porcentaje=jsonObj.getString("porcentaje");
        this.titulo=jsonObj.getString("titulo");
        this.fechaFinalizado=jsonObj.getString("fechaFinalizado");
        this.conPremio=jsonObj.getString("conPremio");
        this.idPremioPlantilla=jsonObj.getString("idPremioPlantilla");
        this.subTipo=jsonObj.getString("subTipo");
        this.cuenta=jsonObj.getString("cuenta");
        this.rutaFoto=jsonObj.getString("rutaFoto");
        this.logroConseguido=jsonObj.getString("logroConseguido");
        this.descripcion=jsonObj.getString("descripcion");
    }
}
