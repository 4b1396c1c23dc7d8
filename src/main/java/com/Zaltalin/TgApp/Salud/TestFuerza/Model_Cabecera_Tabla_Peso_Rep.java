/*
 * Holds two header titles, titulo1 and titulo2, and marks itself as a section item by returning
 * true from isSecction. Code that holds an Item_Seccion_Tabla can branch on that flag.
 */
package com.Zaltalin.TgApp.Salud.TestFuerza;

public class Model_Cabecera_Tabla_Peso_Rep implements Item_Seccion_Tabla {

    private String titulo1;
    private String titulo2;

    public Model_Cabecera_Tabla_Peso_Rep(String titulo1, String titulo2) {
        this.titulo1 = titulo1;
        this.titulo2 = titulo2;
    }

    @Override
    public boolean isSecction() {
        return true;
    }

    public String getTitulo1() {
        return titulo1;
    }

    public void setTitulo1(String titulo1) {
        this.titulo1 = titulo1;
    }

    public String getTitulo2() {
        return titulo2;
    }

    public void setTitulo2(String titulo2) {
        this.titulo2 = titulo2;
    }
}
