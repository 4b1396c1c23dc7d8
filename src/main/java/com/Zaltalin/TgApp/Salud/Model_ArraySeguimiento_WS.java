/*
 * Holds five strings, d, m, y, fichero and observacion, created from arguments, from a JSONObject
 * keyed by the same names, or from a Parcel. writeToParcel and the Parcel constructor share one
 * positional format: d, m, y, fichero, observacion. Serializable is also implemented, so the
 * object can be copied either way.
 */
package com.Zaltalin.TgApp.Salud;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class Model_ArraySeguimiento_WS implements Serializable, Parcelable {

    private String d;
    private String m;
    private String y;
    private String fichero;
    private String observacion;

    public Model_ArraySeguimiento_WS(String d, String m, String y, String fichero, String observacion) {
        this.d = d;
        this.m = m;
        this.y = y;
        this.fichero = fichero;
        this.observacion = observacion;
    }

    /**
     * A missing key makes getString throw JSONException before the object exists.
     */
    public Model_ArraySeguimiento_WS(JSONObject jsonObj) throws JSONException {
        this.d = jsonObj.getString("d");
        this.m = jsonObj.getString("m");
        this.y = jsonObj.getString("y");
        this.fichero = jsonObj.getString("fichero");
        this.observacion = jsonObj.getString("observacion");
    }

    /**
     * Reads the five strings in the exact order writeToParcel writes them. Reordering either side
     * silently swaps values, for instance putting the observacion text into fichero.
     */
    protected Model_ArraySeguimiento_WS(Parcel in) {
        d = in.readString();
        m = in.readString();
        y = in.readString();
        fichero = in.readString();
        observacion = in.readString();
    }

    /**
     * Android rebuilds Parcelable objects through this public static field named CREATOR.
     */
    public static final Creator<Model_ArraySeguimiento_WS> CREATOR = new Creator<Model_ArraySeguimiento_WS>() {
        @Override
        public Model_ArraySeguimiento_WS createFromParcel(Parcel in) {
            return new Model_ArraySeguimiento_WS(in);
        }

        @Override
        public Model_ArraySeguimiento_WS[] newArray(int size) {
            return new Model_ArraySeguimiento_WS[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order must mirror the Parcel constructor. flags is ignored, and null fields are
     * written as null and read back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(d);
        dest.writeString(m);
        dest.writeString(y);
        dest.writeString(fichero);
        dest.writeString(observacion);
    }

    public String getD() {
        return d;
    }

    public void setD(String d) {
        this.d = d;
    }

    public String getM() {
        return m;
    }

    public void setM(String m) {
        this.m = m;
    }

    public String getY() {
        return y;
    }

    public void setY(String y) {
        this.y = y;
    }

    public String getFichero() {
        return fichero;
    }

    public void setFichero(String fichero) {
        this.fichero = fichero;
    }

    public String getObservacion() {
        return observacion;
    }

    public void setObservacion(String observacion) {
        this.observacion = observacion;
    }
}
