/*
 * Holds one schedule entry, built from a JSON object holding a weekday and a start and end time,
 * each read as text. A missing key raises JSONException.
 */
package com.Zaltalin.TgApp.Evo.V2.MinhasActividades.Data;

import org.json.JSONException;
import org.json.JSONObject;

public class 			Agendamento
{
	private String diaSemana;
	private String horaInicio;
	private String horaFim;

	/* Constructores */
	public Agendamento(JSONObject response) throws JSONException
	{
		diaSemana = response.getString("diaSemana");
		horaInicio = response.getString("horaInicio");
		horaFim = response.getString("horaFim");
	}

	/* Getters y Setters */
	public String getDiaSemana() { return diaSemana; }

	public String getHoraInicio() { return horaInicio; }

	public String getHoraFim() { return horaFim; }
}
