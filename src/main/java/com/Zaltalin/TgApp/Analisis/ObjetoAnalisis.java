/*
 * Holds one body-composition analysis record: a date string, numeric measures (peso, fat, lean and
 * bone mass, IMC, water, daily calories, TMB, adiposity, metabolic age), text ratings for bone,
 * water and fat levels, and four silhouette image URLs. An instance is built either empty, with
 * every string blank, every number zero and the flag false, or from a JSONObject whose keys match
 * the field names one for one. After that it is read or changed only through plain getters and
 * setters, with no cross-field checks or derived values.
 */
package com.Zaltalin.TgApp.Analisis;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * No serialVersionUID is declared, so Java derives one from the class structure; adding, removing
 * or retyping a field changes it and prevents reading instances serialized before the change.
 */
public class ObjetoAnalisis implements Serializable {

	/**
	 * Fields are package-private, so other classes in this package can read them without the
	 * getters; the date is kept as received text and is never parsed here.
	 */
	String fecha;
	double peso;
	double masaGrasa;
	double masaMagra;
	double masaOsea;
	double IMC;
	double agua;
	double caloriasDiarias;
	double TMB;
	String valoracionFisica;
	double adiposidad;
	double edadMetabolica;
	String valoracion;
	String oseaBaja;
	String oseaSaludable;
	String aguaBaja;
	String aguaSalud;
	String aguaAlta;
	String grasaBaja;
	String grasaSalud;
	String grasaAlta;
	String grasaObeso;
	/**
	 * The URL fields hold the text exactly as received; nothing here checks the format or loads
	 * the image.
	 */
	String siluetaGrasaURL;
	String siluetaMusculoURL;
	String siluetaOseaURL;
	String siluetaAdiposidadURL;
	boolean adiposidadSaludable;

	/**
	 * Sets every field to a non-null default, so getters can be called before any data is filled
	 * in; strings start as empty strings, not null.
	 */
	public ObjetoAnalisis() {
		super();
		this.fecha = "";
		this.peso = 0;
		this.masaGrasa = 0;
		this.masaMagra = 0;
		this.masaOsea = 0;
		this.IMC = 0;
		this.agua = 0;
		this.caloriasDiarias = 0;
		this.TMB = 0;
		this.valoracionFisica = "";
		this.adiposidad = 0;
		this.edadMetabolica = 0;
		this.valoracion = "";
		this.oseaBaja = "";
		this.oseaSaludable = "";
		this.aguaBaja = "";
		this.aguaSalud = "";
		this.aguaAlta = "";
		this.grasaBaja = "";
		this.grasaSalud = "";
		this.grasaAlta = "";
		this.grasaObeso = "";
		this.siluetaGrasaURL = "";
		this.siluetaMusculoURL = "";
		this.siluetaOseaURL = "";
		this.siluetaAdiposidadURL = "";
		this.adiposidadSaludable = false;
	}

	/**
	 * Each key is required: a missing key makes the getter throw JSONException, which aborts
	 * construction, so no half-filled object is returned. getDouble also accepts numeric strings,
	 * for example "72.5" gives 72.5, while a non-numeric value throws.
	 */
	public ObjetoAnalisis(JSONObject jsonObj) throws JSONException {
		this.fecha = jsonObj.getString("fecha");
		this.peso = jsonObj.getDouble("peso");
		this.masaGrasa = jsonObj.getDouble("masaGrasa");
		this.masaMagra = jsonObj.getDouble("masaMagra");
		this.masaOsea = jsonObj.getDouble("masaOsea");
		this.IMC = jsonObj.getDouble("IMC");
		this.agua = jsonObj.getDouble("agua");
		this.caloriasDiarias = jsonObj.getDouble("caloriasDiarias");
		this.TMB = jsonObj.getDouble("TMB");
		this.valoracionFisica = jsonObj.getString("valoracionFisica");
		this.adiposidad = jsonObj.getDouble("adiposidad");
		this.edadMetabolica = jsonObj.getDouble("edadMetabolica");
		this.valoracion = jsonObj.getString("valoracion");
		this.oseaBaja = jsonObj.getString("oseaBaja");
		this.oseaSaludable = jsonObj.getString("oseaSaludable");
		this.aguaBaja = jsonObj.getString("aguaBaja");
		this.aguaSalud = jsonObj.getString("aguaSalud");
		this.aguaAlta = jsonObj.getString("aguaAlta");
		this.grasaBaja = jsonObj.getString("grasaBaja");
		this.grasaSalud = jsonObj.getString("grasaSalud");
		this.grasaAlta = jsonObj.getString("grasaAlta");
		this.grasaObeso = jsonObj.getString("grasaObeso");
		this.siluetaGrasaURL = jsonObj.getString("siluetaGrasaURL");
		this.siluetaMusculoURL = jsonObj.getString("siluetaMusculoURL");
		this.siluetaOseaURL = jsonObj.getString("siluetaOseaURL");
		this.siluetaAdiposidadURL = jsonObj.getString("siluetaAdiposidadURL");
		// getBoolean accepts a JSON boolean or the text "true" or "false"; any other value throws
		// JSONException.
		this.adiposidadSaludable = jsonObj.getBoolean("adiposidadSaludable");
	}

