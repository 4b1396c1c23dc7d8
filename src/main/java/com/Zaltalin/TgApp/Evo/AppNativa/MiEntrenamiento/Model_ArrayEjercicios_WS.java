/*
 * Holds one exercise entry of a training series as plain strings, keeping every value exactly as
 * given with no parsing or validation. Three constructors fill different subsets of the fields and
 * leave the rest null. The exercise screen builds two instances per returned row: the
 * four-argument form for the list group header and the five-argument form for the expandable
 * child. The getters and setters only read or replace single fields.
 */
package com.Zaltalin.TgApp.Evo.AppNativa.MiEntrenamiento;

public class Model_ArrayEjercicios_WS
{
    /**
     * All fields are strings, so numeric-looking values such as load, order or interval keep
     * whatever text they arrived with, and any arithmetic on them must parse them first.
     */
    private String posicao;
    private String id_serie;
    private String descricao;
    private String id_exercicio;
    private String intervalo;
    private String maxordem;
    private String exercicio;
    private String ordem;
    private String carga;
    private String sucesso;
    private String video_url;
    private String vezes;
    private String observacao;
    private String id_item_serie;
    private String repeticao;

    /**
     * Fills all fifteen fields in declaration order. Every parameter is a String, so swapping two
     * arguments compiles silently, and callers must match positions by hand.
     */
    public Model_ArrayEjercicios_WS(String posicao, String id_serie, String descricao, String id_exercicio, String intervalo, String maxordem, String exercicio, String ordem, String carga, String sucesso, String video_url, String vezes, String observacao, String id_item_serie, String repeticao)
    {
        this.posicao = posicao;
        this.id_serie = id_serie;
        this.descricao = descricao;
        this.id_exercicio = id_exercicio;
        this.intervalo = intervalo;
        this.maxordem = maxordem;
        this.exercicio = exercicio;
        this.ordem = ordem;
        this.carga = carga;
        this.sucesso = sucesso;
        this.video_url = video_url;
        this.vezes = vezes;
        this.observacao = observacao;
        this.id_item_serie = id_item_serie;
        this.repeticao = repeticao;
    }

    /**
     * Header form used for the list group row: it sets only exercise, times, interval and video
     * URL, in that parameter order, and leaves the other eleven fields null.
     */
    public Model_ArrayEjercicios_WS(String exercicio, String vezes, String intervalo, String url_video)
    {
        this.exercicio = exercicio;
        this.vezes = vezes;
        this.intervalo = intervalo;
        this.video_url = url_video;
    }

    /**
     * Detail form used for the expanded child row: it sets times, repetitions, load, interval and
     * remarks, and leaves the other ten fields null, including the exercise name. It differs from
     * the header form only by arity, so a call with five strings always lands here.
     */
    public Model_ArrayEjercicios_WS(String vezes, String repeticao, String carga, String intervalo, String observacao)
    {
        this.vezes = vezes;
        this.repeticao = repeticao;
        this.carga = carga;
        this.intervalo = intervalo;
        this.observacao = observacao;
    }

    public String getPosicao()
    {
        return posicao;
    }

    public void setPosicao(String posicao)
    {
        this.posicao = posicao;
    }

    public String getId_serie()
    {
        return id_serie;
    }

    public void setId_serie(String id_serie)
    {
        this.id_serie = id_serie;
    }

    public String getDescricao()
    {
        return descricao;
    }

    public void setDescricao(String descricao)
    {
        this.descricao = descricao;
    }

    public String getId_exercicio()
    {
        return id_exercicio;
    }

    public void setId_exercicio(String id_exercicio)
    {
        this.id_exercicio = id_exercicio;
    }

    public String getIntervalo()
    {
        return intervalo;
    }

    public void setIntervalo(String intervalo)
    {
        this.intervalo = intervalo;
    }

    public String getMaxordem()
    {
        return maxordem;
    }

    public void setMaxordem(String maxordem)
    {
        this.maxordem = maxordem;
    }

    public String getExercicio()
    {
        return exercicio;
    }

    public void setExercicio(String exercicio)
    {
        this.exercicio = exercicio;
    }

    public String getOrdem()
    {
        return ordem;
    }

    public void setOrdem(String ordem)
    {
        this.ordem = ordem;
    }

    public String getCarga()
    {
        return carga;
    }

    public void setCarga(String carga)
    {
        this.carga = carga;
    }

    public String getSucesso()
    {
        return sucesso;
    }

    public void setSucesso(String sucesso)
    {
        this.sucesso = sucesso;
    }

    public String getVideo_url()
    {
        return video_url;
    }

    public void setVideo_url(String video_url)
    {
        this.video_url = video_url;
    }

    public String getVezes()
    {
        return vezes;
    }

    public void setVezes(String vezes)
    {
        this.vezes = vezes;
    }

    public String getObservacao()
    {
        return observacao;
    }

    public void setObservacao(String observacao)
    {
        this.observacao = observacao;
    }

    public String getId_item_serie()
    {
        return id_item_serie;
    }

    public void setId_item_serie(String id_item_serie)
    {
        this.id_item_serie = id_item_serie;
    }

    public String getRepeticao()
    {
        return repeticao;
    }

    public void setRepeticao(String repeticao)
    {
        this.repeticao = repeticao;
    }
}
