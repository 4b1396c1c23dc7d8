/*
 * Carries one answer record as seven strings: free text, master answer id, question id, answer
 * type, answer id, answer text and the selected answer. All values come in through the single
 * constructor, and each has a getter and setter. No parsing or validation happens here, so ids and
 * type stay as strings exactly as they were passed in.
 */
package com.Zaltalin.TgApp.Encuestas;

public class Model_ArrayRespuestas_WS {

    /**
     * Every field is a String, including ids and type, so callers compare them as strings; any may
     * be null, since the constructor does not check.
     */
    private String campoTexto, idRespuestaMaestro, idPregunta, tipoRespuesta, idRespuesta, respuesta, respuestaSelect;

    /**
     * Argument order matters: all seven are Strings, so swapping two still compiles. The order is
     * text, master id, question id, type, answer id, answer, then selected answer.
     */
    public Model_ArrayRespuestas_WS(String campoTexto, String idRespuestaMaestro, String idPregunta, String tipoRespuesta, String idRespuesta, String respuesta, String respuestaSelect) {

        this.campoTexto = campoTexto;
        this.idRespuestaMaestro = idRespuestaMaestro;
        this.idPregunta = idPregunta;
        this.tipoRespuesta = tipoRespuesta;
        this.idRespuesta = idRespuesta;
        this.respuesta = respuesta;
        this.respuestaSelect = respuestaSelect;
    }

    public String getRespuestaSelect() {
        return respuestaSelect;
    }

    /**
     * Lets a record take a new selection after construction without building a new object.
     */
    public void setRespuestaSelect(String respuestaSelect) {
        this.respuestaSelect = respuestaSelect;
    }

    public String getCampoTexto() {
        return campoTexto;
    }

    public void setCampoTexto(String campoTexto) {
        this.campoTexto = campoTexto;
    }

    public String getIdRespuestaMaestro() {
        return idRespuestaMaestro;
    }

    public void setIdRespuestaMaestro(String idRespuestaMaestro) {
        this.idRespuestaMaestro = idRespuestaMaestro;
    }

    public String getIdPregunta() {
        return idPregunta;
    }

    public void setIdPregunta(String idPregunta) {
        this.idPregunta = idPregunta;
    }

    public String getTipoRespuesta() {
        return tipoRespuesta;
    }

    public void setTipoRespuesta(String tipoRespuesta) {
        this.tipoRespuesta = tipoRespuesta;
    }

    public String getIdRespuesta() {
        return idRespuesta;
    }

    public void setIdRespuesta(String idRespuesta) {
        this.idRespuesta = idRespuesta;
    }

    public String getRespuesta() {
        return respuesta;
    }

    public void setRespuesta(String respuesta) {
        this.respuesta = respuesta;
    }

}
