/*
 * Wraps an arbitrary object together with a fecha string and two int identifiers. The two
 * constructors differ only in whether numTest is given.
 */
package com.Zaltalin.TgApp.Salud;

import java.io.Serializable;

public class Model_ListadoFechas implements Serializable{

    private String fecha;// fecha en la que se realizo el test.
    private int numRegistro;// numero que identifica el registro
    private int numTest;// numero que identifica el test
    /**
     * Typed as Object, so callers must cast on read. Serializing this holder only succeeds when
     * the stored object is null or itself Serializable; otherwise NotSerializableException is
     * thrown.
     */
    private Object object;


    public Model_ListadoFechas(int numRegistro, String fecha,Object object, int numTest){
        this.numRegistro = numRegistro;
        this.fecha = fecha;
        this.object = object;
        this.numTest = numTest;
    }

    /**
     * numTest is not set here and stays at the int default 0 until setNumTest is called.
     */
    public Model_ListadoFechas(int numRegistro, String fecha,Object object){
        this.numRegistro = numRegistro;
        this.fecha = fecha;
        this.object = object;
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

    public int getNumTest() {
        return numTest;
    }

    public void setNumTest(int numTest) {
        this.numTest = numTest;
    }
}
