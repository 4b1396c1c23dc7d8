/*
 * Holds one record of forty-one text values, each set once through the single constructor and then
 * read or replaced through its own getter and setter pair. No method reads or changes any field
 * but its own, so members share no state and need no call order beyond construction. Every value
 * is kept as a String whatever it names, so any parsing, comparison or conversion is left to the
 * code that reads it. Five field names also appear in Model_ListadoContratos, but nothing here
 * converts one model into the other.
 */
package com.Zaltalin.TgApp.Evo.AppNativa.MiPerfil;

public class Model_ContratosAssinar_WS {

    /*Model de los datos registrados al realizar el servicio necesarios para las pantallas del APPNATIVA*/
    private String id_cliente_contrato;
    /**
     * No field has an initializer: the only constructor assigns every one of them, so each holds
     * exactly what the creator passed, null or empty text included, until a setter replaces it.
     */
    private String id_cliente;
    private String id_contrato;
    private String ds_contrato;
    private String inicio;
    private String fim;
    private String id_item_venda;
    private String qtde_suspensoes;
    private String tempo_suspensao;
    private String id_funcionario_cancelamento;
    private String ds_cancelamento;
    private String dt_cancelamento;
    private String fl_cancelado;
    private String fl_suspenso;
    private String observacoes;
    private String fl_vigencia_definida;
    private String fl_vigencia_dias;
    private String fl_vigencia_meses;
    private String fl_vip;
    private String fl_renovado;
    private String dt_renovacao;
    private String id_contrato_renovado;
    private String dt_cancelar_em;
    private String dia_vencimiento;
    private String id_tmp;
    private String id_turma;
    private String quantidade_entradas;
    private String tempo_suspensao_padrao;
    private String fl_transferido;
    private String fl_bloquear_turma;
    private String fl_gerado;
    private String fl_debito_automatico;
    private String fl_debito_recorrente;
    private String id_cartao_cliente;
    private String fl_cancelar_proximo_mes;
    private String valor_proximo_mes;
    private String qtde_reposicoes;
    private String dt_fim_recorrencia;
    private String dt_aceitacao_contrato;
    private String tempo_minimo_permanencia;
    /**
     * link is plain text like every other field; nothing here checks its format before storing or
     * returning it.
     */
    private String link;




    /**
     * All forty-one parameters are Strings taken by position, so the compiler cannot catch two
     * swapped arguments: a caller that passed link second would get the link text back from
     * getId_cliente() with no error. Callers must follow this exact order, which starts
     * id_cliente_contrato, id_cliente, id_contrato, ds_contrato and ends with link, and is not the
     * order used by Model_ListadoContratos.
     */
    public Model_ContratosAssinar_WS(String id_cliente_contrato, String id_cliente, String id_contrato, String ds_contrato, String inicio, String fim, String id_item_venda, String qtde_suspensoes, String tempo_suspensao, String id_funcionario_cancelamento, String ds_cancelamento, String dt_cancelamento, String fl_cancelado, String fl_suspenso, String observacoes, String fl_vigencia_definida, String fl_vigencia_dias, String fl_vigencia_meses, String fl_vip, String fl_renovado, String dt_renovacao, String id_contrato_renovado, String dt_cancelar_em, String dia_vencimiento, String id_tmp, String id_turma, String quantidade_entradas, String tempo_suspensao_padrao, String fl_transferido, String fl_bloquear_turma, String fl_gerado, String fl_debito_automatico, String fl_debito_recorrente, String id_cartao_cliente, String fl_cancelar_proximo_mes, String valor_proximo_mes, String qtde_reposicoes, String dt_fim_recorrencia, String dt_aceitacao_contrato, String tempo_minimo_permanencia, String link) {
        // Each assignment copies one parameter into the field of the same name and depends on no
        // other, so their order here has no effect; nulls are stored as given.
        this.id_cliente_contrato = id_cliente_contrato;
        this.id_cliente = id_cliente;
        this.id_contrato = id_contrato;
        this.ds_contrato = ds_contrato;
        this.inicio = inicio;
        this.fim = fim;
        this.id_item_venda = id_item_venda;
        this.qtde_suspensoes = qtde_suspensoes;
        this.tempo_suspensao = tempo_suspensao;
        this.id_funcionario_cancelamento = id_funcionario_cancelamento;
        this.ds_cancelamento = ds_cancelamento;
        this.dt_cancelamento = dt_cancelamento;
        this.fl_cancelado = fl_cancelado;
        this.fl_suspenso = fl_suspenso;
        this.observacoes = observacoes;
        this.fl_vigencia_definida = fl_vigencia_definida;
        this.fl_vigencia_dias = fl_vigencia_dias;
        this.fl_vigencia_meses = fl_vigencia_meses;
        this.fl_vip = fl_vip;
        this.fl_renovado = fl_renovado;
        this.dt_renovacao = dt_renovacao;
        this.id_contrato_renovado = id_contrato_renovado;
        this.dt_cancelar_em = dt_cancelar_em;
        this.dia_vencimiento = dia_vencimiento;
        this.id_tmp = id_tmp;
        this.id_turma = id_turma;
        this.quantidade_entradas = quantidade_entradas;
        this.tempo_suspensao_padrao = tempo_suspensao_padrao;
        this.fl_transferido = fl_transferido;
        this.fl_bloquear_turma = fl_bloquear_turma;
        this.fl_gerado = fl_gerado;
        this.fl_debito_automatico = fl_debito_automatico;
        this.fl_debito_recorrente = fl_debito_recorrente;
        this.id_cartao_cliente = id_cartao_cliente;
        this.fl_cancelar_proximo_mes = fl_cancelar_proximo_mes;
        this.valor_proximo_mes = valor_proximo_mes;
        this.qtde_reposicoes = qtde_reposicoes;
        this.dt_fim_recorrencia = dt_fim_recorrencia;
        this.dt_aceitacao_contrato = dt_aceitacao_contrato;
        this.tempo_minimo_permanencia = tempo_minimo_permanencia;
        // A new field needs a parameter, an assignment here and a getter and setter pair; if the
        // assignment is left out the field stays null, the Java default, with no warning.
        this.link = link;
    }

