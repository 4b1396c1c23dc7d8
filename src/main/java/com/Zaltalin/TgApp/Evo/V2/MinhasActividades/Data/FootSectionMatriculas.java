package com.Zaltalin.TgApp.Evo.V2.MinhasActividades.Data;

/**
 * Footer row model for the enrolment list; carries only the two replacement counters, with no name
 * or schedule of its own.
 */
public class 			FootSectionMatriculas
	   implements IFooterMatriculas
{
	private int reposicoesPendentes;
	private int reposicoesAgendadas;

	/* Constructor */
	public FootSectionMatriculas() { }

	public FootSectionMatriculas(int reposicoesPendentes, int reposicoesAgendadas)
	{
		this.reposicoesPendentes = reposicoesPendentes;
		this.reposicoesAgendadas = reposicoesAgendadas;
	}

		/* Getters y Setters */

	public int getReposicoesPendentes() { return reposicoesPendentes; }
	public void setReposicoesPendentes(int reposicoesPendentes) { this.reposicoesPendentes = reposicoesPendentes; }

	public int getReposicoesAgendadas() { return reposicoesAgendadas; }
	public void setReposicoesAgendadas(int reposicoesAgendadas) { this.reposicoesAgendadas = reposicoesAgendadas; }

	/**
	 * Always true so an adapter holding mixed Object items can pick the footer layout for this
	 * row.
	 */
	@Override
	public boolean isFootMatriculas() { return true; }//Para saber si es un FootSectionMatriculas o no. Cuando en el Adapter se quiera cargar varios tipos de layout.
}