	public String getFecha() {
		return fecha;
	}

	public void setFecha(String fecha) {
		this.fecha = fecha;
	}

	public double getPeso() {
		return peso;
	}

	public void setPeso(double peso) {
		this.peso = peso;
	}

	public double getMasaGrasa() {
		return masaGrasa;
	}

	public void setMasaGrasa(double masaGrasa) {
		this.masaGrasa = masaGrasa;
	}

	public double getMasaMagra() {
		return masaMagra;
	}

	public void setMasaMagra(double masaMagra) {
		this.masaMagra = masaMagra;
	}

	public double getMasaOsea() {
		return masaOsea;
	}

	public void setMasaOsea(double masaOsea) {
		this.masaOsea = masaOsea;
	}

	public double getIMC() {
		return IMC;
	}

	/**
	 * The parameter differs from the field only by its first letter's case, so the bare name on
	 * the left refers to the field and no this is needed; setTMB works the same way.
	 */
	public void setIMC(double iMC) {
		IMC = iMC;
	}

	public double getAgua() {
		return agua;
	}

	public void setAgua(double agua) {
		this.agua = agua;
	}

	public double getCaloriasDiarias() {
		return caloriasDiarias;
	}

	public void setCaloriasDiarias(double caloriasDiarias) {
		this.caloriasDiarias = caloriasDiarias;
	}

	public double getTMB() {
		return TMB;
	}

	public void setTMB(double tMB) {
		TMB = tMB;
	}

	public String getValoracionFisica() {
		return valoracionFisica;
	}

	public void setValoracionFisica(String valoracionFisica) {
		this.valoracionFisica = valoracionFisica;
	}

	public double getAdiposidad() {
		return adiposidad;
	}

	public void setAdiposidad(double adiposidad) {
		this.adiposidad = adiposidad;
	}

	public double getEdadMetabolica() {
		return edadMetabolica;
	}

	public void setEdadMetabolica(double edadMetabolica) {
		this.edadMetabolica = edadMetabolica;
	}

	public String getValoracion() {
		return valoracion;
	}

	public void setValoracion(String valoracion) {
		this.valoracion = valoracion;
	}

	public String getOseaBaja() {
		return oseaBaja;
	}

	public void setOseaBaja(String oseaBaja) {
		this.oseaBaja = oseaBaja;
	}

	public String getOseaSaludable() {
		return oseaSaludable;
	}

	public void setOseaSaludable(String oseaSaludable) {
		this.oseaSaludable = oseaSaludable;
	}

	public String getAguaBaja() {
		return aguaBaja;
	}

	public void setAguaBaja(String aguaBaja) {
		this.aguaBaja = aguaBaja;
	}

	public String getAguaSalud() {
		return aguaSalud;
	}

	public void setAguaSalud(String aguaSalud) {
		this.aguaSalud = aguaSalud;
	}

	public String getAguaAlta() {
		return aguaAlta;
	}

	public void setAguaAlta(String aguaAlta) {
		this.aguaAlta = aguaAlta;
	}

	public String getGrasaBaja() {
		return grasaBaja;
	}

	public void setGrasaBaja(String grasaBaja) {
		this.grasaBaja = grasaBaja;
	}

	public String getGrasaSalud() {
		return grasaSalud;
	}

	public void setGrasaSalud(String grasaSalud) {
		this.grasaSalud = grasaSalud;
	}

	public String getGrasaAlta() {
		return grasaAlta;
	}

	public void setGrasaAlta(String grasaAlta) {
		this.grasaAlta = grasaAlta;
	}

	public String getGrasaObeso() {
		return grasaObeso;
	}

	public void setGrasaObeso(String grasaObeso) {
		this.grasaObeso = grasaObeso;
	}

	public String getSiluetaGrasaURL() {
		return siluetaGrasaURL;
	}

	public void setSiluetaGrasaURL(String siluetaGrasaURL) {
		this.siluetaGrasaURL = siluetaGrasaURL;
	}

	public String getSiluetaMusculoURL() {
		return siluetaMusculoURL;
	}

	public void setSiluetaMusculoURL(String siluetaMusculoURL) {
		this.siluetaMusculoURL = siluetaMusculoURL;
	}

	public String getSiluetaOseaURL() {
		return siluetaOseaURL;
	}

	public void setSiluetaOseaURL(String siluetaOseaURL) {
		this.siluetaOseaURL = siluetaOseaURL;
	}

	public String getSiluetaAdiposidadURL() {
		return siluetaAdiposidadURL;
	}

	public void setSiluetaAdiposidadURL(String siluetaAdiposidadURL) {
		this.siluetaAdiposidadURL = siluetaAdiposidadURL;
	}

	/**
	 * Uses the is prefix because the value is a boolean; the setter below pairs with it.
	 */
	public boolean isAdiposidadSaludable() {
		return adiposidadSaludable;
	}

	public void setAdiposidadSaludable(boolean adiposidadSaludable) {
		this.adiposidadSaludable = adiposidadSaludable;
	}

}
