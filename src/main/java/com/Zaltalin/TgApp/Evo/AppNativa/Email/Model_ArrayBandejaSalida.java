/*
 * Holds four String values for one entry, passed in the constructor and exposed through plain
 * getters and setters with no checks.
 */
package com.Zaltalin.TgApp.Evo.AppNativa.Email;

public class Model_ArrayBandejaSalida {
    private String data_envio;
    private String nome_funcionario;
    private String id_mensagem;
    private String titulo;
    /**
     * Parameters follow the field order: data_envio, nome_funcionario, id_mensagem, titulo.
     * Because all four are Strings, swapped arguments compile without error.
     */
    public Model_ArrayBandejaSalida(String data_envio, String nome_funcionario, String id_mensagem, String titulo){
        this.data_envio = data_envio;
        this.nome_funcionario = nome_funcionario;
        this.id_mensagem = id_mensagem;
        this.titulo = titulo;
    }

    public String getData_envio() {
        return data_envio;
    }
    public void setData_envio(String data_envio) {
        this.data_envio = data_envio;
    }
    public String getNome_funcionario() {
        return nome_funcionario;
    }
    public void setNome_funcionario(String nome_funcionario) {
        this.nome_funcionario = nome_funcionario;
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
}