    /**
     * Returns the stored reference directly; since String is immutable, a caller cannot change the
     * model through the returned value and must use the matching setter instead.
     */
    public String getId_cliente_contrato() {
        return id_cliente_contrato;
    }

    /**
     * Replaces the value with no check, so the next getter call returns exactly this argument,
     * null included, and every holder of this same instance sees the change.
     */
    public void setId_cliente_contrato(String id_cliente_contrato) {
        this.id_cliente_contrato = id_cliente_contrato;
    }

    /**
     * The accessor pairs follow the field declaration order, and each pair touches one field only,
     * so editing one pair cannot affect another.
     */
    public String getId_cliente() {
        return id_cliente;
    }

    public void setId_cliente(String id_cliente) {
        this.id_cliente = id_cliente;
    }

    public String getId_contrato() {
        return id_contrato;
    }

    public void setId_contrato(String id_contrato) {
        this.id_contrato = id_contrato;
    }

    public String getDs_contrato() {
        return ds_contrato;
    }

    public void setDs_contrato(String ds_contrato) {
        this.ds_contrato = ds_contrato;
    }

    public String getInicio() {
        return inicio;
    }

    public void setInicio(String inicio) {
        this.inicio = inicio;
    }

    public String getFim() {
        return fim;
    }

    public void setFim(String fim) {
        this.fim = fim;
    }

    public String getId_item_venda() {
        return id_item_venda;
    }

    public void setId_item_venda(String id_item_venda) {
        this.id_item_venda = id_item_venda;
    }

    public String getQtde_suspensoes() {
        return qtde_suspensoes;
    }

    public void setQtde_suspensoes(String qtde_suspensoes) {
        this.qtde_suspensoes = qtde_suspensoes;
    }

    public String getTempo_suspensao() {
        return tempo_suspensao;
    }

    public void setTempo_suspensao(String tempo_suspensao) {
        this.tempo_suspensao = tempo_suspensao;
    }

    public String getId_funcionario_cancelamento() {
        return id_funcionario_cancelamento;
    }

    public void setId_funcionario_cancelamento(String id_funcionario_cancelamento) {
        this.id_funcionario_cancelamento = id_funcionario_cancelamento;
    }

    public String getDs_cancelamento() {
        return ds_cancelamento;
    }

    public void setDs_cancelamento(String ds_cancelamento) {
        this.ds_cancelamento = ds_cancelamento;
    }

    public String getDt_cancelamento() {
        return dt_cancelamento;
    }

    public void setDt_cancelamento(String dt_cancelamento) {
        this.dt_cancelamento = dt_cancelamento;
    }

    /**
     * Returns the raw text without interpreting it; a caller testing its value should use equals
     * rather than ==, which compares references rather than contents.
     */
    public String getFl_cancelado() {
        return fl_cancelado;
    }

    public void setFl_cancelado(String fl_cancelado) {
        this.fl_cancelado = fl_cancelado;
    }

    public String getFl_suspenso() {
        return fl_suspenso;
    }

    public void setFl_suspenso(String fl_suspenso) {
        this.fl_suspenso = fl_suspenso;
    }

    public String getObservacoes() {
        return observacoes;
    }

    public void setObservacoes(String observacoes) {
        this.observacoes = observacoes;
    }

    public String getFl_vigencia_definida() {
        return fl_vigencia_definida;
    }

    public void setFl_vigencia_definida(String fl_vigencia_definida) {
        this.fl_vigencia_definida = fl_vigencia_definida;
    }

    public String getFl_vigencia_dias() {
        return fl_vigencia_dias;
    }

    public void setFl_vigencia_dias(String fl_vigencia_dias) {
        this.fl_vigencia_dias = fl_vigencia_dias;
    }

    public String getFl_vigencia_meses() {
        return fl_vigencia_meses;
    }

    public void setFl_vigencia_meses(String fl_vigencia_meses) {
        this.fl_vigencia_meses = fl_vigencia_meses;
    }

    public String getFl_vip() {
        return fl_vip;
    }

    public void setFl_vip(String fl_vip) {
        this.fl_vip = fl_vip;
    }

