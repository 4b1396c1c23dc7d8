/*
 * Holds the four body-composition values of one test as strings, either given directly or read
 * from a JSON object. Fragment_Salud_Analisis_Tab_Grafica parses them to floats for the chart and
 * shows them as text in its panel.
 */
package com.Zaltalin.TgApp.Salud.TestAnalisis;

import org.json.JSONException;
import org.json.JSONObject;

public class Model_ValoresTestAnalisis {

	private String peso;
	private String musculo;
	private String grasa;
	private String agua;


	public Model_ValoresTestAnalisis(String peso, String musculo,
			String grasa, String agua) {
		super();
		this.peso = peso;
		this.musculo = musculo;
		this.grasa = grasa;
		this.agua = agua;
	}

	/**
	 * The JSON keys differ from the field names: "masaMagra" fills musculo and "masaGrasa" fills
	 * grasa. A missing key throws JSONException.
	 */
	public Model_ValoresTestAnalisis(JSONObject json) throws JSONException {

		peso = json.getString("peso");
		musculo = json.getString("masaMagra");
		grasa = json.getString("masaGrasa");
		agua = json.getString("agua");


	}

	public String getPeso() {
		return peso;
	}

	public void setPeso(String peso) {
		this.peso = peso;
	}

	public String getMusculo() {
		return musculo;
	}

	public void setMusculo(String musculo) {
		this.musculo = musculo;
	}

	public String getGrasa() {
		return grasa;
	}

	public void setGrasa(String grasa) {
		this.grasa = grasa;
	}

	public String getAgua() {
		return agua;
	}

	public void setAgua(String agua) {
		this.agua = agua;
	}



}
