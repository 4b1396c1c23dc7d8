/*
 * Holds one set of text strings plus two integer ids, built either empty or from a JSON object.
 * The no-argument constructor gives every String an empty value and both ints zero, so getters on
 * a default instance return no null until a setter stores one. The JSON constructor reads each
 * field from a fixed key and throws JSONException if a key is absent, so no half-filled instance
 * reaches the caller. The upper-case fields are public and also have getters and setters, while
 * the camel-case title fields are private and reachable only through their accessors. Serializable
 * works here because every field is an int or a String.
 */
package com.Zaltalin.TgApp.Custom.InicioSesion;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class Textos implements Serializable {

    /**
     * Public and also exposed through getId/setId, so callers may read or write it either way; in
     * the JSON constructor a missing or non-integer Id aborts construction.
     */
    public int Id;
    public int IdCentro;

    /**
     * These five strings and the three Bienv_Titulo ones read JSON keys spelled exactly like the
     * field names, unlike the private titles further down.
     */
    public String Promo_Desc;
    public String Ultimo_Desc;
    public String Horario_Desc;
    public String Entreno_Desc;
    public String Titulo_Sec;

    public String Bienv_Titulo1;
    public String Bienv_Titulo2;
    public String Bienv_Titulo3;

    /**
     * Private titles whose JSON keys differ from the field names: for example tituloClub comes
     * from Titulo_Club and tituloPromociones2 from Titulo_Promociones_2, so renaming a field does
     * not change the JSON it expects.
     */
    private String tituloClub;
    private String tituloConocenos;
    private String tituloEntrenamiento;
    private String tituloEquipo;
    private String tituloServicios;
    private String tituloVentajas;
    private String tituloInstalaciones;
    private String tituloPromociones2;
    private String tituloEntreno2;
    private String tituloHorario2;
    private String tituloNovedades2;

    private String tituloCentros;
    private String tituloPreinscripcion;
    private String tituloContacto;
    private String tituloInicio;
    private String tituloNotificaciones;

    /**
     * Default instance: every String starts as an empty string rather than null and both ints as
     * zero, so a caller can display any field before real data arrives.
     */
    public Textos() {

        Id = 0;
        IdCentro = 0;

        Promo_Desc = "";
        Ultimo_Desc = "";
        Horario_Desc = "";
        Entreno_Desc = "";
        Titulo_Sec = "";

        Bienv_Titulo1 = "";
        Bienv_Titulo2 = "";
        Bienv_Titulo3 = "";

        tituloClub = "";
        tituloConocenos = "";
        tituloEntrenamiento = "";
        tituloEquipo = "";
        tituloServicios = "";
        tituloVentajas = "";
        tituloInstalaciones = "";
        tituloPromociones2 = "";
        tituloEntreno2 = "";
        tituloHorario2 = "";
        tituloNovedades2 = "";

        tituloCentros = "";
        tituloPreinscripcion = "";
        tituloContacto = "";
        tituloInicio = "";
        tituloNotificaciones = "";
    }


    /**
     * Reads all 26 values in declaration order; the first missing key throws JSONException out of
     * the constructor, so callers must catch it and get no partly filled object.
     */
    public Textos(JSONObject jsonObj) throws JSONException {

        Id = jsonObj.getInt("Id");
        IdCentro = jsonObj.getInt("IdCentro");

        Promo_Desc = jsonObj.getString("Promo_Desc");
        Ultimo_Desc = jsonObj.getString("Ultimo_Desc");
        Horario_Desc = jsonObj.getString("Horario_Desc");
        Entreno_Desc = jsonObj.getString("Entreno_Desc");
        Titulo_Sec = jsonObj.getString("Titulo_Sec");

        Bienv_Titulo1 = jsonObj.getString("Bienv_Titulo1");
        Bienv_Titulo2 = jsonObj.getString("Bienv_Titulo2");
        Bienv_Titulo3 = jsonObj.getString("Bienv_Titulo3");

        // From here the keys are Titulo_ plus a suffix, with _2 appended where the field ends in
        // 2; a typo in one of these literals only surfaces at run time as a JSONException.
        tituloClub = jsonObj.getString("Titulo_Club");
        tituloConocenos = jsonObj.getString("Titulo_Conocenos");
        tituloEntrenamiento = jsonObj.getString("Titulo_Entrenamiento");
        tituloEquipo = jsonObj.getString("Titulo_Equipo");
        tituloServicios = jsonObj.getString("Titulo_Servicios");
        tituloVentajas = jsonObj.getString("Titulo_Ventajas");
        tituloInstalaciones = jsonObj.getString("Titulo_Instalaciones");
        tituloPromociones2 = jsonObj.getString("Titulo_Promociones_2");
        tituloEntreno2 = jsonObj.getString("Titulo_Entreno_2");
        tituloHorario2 = jsonObj.getString("Titulo_Horario_2");
        tituloNovedades2 = jsonObj.getString("Titulo_Novedades_2");

        // These five keys follow the same Titulo_ pattern with no _2 suffix.
        tituloCentros = jsonObj.getString("Titulo_Centros");
        tituloPreinscripcion = jsonObj.getString("Titulo_Preinscripcion");
        tituloContacto = jsonObj.getString("Titulo_Contacto");
        tituloInicio = jsonObj.getString("Titulo_Inicio");
        tituloNotificaciones = jsonObj.getString("Titulo_Notificaciones");
    }

    /**
     * Accessors for the private titles simply return or replace the stored reference; a setter
     * accepts null, which then undoes the empty-string default.
     */
    public String getTituloClub() {
        return tituloClub;
    }

    public void setTituloClub(String tituloClub) {
        this.tituloClub = tituloClub;
    }

    public String getTituloConocenos() {
        return tituloConocenos;
    }

    public void setTituloConocenos(String tituloConocenos) {
        this.tituloConocenos = tituloConocenos;
    }

    public String getTituloEntrenamiento() {
        return tituloEntrenamiento;
    }

    public void setTituloEntrenamiento(String tituloEntrenamiento) {
        this.tituloEntrenamiento = tituloEntrenamiento;
    }

    public String getTituloEquipo() {
        return tituloEquipo;
    }

    public void setTituloEquipo(String tituloEquipo) {
        this.tituloEquipo = tituloEquipo;
    }

    public String getTituloServicios() {
        return tituloServicios;
    }

    public void setTituloServicios(String tituloServicios) {
        this.tituloServicios = tituloServicios;
    }

    public String getTituloVentajas() {
        return tituloVentajas;
    }

    public void setTituloVentajas(String tituloVentajas) {
        this.tituloVentajas = tituloVentajas;
    }

    public String getTituloInstalaciones() {
        return tituloInstalaciones;
    }

    public void setTituloInstalaciones(String tituloInstalaciones) {
        this.tituloInstalaciones = tituloInstalaciones;
    }

    public String getTituloPromociones2() {
        return tituloPromociones2;
    }

    public void setTituloPromociones2(String tituloPromociones2) {
        this.tituloPromociones2 = tituloPromociones2;
    }

    public String getTituloEntreno2() {
        return tituloEntreno2;
    }

    public void setTituloEntreno2(String tituloEntreno2) {
        this.tituloEntreno2 = tituloEntreno2;
    }

    public String getTituloHorario2() {
        return tituloHorario2;
    }

    public void setTituloHorario2(String tituloHorario2) {
        this.tituloHorario2 = tituloHorario2;
    }

    public String getTituloNovedades2() {
        return tituloNovedades2;
    }

    public void setTituloNovedades2(String tituloNovedades2) {
        this.tituloNovedades2 = tituloNovedades2;
    }

    public String getTituloCentros() {
        return tituloCentros;
    }

    public void setTituloCentros(String tituloCentros) {
        this.tituloCentros = tituloCentros;
    }

    public String getTituloPreinscripcion() {
        return tituloPreinscripcion;
    }

    public void setTituloPreinscripcion(String tituloPreinscripcion) {
        this.tituloPreinscripcion = tituloPreinscripcion;
    }

    public String getTituloContacto() {
        return tituloContacto;
    }

    public void setTituloContacto(String tituloContacto) {
        this.tituloContacto = tituloContacto;
    }

    public String getTituloInicio() {
        return tituloInicio;
    }

    public void setTituloInicio(String tituloInicio) {
        this.tituloInicio = tituloInicio;
    }

    public String getTituloNotificaciones() {
        return tituloNotificaciones;
    }

    public void setTituloNotificaciones(String tituloNotificaciones) {
        this.tituloNotificaciones = tituloNotificaciones;
    }


    /**
     * Getters and setters for the public fields use the same storage as direct field access, so a
     * value written one way is seen the other way.
     */
    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public int getIdCentro() {
        return IdCentro;
    }

    public void setIdCentro(int idCentro) {
        IdCentro = idCentro;
    }

    public String getPromo_Desc() {
        return Promo_Desc;
    }

    public void setPromo_Desc(String promo_Desc) {
        Promo_Desc = promo_Desc;
    }

    public String getUltimo_Desc() {
        return Ultimo_Desc;
    }

    public void setUltimo_Desc(String ultimo_Desc) {
        Ultimo_Desc = ultimo_Desc;
    }

    public String getHorario_Desc() {
        return Horario_Desc;
    }

    public void setHorario_Desc(String horario_Desc) {
        Horario_Desc = horario_Desc;
    }

    public String getEntreno_Desc() {
        return Entreno_Desc;
    }

    public void setEntreno_Desc(String entreno_Desc) {
        Entreno_Desc = entreno_Desc;
    }

    public String getTitulo_Sec() {
        return Titulo_Sec;
    }

    public void setTitulo_Sec(String titulo_Sec) {
        Titulo_Sec = titulo_Sec;
    }

    /**
     * The three Bienv_Titulo accessors follow the same pattern, each backed by its own public
     * field.
     */
    public String getBienv_Titulo1() {
        return Bienv_Titulo1;
    }

    public void setBienv_Titulo1(String bienv_Titulo1) {
        Bienv_Titulo1 = bienv_Titulo1;
    }

    public String getBienv_Titulo2() {
        return Bienv_Titulo2;
    }

    public void setBienv_Titulo2(String bienv_Titulo2) {
        Bienv_Titulo2 = bienv_Titulo2;
    }

    public String getBienv_Titulo3() {
        return Bienv_Titulo3;
    }

    /**
     * Like every setter here it does no validation, so any String is stored as given.
     */
    public void setBienv_Titulo3(String bienv_Titulo3) {
        Bienv_Titulo3 = bienv_Titulo3;
    }
}
