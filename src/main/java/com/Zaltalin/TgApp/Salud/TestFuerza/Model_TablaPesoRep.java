/*
 * One data row of the weight and repetitions tables. Both table fragments build it from a JSON
 * object's progreso, pesoRM, repeticion and pesoRepeticion strings.
 */
package com.Zaltalin.TgApp.Salud.TestFuerza;

public class Model_TablaPesoRep implements Item_Seccion_Tabla {

	private String progreso;
	private String pesoRM;
	private String repeticion;
	private String pesoRepeticion;

	public Model_TablaPesoRep(String progreso, String pesoRM, String repeticion, String pesoRepeticion) {
		this.progreso = progreso;
		this.pesoRM = pesoRM;
		this.repeticion = repeticion;
		this.pesoRepeticion = pesoRepeticion;
	}

	public String getProgreso() {
		return progreso;
	}

	public void setProgreso(String progreso) {
		this.progreso = progreso;
	}

	public String getPesoRM() {
		return pesoRM;
	}

	public void setPesoRM(String pesoRM) {
		this.pesoRM = pesoRM;
	}

	public String getRepeticion() {
		return repeticion;
	}

	public void setRepeticion(String repeticion) {
		this.repeticion = repeticion;
	}

	public String getPesoRepeticion() {
		return pesoRepeticion;
	}

	public void setPesoRepeticion(String pesoRepeticion) {
		this.pesoRepeticion = pesoRepeticion;
	}

	/**
	 * Returns false to mark this object as a data row rather than a section header.
	 */
	@Override
	public boolean isSecction() {
		return false;
	}
}
