/*
 * Holds one enrolment row, made of a name, a scheduling text and counts of pending and scheduled
 * replacements. It is built either from plain values or from a JSON object, and it only stores and
 * returns them.
 */
package com.Zaltalin.TgApp.Evo.V2.MinhasActividades.Data;

import org.json.JSONException;
import org.json.JSONObject;

public class 			Matriculas
{
	private String nome;
	private String agendamento;
	private int reposicoesPendentes;
	private int reposicoesAgendadas;

	/* Constructores */
	public Matriculas() { }

	public Matriculas(String nome, String agendamento, int reposicoesPendentes, int reposicoesAgendadas)
	{
		this.nome = nome;
		this.agendamento = agendamento;
		this.reposicoesPendentes = reposicoesPendentes;
		this.reposicoesAgendadas = reposicoesAgendadas;
	}

	/**
	 * Reads all four keys from the response. A missing key, or one that cannot be read as the
	 * requested type, throws JSONException, so the caller never receives a half-filled object.
	 */
	public Matriculas(JSONObject response) throws JSONException
	{
		nome = response.getString("nome");
		agendamento = response.getString("agendamento");
		reposicoesPendentes = response.getInt("reposicoesPendentes");
		reposicoesAgendadas = response.getInt("reposicoesAgendadas");
	}

	/* Getters y Setters */
	public String getNome() { return nome; }
	public void setNome(String nome) { this.nome = nome; }

	public String getAgendamento() { return agendamento; }
	public void setAgendamento(String agendamento) { this.agendamento = agendamento; }

	public int getReposicoesPendentes() { return reposicoesPendentes; }
	public void setReposicoesPendentes(int reposicoesPendentes) { this.reposicoesPendentes = reposicoesPendentes; }

	public int getReposicoesAgendadas() { return reposicoesAgendadas; }
	public void setReposicoesAgendadas(int reposicoesAgendadas) { this.reposicoesAgendadas = reposicoesAgendadas; }
}
