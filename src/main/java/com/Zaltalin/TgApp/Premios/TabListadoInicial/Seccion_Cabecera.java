/*
 * Immutable list entry that keeps a header title and marks itself as a section, because isSecction
 * always returns true.
 */
package com.Zaltalin.TgApp.Premios.TabListadoInicial;

import com.Zaltalin.TgApp.V2.Common.Data.Item;

/**
 * Título Cabecera
 */

public class Seccion_Cabecera implements Item {

    private final String title;


    public Seccion_Cabecera(String title) {
        this.title = title;
    }//Constructor


    public String getTitle() {
        return title;
    }//getTitle


    @Override

    public boolean isSecction() {
        return true;
    }
}
