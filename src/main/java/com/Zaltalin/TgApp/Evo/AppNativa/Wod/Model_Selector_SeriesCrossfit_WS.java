/*
 * Pairs an idSerie with a nome, both strings; both are required by the constructor, and either can
 * be replaced later through its setter.
 */
package com.Zaltalin.TgApp.Evo.AppNativa.Wod;

public class Model_Selector_SeriesCrossfit_WS {

    private String idSerie, nome;

    public Model_Selector_SeriesCrossfit_WS(String idSerie, String nome) {
        this.idSerie = idSerie;
        this.nome = nome;
    }

    public String getIdSerie() {
        return idSerie;
    }

    public void setIdSerie(String idSerie) {
        this.idSerie = idSerie;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

}   //FIN Model_Selector_SeriesCrossfit_WS
