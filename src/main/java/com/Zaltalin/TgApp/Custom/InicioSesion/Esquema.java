/*
 * Holds one record of two ints and a long list of named strings, filled either with fixed defaults
 * or from a JSONObject whose keys match the field names. The no-argument constructor sets each int
 * to 0 and each String to the empty string. The JSONObject constructor copies each key's value
 * into the field of the same name, reading "Idioma" into the private idioma field. After
 * construction, values are read or changed through the public fields or the matching getter and
 * setter pairs, which only read or assign the field. Because every field is an int or a String,
 * default Java serialization covers the whole state, including idioma.
 */
package com.Zaltalin.TgApp.Custom.InicioSesion;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements Serializable with no custom writeObject or readObject, so instances are serialized
 * field by field with the default mechanism; a field of a non-serializable type would make that
 * throw NotSerializableException.
 */
public class Esquema implements Serializable {
    /**
     * Public and also reachable through getId and setId; a direct write and a setter call change
     * the same storage, so neither path can assume the other was used.
     */
    public int Id;
    public int IdCentro;
    /**
     * color1 to color4 are plain strings; nothing in this class checks their format, so whatever
     * the JSON holds under each key is kept as given.
     */
    public String color1;
    public String color2;
    public String color3;
    public String color4;

    /**
     * From here on, the JSONObject constructor reads each String field from a key spelled like the
     * field. Renaming a field does not change the key it reads, because the keys are separate
     * string literals there.
     */
    public String f_btn_Cabecera;
    public String f_Cabecera;
    public String t_Cabecera;
    public String t_Bienv;

    /**
     * The f_btn_Bienv_N and t_btn_Bienv_N fields pair up by suffix 1 to 6. Each of the twelve is
     * its own field with its own key, so a seventh pair needs a new field, a default, a JSON read
     * and accessors.
     */
    public String f_btn_Bienv_1;
    public String f_btn_Bienv_2;
    public String f_btn_Bienv_3;
    public String f_btn_Bienv_4;
    public String f_btn_Bienv_5;
    public String f_btn_Bienv_6;

    public String t_btn_Bienv_1;
    public String t_btn_Bienv_2;
    public String t_btn_Bienv_3;
    public String t_btn_Bienv_4;
    public String t_btn_Bienv_5;
    public String t_btn_Bienv_6;

    /**
     * These five f_btn_ fields have t_btn_ counterparts with the same suffixes, declared further
     * down beside t_btn_Instalaciones rather than next to them.
     */
    public String f_btn_Instalaciones;
    public String f_btn_Club;
    public String f_btn_Equipo;
    public String f_btn_Servicios;
    public String f_btn_Ventajas;

    public String t_list_Titulo_1;
    public String t_list_Titulo_2;

    public String f_ficha_Titulo;
    public String t_ficha_Titulo_1;
    public String t_ficha_Titulo_2;
    public String f_ficha_Descripcion;
    public String t_ficha_Descripcion_1;
    public String t_ficha_Descripcion_2;
    public String f_ficha_Promocion;
    public String f_icono_Promocion;
    public String t_ficha_Promocion;

    public String f_menu_Inicio;

    public String f_btn_Entreno;
    public String f_btn_Conocenos;
    public String t_btn_Entreno;
    public String t_btn_Conocenos;


    public String f_Direccion;
    public String t_Parrafo;
    public String f_Telefono;
    public String f_Horario;

    public String f_btn_Inicio;
    public String f_btn_Login;
    public String t_btn_Inicio;
    public String t_btn_Login;
    public String f_fondoCentro;
    public String f_fondoImpar;
    public String f_fondoPar;

    public String t_ParrafoPar;
    public String t_ParrafoImpar;
    public String t_ParrafoCentro;

    public String t_btn_Instalaciones;
    public String t_btn_Club ;
    public String t_btn_Equipo;
    public String t_btn_Servicios;
    public String t_btn_Ventajas;

    public String t_ParrafoEnviar;
    public String f_fondoEnviar;

