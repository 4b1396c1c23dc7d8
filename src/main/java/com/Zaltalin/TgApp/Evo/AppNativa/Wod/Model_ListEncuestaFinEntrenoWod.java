/*
 * Mutable data holder for one end-of-workout survey entry: an id, a title, the selected answer
 * text and the index of the selected option.
 */
package com.Zaltalin.TgApp.Evo.AppNativa.Wod;

public class Model_ListEncuestaFinEntrenoWod {


    private String respuestaSelect, titulo, id;
    /**
     * With the three-argument constructor this keeps the int default of 0, so "not set" cannot be
     * told apart from position 0.
     */
    private int posSelect;

    public int getPosSelect() {
        return posSelect;
    }

    public void setPosSelect(int posSelect) {
        this.posSelect = posSelect;
    }

    public Model_ListEncuestaFinEntrenoWod(String respuestaSelect, String titulo, String id) {
        this.respuestaSelect = respuestaSelect;
        this.titulo = titulo;
        this.id = id;
    }

    /**
     * This overload also records the selected position; otherwise it matches the three-argument
     * constructor.
     */
    public Model_ListEncuestaFinEntrenoWod(String respuestaSelect, String titulo, String id, int posSelect) {
        this.respuestaSelect = respuestaSelect;
        this.titulo = titulo;
        this.id = id;
        this.posSelect = posSelect;
    }

    public String getRespuestaSelect() {
        return respuestaSelect;
    }

    public void setRespuestaSelect(String respuestaSelect) {
        this.respuestaSelect = respuestaSelect;
    }

    public String getTitulo() {
        return titulo;
    }

    public void setTitulo(String titulo) {
        this.titulo = titulo;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }


}   //FIN Model_ListEncuestaFinEntrenoWod
