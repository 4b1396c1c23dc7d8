/*
 * Holds one record of eleven String values, set together in the constructor and readable or
 * replaceable one by one through getters and setters. No field is checked or converted, so each
 * value stays as whatever text the caller passed, including null.
 */
package com.Zaltalin.TgApp.Evo.AppNativa.Email;

public class Model_ArrayBandejaEntrada {
    /**
     * Every field can be changed through its setter, and the class defines no equals or hashCode,
     * so two instances with identical values still count as different keys in sets and maps.
     */
    private String id_mensagem;
    private String id_funcionario;
    private String dt_lida;
    private String fl_lido;
    private String fl_excluido;
    private String fl_tarefa;
    private String id_tmp;
    private String id_cliente;
    private String id_destino;
    private String clientes;
    private String funcionarios_mensagens;

    /**
     * Arguments are assigned by position, in the same order as the fields are declared. All eleven
     * are Strings, so two swapped arguments still compile and silently land in the wrong fields.
     * Any caller building instances from parsed data must keep this order.
     */
    public Model_ArrayBandejaEntrada(String id_mensagem, String id_funcionario, String dt_lida, String fl_lido, String fl_excluido,
                                     String fl_tarefa, String id_tmp, String id_cliente, String id_destino, String clientes, String funcionarios_mensagens) {
        this.id_mensagem = id_mensagem;
        this.id_funcionario = id_funcionario;
        this.dt_lida = dt_lida;
        this.fl_lido = fl_lido;
        this.fl_excluido = fl_excluido;
        this.fl_tarefa = fl_tarefa;
        this.id_tmp = id_tmp;
        this.id_cliente = id_cliente;
        this.id_destino = id_destino;
        this.clientes = clientes;
        this.funcionarios_mensagens = funcionarios_mensagens;
    }

    public String getId_mensagem() {
        return id_mensagem;
    }

    public void setId_mensagem(String id_mensagem) {
        this.id_mensagem = id_mensagem;
    }

    public String getId_funcionario() {
        return id_funcionario;
    }

    public void setId_funcionario(String id_funcionario) {
        this.id_funcionario = id_funcionario;
    }

    /**
     * Returns the stored text unchanged; no parsing or formatting happens here.
     */
    public String getDt_lida() {
        return dt_lida;
    }

    public void setDt_lida(String dt_lida) {
        this.dt_lida = dt_lida;
    }

    public String getFl_lido() {
        return fl_lido;
    }

    public void setFl_lido(String fl_lido) {
        this.fl_lido = fl_lido;
    }

    public String getFl_excluido() {
        return fl_excluido;
    }

    public void setFl_excluido(String fl_excluido) {
        this.fl_excluido = fl_excluido;
    }

    public String getFl_tarefa() {
        return fl_tarefa;
    }

    public void setFl_tarefa(String fl_tarefa) {
        this.fl_tarefa = fl_tarefa;
    }

    public String getId_tmp() {
        return id_tmp;
    }

    public void setId_tmp(String id_tmp) {
        this.id_tmp = id_tmp;
    }

    public String getId_cliente() {
        return id_cliente;
    }

    public void setId_cliente(String id_cliente) {
        this.id_cliente = id_cliente;
    }

    public String getId_destino() {
        return id_destino;
    }

    public void setId_destino(String id_destino) {
        this.id_destino = id_destino;
    }

    public String getClientes() {
        return clientes;
    }

    public void setClientes(String clientes) {
        this.clientes = clientes;
    }

    public String getFuncionarios_mensagens() {
        return funcionarios_mensagens;
    }

    public void setFuncionarios_mensagens(String funcionarios_mensagens) {
        this.funcionarios_mensagens = funcionarios_mensagens;
    }
}