    public String f_ParCentros;
    public String f_ImparCentros;
    public String t_ParCentros;
    public String t_ImparCentros;

    /**
     * The only private field, so other classes reach it only through getIdioma and setIdioma. Its
     * JSON key is "Idioma" with a capital I, unlike the lowercase field name.
     */
    private String idioma;

    /**
     * Leaves no String null: every String field starts as "" and both ints as 0. A fresh instance
     * can have length() or equals() called on any field without a null check until something
     * stores null.
     */
    public Esquema() {
        // A 0 set here looks the same as an Id the JSON constructor read as 0, so Id alone does
        // not show which constructor ran.
        this.Id = 0;
        this.IdCentro = 0;
        this.color1 = "";
        this.color2 = "";
        this.color3 = "";
        this.color4 = "";

        this.f_btn_Cabecera = "";
        this.f_Cabecera = "";
        this.t_Cabecera = "";
        this.t_Bienv = "";

        this.f_btn_Bienv_1 = "";
        this.f_btn_Bienv_2 = "";
        this.f_btn_Bienv_3 = "";
        this.f_btn_Bienv_4 = "";
        this.f_btn_Bienv_5 = "";
        this.f_btn_Bienv_6 = "";

        this.t_btn_Bienv_1 = "";
        this.t_btn_Bienv_2 = "";
        this.t_btn_Bienv_3 = "";
        this.t_btn_Bienv_4 = "";
        this.t_btn_Bienv_5 = "";
        this.t_btn_Bienv_6 = "";

        this.f_btn_Instalaciones = "";
        this.f_btn_Club = "";
        this.f_btn_Equipo = "";
        this.f_btn_Servicios = "";
        this.f_btn_Ventajas = "";

        this.t_list_Titulo_1 = "";
        this.t_list_Titulo_2 = "";

        this.f_ficha_Titulo	= "";
        this.t_ficha_Titulo_1 = "";
        this.t_ficha_Titulo_2 = "";
        this.f_ficha_Descripcion = "";
        this.t_ficha_Descripcion_1 = "";
        this.t_ficha_Descripcion_2 = "";
        this.f_ficha_Promocion = "";
        this.f_icono_Promocion = "";
        this.t_ficha_Promocion = "";

        this.f_menu_Inicio = "";

        this.f_btn_Entreno = "";
        this.f_btn_Conocenos = "";
        this.t_btn_Entreno = "";
        this.t_btn_Conocenos = "";

        this.f_Direccion = "";
        this.t_Parrafo = "";
        this.f_Telefono = "";
        this.f_Horario = "";

        this.f_btn_Inicio = "";
        this.f_btn_Login = "";
        this.t_btn_Inicio = "";
        this.t_btn_Login = "";
        this.f_fondoCentro = "";
        this.f_fondoImpar = "";
        this.f_fondoPar = "";

        this.t_ParrafoPar = "";
        this.t_ParrafoImpar = "";
        this.t_ParrafoCentro = "";

        this.t_btn_Instalaciones = "";
        this.t_btn_Club  = "";
        this.t_btn_Equipo = "";
        this.t_btn_Servicios = "";
        this.t_btn_Ventajas = "";

        this.t_ParrafoEnviar = "";
        this.f_fondoEnviar = "";

        this.f_ParCentros = "";
        this.f_ImparCentros = "";
        this.t_ParCentros = "";
        this.t_ImparCentros = "";

        // idioma gets "" like the public strings, so getIdioma on a default instance returns ""
        // rather than null.
        this.idioma = "";
    }

