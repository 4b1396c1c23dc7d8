/*
 * Holds one record from the web service as nine string fields, all set at once by the constructor
 * and each then read or replaced through its own getter and setter. Values are stored exactly as
 * passed, null included, with no parsing or checking, so dates and amounts stay in whatever text
 * form the service sent.
 */
package com.Zaltalin.TgApp.Evo.AppNativa.Financiero;

/**
 * The screen builds two of these per JSON element with identical values, one for the header list
 * and one for the child list, so changing one instance through a setter does not touch its twin.
 */
public class Model_ArrayFinanciero_WS {

    private String valor;
    private String ds_recebimiento;
    private String dt_lancamento;
    private String dt_vencimento;
    private String dt_recebimento;
    private String parcela_atual;
    private String total_parcelas;
    private String id_tipo_recebimento;
    private String vendas_itens;

    /**
     * The argument order must match the field order, and the caller passes the JSON keys in that
     * same sequence. Because all nine parameters are strings, two swapped arguments would still
     * compile.
     */
    public Model_ArrayFinanciero_WS(String valor, String ds_recebimiento, String dt_lancamento, String dt_vencimento, String dt_recebimento, String parcela_atual, String total_parcelas, String id_tipo_recebimento, String vendas_itens) {
        this.valor = valor;
        this.ds_recebimiento = ds_recebimiento;
        this.dt_lancamento = dt_lancamento;
        this.dt_vencimento = dt_vencimento;
        this.dt_recebimento = dt_recebimento;
        this.parcela_atual = parcela_atual;
        this.total_parcelas = total_parcelas;
        this.id_tipo_recebimento = id_tipo_recebimento;
        this.vendas_itens = vendas_itens;
    }


    public String getValor() {
        return valor;
    }

    public void setValor(String valor) {
        this.valor = valor;
    }

    public String getDs_recebimiento() {
        return ds_recebimiento;
    }

    public void setDs_recebimiento(String ds_recebimiento) {
        this.ds_recebimiento = ds_recebimiento;
    }

    public String getDt_lancamento() {
        return dt_lancamento;
    }

    public void setDt_lancamento(String dt_lancamento) {
        this.dt_lancamento = dt_lancamento;
    }

    public String getDt_vencimento() {
        return dt_vencimento;
    }

    public void setDt_vencimento(String dt_vencimento) {
        this.dt_vencimento = dt_vencimento;
    }

    public String getDt_recebimento() {
        return dt_recebimento;
    }

    public void setDt_recebimento(String dt_recebimento) {
        this.dt_recebimento = dt_recebimento;
    }

    public String getParcela_atual() {
        return parcela_atual;
    }

    public void setParcela_atual(String parcela_atual) {
        this.parcela_atual = parcela_atual;
    }

    public String getTotal_parcelas() {
        return total_parcelas;
    }

    public void setTotal_parcelas(String total_parcelas) {
        this.total_parcelas = total_parcelas;
    }

    public String getId_tipo_recebimento() {
        return id_tipo_recebimento;
    }

    public void setId_tipo_recebimento(String id_tipo_recebimento) {
        this.id_tipo_recebimento = id_tipo_recebimento;
    }

    public String getVendas_itens() {
        return vendas_itens;
    }

    public void setVendas_itens(String vendas_itens) {
        this.vendas_itens = vendas_itens;
    }

}
