/*
 * Holds eight String values for one entry, set together in the constructor and changed afterwards
 * only through individual setters; nothing is validated or converted.
 */
package com.Zaltalin.TgApp.Evo.AppNativa.Email;

public class Model_InfoPersonalDestinatorioMensajes {
    /**
     * The field and its accessors use the spelling id_mesagem, so they are getId_mesagem and
     * setId_mesagem rather than the getId_mensagem found on the other classes in this package.
     */
    private String id_mesagem;
    private String id_funcionario;
    private String titulo;
    private String profesor;
    private String consultor;
    private String id_consultor;
    private String id_profesor;
    private String para;
    /**
     * The eight String parameters are assigned by position. The signature orders them profesor,
     * consultor, id_consultor, id_profesor, which is not the same pairing as the names suggest, so
     * callers must follow this exact order. Swapped values compile without any error.
     */
    public Model_InfoPersonalDestinatorioMensajes (String id_mesagem, String id_funcionario, String titulo,
                                                   String profesor, String consultor, String id_consultor, String id_profesor, String para){
        this.id_mesagem = id_mesagem;
        this.id_funcionario = id_funcionario;
        this.titulo = titulo;
        this.profesor = profesor;
        this.consultor = consultor;
        this.id_consultor = id_consultor;
        this.id_profesor = id_profesor;
        this.para = para;
    }

    public String getId_mesagem() {
        return id_mesagem;
    }
    public void setId_mesagem(String id_mesagem) {
        this.id_mesagem = id_mesagem;
    }
    public String getId_funcionario() {
        return id_funcionario;
    }
    public void setId_funcionario(String id_funcionario) {
        this.id_funcionario = id_funcionario;
    }
    public String getTitulo() {
        return titulo;
    }
    public void setTitulo(String titulo) {
        this.titulo = titulo;
    }
    public String getProfesor() {
        return profesor;
    }
    public void setProfesor(String profesor) {
        this.profesor = profesor;
    }
    public String getConsultor() {
        return consultor;
    }
    public void setConsultor(String consultor) {
        this.consultor = consultor;
    }
    public String getId_consultor() {
        return id_consultor;
    }
    public void setId_consultor(String id_consultor) {
        this.id_consultor = id_consultor;
    }
    public String getId_profesor() {
        return id_profesor;
    }
    public void setId_profesor(String id_profesor) {
        this.id_profesor = id_profesor;
    }
    public String getPara() {
        return para;
    }
    public void setPara(String para) {
        this.para = para;
    }
}
