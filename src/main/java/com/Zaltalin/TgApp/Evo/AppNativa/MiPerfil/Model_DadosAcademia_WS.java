/*
 * Holds five text values set through one constructor and exposed through getter and setter pairs,
 * each pair touching only its own field.
 */
package com.Zaltalin.TgApp.Evo.AppNativa.MiPerfil;

public class Model_DadosAcademia_WS {

    /*Model de los datos registrados al realizar el servicio necesarios para las pantallas del APPNATIVA*/
    private String dt_cadastro;
    private String ds_contrato;
    private String fim;
    private String nome_filial;
    private String pendencias;



    /**
     * Parameter order differs from field order: ds_contrato is declared second but passed last, so
     * new Model_DadosAcademia_WS(a, b, c, d, e) stores b in fim and e in ds_contrato, and swapped
     * Strings still compile.
     */
    public Model_DadosAcademia_WS(String dt_cadastro, String fim, String nome_filial, String pendencias, String ds_contrato) {
        this.dt_cadastro = dt_cadastro;
        this.fim = fim;
        this.nome_filial = nome_filial;
        this.pendencias = pendencias;
        this.ds_contrato = ds_contrato;
    }

    public String getDt_cadastro() {
        return dt_cadastro;
    }

    public void setDt_cadastro(String dt_cadastro) {
        this.dt_cadastro = dt_cadastro;
    }

    public String getFim() {
        return fim;
    }

    public void setFim(String fim) {
        this.fim = fim;
    }

    public String getNome_filial() {
        return nome_filial;
    }

    public void setNome_filial(String nome_filial) {
        this.nome_filial = nome_filial;
    }

    public String getPendencias() {
        return pendencias;
    }

    public void setPendencias(String pendencias) {
        this.pendencias = pendencias;
    }

    public String getDs_contrato() {
        return ds_contrato;
    }

    public void setDs_contrato(String ds_contrato) {
        this.ds_contrato = ds_contrato;
    }
}
