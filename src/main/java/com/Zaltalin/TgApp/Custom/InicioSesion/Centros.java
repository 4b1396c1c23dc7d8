/*
 * Holds one centre's id, name, feature strings and language, built empty, from explicit values or
 * from a JSON object. Fields can be read and changed through getters and setters, or directly
 * except for Idioma. It implements Serializable, so whole instances can be written with Java
 * serialization.
 */
package com.Zaltalin.TgApp.Custom.InicioSesion;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class Centros implements Serializable {
	public int id;
	public String nombre;
    public String integracionDieta;
    public String chat;
    public String lopd;
    public String premios;
    public String reservas;
	/**
	 * Private, unlike the other fields, so outside code reaches it only through getIdioma and
	 * setIdioma.
	 */
	private String Idioma;

    /**
     * Defaults to id 0 and empty strings, so no field starts out null.
     */
    public Centros(){
		this.id = 0;
		this.nombre = "";
        this.integracionDieta = "";
        this.chat = "";
        this.lopd = "";
        this.premios = "";
        this.reservas = "";
		this.Idioma = "";
	}
	
	public Centros(int id, String nombre, String integracionDieta, String chat, String lopd, String premios, String reservas, String Idioma) {

		this.id 			= id;
		this.nombre			= nombre;
		this.integracionDieta	= integracionDieta;
		this.chat = chat;
		this.lopd = lopd;
		this.premios = premios;
		this.reservas = reservas;
		this.Idioma = Idioma;
	}

	/**
	 * Throws JSONException when id or nombre is missing or has the wrong type.
	 */
	public Centros(JSONObject o) throws JSONException{
		this.id 			= o.getInt("id");
		this.nombre 		= o.getString("nombre");
		// The six optional keys are read as a group: if any one fails, the catch resets all six to
		// empty, including those already read. For example, a missing premios key also discards
		// integracionDieta, chat and lopd.
		try{
			this.integracionDieta 		= o.getString("integracionDieta");
            this.chat 		= o.getString("chat");
            this.lopd 		= o.getString("lopd");
            this.premios 	= o.getString("premios");
            this.reservas 		= o.getString("reservas");
            this.Idioma 	= o.getString("Idioma");
		}catch (Exception ex){
			ex.printStackTrace();
			this.integracionDieta 		= "";
            this.chat 		= "";
            this.lopd = "";
            this.premios 		= "";
            this.reservas 		= "";
            this.Idioma 		= "";
		}

	}

    public String getPremios() {
        return premios;
    }

    public void setPremios(String premios) {
        this.premios = premios;
    }

    public String getReservas() {
        return reservas;
    }

    public void setReservas(String reservas) {
        this.reservas = reservas;
    }

    public String getLopd() {
        return lopd;
    }

    public void setLopd(String lopd) {
        this.lopd = lopd;
    }

    public String getChat() {
        return chat;
    }

    public void setChat(String chat) {
        this.chat = chat;
    }

    public String getIntegracionDieta() {
        return integracionDieta;
    }

    public void setIntegracionDieta(String integracionDieta) {
        this.integracionDieta = integracionDieta;
    }

    public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getNombre() {
		return nombre;
	}
	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	public String getIdioma() {
		return Idioma;
	}

	public void setIdioma(String Idioma) {
		this.Idioma = Idioma;
	}




}
