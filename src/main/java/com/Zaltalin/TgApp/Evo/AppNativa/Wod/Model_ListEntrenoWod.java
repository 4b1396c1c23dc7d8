/*
 * Holds one exercise row of a series as fifteen strings, from idSerie and idItemSerie through
 * carga, intervalo, ordem and video_url to sucesso. Everything is set in one constructor call and
 * exposed through a getter and setter per field. No value is parsed or checked, so numeric-looking
 * fields such as ordem and maxOrdem stay text and must be converted by callers before comparing.
 */
package com.Zaltalin.TgApp.Evo.AppNativa.Wod;

public class Model_ListEntrenoWod {

    /**
     * ordem and maxOrdem are both text, and compared as strings "10" sorts before "9", so a
     * numeric order needs parsing first.
     */
    private String idSerie, idItemSerie, exercicio, repeticao, carga, intervalo, posicao, vezes, observacao, ordem, maxOrdem, idExercicio, descricao, video_url, sucesso;

    /**
     * The fifteen String parameters come in a fixed order, and a call that swaps two of them
     * compiles silently. Arguments must follow the field list exactly, ending with descricao,
     * video_url and sucesso.
     */
    public Model_ListEntrenoWod(String idSerie, String idItemSerie, String exercicio, String repeticao, String carga, String intervalo, String posicao, String vezes, String observacao, String ordem, String maxOrdem, String idExercicio, String descricao, String video_url, String sucesso) {
        this.idSerie = idSerie;
        this.idItemSerie = idItemSerie;
        this.exercicio = exercicio;
        this.repeticao = repeticao;
        this.carga = carga;
        this.intervalo = intervalo;
        this.posicao = posicao;
        this.vezes = vezes;
        this.observacao = observacao;
        this.ordem = ordem;
        this.maxOrdem = maxOrdem;
        this.idExercicio = idExercicio;
        this.descricao = descricao;
        this.video_url = video_url;
        this.sucesso = sucesso;
    }

    public String getIdSerie() {
        return idSerie;
    }

    public void setIdSerie(String idSerie) {
        this.idSerie = idSerie;
    }

    public String getIdItemSerie() {
        return idItemSerie;
    }

    public void setIdItemSerie(String idItemSerie) {
        this.idItemSerie = idItemSerie;
    }

    public String getExercicio() {
        return exercicio;
    }

    public void setExercicio(String exercicio) {
        this.exercicio = exercicio;
    }

    public String getRepeticao() {
        return repeticao;
    }

    public void setRepeticao(String repeticao) {
        this.repeticao = repeticao;
    }

    public String getCarga() {
        return carga;
    }

    public void setCarga(String carga) {
        this.carga = carga;
    }

    public String getIntervalo() {
        return intervalo;
    }

    public void setIntervalo(String intervalo) {
        this.intervalo = intervalo;
    }

    public String getPosicao() {
        return posicao;
    }

    public void setPosicao(String posicao) {
        this.posicao = posicao;
    }

    public String getVezes() {
        return vezes;
    }

    public void setVezes(String vezes) {
        this.vezes = vezes;
    }

    public String getObservacao() {
        return observacao;
    }

    public void setObservacao(String observacao) {
        this.observacao = observacao;
    }

    public String getOrdem() {
        return ordem;
    }

    public void setOrdem(String ordem) {
        this.ordem = ordem;
    }

    public String getMaxOrdem() {
        return maxOrdem;
    }

    public void setMaxOrdem(String maxOrdem) {
        this.maxOrdem = maxOrdem;
    }

    public String getIdExercicio() {
        return idExercicio;
    }

    public void setIdExercicio(String idExercicio) {
        this.idExercicio = idExercicio;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    /**
     * Returns the link exactly as supplied; an empty or null value comes back unchanged.
     */
    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    /**
     * sucesso is stored as text, not a boolean, so callers must test its exact string value.
     */
    public String getSucesso() {
        return sucesso;
    }

    public void setSucesso(String sucesso) {
        this.sucesso = sucesso;
    }

}   //FIN Model_ListEntrenoWod
