/*
 * Holds one session row: a name plus five counts, for pending, scheduled and completed sessions
 * and for pending and scheduled replacements. It only stores values, and the no-argument
 * constructor leaves the name null and every count at zero until the setters fill them.
 */
package com.Zaltalin.TgApp.Evo.V2.MinhasActividades.Data;

public class 			Session
{
	private String nome;
	private int sessoesPendentes;
	private int sessoesAgendadas;
	private int sessoesRealizadas;
	private int reposicoesPendentes;
	private int reposicoesAgendadas;

	/* Constructor */
	public Session() { }

	/**
	 * The five int parameters follow the field order and must be passed positionally in that
	 * order. Swapping two counts still compiles and shows wrong numbers without any error.
	 */
	public Session(String nome, int sessoesPendentes, int sessoesAgendadas, int sessoesRealizadas,
                   int reposicoesPendentes, int reposicoesAgendadas)
	{
		this.nome = nome;
		this.sessoesPendentes = sessoesPendentes;
		this.sessoesAgendadas = sessoesAgendadas;
		this.sessoesRealizadas = sessoesRealizadas;
		this.reposicoesPendentes = reposicoesPendentes;
		this.reposicoesAgendadas = reposicoesAgendadas;
	}

	/* Getters y setters */
	public String getNome() { return nome; }
	public void setNome(String nome) { this.nome = nome; }

	public int getSessoesPendentes() { return sessoesPendentes; }
	public void setSessoesPendentes(int sessoesPendentes) { this.sessoesPendentes = sessoesPendentes; }

	public int getSessoesAgendadas() { return sessoesAgendadas; }
	public void setSessoesAgendadas(int sessoesAgendadas) { this.sessoesAgendadas = sessoesAgendadas; }

	public int getSessoesRealizadas() { return sessoesRealizadas; }
	public void setSessoesRealizadas(int sessoesRealizadas) { this.sessoesRealizadas = sessoesRealizadas; }

	public int getReposicoesPendentes() { return reposicoesPendentes; }
	public void setReposicoesPendentes(int reposicoesPendentes) { this.reposicoesPendentes = reposicoesPendentes; }

	public int getReposicoesAgendadas() { return reposicoesAgendadas; }
	public void setReposicoesAgendadas(int reposicoesAgendadas) { this.reposicoesAgendadas = reposicoesAgendadas; }
}
