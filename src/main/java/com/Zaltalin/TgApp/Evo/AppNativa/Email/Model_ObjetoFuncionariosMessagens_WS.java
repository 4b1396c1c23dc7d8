/*
 * Holds ten String values for one entry, all given at construction and readable or replaceable one
 * by one afterwards. No value is parsed or checked, so what the caller passes, null included, is
 * what the getters return.
 */
package com.Zaltalin.TgApp.Evo.AppNativa.Email;

public class Model_ObjetoFuncionariosMessagens_WS {
    private String id_mensagem;
    private String titulo;
    private String mensagem;
    private String data_envio;
    private String fl_excluido;
    private String fl_tarefa;
    private String id_tmp;
    /**
     * clientes and funcionarios are single Strings, not collections; any inner structure they
     * carry must be parsed by the code that reads them.
     */
    private String clientes;
    private String tipo_mensagem;
    private String funcionarios;

    /**
     * Parameters map to fields by position, in declaration order. Because every one is a String, a
     * swapped pair compiles and goes unnoticed, so the order must be kept when building instances.
     */
    public Model_ObjetoFuncionariosMessagens_WS(String id_mensagem, String titulo, String mensagem, String data_envio, String fl_excluido,
                                                String fl_tarefa, String id_tmp, String clientes, String tipo_mensagem, String funcionarios) {
        this.id_mensagem = id_mensagem;
        this.titulo = titulo;
        this.mensagem = mensagem;
        this.data_envio = data_envio;
        this.fl_excluido = fl_excluido;
        this.fl_tarefa = fl_tarefa;
        this.id_tmp = id_tmp;
        this.clientes = clientes;
        this.tipo_mensagem = tipo_mensagem;
        this.funcionarios = funcionarios;
    }

    public String getId_mensagem() {
        return id_mensagem;
    }

    public void setId_mensagem(String id_mensagem) {
        this.id_mensagem = id_mensagem;
    }

    public String getTitulo() {
        return titulo;
    }

    public void setTitulo(String titulo) {
        this.titulo = titulo;
    }

    public String getMensagem() {
        return mensagem;
    }

    public void setMensagem(String mensagem) {
        this.mensagem = mensagem;
    }

    /**
     * Returns data_envio as the stored text, with no conversion.
     */
    public String getData_envio() {
        return data_envio;
    }

    public void setData_envio(String data_envio) {
        this.data_envio = data_envio;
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

    public String getClientes() {
        return clientes;
    }

    public void setClientes(String clientes) {
        this.clientes = clientes;
    }

    public String getTipo_mensagem() {
        return tipo_mensagem;
    }

    public void setTipo_mensagem(String tipo_mensagem) {
        this.tipo_mensagem = tipo_mensagem;
    }

    public String getFuncionarios() {
        return funcionarios;
    }

    public void setFuncionarios(String funcionarios) {
        this.funcionarios = funcionarios;
    }
}
