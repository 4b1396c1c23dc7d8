/*
 * Holds a titulo, numTest and subtitulo with plain accessors. Unlike the other models here, it is
 * not Serializable, so serializing an instance directly throws NotSerializableException.
 */
package com.Zaltalin.TgApp.Salud;

public class Model_ListadoMenuTest{

    private String titulo; // nombre del test
    private int numTest; // numero de identificacion del test
    private String subtitulo; // descripcion del test

    /**
     * Parameter order is titulo, numTest, subtitulo, so the two Strings sit on either side of the
     * int.
     */
    public Model_ListadoMenuTest(String titulo, int numTest, String subtitulo){
        this.titulo = titulo;
        this.numTest = numTest;
        this.subtitulo = subtitulo;
    }

    public String getTitulo() {
        return titulo;
    }

    public void setTitulo(String titulo) {
        this.titulo = titulo;
    }

    public int getNumTest() {
        return numTest;
    }

    public void setNumTest(int numTest) {
        this.numTest = numTest;
    }

    public String getSubtitulo() {
        return subtitulo;
    }

    public void setSubtitulo(String subtitulo) {
        this.subtitulo = subtitulo;
    }
}
