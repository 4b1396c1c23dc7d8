/*
 * Pairs a string id with a titulo, both stored exactly as passed in; nothing is validated, so
 * either one can be null.
 */
package com.Zaltalin.TgApp.Evo.AppNativa.MiAcademia;

public class ModelArrayFiliais {

    private String id, titulo;

    public ModelArrayFiliais(String id, String titulo) {
        this.id = id;
        this.titulo = titulo;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitulo() {
        return titulo;
    }

    public void setTitulo(String titulo) {
        this.titulo = titulo;
    }

}   //FIN ModelArrayFiliais
