/*
 * Header row for the enrolment list, carrying a display name and reporting true from
 * isSectionMatriculas.
 */
package com.Zaltalin.TgApp.Evo.V2.MinhasActividades.Data;

public class 			SectionHeaderMatriculas
	   implements IHeaderMatriculas
{
	private String nome;

	/* Constructor */
	public SectionHeaderMatriculas(String nome)
	{
		this.nome = nome;
	}

	/* Getters y Setters */
	public String getNome() { return nome; }

	@Override
	public boolean isSectionMatriculas() { return true; }
}
