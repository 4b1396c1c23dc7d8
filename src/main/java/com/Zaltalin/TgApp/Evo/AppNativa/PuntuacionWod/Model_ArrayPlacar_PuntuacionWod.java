/*
 * Holds one scoreboard row as eleven String fields. The constructor sets them all in one call, and
 * each field then has its own getter and setter. Every value stays a string, including
 * numeric-looking ones such as rounds, repetitions and time. There is no parsing, validation or
 * null check anywhere, so whatever the caller supplies is stored as given.
 */
package com.Zaltalin.TgApp.Evo.AppNativa.PuntuacionWod;

public class Model_ArrayPlacar_PuntuacionWod {

    private String    imagem;
    private String    id_serie;
    private String    serie;
    private String    cliente;
    private String    rounds;
    private String    repeticoes;
    private String    id_treino;
    private String    tempo;
    private String    data;
    private String    id_cliente;
    private String    treino;

    /**
     * The arguments are assigned to the fields in the order they are declared. Because every
     * parameter is a String, swapping two arguments at a call site still compiles and silently
     * stores values in the wrong fields.
     */
    public Model_ArrayPlacar_PuntuacionWod(String imagem,
                                           String id_serie,
                                           String serie,
                                           String cliente,
                                           String rounds,
                                           String repeticoes,
                                           String id_treino,
                                           String tempo,
                                           String data,
                                           String id_cliente,
                                           String treino) {

        this.imagem     = imagem;
        this.id_serie   = id_serie;
        this.serie      = serie;
        this.cliente    = cliente;
        this.rounds     = rounds;
        this.repeticoes = repeticoes;
        this.id_treino  = id_treino;
        this.tempo      = tempo;
        this.data       = data;
        this.id_cliente = id_cliente;
        this.treino     = treino;
    }

    /**
     * The getters return the stored reference unchanged. A field set to null stays null until a
     * setter replaces it.
     */
    public String getImagem() {
        return imagem;
    }

    /**
     * The setters overwrite the field with no checks, so a row can be changed after it is built,
     * for example when reused in a list.
     */
    public void setImagem(String imagem) {
        this.imagem = imagem;
    }

    public String getId_serie() {
        return id_serie;
    }

    public void setId_serie(String id_serie) {
        this.id_serie = id_serie;
    }

    public String getSerie() {
        return serie;
    }

    public void setSerie(String serie) {
        this.serie = serie;
    }

    public String getCliente() {
        return cliente;
    }

    public void setCliente(String cliente) {
        this.cliente = cliente;
    }

    public String getRounds() {
        return rounds;
    }

    public void setRounds(String rounds) {
        this.rounds = rounds;
    }

    public String getRepeticoes() {
        return repeticoes;
    }

    public void setRepeticoes(String repeticoes) {
        this.repeticoes = repeticoes;
    }

    public String getId_treino() {
        return id_treino;
    }

    public void setId_treino(String id_treino) {
        this.id_treino = id_treino;
    }

    public String getTempo() {
        return tempo;
    }

    public void setTempo(String tempo) {
        this.tempo = tempo;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getId_cliente() {
        return id_cliente;
    }

    public void setId_cliente(String id_cliente) {
        this.id_cliente = id_cliente;
    }

    public String getTreino() {
        return treino;
    }

    public void setTreino(String treino) {
        this.treino = treino;
    }


}
