package com.Zaltalin.TgApp.Evo.V2.MinhasActividades.Data;

/**
 * Marker for section header rows in a list that mixes several item types.
 */
public interface IHeaderMatriculas
{
    boolean isSectionMatriculas();//Para saber si es un Matriculas o no. Cuando en el Adapter se quiera cargar varios tipos de layout.
}
