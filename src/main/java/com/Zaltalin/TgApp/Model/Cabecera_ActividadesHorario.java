/*
 * Section header item for a schedule list, holding only a final title; its isSecction returns
 * true.
 */
package com.Zaltalin.TgApp.Model;

public class Cabecera_ActividadesHorario implements Item_Horario {
    private final String title;

    public Cabecera_ActividadesHorario(String title) {
        this.title = title;
    }
    public String getTitle() {
        return title;
    }

    @Override
    public boolean isSecction() {
        return true ;
    }
}
