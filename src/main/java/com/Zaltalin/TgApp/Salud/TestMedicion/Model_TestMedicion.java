/*
 * Holds four strings, idGrupoMuscular, perimetro, grupoMuscular and fecha, built from arguments,
 * from a JSONObject or from a Parcel. The JSON path fills only the first three, so fecha stays
 * null until setFecha is called. The Parcel path carries all four in a fixed order.
 */
package com.Zaltalin.TgApp.Salud.TestMedicion;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class Model_TestMedicion implements Parcelable {

    private String idGrupoMuscular;
    private String perimetro;
    private String grupoMuscular;
    private String fecha;

    public Model_TestMedicion(String idGrupoMuscular, String perimetro, String grupoMuscular, String fecha) {
        this.idGrupoMuscular = idGrupoMuscular;
        this.perimetro = perimetro;
        this.grupoMuscular = grupoMuscular;
        this.fecha = fecha;
    }

    /**
     * Reads three keys, and a missing one throws JSONException. fecha is not read here, so if an
     * object built this way is parceled, fecha is written as null and read back as null.
     */
    public Model_TestMedicion(JSONObject jsonObj) throws JSONException {
        this.idGrupoMuscular = jsonObj.getString("idGrupoMuscular");
        this.perimetro = jsonObj.getString("perimetro");
        this.grupoMuscular = jsonObj.getString("grupoMuscular");
    }

    /**
     * Must read in writeToParcel's order: idGrupoMuscular, perimetro, grupoMuscular, fecha. A
     * mismatch silently moves one string into another field.
     */
    protected Model_TestMedicion(Parcel in) {
        idGrupoMuscular = in.readString();
        perimetro = in.readString();
        grupoMuscular = in.readString();
        fecha = in.readString();
    }

    public static final Creator<Model_TestMedicion> CREATOR = new Creator<Model_TestMedicion>() {
        @Override
        public Model_TestMedicion createFromParcel(Parcel in) {
            return new Model_TestMedicion(in);
        }

        @Override
        public Model_TestMedicion[] newArray(int size) {
            return new Model_TestMedicion[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is not used; each of the four strings is written by position, with no name attached.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(idGrupoMuscular);
        dest.writeString(perimetro);
        dest.writeString(grupoMuscular);
        dest.writeString(fecha);
    }

    public String getIdGrupoMuscular() {
        return idGrupoMuscular;
    }

    public void setIdGrupoMuscular(String idGrupoMuscular) {
        this.idGrupoMuscular = idGrupoMuscular;
    }

    public String getPerimetro() {
        return perimetro;
    }

    public void setPerimetro(String perimetro) {
        this.perimetro = perimetro;
    }

    public String getGrupoMuscular() {
        return grupoMuscular;
    }

    public void setGrupoMuscular(String grupoMuscular) {
        this.grupoMuscular = grupoMuscular;
    }

    public String getFecha() {
        return fecha;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }
}
