/*
 * Header row of a legend table, holding two or three column titles that can be replaced through
 * setters.
 */
package com.Zaltalin.TgApp.Salud.LeyendaTest;

public class SeccionTablaLeyendaTest implements Item_SeccionLeyenda {

    private String titulo1;
    private String titulo2;
    private String titulo3;

    /**
     * The two-title constructor leaves titulo3 null, so code reading getTitulo3 must expect null
     * for two-column tables.
     */
    public SeccionTablaLeyendaTest(String titulo1, String titulo2) {
        this.titulo1 = titulo1;
        this.titulo2 = titulo2;
    }

    public SeccionTablaLeyendaTest(String titulo1, String titulo2, String titulo3) {
        this.titulo1 = titulo1;
        this.titulo2 = titulo2;
        this.titulo3 = titulo3;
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

    public String getTitulo3() {
        return titulo3;
    }

    public void setTitulo3(String titulo3) {
        this.titulo3 = titulo3;
    }
}