    /**
     * Requires every key read below to be present; org.json's getInt and getString throw
     * JSONException for an absent key. The exception leaves this constructor, so the caller never
     * gets a half-filled object, and keys that are not read here are ignored.
     */
    public Esquema(JSONObject jsonObj) throws JSONException {
        // getInt is used only for Id and IdCentro; a value it cannot turn into an int throws
        // JSONException before any String field is read.
        this.Id         = jsonObj.getInt("Id");
        this.IdCentro        = jsonObj.getInt("IdCentro");
        // Reads run top to bottom, so when several keys are missing the JSONException names the
        // first one reached. For example, an object lacking both "color2" and "Idioma" fails on
        // "color2".
        this.color1        = jsonObj.getString("color1");
        this.color2        = jsonObj.getString("color2");
        this.color3        = jsonObj.getString("color3");
        this.color4        = jsonObj.getString("color4");

        // Each key is a string literal looked up at run time, so a misspelled key is not caught by
        // the compiler and only surfaces as a JSONException when a matching object is parsed.
        this.f_btn_Cabecera        = jsonObj.getString("f_btn_Cabecera");
        this.f_Cabecera        = jsonObj.getString("f_Cabecera");
        this.t_Cabecera        = jsonObj.getString("t_Cabecera");
        this.t_Bienv        = jsonObj.getString("t_Bienv");

        // Suffixes 1 to 6 are read one key at a time; an object that has only the first five
        // f_btn_Bienv keys throws at "f_btn_Bienv_6".
        this.f_btn_Bienv_1        = jsonObj.getString("f_btn_Bienv_1");
        this.f_btn_Bienv_2        = jsonObj.getString("f_btn_Bienv_2");
        this.f_btn_Bienv_3        = jsonObj.getString("f_btn_Bienv_3");
        this.f_btn_Bienv_4        = jsonObj.getString("f_btn_Bienv_4");
        this.f_btn_Bienv_5        = jsonObj.getString("f_btn_Bienv_5");
        this.f_btn_Bienv_6        = jsonObj.getString("f_btn_Bienv_6");

        this.t_btn_Bienv_1        = jsonObj.getString("t_btn_Bienv_1");
        this.t_btn_Bienv_2        = jsonObj.getString("t_btn_Bienv_2");
        this.t_btn_Bienv_3        = jsonObj.getString("t_btn_Bienv_3");
        this.t_btn_Bienv_4        = jsonObj.getString("t_btn_Bienv_4");
        this.t_btn_Bienv_5        = jsonObj.getString("t_btn_Bienv_5");
        this.t_btn_Bienv_6        = jsonObj.getString("t_btn_Bienv_6");

        this.f_btn_Instalaciones        = jsonObj.getString("f_btn_Instalaciones");
        this.f_btn_Club        = jsonObj.getString("f_btn_Club");
        this.f_btn_Equipo        = jsonObj.getString("f_btn_Equipo");
        this.f_btn_Servicios        = jsonObj.getString("f_btn_Servicios");
        this.f_btn_Ventajas        = jsonObj.getString("f_btn_Ventajas");

        this.t_list_Titulo_1    = jsonObj.getString("t_list_Titulo_1");
        this.t_list_Titulo_2    = jsonObj.getString("t_list_Titulo_2");

        this.f_ficha_Titulo        = jsonObj.getString("f_ficha_Titulo");
        this.t_ficha_Titulo_1        = jsonObj.getString("t_ficha_Titulo_1");
        this.t_ficha_Titulo_2        = jsonObj.getString("t_ficha_Titulo_2");
        this.f_ficha_Descripcion        = jsonObj.getString("f_ficha_Descripcion");
        this.t_ficha_Descripcion_1        = jsonObj.getString("t_ficha_Descripcion_1");
        this.t_ficha_Descripcion_2        = jsonObj.getString("t_ficha_Descripcion_2");
        this.f_ficha_Promocion        = jsonObj.getString("f_ficha_Promocion");
        this.f_icono_Promocion        = jsonObj.getString("f_icono_Promocion");
        this.t_ficha_Promocion        = jsonObj.getString("t_ficha_Promocion");

        this.f_menu_Inicio        = jsonObj.getString("f_menu_Inicio");

        this.f_btn_Entreno        = jsonObj.getString("f_btn_Entreno");
        this.f_btn_Conocenos        = jsonObj.getString("f_btn_Conocenos");
        this.t_btn_Entreno        = jsonObj.getString("t_btn_Entreno");
        this.t_btn_Conocenos        = jsonObj.getString("t_btn_Conocenos");

        this.f_Direccion        = jsonObj.getString("f_Direccion");
        this.t_Parrafo        = jsonObj.getString("t_Parrafo");
        this.f_Telefono        = jsonObj.getString("f_Telefono");
        this.f_Horario        = jsonObj.getString("f_Horario");

        this.f_btn_Inicio        = jsonObj.getString("f_btn_Inicio");
        this.f_btn_Login        = jsonObj.getString("f_btn_Login");
        this.t_btn_Inicio        = jsonObj.getString("t_btn_Inicio");
        this.t_btn_Login        = jsonObj.getString("t_btn_Login");

        this.f_fondoCentro        = jsonObj.getString("f_fondoCentro");
        this.f_fondoImpar        = jsonObj.getString("f_fondoImpar");
        this.f_fondoPar        = jsonObj.getString("f_fondoPar");

        this.t_ParrafoPar    = jsonObj.getString("t_ParrafoPar");
        this.t_ParrafoImpar    = jsonObj.getString("t_ParrafoImpar");
        this.t_ParrafoCentro    = jsonObj.getString("t_ParrafoCentro");

        this.t_btn_Instalaciones    = jsonObj.getString("t_btn_Instalaciones");
        this.t_btn_Club = jsonObj.getString("t_btn_Club");
        this.t_btn_Equipo    = jsonObj.getString("t_btn_Equipo");
        this.t_btn_Servicios    = jsonObj.getString("t_btn_Servicios");
        this.t_btn_Ventajas    = jsonObj.getString("t_btn_Ventajas");

        this.t_ParrafoEnviar        = jsonObj.getString("t_ParrafoEnviar");
        this.f_fondoEnviar        = jsonObj.getString("f_fondoEnviar");

        this.f_ParCentros        = jsonObj.getString("f_ParCentros");
        this.f_ImparCentros        = jsonObj.getString("f_ImparCentros");
        this.t_ParCentros        = jsonObj.getString("t_ParCentros");
        this.t_ImparCentros        = jsonObj.getString("t_ImparCentros");

        // Read last, with the capitalised key "Idioma"; an object that has only a lowercase
        // "idioma" key passes every earlier read and then throws here.
        this.idioma        = jsonObj.getString("Idioma");

    }

