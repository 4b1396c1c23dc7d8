/*
 * Serializable record of one Cooper test entry, holding a distancia value and d, m, y as text. It
 * is built either from explicit values or from a JSON object.
 */
package com.Zaltalin.TgApp.Salud;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class Model_ArrayCooper_WS implements Serializable {

    private String distancia;
    private String d;
    private String m;
    private String y;

    /**
     * The parameter order is distancia, d, y, m, with y before m, unlike the field order. Callers
     * must pass the values in this order.
     */
    public Model_ArrayCooper_WS(String distancia, String d, String y, String m) {
        this.distancia = distancia;
        this.d = d;
        this.y = y;
        this.m = m;
    }

    /**
     * Reads four keys. A missing key throws JSONException, and numeric JSON values are converted
     * to text.
     */
    public Model_ArrayCooper_WS(JSONObject jsonObj) throws JSONException {
        this.distancia = jsonObj.getString("distancia");
        this.d = jsonObj.getString("d");
        this.m = jsonObj.getString("m");
        this.y = jsonObj.getString("y");
    }

    public String getDistancia() {
        return distancia;
    }

    public void setDistancia(String distancia) {
        this.distancia = distancia;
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
