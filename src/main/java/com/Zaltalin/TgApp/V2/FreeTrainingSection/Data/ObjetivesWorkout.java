/*
 * Holds one training goal entry and makes it Parcelable: ids, labels, a photo name and url, a Borg
 * scale value with its label, and an editable flag. Getters and setters read and write the fields
 * directly, with no checks. The Parcel constructor and writeToParcel share one order, and that
 * order differs from the field and constructor order: NombreFoto and urlFoto come before Etiqueta.
 */
package com.Zaltalin.TgApp.V2.FreeTrainingSection.Data;

import android.os.Parcel;
import android.os.Parcelable;

public class ObjetivesWorkout  implements Parcelable{

    /**
     * Field names start with a capital letter, so the constructor and setters assign them without
     * this; the lower-case parameters never shadow them. urlFoto is the exception and needs this.
     */
    private int IdPrimariObjetivo;
    private int IdFamilia;
    private int IdObjetivo;
    private int Id;
    private int IdCentro;
    private String Etiqueta;
    private String NombreFoto;
    private String urlFoto;
    private int IdIdioma;
    private String EtiquetaDescripcion;
    private String Objetivo;
    private String Descripcion;
    private int IdEscalaBorg;
    private String EscalaBorg;
    /**
     * Parcelled as a single byte: 1 for true, 0 for false.
     */
    private boolean IsEditable;

    /**
     * Arguments follow the field order, with etiqueta before nombreFoto and urlFoto. This is not
     * the parcel order, so the constructor's order cannot be used as a guide for the parcel
     * methods.
     */
    public ObjetivesWorkout(int idPrimariObjetivo, int idFamilia, int idObjetivo, int id, int idCentro,
                            String etiqueta, String nombreFoto, String urlFoto, int idIdioma, String etiquetaDescripcion,
                            String objetivo, String descripcion, int idEscalaBorg, String escalaBorg, boolean isEditable) {
        IdPrimariObjetivo = idPrimariObjetivo;
        IdFamilia = idFamilia;
        IdObjetivo = idObjetivo;
        Id = id;
        IdCentro = idCentro;
        Etiqueta = etiqueta;
        NombreFoto = nombreFoto;
        this.urlFoto = urlFoto;
        IdIdioma = idIdioma;
        EtiquetaDescripcion = etiquetaDescripcion;
        Objetivo = objetivo;
        Descripcion = descripcion;
        IdEscalaBorg = idEscalaBorg;
        EscalaBorg = escalaBorg;
        IsEditable = isEditable;
    }

    /**
     * Must read in the same order writeToParcel writes: five ints, then NombreFoto, urlFoto and
     * Etiqueta, then IdIdioma and the rest. Swapping two of the string reads raises no error,
     * because they have the same type; the values just land in the wrong fields.
     */
    protected ObjetivesWorkout(Parcel in) {
        IdPrimariObjetivo = in.readInt();
        IdFamilia = in.readInt();
        IdObjetivo = in.readInt();
        Id = in.readInt();
        IdCentro = in.readInt();
        NombreFoto = in.readString();
        urlFoto = in.readString();
        Etiqueta = in.readString();
        IdIdioma = in.readInt();
        EtiquetaDescripcion = in.readString();
        Objetivo = in.readString();
        Descripcion = in.readString();
        IdEscalaBorg = in.readInt();
        EscalaBorg = in.readString();
        // Any non-zero byte reads as true. writeToParcel only ever writes 0 or 1.
        IsEditable = in.readByte() != 0;
    }

    /**
     * The platform calls this to rebuild objects from a Parcel, or to size arrays of them.
     */
    public static final Creator<ObjetivesWorkout> CREATOR = new Creator<ObjetivesWorkout>() {
        @Override
        public ObjetivesWorkout createFromParcel(Parcel in) {
            return new ObjetivesWorkout(in);
        }

        @Override
        public ObjetivesWorkout[] newArray(int size) {
            return new ObjetivesWorkout[size];
        }
    };

    public int getIdPrimariObjetivo() {
        return IdPrimariObjetivo;
    }

    public void setIdPrimariObjetivo(int idPrimariObjetivo) {
        IdPrimariObjetivo = idPrimariObjetivo;
    }

    public int getIdFamilia() {
        return IdFamilia;
    }

    public void setIdFamilia(int idFamilia) {
        IdFamilia = idFamilia;
    }

    public int getIdObjetivo() {
        return IdObjetivo;
    }

    public void setIdObjetivo(int idObjetivo) {
        IdObjetivo = idObjetivo;
    }

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public int getIdCentro() {
        return IdCentro;
    }

    public void setIdCentro(int idCentro) {
        IdCentro = idCentro;
    }

    public String getNombreFoto() {
        return NombreFoto;
    }

    public void setNombreFoto(String nombreFoto) {
        NombreFoto = nombreFoto;
    }

    public String getEtiqueta() {
        return Etiqueta;
    }

    public void setEtiqueta(String etiqueta) {
        Etiqueta = etiqueta;
    }

    public String getUrlFoto() {
        return urlFoto;
    }

    public void setUrlFoto(String urlFoto) {
        this.urlFoto = urlFoto;
    }

    public int getIdIdioma() {
        return IdIdioma;
    }

    public void setIdIdioma(int idIdioma) {
        IdIdioma = idIdioma;
    }

    public String getEtiquetaDescripcion() {
        return EtiquetaDescripcion;
    }

    public void setEtiquetaDescripcion(String etiquetaDescripcion) {
        EtiquetaDescripcion = etiquetaDescripcion;
    }

    public String getObjetivo() {
        return Objetivo;
    }

    public void setObjetivo(String objetivo) {
        Objetivo = objetivo;
    }

    public String getDescripcion() {
        return Descripcion;
    }

    public void setDescripcion(String descripcion) {
        Descripcion = descripcion;
    }

    public int getIdEscalaBorg() {
        return IdEscalaBorg;
    }

    public void setIdEscalaBorg(int idEscalaBorg) {
        IdEscalaBorg = idEscalaBorg;
    }

    public String getEscalaBorg() {
        return EscalaBorg;
    }

    public void setEscalaBorg(String escalaBorg) {
        EscalaBorg = escalaBorg;
    }

    /**
     * The boolean getter and setter drop the "Is" prefix of the IsEditable field.
     */
    public boolean isEditable() {
        return IsEditable;
    }

    public void setEditable(boolean editable) {
        IsEditable = editable;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The five ids go first, in declaration order, followed by the three strings in parcel
        // order: NombreFoto, urlFoto, Etiqueta.
        dest.writeInt(IdPrimariObjetivo);
        dest.writeInt(IdFamilia);
        dest.writeInt(IdObjetivo);
        dest.writeInt(Id);
        dest.writeInt(IdCentro);
        dest.writeString(NombreFoto);
        dest.writeString(urlFoto);
        dest.writeString(Etiqueta);
        dest.writeInt(IdIdioma);
        dest.writeString(EtiquetaDescripcion);
        dest.writeString(Objetivo);
        dest.writeString(Descripcion);
        dest.writeInt(IdEscalaBorg);
        dest.writeString(EscalaBorg);
        // The IsEditable byte is the last value written, so a reader must consume it after
        // EscalaBorg.
        dest.writeByte((byte) (IsEditable ? 1 : 0));
    }
}