    /**
     * The only way to read the private idioma field; it returns "" after the no-argument
     * constructor and the "Idioma" value after the JSONObject constructor.
     */
    public String getIdioma() {
        return idioma;
    }
    /**
     * Stores any value, including null, without checks, so after setIdioma(null) getIdioma returns
     * null.
     */
    public void setIdioma(String idioma) {
        this.idioma = idioma;
    }

    /**
     * Returns the public field itself, so a direct write such as obj.Id = 7 is seen here as 7.
     */
    public int getId() {
        return Id;
    }
    /**
     * The parameter is id in lowercase and the field is Id; Java names are case sensitive, so the
     * bare Id on the next line already means the field and needs no this.
     */
    public void setId(int id) {
        Id = id;
    }

    public int getIdCentro() {
        return IdCentro;
    }
    /**
     * As in setId, idCentro and IdCentro differ only in case, so the unqualified name on the next
     * line refers to the field.
     */
    public void setIdCentro(int idCentro) {
        IdCentro = idCentro;
    }

    public String getColor1() {
        return color1;
    }
    /**
     * Here the parameter has the field's exact name, so this. is required; without it the
     * assignment would copy the parameter onto itself and leave the field unchanged. Every setter
     * below follows this pattern.
     */
    public void setColor1(String color1) {
        this.color1 = color1;
    }

    public String getColor2() {
        return color2;
    }
    public void setColor2(String color2) {
        this.color2 = color2;
    }

    public String getColor3() {
        return color3;
    }
    public void setColor3(String color3) {
        this.color3 = color3;
    }

