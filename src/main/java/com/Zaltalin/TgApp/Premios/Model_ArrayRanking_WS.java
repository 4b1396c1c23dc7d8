/*
 * Holds one ranking entry as nineteen String fields, filled either from a JSONObject whose keys
 * equal the field names or through a positional constructor. The positional constructor takes the
 * same nineteen values in the same order the JSON constructor reads them. The getters and setters
 * copy references with no checks, and isSecction is constant false for the Item interface. Because
 * every field is a String, default Java serialization covers the whole object.
 */
package com.Zaltalin.TgApp.Premios;

import com.Zaltalin.TgApp.V2.Common.Data.Item;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class Model_ArrayRanking_WS implements Serializable, Item {
    private String rutaFoto;

    private String id;
    private String inscritos;
    private String titulo;
    private String descripcion;
    private String idRanking;
    private String inscrito;
    private String logroConseguido, nSociosPremiados;

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    /**
     * color is declared after its accessors above, which Java allows. The JSON constructor reads
     * codigo, equipo and color from keys of the same names.
     */
    private String codigo, equipo, color;

    public String getEquipo() {
        return equipo;
    }

    public void setEquipo(String equipo) {
        this.equipo = equipo;
    }

    public String getPuedeSuscribir() {
        return puedeSuscribir;
    }

    public void setPuedeSuscribir(String puedeSuscribir) {
        this.puedeSuscribir = puedeSuscribir;
    }

    /**
     * Declared after its getter and setter; field position has no effect on how they resolve.
     */
    private String puedeSuscribir;

    public String getCodigo() {
        return codigo;
    }

    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }

    public String getRutaFoto() {
        return rutaFoto;
    }

    public void setRutaFoto(String rutaFoto) {
        this.rutaFoto = rutaFoto;
    }


    public String getnSociosPremiados() {
        return nSociosPremiados;
    }

    public void setnSociosPremiados(String nSociosPremiados) {
        this.nSociosPremiados = nSociosPremiados;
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

    private String mI, yI, mF, yF, dI, dF;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getInscritos() {
        return inscritos;
    }

    public void setInscritos(String inscritos) {
        this.inscritos = inscritos;
    }

    public String getTitulo() {
        return titulo;
    }

    public void setTitulo(String titulo) {
        this.titulo = titulo;
    }

    public String getIdRanking() {
        return idRanking;
    }

    public void setIdRanking(String idRanking) {
        this.idRanking = idRanking;
    }

    public String getInscrito() {
        return inscrito;
    }

    public void setInscrito(String inscrito) {
        this.inscrito = inscrito;
    }

    public String getmI() {
        return mI;
    }

    public void setmI(String mI) {
        this.mI = mI;
    }

    public String getyI() {
        return yI;
    }

    public void setyI(String yI) {
        this.yI = yI;
    }

    public String getmF() {
        return mF;
    }

    public void setmF(String mF) {
        this.mF = mF;
    }

    public String getyF() {
        return yF;
    }

    public void setyF(String yF) {
        this.yF = yF;
    }

    public String getdI() {
        return dI;
    }

    public void setdI(String dI) {
        this.dI = dI;
    }

    public String getdF() {
        return dF;
    }

    public void setdF(String dF) {
        this.dF = dF;
    }


    /**
     * Reads nineteen keys with getString, and the first absent key throws JSONException, so no
     * instance is produced from an incomplete object. Keys are case-sensitive and must match the
     * field names exactly.
     */
    public Model_ArrayRanking_WS(JSONObject jsonObj) throws JSONException {
        this.id=jsonObj.getString("id");
        this.inscritos=jsonObj.getString("inscritos");
        this.titulo=jsonObj.getString("titulo");
        this.idRanking=jsonObj.getString("idRanking");
        this.inscrito=jsonObj.getString("inscrito");
        this.descripcion=jsonObj.getString("descripcion");
        this.mI=jsonObj.getString("mI");
        this.yI=jsonObj.getString("yI");
        this.mF=jsonObj.getString("mF");
        this.yF=jsonObj.getString("yF");
        this.dI=jsonObj.getString("dI");
        this.dF=jsonObj.getString("dF");
        this.rutaFoto=jsonObj.getString("rutaFoto");
        this.nSociosPremiados=jsonObj.getString("nSociosPremiados");
        this.logroConseguido=jsonObj.getString("logroConseguido");
        this.codigo=jsonObj.getString("codigo");
        this.equipo=jsonObj.getString("equipo");
        this.color=jsonObj.getString("color");
        this.puedeSuscribir=jsonObj.getString("puedeSuscribir");
    }

    /**
     * Always false for ranking entries. Nothing in the record changes this answer.
     */
    @Override
    public boolean isSecction() {
        return false;
    }

    /**
     * Takes the nineteen values in the JSON constructor's read order, which differs from the field
     * declaration order. All the parameters are Strings, so argument position is the only guard
     * against swapped values, and a mistake compiles silently.
     */
    public Model_ArrayRanking_WS(String id, String inscritos, String titulo, String idRanking, String inscrito, String descripcion, String mI, String yI, String mF, String yF, String dI, String dF, String rutaFoto, String nSociosPremiados, String logroConseguido, String codigo, String equipo, String color, String puedeSuscribir) {
        this.id = id;
        this.inscritos = inscritos;
        this.titulo = titulo;
        this.idRanking = idRanking;
        this.inscrito = inscrito;
        this.descripcion = descripcion;
        this.mI = mI;
        this.yI = yI;
        this.mF = mF;
        this.yF = yF;
        this.dI = dI;
        this.dF = dF;
        this.rutaFoto = rutaFoto;
        this.nSociosPremiados = nSociosPremiados;
        this.logroConseguido = logroConseguido;
        this.codigo = codigo;
        this.equipo = equipo;
        this.color = color ;
        this.puedeSuscribir = puedeSuscribir ;
    }
}
