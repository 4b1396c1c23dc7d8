/*
 * Holds one row of the date list: a display number, a date text, the source record kept as a plain
 * Object, and its observation text. FichaLectorPdf creates these, and reads the record back
 * through getObject when a row is tapped.
 */
package com.Zaltalin.TgApp.Salud.Seguimiento;

import java.io.Serializable;

public class Model_ListadoFechaSeguimiento implements Serializable {

    private int numRegistro;
    private String fecha;
    /**
     * FichaLectorPdf stores a Model_ArraySeguimiento_WS here and casts it back on tap, so any
     * other type would make that cast fail.
     */
    private Object object;
    private String observaciones;

    public Model_ListadoFechaSeguimiento(int numRegistro, String fecha, Object object, String observaciones) {
        this.numRegistro = numRegistro;
        this.fecha = fecha;
        this.object = object;
        this.observaciones = observaciones;
    }

    public int getNumRegistro() {
        return numRegistro;
    }

    public void setNumRegistro(int numRegistro) {
        this.numRegistro = numRegistro;
    }

    public String getFecha() {
        return fecha;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public String getObservaciones() {
        return observaciones;
    }

    public void setObservaciones(String observaciones) {
        this.observaciones = observaciones;
    }
}
