/*
 * Holds one entry of an activity list as sixteen text fields, with a getter and a setter for each.
 * Every value, including counts and dates, is kept as a String exactly as given, so any parsing or
 * formatting is left to the code that reads it. Instances come from one of two constructors: a
 * short one that fills only the date and title, and a full one that fills every field.
 */
package com.Zaltalin.TgApp.Evo.AppNativa.Home;

public class Model_ListadoActividades_Home {

    /**
     * Each field is only stored and handed back; nothing in this class derives one field from
     * another, so fecha and fechaSinConvertir stay independent unless the caller keeps them in
     * step.
     */
    private String fecha;
    private String titulo;
    private String id;
    private String fila;
    private String tipo;
    /**
     * Numeric-looking values such as qtdMatriculados and lotacaoMax are plain text here, so
     * comparing them as Strings gives text order ("10" sorts before "9"); parse before doing
     * arithmetic or ordering.
     */
    private String qtdMatriculados;
    private String inicio;
    private String lotacaoMax;
    private String dtInicio;
    private String fl_nao_irei;
    private String periodo;
    private String meuAgendamento;
    private String permite_participar;
    private String participacao;
    private String fechaSinConvertir;
    private String diaSelect;

    public String getDiaSelect() {
        return diaSelect;
    }

    public void setDiaSelect(String diaSelect) {
        this.diaSelect = diaSelect;
    }

    public String getFechaSinConvertir() {
        return fechaSinConvertir;
    }

    public void setFechaSinConvertir(String fechaSinConvertir) {
        this.fechaSinConvertir = fechaSinConvertir;
    }

    public String getParticipacao() {

        return participacao;
    }

    public void setParticipacao(String participacao) {
        this.participacao = participacao;
    }

    /**
     * Short form that sets only fecha and titulo; the other fourteen fields stay null until a
     * setter runs, so their getters return null rather than an empty string.
     */
    public Model_ListadoActividades_Home(String fecha, String titulo) {

        this.fecha = fecha;
        this.titulo = titulo;

    }

    /**
     * Every parameter is a String, so the compiler cannot catch swapped arguments; callers must
     * pass values in exactly this order, because each one is copied straight into the field of the
     * same position.
     */
    public Model_ListadoActividades_Home(String fecha, String titulo, String id, String fila, String tipo, String qtdMatriculados,
                                         String inicio, String lotacaoMax, String dtInicio, String fl_nao_irei,
                                         String periodo, String meuAgendamento, String permite_participar,
                                         String participacao,String fechaSinConvertir,String diaSelect) {

        this.fecha = fecha;
        this.titulo = titulo;

        this.id = id;
        this.fila = fila;
        this.tipo = tipo;
        this.qtdMatriculados = qtdMatriculados;
        this.inicio = inicio;
        this.lotacaoMax = lotacaoMax;
        this.dtInicio = dtInicio;
        this.fl_nao_irei = fl_nao_irei;
        this.periodo = periodo;
        this.meuAgendamento = meuAgendamento;
        this.permite_participar = permite_participar;
        this.participacao = participacao;
        this.fechaSinConvertir = fechaSinConvertir;
        this.diaSelect = diaSelect;

    }

    public String getFecha() {
        return fecha;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }

    public String getTitulo() {

        return titulo;
    }

    public void setTitulo(String titulo) {
        this.titulo = titulo;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFila() {
        return fila;
    }

    public void setFila(String fila) {
        this.fila = fila;
    }

    public String getTipo() {
        return tipo;
    }

    public void setTipo(String tipo) {
        this.tipo = tipo;
    }

    public String getQtdMatriculados() {
        return qtdMatriculados;
    }

    public void setQtdMatriculados(String qtdMatriculados) {
        this.qtdMatriculados = qtdMatriculados;
    }

    public String getInicio() {
        return inicio;
    }

    public void setInicio(String inicio) {
        this.inicio = inicio;
    }

    public String getLotacaoMax() {
        return lotacaoMax;
    }

    public void setLotacaoMax(String lotacaoMax) {
        this.lotacaoMax = lotacaoMax;
    }

    public String getDtInicio() {
        return dtInicio;
    }

    public void setDtInicio(String dtInicio) {
        this.dtInicio = dtInicio;
    }

    public String getFl_nao_irei() {
        return fl_nao_irei;
    }

    public void setFl_nao_irei(String fl_nao_irei) {
        this.fl_nao_irei = fl_nao_irei;
    }

    public String getPeriodo() {
        return periodo;
    }

    public void setPeriodo(String periodo) {
        this.periodo = periodo;
    }

    public String getMeuAgendamento() {
        return meuAgendamento;
    }

    public void setMeuAgendamento(String meuAgendamento) {
        this.meuAgendamento = meuAgendamento;
    }

    public String getPermite_participar() {
        return permite_participar;
    }

    public void setPermite_participar(String permite_participar) {
        this.permite_participar = permite_participar;
    }
}
