/*
 * Holds a row with id_serie, observacao and nome as strings, with a getter and setter for each.
 * The id stays text, so callers compare or parse it themselves, and nulls are stored as given.
 */
package com.Zaltalin.TgApp.Evo.AppNativa.MiEntrenamiento;

public class Model_ListEntrenos {

    private String id_serie, observacao, nome;

    public Model_ListEntrenos(String id_serie, String observacao, String nome) {
        this.id_serie = id_serie;
        this.observacao = observacao;
        this.nome = nome;
    }

    public String getId_serie() {
        return id_serie;
    }

    public void setId_serie(String id_serie) {
        this.id_serie = id_serie;
    }

    public String getObservacao() {
        return observacao;
    }

    public void setObservacao(String observacao) {
        this.observacao = observacao;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

}   //FIN Model_ListEntrenos
