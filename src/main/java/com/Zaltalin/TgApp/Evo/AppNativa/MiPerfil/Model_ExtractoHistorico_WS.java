/*
 * Holds nine text values given once through the constructor and then read or replaced field by
 * field through getter and setter pairs. No member derives one value from another, and there is no
 * shared state or required call order.
 */
package com.Zaltalin.TgApp.Evo.AppNativa.MiPerfil;

public class Model_ExtractoHistorico_WS {

    /*Model de los datos registrados al realizar el servicio necesarios para las pantallas del APPNATIVA*/
    private String score;
    private String entrada_Saida;
    private String observacao;
    private String regra_Venda;
    private String valor_Multiplicador;
    private String total;
    private String id_Historico;
    private String data;
    private String id_Funcionario;

    /**
     * Parameters follow the field declaration order, all as Strings, so passing two of them in
     * swapped positions compiles and silently stores each in the wrong field; nulls are kept as
     * given.
     */
    public Model_ExtractoHistorico_WS(String score, String entrada_Saida, String observacao, String regra_Venda, String valor_Multiplicador, String total, String id_Historico, String data, String id_Funcionario) {
        this.score = score;
        this.entrada_Saida = entrada_Saida;
        this.observacao = observacao;
        this.regra_Venda = regra_Venda;
        this.valor_Multiplicador = valor_Multiplicador;
        this.total = total;
        this.id_Historico = id_Historico;
        this.data = data;
        this.id_Funcionario = id_Funcionario;
    }

    public String getScore() {
        return score;
    }

    /**
     * Setting score leaves total and valor_Multiplicador unchanged, because nothing here
     * recomputes one field from the others.
     */
    public void setScore(String score) {
        this.score = score;
    }

    public String getEntrada_Saida() {
        return entrada_Saida;
    }

    public void setEntrada_Saida(String entrada_Saida) {
        this.entrada_Saida = entrada_Saida;
    }

    public String getObservacao() {
        return observacao;
    }

    public void setObservacao(String observacao) {
        this.observacao = observacao;
    }

    public String getRegra_Venda() {
        return regra_Venda;
    }

    public void setRegra_Venda(String regra_Venda) {
        this.regra_Venda = regra_Venda;
    }

    public String getValor_Multiplicador() {
        return valor_Multiplicador;
    }

    public void setValor_Multiplicador(String valor_Multiplicador) {
        this.valor_Multiplicador = valor_Multiplicador;
    }

    public String getTotal() {
        return total;
    }

    /**
     * total is stored as given and never checked against score or valor_Multiplicador, so any
     * relation between them holds only if the caller keeps it.
     */
    public void setTotal(String total) {
        this.total = total;
    }

    public String getId_Historico() {
        return id_Historico;
    }

    public void setId_Historico(String id_Historico) {
        this.id_Historico = id_Historico;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getId_Funcionario() {
        return id_Funcionario;
    }

    public void setId_Funcionario(String id_Funcionario) {
        this.id_Funcionario = id_Funcionario;
    }
}
