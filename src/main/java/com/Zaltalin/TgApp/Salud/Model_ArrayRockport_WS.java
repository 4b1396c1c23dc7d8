/*
 * Holds five strings, fc, tiempo, d, m and y, built from arguments or from a JSONObject whose keys
 * are those same names. It is Serializable but not Parcelable, so it cannot be written to a
 * Parcel.
 */
package com.Zaltalin.TgApp.Salud;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class Model_ArrayRockport_WS implements Serializable {

    private String fc;
    private String tiempo;
    private String d;
    private String m;
    private String y;

    public Model_ArrayRockport_WS(String fc, String tiempo, String d, String m, String y) {
        this.fc = fc;
        this.tiempo = tiempo;
        this.d = d;
        this.m = m;
        this.y = y;
    }

    /**
     * getString throws JSONException if any of the five keys is missing, so no half-filled object
     * is returned; numeric JSON values arrive as their text.
     */
    public Model_ArrayRockport_WS(JSONObject jsonObj) throws JSONException {
        this.fc = jsonObj.getString("fc");
        this.tiempo = jsonObj.getString("tiempo");
        this.d = jsonObj.getString("d");
        this.m = jsonObj.getString("m");
        this.y = jsonObj.getString("y");
    }

    public String getFc() {
        return fc;
    }

    public void setFc(String fc) {
        this.fc = fc;
    }

    public String getTiempo() {
        return tiempo;
    }

    public void setTiempo(String tiempo) {
        this.tiempo = tiempo;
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
}