    public String getColor4() {
        return color4;
    }
    public void setColor4(String color4) {
        this.color4 = color4;
    }

    /**
     * Like every getter here, it returns the field as stored: "" after the no-argument
     * constructor, the value of the matching key after the JSONObject constructor, or whatever a
     * later setter or direct write put there.
     */
    public String getF_btn_Cabecera() {
        return f_btn_Cabecera;
    }
    public void setF_btn_Cabecera(String f_btn_Cabecera) {
        this.f_btn_Cabecera = f_btn_Cabecera;
    }

    public String getF_Cabecera() {
        return f_Cabecera;
    }
    public void setF_Cabecera(String f_Cabecera) {
        this.f_Cabecera = f_Cabecera;
    }

    public String getT_Cabecera() {
        return t_Cabecera;
    }
    public void setT_Cabecera(String t_Cabecera) {
        this.t_Cabecera = t_Cabecera;
    }

    public String getT_Bienv() {
        return t_Bienv;
    }
    public void setT_Bienv(String t_Bienv) {
        this.t_Bienv = t_Bienv;
    }

    /**
     * The numbered Bienv accessors map one to one onto their fields, and there is no indexed
     * access, so code that wants suffixes 1 to 6 must call each by name.
     */
    public String getF_btn_Bienv_1() {
        return f_btn_Bienv_1;
    }
    public void setF_btn_Bienv_1(String f_btn_Bienv_1) {
        this.f_btn_Bienv_1 = f_btn_Bienv_1;
    }

    public String getF_btn_Bienv_2() {
        return f_btn_Bienv_2;
    }
    public void setF_btn_Bienv_2(String f_btn_Bienv_2) {
        this.f_btn_Bienv_2 = f_btn_Bienv_2;
    }

    public String getF_btn_Bienv_3() {
        return f_btn_Bienv_3;
    }
    public void setF_btn_Bienv_3(String f_btn_Bienv_3) {
        this.f_btn_Bienv_3 = f_btn_Bienv_3;
    }

    public String getF_btn_Bienv_4() {
        return f_btn_Bienv_4;
    }
    public void setF_btn_Bienv_4(String f_btn_Bienv_4) {
        this.f_btn_Bienv_4 = f_btn_Bienv_4;
    }

    public String getF_btn_Bienv_5() {
        return f_btn_Bienv_5;
    }
    public void setF_btn_Bienv_5(String f_btn_Bienv_5) {
        this.f_btn_Bienv_5 = f_btn_Bienv_5;
    }

    public String getF_btn_Bienv_6() {
        return f_btn_Bienv_6;
    }
    public void setF_btn_Bienv_6(String f_btn_Bienv_6) {
        this.f_btn_Bienv_6 = f_btn_Bienv_6;
    }

    public String getT_btn_Bienv_1() {
        return t_btn_Bienv_1;
    }
    public void setT_btn_Bienv_1(String t_btn_Bienv_1) {
        this.t_btn_Bienv_1 = t_btn_Bienv_1;
    }

    public String getT_btn_Bienv_2() {
        return t_btn_Bienv_2;
    }
    public void setT_btn_Bienv_2(String t_btn_Bienv_2) {
        this.t_btn_Bienv_2 = t_btn_Bienv_2;
    }

    public String getT_btn_Bienv_3() {
        return t_btn_Bienv_3;
    }
    public void setT_btn_Bienv_3(String t_btn_Bienv_3) {
        this.t_btn_Bienv_3 = t_btn_Bienv_3;
    }

    public String getT_btn_Bienv_4() {
        return t_btn_Bienv_4;
    }
    public void setT_btn_Bienv_4(String t_btn_Bienv_4) {
        this.t_btn_Bienv_4 = t_btn_Bienv_4;
    }

    public String getT_btn_Bienv_5() {
        return t_btn_Bienv_5;
    }
    public void setT_btn_Bienv_5(String t_btn_Bienv_5) {
        this.t_btn_Bienv_5 = t_btn_Bienv_5;
    }

