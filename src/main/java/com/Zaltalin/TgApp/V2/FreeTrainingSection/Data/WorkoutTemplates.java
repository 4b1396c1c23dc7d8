/*
 * Holds six values describing a workout template and lets them travel between Android components
 * as a Parcelable, for example inside the Bundle read by the assign-routine dialog. writeToParcel
 * and the Parcel constructor move the fields in one fixed order. CREATOR is what Android calls to
 * rebuild instances on the receiving side. Equality is decided by the family id alone.
 */
package com.Zaltalin.TgApp.V2.FreeTrainingSection.Data;

import android.os.Parcel;
import android.os.Parcelable;

public class WorkoutTemplates implements Parcelable {

    private int idRutina;
    private int idObjetivo;
    private String descripcion;
    private String Objetivo;
    private int idEscalaBorg;
    private int IdFamilia;

    public WorkoutTemplates(int idRutina, int idObjetivo, String descripcion, String Objetivo, int idEscalaBorg, int IdFamilia) {
        this.idRutina = idRutina;
        this.idObjetivo = idObjetivo;
        this.descripcion = descripcion;
        this.Objetivo = Objetivo;
        this.idEscalaBorg = idEscalaBorg;
        this.IdFamilia = IdFamilia;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them (int, int, string, string,
     * int, int). Adding or reordering a field in one place but not the other shifts every later
     * read and rebuilds a wrong object.
     */
    protected WorkoutTemplates(Parcel in) {
        idRutina = in.readInt();
        idObjetivo = in.readInt();
        descripcion = in.readString();
        Objetivo = in.readString();
        idEscalaBorg = in.readInt();
        IdFamilia = in.readInt();
    }

    /**
     * Used by Android to rebuild single instances from a Parcel and to allocate typed arrays when
     * a parceled list of templates is read back.
     */
    public static final Creator<WorkoutTemplates> CREATOR = new Creator<WorkoutTemplates>() {
        @Override
        public WorkoutTemplates createFromParcel(Parcel in) {
            return new WorkoutTemplates(in);
        }

        @Override
        public WorkoutTemplates[] newArray(int size) {
            return new WorkoutTemplates[size];
        }
    };

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(idRutina);
        dest.writeInt(idObjetivo);
        dest.writeString(descripcion);
        dest.writeString(Objetivo);
        dest.writeInt(idEscalaBorg);
        dest.writeInt(IdFamilia);
    }

    public int getIdRutina() {
        return idRutina;
    }

    public void setIdRutina(int idRutina) {
        this.idRutina = idRutina;
    }

    public int getIdObjetivo() {
        return idObjetivo;
    }

    public void setIdObjetivo(int idObjetivo) {
        this.idObjetivo = idObjetivo;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    public String getObjetivo() {
        return Objetivo;
    }

    public void setObjetivo(String objetivo) {
        Objetivo = objetivo;
    }

    public int getIdEscalaBorg() {
        return idEscalaBorg;
    }

    public void setIdEscalaBorg(int idEscalaBorg) {
        this.idEscalaBorg = idEscalaBorg;
    }

    public int getIdFamilia() {
        return IdFamilia;
    }

    public void setIdFamilia(int idFamilia) {
        IdFamilia = idFamilia;
    }

    /**
     * Two templates are equal when their IdFamilia values match, whatever their routine, goal or
     * description. For example, routines 4 and 9 that both have family 2 compare equal, so
     * contains or indexOf on a list finds the first template of that family. Null or any other
     * type gives false.
     */
    @Override
    public boolean equals(Object object) {
        boolean sameSame;

        sameSame = false;

        if (object != null && object instanceof WorkoutTemplates) {
            if (this.IdFamilia == ((WorkoutTemplates) object).getIdFamilia()) {
                sameSame = true;
            } else
                sameSame = false;
        }
        return sameSame;
    }
}
