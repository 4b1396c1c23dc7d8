/*
 * Holds one scheduled activity session for the list adapter and can be passed between Android
 * components as a Parcelable. isSecction returns false, which is how the adapter tells these items
 * apart from section headers. The short constructor fills only id, start time, activity, duration
 * and image url, and leaves the rest null or 0, while the long one sets every field. writeToParcel
 * and the Parcel constructor share one field order, and fecha is not part of it.
 */
package com.Zaltalin.TgApp.V2.FreeTrainingSection.Data;

import android.os.Parcel;
import android.os.Parcelable;

import com.Zaltalin.TgApp.V2.FreeTrainingSection.Model.ISecctionListView;

import org.json.JSONObject;

public class AADD implements ISecctionListView, Parcelable {

    private int id;
    /**
     * The adapter parses this base 16 for the difficulty stripe and adds a full alpha byte, so six
     * hex digits are expected.
     */
    private String color;
    private String colorFont;
    private String actividad;
    private int dia;
    /**
     * The adapter upper-cases this together with monitor into the row subtitle as "SALA /
     * MONITOR". Neither may be null when the row is shown.
     */
    private String sala;
    /**
     * Display text used as the left half of the adapter's "start - end" hour range.
     */
    private String hInicio;
    /**
     * Start hour and minute are kept as ints next to the hInicio text; nothing in this class keeps
     * the two forms consistent.
     */
    private int hInicioInt;
    private int mInicioInt;
    private String hFin;
    private String descripcion;
    private int duracion;
    private String intensidad;
    private String monitor;
    private String apellidos;
    private String urlMonitor;
    private int idMonitor;
    private int idHorario;
    private String urlAADD;
    private int idGrupoActividad;
    private int idActExterna;
    /**
     * This field is never written to the parcel, so a copy rebuilt from a Parcel has fecha null.
     */
    private JSONObject fecha;
    /**
     * The adapter shows the difficulty container only when this equals 2.
     */
    private int idEscalaDificultad;
    private int idEscalaBorg;
    /**
     * The adapter fetches this url through the image loader for the difficulty icon.
     */
    private String urlDificultad;

    /**
     * Fields not passed stay null or 0, so hFin, sala, monitor and color are null. The adapter's
     * subtitle step calls toString on sala and monitor, so this object cannot be shown as an
     * activity row without setting them first.
     */
    public AADD(int id, String hInicio, String actividad, int duracion, String urlAADD) {
        this.id = id;
        this.hInicio = hInicio;
        this.actividad = actividad;
        this.duracion = duracion;
        this.urlAADD = urlAADD;
    }

    /**
     * The parameter order differs from the field and parcel order; for example, apellidos comes
     * right after hInicio here. Callers must follow this signature, not the field list.
     */
    public AADD(int id, String color, String colorFont, String actividad, int dia, String sala, String hInicio, String apellidos,
                int hInicioInt, int mInicioInt, String hFin, String urlAADD, String descripcion,
                int duracion, String intensidad, String monitor, String urlMonitor,
                int idMonitor, int idHorario, int idGrupoActividad, int idActExterna,
                JSONObject fecha, int idEscalaDificultad, int idEscalaBorg, String urlDificultad) {
        this.id = id;
        this.color = color;
        this.colorFont = colorFont;
        this.actividad = actividad;
        this.dia = dia;
        this.sala = sala;
        this.hInicio = hInicio;
        this.apellidos = apellidos;
        this.hInicioInt = hInicioInt;
        this.mInicioInt = mInicioInt;
        this.hFin = hFin;
        this.urlAADD = urlAADD;
        this.descripcion = descripcion;
        this.duracion = duracion;
        this.intensidad = intensidad;
        this.monitor = monitor;
        this.urlMonitor = urlMonitor;
        this.idMonitor = idMonitor;
        this.idHorario = idHorario;
        this.idGrupoActividad = idGrupoActividad;
        this.idActExterna = idActExterna;
        this.fecha = fecha;
        this.idEscalaDificultad = idEscalaDificultad;
        this.idEscalaBorg = idEscalaBorg;
        this.urlDificultad = urlDificultad;
    }

    /**
     * The adapter relies on this value to cast the item to AADD and inflate the activity row
     * layout.
     */
    @Override
    public boolean isSecction() {
        return false;
    }

    /**
     * Reads the fields in the exact order writeToParcel writes them. fecha is skipped and stays
     * null. A new field must be added at the same position in both methods, or every later value
     * is read into the wrong field.
     */
    protected AADD(Parcel in) {
        id = in.readInt();
        color = in.readString();
        colorFont = in.readString();
        actividad = in.readString();
        dia = in.readInt();
        sala = in.readString();
        hInicio = in.readString();
        hInicioInt = in.readInt();
        mInicioInt = in.readInt();
        hFin = in.readString();
        urlAADD = in.readString();
        descripcion = in.readString();
        duracion = in.readInt();
        intensidad = in.readString();
        monitor = in.readString();
        // apellidos is read right after monitor, matching its place in writeToParcel, not its
        // place in the field list.
        apellidos = in.readString();
        urlMonitor = in.readString();
        idMonitor = in.readInt();
        idHorario = in.readInt();
        idGrupoActividad = in.readInt();
        idActExterna = in.readInt();
        idEscalaDificultad = in.readInt();
        idEscalaBorg = in.readInt();
        urlDificultad = in.readString();
    }

