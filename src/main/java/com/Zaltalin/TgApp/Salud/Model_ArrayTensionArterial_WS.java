/*
 * Holds one record of nine String values, built either from arguments or from a JSONObject whose
 * keys are exactly the field names, then read and changed through getters and setters that do no
 * checking. Because every field is a String, Java serialization of an instance writes all nine
 * values without needing any further Serializable type.
 */
package com.Zaltalin.TgApp.Salud;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class Model_ArrayTensionArterial_WS implements Serializable{

    private String y, m, d, fcr, tensionD, tensionS, hipertenso, valoracion, vo2;

    /**
     * Arguments are positional and all Strings, so the compiler cannot catch a swap. The order is
     * d, m, y, fcr, tensionD, tensionS, hipertenso, valoracion, vo2, which is not the y, m, d
     * order of the field declaration.
     */
    public Model_ArrayTensionArterial_WS(String d, String m, String y, String fcr, String tensionD, String tensionS, String hipertenso, String valoracion, String vo2){
        this.d = d;
        this.m = m;
        this.y = y;
        this.fcr = fcr;
        this.tensionD = tensionD;
        this.tensionS = tensionS;
        this.hipertenso = hipertenso;
        this.valoracion = valoracion;
        this.vo2 = vo2;
    }

    /**
     * Each getString call throws JSONException when its key is missing, and the exception
     * propagates. For example, an object lacking "vo2" fails on the last read after eight fields
     * are already set, and no instance is returned.
     */
    public Model_ArrayTensionArterial_WS(JSONObject jsonObj) throws JSONException {
        this.d = jsonObj.getString("d");
        this.m = jsonObj.getString("m");
        this.y = jsonObj.getString("y");
        this.fcr = jsonObj.getString("fcr");
        this.tensionD = jsonObj.getString("tensionD");
        this.tensionS = jsonObj.getString("tensionS");
        this.hipertenso = jsonObj.getString("hipertenso");
        this.valoracion = jsonObj.getString("valoracion");
        this.vo2 = jsonObj.getString("vo2");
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

    public String getFcr() {
        return fcr;
    }

    public void setFcr(String fcr) {
        this.fcr = fcr;
    }

    public String getTensionD() {
        return tensionD;
    }

    public void setTensionD(String tensionD) {
        this.tensionD = tensionD;
    }

    public String getTensionS() {
        return tensionS;
    }

    public void setTensionS(String tensionS) {
        this.tensionS = tensionS;
    }

    public String getHipertenso() {
        return hipertenso;
    }

    public void setHipertenso(String hipertenso) {
        this.hipertenso = hipertenso;
    }

    public String getValoracion() {
        return valoracion;
    }

    public void setValoracion(String valoracion) {
        this.valoracion = valoracion;
    }

    public String getVo2() {
        return vo2;
    }

    public void setVo2(String vo2) {
        this.vo2 = vo2;
    }
}
