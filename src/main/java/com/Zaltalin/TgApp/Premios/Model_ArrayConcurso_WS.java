/*
 * Holds one contest record as twenty String fields, filled either through the positional
 * constructor or from a JSONObject whose keys match the field names, except that the photo path
 * comes from key "rutaFoto". No value is parsed or checked, so counts, flags and date parts are
 * stored exactly as received and any conversion is left to the caller. The getters and setters
 * only pass references through. isSecction is constant false for the Item interface. Every field
 * is a String, so default Java serialization covers the whole object.
 */
package com.Zaltalin.TgApp.Premios;

import com.Zaltalin.TgApp.V2.Common.Data.Item;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class Model_ArrayConcurso_WS implements Serializable, Item {
    /**
     * Capitalised unlike every other field. The JSON constructor fills it from the lowercase key
     * "rutaFoto", and setRutaFoto assigns it without "this." because its parameter name differs
     * only in case.
     */
    private String RutaFoto;
    private String logroConseguido, nSociosPremiados;
    private String codigo, equipo;

    public String getEquipo() {
        return equipo;
    }

    public void setEquipo(String equipo) {
        this.equipo = equipo;
    }

    public String getPuedeSuscribir() {
        return puedeSuscribir;
    }

    /**
     * Declared below its getter. Java resolves fields regardless of where they sit in the class,
     * so this placement changes nothing at run time.
     */
    private String puedeSuscribir;

    public String getCodigo() {
        return codigo;
    }

    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }

    public void setPuedeSuscribir(String puedeSuscribir) {
        this.puedeSuscribir = puedeSuscribir;
    }

    public String getRutaFoto() {
        return RutaFoto;
    }


    public void setRutaFoto(String rutaFoto) {
        RutaFoto = rutaFoto;
    }


    public String getLogroConseguido() {
        return logroConseguido;
    }

    public void setLogroConseguido(String logroConseguido) {
        this.logroConseguido = logroConseguido;
    }

    public String getnSociosPremiados() {
        return nSociosPremiados;
    }

    public void setnSociosPremiados(String nSociosPremiados) {
        this.nSociosPremiados = nSociosPremiados;
    }

    private String yI;
    /**
     * None of these values is validated on any path, so null or empty strings passed to the
     * constructor or setters are stored and returned unchanged.
     */
    private String inscritos, idConcurso, id, mI, titulo, mF, mE, inscrito, dI, dF, yF, dE, yE;


    public String getyI() {
        return yI;
    }

    public void setyI(String yI) {
        this.yI = yI;
    }

    public String getInscritos() {
        return inscritos;
    }

    public void setInscritos(String inscritos) {
        this.inscritos = inscritos;
    }

    public String getIdConcurso() {
        return idConcurso;
    }

    public void setIdConcurso(String idConcurso) {
        this.idConcurso = idConcurso;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getmI() {
        return mI;
    }

    public void setmI(String mI) {
        this.mI = mI;
    }

    public String getTitulo() {
        return titulo;
    }

    public void setTitulo(String titulo) {
        this.titulo = titulo;
    }

    public String getmF() {
        return mF;
    }

    public void setmF(String mF) {
        this.mF = mF;
    }

    public String getmE() {
        return mE;
    }

    public void setmE(String mE) {
        this.mE = mE;
    }

    public String getInscrito() {
        return inscrito;
    }

    public void setInscrito(String inscrito) {
        this.inscrito = inscrito;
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

    public String getyF() {
        return yF;
    }

    public void setyF(String yF) {
        this.yF = yF;
    }

    public String getdE() {
        return dE;
    }

    public void setdE(String dE) {
        this.dE = dE;
    }

    public String getyE() {
        return yE;
    }

    public void setyE(String yE) {
        this.yE = yE;
    }

    /**
     * Returns false for every contest record, whatever its field values.
     */
    @Override
    public boolean isSecction() {
        return false;
    }


    /**
     * The twenty String parameters follow the JSON constructor's read order, not the order in
     * which the fields are declared. Because all of them share one type, a swapped argument still
     * compiles and silently lands in the wrong field.
     */
    public Model_ArrayConcurso_WS(String yI, String inscritos, String idConcurso, String id, String mI, String titulo, String mF, String mE, String inscrito, String dI, String dF, String yF, String dE, String yE, String RutaFoto, String logroConseguido, String nSociosPremiados, String puedeSuscribir, String codigo, String equipo) {
        this.yI = yI;
        this.inscritos = inscritos;
        this.idConcurso = idConcurso;
        this.id = id;
        this.mI = mI;
        this.titulo = titulo;
        this.mF = mF;
        this.mE = mE;
        this.inscrito = inscrito;
        this.dI = dI;
        this.dF = dF;
        this.yF = yF;
        this.dE = dE;
        this.yE = yE;
        this.RutaFoto = RutaFoto;
        this.logroConseguido = logroConseguido;
        this.nSociosPremiados = nSociosPremiados;
        this.puedeSuscribir = puedeSuscribir ;
        this.codigo = codigo ;
        this.equipo = equipo ;

    }

    /**
     * Each getString call throws JSONException as soon as its key is absent. A record missing any
     * one of the twenty keys therefore yields no instance, and the fields assigned before the
     * failure are lost with the half-built object.
     */
    public Model_ArrayConcurso_WS(JSONObject jsonObj) throws JSONException {
        yI=jsonObj.getString("yI");
        inscritos=jsonObj.getString("inscritos");
        idConcurso=jsonObj.getString("idConcurso");
        id=jsonObj.getString("id");
        mI=jsonObj.getString("mI");
        titulo=jsonObj.getString("titulo");
        mF=jsonObj.getString("mF");
        mE=jsonObj.getString("mE");
        inscrito=jsonObj.getString("inscrito");
        dI=jsonObj.getString("dI");
        dF=jsonObj.getString("dF");
        yF=jsonObj.getString("yF");
        dE=jsonObj.getString("dE");
        yE=jsonObj.getString("yE");
        // The key is "rutaFoto" while the field is RutaFoto. Renaming either one must keep this
        // mapping, or parsing fails on the missing key.
        RutaFoto=jsonObj.getString("rutaFoto");
        logroConseguido=jsonObj.getString("logroConseguido");
        nSociosPremiados=jsonObj.getString("nSociosPremiados");
        puedeSuscribir=jsonObj.getString("puedeSuscribir");
        codigo=jsonObj.getString("codigo");
        equipo=jsonObj.getString("equipo");


    }
}