    public String getFl_renovado() {
        return fl_renovado;
    }

    public void setFl_renovado(String fl_renovado) {
        this.fl_renovado = fl_renovado;
    }

    public String getDt_renovacao() {
        return dt_renovacao;
    }

    public void setDt_renovacao(String dt_renovacao) {
        this.dt_renovacao = dt_renovacao;
    }

    public String getId_contrato_renovado() {
        return id_contrato_renovado;
    }

    public void setId_contrato_renovado(String id_contrato_renovado) {
        this.id_contrato_renovado = id_contrato_renovado;
    }

    public String getDt_cancelar_em() {
        return dt_cancelar_em;
    }

    public void setDt_cancelar_em(String dt_cancelar_em) {
        this.dt_cancelar_em = dt_cancelar_em;
    }

    public String getDia_vencimiento() {
        return dia_vencimiento;
    }

    public void setDia_vencimiento(String dia_vencimiento) {
        this.dia_vencimiento = dia_vencimiento;
    }

    public String getId_tmp() {
        return id_tmp;
    }

    public void setId_tmp(String id_tmp) {
        this.id_tmp = id_tmp;
    }

    public String getId_turma() {
        return id_turma;
    }

    public void setId_turma(String id_turma) {
        this.id_turma = id_turma;
    }

    /**
     * Held as text: a caller needing a number must parse it, and Integer.parseInt throws
     * NumberFormatException on null or non-digit input.
     */
    public String getQuantidade_entradas() {
        return quantidade_entradas;
    }

    public void setQuantidade_entradas(String quantidade_entradas) {
        this.quantidade_entradas = quantidade_entradas;
    }

    public String getTempo_suspensao_padrao() {
        return tempo_suspensao_padrao;
    }

    public void setTempo_suspensao_padrao(String tempo_suspensao_padrao) {
        this.tempo_suspensao_padrao = tempo_suspensao_padrao;
    }

    public String getFl_transferido() {
        return fl_transferido;
    }

    public void setFl_transferido(String fl_transferido) {
        this.fl_transferido = fl_transferido;
    }

    public String getFl_bloquear_turma() {
        return fl_bloquear_turma;
    }

    public void setFl_bloquear_turma(String fl_bloquear_turma) {
        this.fl_bloquear_turma = fl_bloquear_turma;
    }

    public String getFl_gerado() {
        return fl_gerado;
    }

    public void setFl_gerado(String fl_gerado) {
        this.fl_gerado = fl_gerado;
    }

    public String getFl_debito_automatico() {
        return fl_debito_automatico;
    }

    public void setFl_debito_automatico(String fl_debito_automatico) {
        this.fl_debito_automatico = fl_debito_automatico;
    }

    public String getFl_debito_recorrente() {
        return fl_debito_recorrente;
    }

    public void setFl_debito_recorrente(String fl_debito_recorrente) {
        this.fl_debito_recorrente = fl_debito_recorrente;
    }

    public String getId_cartao_cliente() {
        return id_cartao_cliente;
    }

    public void setId_cartao_cliente(String id_cartao_cliente) {
        this.id_cartao_cliente = id_cartao_cliente;
    }

    public String getFl_cancelar_proximo_mes() {
        return fl_cancelar_proximo_mes;
    }

    public void setFl_cancelar_proximo_mes(String fl_cancelar_proximo_mes) {
        this.fl_cancelar_proximo_mes = fl_cancelar_proximo_mes;
    }

    /**
     * Like every getter here this returns the text unchanged, so formatting, rounding or currency
     * handling is the reader's job.
     */
    public String getValor_proximo_mes() {
        return valor_proximo_mes;
    }

    public void setValor_proximo_mes(String valor_proximo_mes) {
        this.valor_proximo_mes = valor_proximo_mes;
    }

    public String getQtde_reposicoes() {
        return qtde_reposicoes;
    }

    public void setQtde_reposicoes(String qtde_reposicoes) {
        this.qtde_reposicoes = qtde_reposicoes;
    }

    public String getDt_fim_recorrencia() {
        return dt_fim_recorrencia;
    }

    public void setDt_fim_recorrencia(String dt_fim_recorrencia) {
        this.dt_fim_recorrencia = dt_fim_recorrencia;
    }

    public String getDt_aceitacao_contrato() {
        return dt_aceitacao_contrato;
    }

    public void setDt_aceitacao_contrato(String dt_aceitacao_contrato) {
        this.dt_aceitacao_contrato = dt_aceitacao_contrato;
    }

    public String getTempo_minimo_permanencia() {
        return tempo_minimo_permanencia;
    }

    public void setTempo_minimo_permanencia(String tempo_minimo_permanencia) {
        this.tempo_minimo_permanencia = tempo_minimo_permanencia;
    }

    /**
     * Model_ListadoContratos has a link field with the same getter name, but the two objects are
     * unrelated and keep separate values.
     */
    public String getLink() {
        return link;
    }

    /**
     * The last setter, like all the others, stores without validation and returns nothing, so a
     * bad value is only found when some caller reads it.
     */
    public void setLink(String link) {
        this.link = link;
    }
}