    public String getT_btn_Bienv_6() {
        return t_btn_Bienv_6;
    }
    public void setT_btn_Bienv_6(String t_btn_Bienv_6) {
        this.t_btn_Bienv_6 = t_btn_Bienv_6;
    }

    /**
     * Setters for these five f_btn_ fields do not touch the t_btn_ fields with the same suffix;
     * each member of a pair is set on its own.
     */
    public String getF_btn_Instalaciones() {
        return f_btn_Instalaciones;
    }
    public void setF_btn_Instalaciones(String f_btn_Instalaciones) {
        this.f_btn_Instalaciones = f_btn_Instalaciones;
    }

    public String getF_btn_Club() {
        return f_btn_Club;
    }
    public void setF_btn_Club(String f_btn_Club) {
        this.f_btn_Club = f_btn_Club;
    }

    public String getF_btn_Equipo() {
        return f_btn_Equipo;
    }
    public void setF_btn_Equipo(String f_btn_Equipo) {
        this.f_btn_Equipo = f_btn_Equipo;
    }

    public String getF_btn_Servicios() {
        return f_btn_Servicios;
    }
    public void setF_btn_Servicios(String f_btn_Servicios) {
        this.f_btn_Servicios = f_btn_Servicios;
    }

    public String getF_btn_Ventajas() {
        return f_btn_Ventajas;
    }
    public void setF_btn_Ventajas(String f_btn_Ventajas) {
        this.f_btn_Ventajas = f_btn_Ventajas;
    }

    /**
     * No setter trims, validates or copies its argument, so a value with leading spaces or a null
     * is kept exactly as passed.
     */
    public String getT_list_Titulo_1() {
        return t_list_Titulo_1;
    }
    public void setT_list_Titulo_1(String t_list_Titulo_1) {
        this.t_list_Titulo_1 = t_list_Titulo_1;
    }

    public String getT_list_Titulo_2() {
        return t_list_Titulo_2;
    }
    public void setT_list_Titulo_2(String t_list_Titulo_2) {
        this.t_list_Titulo_2 = t_list_Titulo_2;
    }

    /**
     * The ficha accessors are independent of one another; setting f_ficha_Titulo leaves
     * t_ficha_Titulo_1 and t_ficha_Titulo_2 as they were.
     */
    public String getF_ficha_Titulo() {
        return f_ficha_Titulo;
    }
    public void setF_ficha_Titulo(String f_ficha_Titulo) {
        this.f_ficha_Titulo = f_ficha_Titulo;
    }

    public String getT_ficha_Titulo_1() {
        return t_ficha_Titulo_1;
    }
    public void setT_ficha_Titulo_1(String t_ficha_Titulo_1) {
        this.t_ficha_Titulo_1 = t_ficha_Titulo_1;
    }

    public String getT_ficha_Titulo_2() {
        return t_ficha_Titulo_2;
    }
    public void setT_ficha_Titulo_2(String t_ficha_Titulo_2) {
        this.t_ficha_Titulo_2 = t_ficha_Titulo_2;
    }

    public String getF_ficha_Descripcion() {
        return f_ficha_Descripcion;
    }
    public void setF_ficha_Descripcion(String f_ficha_Descripcion) {
        this.f_ficha_Descripcion = f_ficha_Descripcion;
    }

    public String getT_ficha_Descripcion_1() {
        return t_ficha_Descripcion_1;
    }
    public void setT_ficha_Descripcion_1(String t_ficha_Descripcion_1) {
        this.t_ficha_Descripcion_1 = t_ficha_Descripcion_1;
    }

    public String getT_ficha_Descripcion_2() {
        return t_ficha_Descripcion_2;
    }
    public void setT_ficha_Descripcion_2(String t_ficha_Descripcion_2) {
        this.t_ficha_Descripcion_2 = t_ficha_Descripcion_2;
    }

