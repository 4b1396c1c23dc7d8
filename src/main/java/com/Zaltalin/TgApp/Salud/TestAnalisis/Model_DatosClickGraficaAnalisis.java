/*
 * Plain holder for three strings, titulo, fecha and unidad, and an int color, all set by the
 * constructor and replaceable by setters. It implements neither Serializable nor Parcelable, so as
 * it stands it cannot be put into an Intent or Bundle extra.
 */
package com.Zaltalin.TgApp.Salud.TestAnalisis;

public class Model_DatosClickGraficaAnalisis {

    private String titulo;
    private String fecha;
    private String unidad;
    private int color;

    public Model_DatosClickGraficaAnalisis(String titulo, String fecha, String unidad, int color) {
        this.titulo = titulo;
        this.fecha = fecha;
        this.unidad = unidad;
        this.color = color;
    }

    public String getTitulo() {
        return titulo;
    }

    public void setTitulo(String titulo) {
        this.titulo = titulo;
    }

    public String getFecha() {
        return fecha;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }

    public String getUnidad() {
        return unidad;
    }

    public void setUnidad(String unidad) {
        this.unidad = unidad;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }
}
