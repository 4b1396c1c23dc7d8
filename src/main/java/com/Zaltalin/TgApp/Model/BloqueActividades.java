/*
 * Holds one timed activity entry for a schedule list. It keeps start and end times as text plus a
 * numeric start time, a subtitle, a photo reference, an int color, a room, two scale ids, a
 * difficulty URL, the monitor's name and surnames, and a reference to an ObjetoAADD. Its
 * isSecction returns false, while Cabecera_ActividadesHorario returns true, which lets both kinds
 * share one Item_Horario list and still be told apart. It can be serialized as a whole because
 * ObjetoAADD is also Serializable.
 */
package com.Zaltalin.TgApp.Model;

import java.io.Serializable;

public class BloqueActividades  implements Item_Horario, Serializable {
    /**
     * Numeric start time, set only by the constructor; with no setter it stays fixed for the
     * object's life, while the text hora_ini can still change through setHoraInicial.
     */
    protected int horaInicioInt;
    protected String hora_ini, hora_fin;
    protected String subtitle;
    protected String foto;
    protected int color;
    /**
     * Holds the passed object itself, not a copy, both from the constructor and from
     * setObjetoAADD, so changes made to it elsewhere show through getObjetoAADD.
     */
    protected ObjetoAADD objAADD;
    protected String sala;
    protected int idEscalaDificulad;
    protected int idEscalaBorg;
    protected String urlDificultad;
    protected String nombreMonitor;
    protected String apellidosMonitor;

    /**
     * The idEscalaDificultad argument is stored in the field spelled idEscalaDificulad, which is
     * what getIdEscalaDificulad returns.
     */
    public BloqueActividades(int horaInicioInt, String hora_ini, String hora_fin, String subtitle, String foto, int color, ObjetoAADD objAADD, String sala, int idEscalaDificultad, int idEscalaBorg, String urlDificultad, String nombreMonitor, String apellidosMonitor) {
        this.horaInicioInt = horaInicioInt;
        this.hora_ini = hora_ini;
        this.hora_fin = hora_fin;
        this.subtitle = subtitle;
        this.foto = foto;
        this.color = color;
        this.objAADD = objAADD;
        this.sala = sala;
        this.idEscalaDificulad = idEscalaDificultad;
        this.idEscalaBorg = idEscalaBorg;
        this.urlDificultad = urlDificultad;
        this.nombreMonitor = nombreMonitor;
        this.apellidosMonitor = apellidosMonitor;
    }

    public ObjetoAADD getObjetoAADD() {
        return objAADD;
    }

    public void setObjetoAADD(ObjetoAADD objAADD) {
        this.objAADD = objAADD;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }


    public String getFoto() {
        return foto;
    }

    public String getHoraInicial() {
        return hora_ini;
    }

    public String getHoraFinal() {
        return hora_fin;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setHoraInicial(String hora_ini) {
        this.hora_ini = hora_ini;
    }

    public void setHoraFinal(String hora_fin) {
        this.hora_fin = hora_fin;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setFoto(String foto) {
        this.foto = foto;
    }

    public String getSala() {
        return sala;
    }

    public void setSala(String sala) {
        this.sala = sala;
    }

    public int getIdEscalaDificulad() {
        return idEscalaDificulad;
    }

    public void setIdEscalaDificulad(int idEscalaDificulad) {
        this.idEscalaDificulad = idEscalaDificulad;
    }

    public int getIdEscalaBorg() {
        return idEscalaBorg;
    }

    public void setIdEscalaBorg(int idEscalaBorg) {
        this.idEscalaBorg = idEscalaBorg;
    }

    public String getNombreMonitor() {
        return nombreMonitor;
    }

    public void setNombreMonitor(String nombreMonitor) {
        this.nombreMonitor = nombreMonitor;
    }

    public String getUrlDificultad() {
        return urlDificultad;
    }

    public void setUrlDificultad(String urlDificultad) {
        this.urlDificultad = urlDificultad;
    }

    public String getApellidosMonitor() {
        return apellidosMonitor;
    }

    public void setApellidosMonitor(String apellidosMonitor) {
        this.apellidosMonitor = apellidosMonitor;
    }

    public int getHoraInicioInt() {
        return horaInicioInt;
    }


    /**
     * Returns false so that, inside an Item_Horario list, this entry is distinguished from header
     * items.
     */
    @Override
    public boolean isSecction() {
        return false;
    }
}