    public String getF_ficha_Promocion() {
        return f_ficha_Promocion;
    }
    public void setF_ficha_Promocion(String f_ficha_Promocion) {
        this.f_ficha_Promocion = f_ficha_Promocion;
    }

    public String getF_icono_Promocion() {
        return f_icono_Promocion;
    }
    public void setF_icono_Promocion(String f_icono_Promocion) {
        this.f_icono_Promocion = f_icono_Promocion;
    }

    public String getT_ficha_Promocion() {
        return t_ficha_Promocion;
    }
    public void setT_ficha_Promocion(String t_ficha_Promocion) {
        this.t_ficha_Promocion = t_ficha_Promocion;
    }

    public String getF_menu_Inicio() {
        return f_menu_Inicio;
    }
    public void setF_menu_Inicio(String f_menu_Inicio) {
        this.f_menu_Inicio = f_menu_Inicio;
    }

    public String getF_btn_Entreno() {
        return f_btn_Entreno;
    }
    public void setF_btn_Entreno(String f_btn_Entreno) {
        this.f_btn_Entreno = f_btn_Entreno;
    }

    public String getF_btn_Conocenos() {
        return f_btn_Conocenos;
    }
    public void setF_btn_Conocenos(String f_btn_Conocenos) {
        this.f_btn_Conocenos = f_btn_Conocenos;
    }

    public String getT_btn_Entreno() {
        return t_btn_Entreno;
    }
    public void setT_btn_Entreno(String t_btn_Entreno) {
        this.t_btn_Entreno = t_btn_Entreno;
    }

    public String getT_btn_Conocenos() {
        return t_btn_Conocenos;
    }
    public void setT_btn_Conocenos(String t_btn_Conocenos) {
        this.t_btn_Conocenos = t_btn_Conocenos;
    }

    public String getF_Direccion() {
        return f_Direccion;
    }
    public void setF_Direccion(String f_Direccion) {
        this.f_Direccion = f_Direccion;
    }

    public String getT_Parrafo() {
        return t_Parrafo;
    }
    public void setT_Parrafo(String t_Parrafo) {
        this.t_Parrafo = t_Parrafo;
    }

    public String getF_Telefono() {
        return f_Telefono;
    }
    public void setF_Telefono(String f_Telefono) {
        this.f_Telefono = f_Telefono;
    }

    public String getF_Horario() {
        return f_Horario;
    }
    public void setF_Horario(String f_Horario) {
        this.f_Horario = f_Horario;
    }

    /**
     * f_btn_Inicio, f_btn_Login and their t_ counterparts below are four separate fields; changing
     * one never changes another.
     */
    public String getF_btn_Inicio() {
        return f_btn_Inicio;
    }
    public void setF_btn_Inicio(String f_btn_Inicio) {
        this.f_btn_Inicio = f_btn_Inicio;
    }

    public String getF_btn_Login() {
        return f_btn_Login;
    }
    public void setF_btn_Login(String f_btn_Login) {
        this.f_btn_Login = f_btn_Login;
    }

    public String getT_btn_Inicio() {
        return t_btn_Inicio;
    }
    public void setT_btn_Inicio(String t_btn_Inicio) {
        this.t_btn_Inicio = t_btn_Inicio;
    }

    public String getT_btn_Login() {
        return t_btn_Login;
    }
    public void setT_btn_Login(String t_btn_Login) {
        this.t_btn_Login = t_btn_Login;
    }

    /**
     * The fondoCentro, fondoImpar and fondoPar accessors only read the stored strings; nothing in
     * this class chooses between them.
     */
    public String getF_fondoCentro() {
        return f_fondoCentro;
    }
    public void setF_fondoCentro(String f_fondoCentro) {
        this.f_fondoCentro = f_fondoCentro;
    }

    public String getF_fondoImpar() {
        return f_fondoImpar;
    }
    public void setF_fondoImpar(String f_fondoImpar) {
        this.f_fondoImpar = f_fondoImpar;
    }

