package com.Zaltalin.TgApp.Evo.V2.MinhasActividades.Data;

/**
 * Marker for footer rows in a list that mixes several item types.
 */
public interface IFooterMatriculas
{
    boolean isFootMatriculas();//Para saber si es un FootSectionMatriculas o no. Cuando en el Adapter se quiera cargar varios tipos de layout.
}
