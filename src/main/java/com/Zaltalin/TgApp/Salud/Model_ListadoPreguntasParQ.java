/*
 * Serializable holder that pairs a pregunta string and a respuesta string with two ints,
 * numPregunta and tieneRespuesta. Values come only from the constructor and setters, which check
 * nothing.
 */
package com.Zaltalin.TgApp.Salud;

import java.io.Serializable;

public class Model_ListadoPreguntasParQ implements Serializable {

    private String pregunta;
    private String respuesta;
    private int numPregunta;
    /**
     * Kept as an int rather than a boolean, so any value is accepted; the class itself gives no
     * meaning to particular numbers.
     */
    private int tieneRespuesta;

    public Model_ListadoPreguntasParQ(String pregunta, String respuesta, int numPregunta, int tieneRespuesta) {
        this.pregunta = pregunta;
        this.respuesta = respuesta;
        this.numPregunta = numPregunta;
        this.tieneRespuesta = tieneRespuesta;
    }

    public String getPregunta() {
        return pregunta;
    }

    public void setPregunta(String pregunta) {
        this.pregunta = pregunta;
    }

    public String getRespuesta() {
        return respuesta;
    }

    public void setRespuesta(String respuesta) {
        this.respuesta = respuesta;
    }

    public int getNumPregunta() {
        return numPregunta;
    }

    public void setNumPregunta(int numPregunta) {
        this.numPregunta = numPregunta;
    }

    public int getTieneRespuesta() {
        return tieneRespuesta;
    }

    public void setTieneRespuesta(int tieneRespuesta) {
        this.tieneRespuesta = tieneRespuesta;
    }
}