    /**
     * The platform calls this to rebuild instances from a Parcel, or to size arrays of them.
     */
    public static final Creator<AADD> CREATOR = new Creator<AADD>() {
        @Override
        public AADD createFromParcel(Parcel in) {
            return new AADD(in);
        }

        @Override
        public AADD[] newArray(int size) {
            return new AADD[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getColorFont() {
        return colorFont;
    }

    public void setColorFont(String colorFont) {
        this.colorFont = colorFont;
    }

    public String getActividad() {
        return actividad;
    }

    public void setActividad(String actividad) {
        this.actividad = actividad;
    }

    public int getDia() {
        return dia;
    }

    public void setDia(int dia) {
        this.dia = dia;
    }

    public String getSala() {
        return sala;
    }

    public void setSala(String sala) {
        this.sala = sala;
    }

    public String gethInicio() {
        return hInicio;
    }

    public void sethInicio(String hInicio) {
        this.hInicio = hInicio;
    }

    public int gethInicioInt() {
        return hInicioInt;
    }

    public void sethInicioInt(int hInicioInt) {
        this.hInicioInt = hInicioInt;
    }

    public int getmInicioInt() {
        return mInicioInt;
    }

    public void setmInicioInt(int mInicioInt) {
        this.mInicioInt = mInicioInt;
    }

    public String getUrlAADD() {
        return urlAADD;
    }

    public void setUrlAADD(String urlAADD) {
        this.urlAADD = urlAADD;
    }

    public String gethFin() {
        return hFin;
    }

    public void sethFin(String hFin) {
        this.hFin = hFin;
    }

    public int getDuracion() {
        return duracion;
    }

    public void setDuracion(int duracion) {
        this.duracion = duracion;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    public String getIntensidad() {
        return intensidad;
    }

    public void setIntensidad(String intensidad) {
        this.intensidad = intensidad;
    }

    public String getMonitor() {
        return monitor;
    }

    public void setMonitor(String monitor) {
        this.monitor = monitor;
    }

    public String getApellidos() {
        return apellidos;
    }

    public void setApellidos(String apellidos) {
        this.apellidos = apellidos;
    }

    public String getUrlMonitor() {
        return urlMonitor;
    }

    public void setUrlMonitor(String urlMonitor) {
        this.urlMonitor = urlMonitor;
    }

    public int getIdMonitor() {
        return idMonitor;
    }

    public void setIdMonitor(int idMonitor) {
        this.idMonitor = idMonitor;
    }

    public int getIdHorario() {
        return idHorario;
    }

    public void setIdHorario(int idHorario) {
        this.idHorario = idHorario;
    }

    public int getIdGrupoActividad() {
        return idGrupoActividad;
    }

    public void setIdGrupoActividad(int idGrupoActividad) {
        this.idGrupoActividad = idGrupoActividad;
    }

    public int getIdActExterna() {
        return idActExterna;
    }

    public void setIdActExterna(int idActExterna) {
        this.idActExterna = idActExterna;
    }

    public JSONObject getFecha() {
        return fecha;
    }

    public void setFecha(JSONObject fecha) {
        this.fecha = fecha;
    }

    public int getIdEscalaDificultad() {
        return idEscalaDificultad;
    }

    public void setIdEscalaDificultad(int idEscalaDificultad) {
        this.idEscalaDificultad = idEscalaDificultad;
    }

    public int getIdEscalaBorg() {
        return idEscalaBorg;
    }

    public void setIdEscalaBorg(int idEscalaBorg) {
        this.idEscalaBorg = idEscalaBorg;
    }

    public String getUrlDificultad() {
        return urlDificultad;
    }

    public void setUrlDificultad(String urlDificultad) {
        this.urlDificultad = urlDificultad;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes ints and strings in the order the Parcel constructor reads them. Parcel writes a
        // null string and reads it back as null, so unset text fields survive the round trip.
        dest.writeInt(id);
        dest.writeString(color);
        dest.writeString(colorFont);
        dest.writeString(actividad);
        dest.writeInt(dia);
        dest.writeString(sala);
        dest.writeString(hInicio);
        dest.writeInt(hInicioInt);
        dest.writeInt(mInicioInt);
        dest.writeString(hFin);
        dest.writeString(urlAADD);
        dest.writeString(descripcion);
        dest.writeInt(duracion);
        dest.writeString(intensidad);
        dest.writeString(monitor);
        dest.writeString(apellidos);
        dest.writeString(urlMonitor);
        dest.writeInt(idMonitor);
        dest.writeInt(idHorario);
        dest.writeInt(idGrupoActividad);
        dest.writeInt(idActExterna);
        dest.writeInt(idEscalaDificultad);
        dest.writeInt(idEscalaBorg);
        // urlDificultad is the last value written, after the two scale ints, and the reader
        // consumes it last.
        dest.writeString(urlDificultad);
    }
}