    public String getF_fondoPar() {
        return f_fondoPar;
    }
    public void setF_fondoPar(String f_fondoPar) {
        this.f_fondoPar = f_fondoPar;
    }

    /**
     * The Parrafo Par, Impar and Centro fields are read from JSON right after the three fondo
     * fields, so a missing "t_ParrafoPar" is only reported once all three fondo keys were found.
     */
    public String getT_ParrafoPar() {
        return t_ParrafoPar;
    }
    public void setT_ParrafoPar(String t_ParrafoPar) {
        this.t_ParrafoPar = t_ParrafoPar;
    }

    public String getT_ParrafoImpar() {
        return t_ParrafoImpar;
    }
    public void setT_ParrafoImpar(String t_ParrafoImpar) {
        this.t_ParrafoImpar = t_ParrafoImpar;
    }

    public String getT_ParrafoCentro() {
        return t_ParrafoCentro;
    }
    public void setT_ParrafoCentro(String t_ParrafoCentro) {
        this.t_ParrafoCentro = t_ParrafoCentro;
    }

    /**
     * Pairs by suffix with f_btn_Instalaciones, declared earlier; the two are read from separate
     * keys and set independently.
     */
    public String getT_btn_Instalaciones() {
        return t_btn_Instalaciones;
    }
    public void setT_btn_Instalaciones(String t_btn_Instalaciones) {
        this.t_btn_Instalaciones = t_btn_Instalaciones;
    }

    public String getT_btn_Club() {
        return t_btn_Club;
    }
    public void setT_btn_Club(String t_btn_Club) {
        this.t_btn_Club = t_btn_Club;
    }

    public String getT_btn_Equipo() {
        return t_btn_Equipo;
    }
    public void setT_btn_Equipo(String t_btn_Equipo) {
        this.t_btn_Equipo = t_btn_Equipo;
    }

    public String getT_btn_Servicios() {
        return t_btn_Servicios;
    }
    public void setT_btn_Servicios(String t_btn_Servicios) {
        this.t_btn_Servicios = t_btn_Servicios;
    }

    public String getT_btn_Ventajas() {
        return t_btn_Ventajas;
    }
    public void setT_btn_Ventajas(String t_btn_Ventajas) {
        this.t_btn_Ventajas = t_btn_Ventajas;
    }

    /**
     * t_ParrafoEnviar and f_fondoEnviar are the last pair the JSONObject constructor reads before
     * the Centros group and Idioma.
     */
    public String getT_ParrafoEnviar() {
        return t_ParrafoEnviar;
    }
    public void setT_ParrafoEnviar(String t_ParrafoEnviar) {
        this.t_ParrafoEnviar = t_ParrafoEnviar;
    }

    public String getF_fondoEnviar() {
        return f_fondoEnviar;
    }
    public void setF_fondoEnviar(String f_fondoEnviar) {
        this.f_fondoEnviar = f_fondoEnviar;
    }

    /**
     * The four Centros accessors, like the rest, return the current value, which can differ from
     * the parsed JSON if a setter or direct field write ran since construction.
     */
    public String getF_ParCentros() {
        return f_ParCentros;
    }
    public void setF_ParCentros(String f_ParCentros) {
        this.f_ParCentros = f_ParCentros;
    }

    public String getF_ImparCentros() {
        return f_ImparCentros;
    }
    public void setF_ImparCentros(String f_ImparCentros) {
        this.f_ImparCentros = f_ImparCentros;
    }

    public String getT_ParCentros() {
        return t_ParCentros;
    }
    public void setT_ParCentros(String t_ParCentros) {
        this.t_ParCentros = t_ParCentros;
    }

    /**
     * Last accessor pair. A new String field left out of the no-argument constructor would start
     * as null rather than "", and one left out of the JSONObject constructor would stay null after
     * parsing.
     */
    public String getT_ImparCentros() {
        return t_ImparCentros;
    }
    public void setT_ImparCentros(String t_ImparCentros) {
        this.t_ImparCentros = t_ImparCentros;
    }
}
