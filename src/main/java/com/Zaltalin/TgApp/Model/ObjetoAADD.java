/*
 * Carries one scheduled activity. It holds an id, colors, the activity name, a weekday number,
 * start and end times both as text and as an int, a duration, an intensity, a room, several URLs,
 * a description, the monitor's name and surnames, a schedule id, Borg and difficulty scale ids, an
 * activity group id and a calendar year, month and day. An instance is built either empty through
 * the no-argument constructor or from two org.json objects, and it is then read and changed
 * through getters and setters. Because it is Serializable, it can be written out together with the
 * BloqueActividades that holds a reference to it.
 */
package com.Zaltalin.TgApp.Model;

import java.io.IOException;
import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class ObjetoAADD implements Serializable  {

    private int id;
    private String color;
    private String colorFont;
    private String actividad;
    /**
     * Weekday number read from the key "dia"; it is separate from day, which comes from the second
     * JSON object.
     */
    private int dia;
    private String hInicio;
    /**
     * Start time as an int, kept apart from the text hInicio; the two are read from different JSON
     * keys, and nothing here keeps them in agreement.
     */
    private int hInicioInt;
    private String hFin;
    private int duracion;
    private String intensidad;
    private String sala;
    private String urlAADD;
    private String descripcion;
    private String monitor;
    private int idHorario;
    private String urlMonitor;
    private String apellidos;
    private int idEscalaBorg;
    private int idEscalaDificultad;
    private String urlDificultad;
    private int idGrupoActividad;
    /**
     * year, month and day are filled only by the JSON constructor or by setters; the no-argument
     * constructor leaves them at Java's default of 0.
     */
    private int year;
    private int month;
    private int day;

    /**
     * Sets every String field to empty text and every other int to zero, so a fresh instance's
     * String getters return empty text rather than null.
     */
    public ObjetoAADD( ){

        id =0;
        color ="";
        colorFont = "";
        actividad="";
        dia=0;
        hInicio="" ;
        hInicioInt=0;
        hFin ="";
        duracion=0;
        intensidad="";
        sala="";
        urlAADD="";
        descripcion="";
        monitor ="";
        idHorario=0 ;
        urlMonitor="";
        apellidos="";
        idEscalaBorg=0;
        idEscalaDificultad=0;
        urlDificultad="";
        idGrupoActividad=0;

    }

    /**
     * Reads each activity field from jsonObject, but the calendar date from json. The org.json
     * getInt and getString calls throw JSONException when a key is missing or its value cannot be
     * converted, so a single absent key stops the construction and no object is produced.
     */
    public ObjetoAADD(JSONObject jsonObject,JSONObject json) throws  JSONException, IOException {

        this.id = jsonObject.getInt("id");
        this.color = jsonObject.getString("color");
        this.colorFont = jsonObject.getString("colorFont");
        this.actividad = jsonObject.getString("actividad");
        this.dia = jsonObject.getInt("dia");
        this.hInicio = jsonObject.getString("hInicio");
        this.hInicioInt = jsonObject.getInt("hInicioInt");
        this.hFin = jsonObject.getString("hFin");
        this.duracion = jsonObject.getInt("duracion");
        this.intensidad = jsonObject.getString("intensidad");
        this.sala = jsonObject.getString("sala");
        this.urlAADD = jsonObject.getString("urlAADD");
        this.descripcion = jsonObject.getString("descripcion");
        this.monitor = jsonObject.getString("monitor");
        this.idHorario = jsonObject.getInt("idHorario");
        this.urlMonitor = jsonObject.getString("urlMonitor");
        this.apellidos = jsonObject.getString("apellidos");
        this.idEscalaBorg = jsonObject.getInt("idEscalaBorg");
        this.idEscalaDificultad = jsonObject.getInt("idEscalaDificultad");
        this.urlDificultad = jsonObject.getString("urlDificultad");
        // year, month and day come from json, not jsonObject; passing the same object for both
        // works only if it also holds these three keys.
        year = json.getInt("year");
        month = json.getInt("month");
        day = json.getInt("day");
        idGrupoActividad = jsonObject.getInt("idGrupoActividad");
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getColorFont() {
        return colorFont;
    }

    public void setColorFont(String colorFont) {
        this.colorFont = colorFont;
    }

    public String getActividad() {
        return actividad;
    }

    public void setActividad(String actividad) {
        this.actividad = actividad;
    }

    public int getDia() {
        return dia;
    }

    public void setDia(int dia) {
        this.dia = dia;
    }

    public String gethInicio() {
        return hInicio;
    }

    public void sethInicio(String hInicio) {
        this.hInicio = hInicio;
    }


    public int gethInicioInt() {
        return hInicioInt;
    }

    public void sethInicioInt(int hInicioInt) {
        this.hInicioInt = hInicioInt;
    }

    public String gethFin() {
        return hFin;
    }

    public void sethFin(String hFin) {
        this.hFin = hFin;
    }

    public int getDuracion() {
        return duracion;
    }

    public void setDuracion(int duracion) {
        this.duracion = duracion;
    }

    public String getIntensidad() {
        return intensidad;
    }

    public void setIntensidad(String intensidad) {
        this.intensidad = intensidad;
    }

    public String getSala() {
        return sala;
    }

    public void setSala(String sala) {
        this.sala = sala;
    }

    public String getUrlAADD() {
        return urlAADD;
    }

    public void setUrlAADD(String urlAADD) {
        this.urlAADD = urlAADD;
    }

    public String getUrlMonitor() {
        return urlMonitor;
    }


    public void setUrlMonitor(String urlMonitor) {
        this.urlMonitor = urlMonitor;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    public String getMonitor() {
        return monitor;
    }

    public void setMonitor(String monitor) {
        this.monitor = monitor;
    }

    public String getApellidos() {
        return apellidos;
    }

    public void setApellidos(String apellidos) {
        this.apellidos = apellidos;
    }

    public int getIdHorario() {
        return idHorario;
    }

    public void setIdHorario(int idHorario) {
        this.idHorario = idHorario;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public int getIdEscalaDificultad() {
        return idEscalaDificultad;
    }

    public void setIdEscalaDificultad(int idEscalaDificultad) {
        this.idEscalaDificultad = idEscalaDificultad;
    }

    public int getIdEscalaBorg() {
        return idEscalaBorg;
    }

    public void setIdEscalaBorg(int idEscalaBorg) {
        this.idEscalaBorg = idEscalaBorg;
    }

    public String getUrlDificultad() {
        return urlDificultad;
    }

    public void setUrlDificultad(String urlDificultad) {
        this.urlDificultad = urlDificultad;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay() {
        this.day= day;
    }

    public int getIdGrupoActividad() {
        return idGrupoActividad;
    }

    public void setIdGrupoActividad(int idGrupoActividad) {
        this.idGrupoActividad = idGrupoActividad;
    }
}
