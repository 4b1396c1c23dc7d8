/*
 * Immutable row of an id, a title and a subtitle, all set once in the constructor and only read
 * afterwards.
 */
package com.Zaltalin.TgApp.Model;

public class ListaConfiguracion {

    private long id;
    private String Titulo;
    private String subTitulo;


    public ListaConfiguracion(long id, String titulo, String subtitulo) {
        super();
        this.id = id;
        this.Titulo = titulo;
        this.subTitulo = subtitulo;
    }

    public String getTitulo() {
        return Titulo;
    }

    public String getSubTitulo() {
        return subTitulo;
    }

    public long getId() {
        return id;
    }
}
