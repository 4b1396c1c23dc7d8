/*
 * Serializable holder for four strings, d, m, y and test, set by the constructor and changed only
 * through setters. It does no parsing or validation and has no JSON or Parcel support, so callers
 * convert values to text before building it.
 */
package com.Zaltalin.TgApp.Salud;

import java.io.Serializable;

public class Model_Fuerza implements Serializable {

    private String d;
    private String m;
    private String y;
    private String test;

    public Model_Fuerza(String d, String m, String y, String test) {
        this.d = d;
        this.m = m;
        this.y = y;
        this.test = test;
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

    public String getTest() {
        return test;
    }

    public void setTest(String test) {
        this.test = test;
    }
}
