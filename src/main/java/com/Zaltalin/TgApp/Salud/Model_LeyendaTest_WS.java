/*
 * Serializable holder for three strings, valores, ejeX and ejeY, filled only through the
 * constructor or setters. It does no parsing, so any format inside valores is left to the code
 * that builds and reads it.
 */
package com.Zaltalin.TgApp.Salud;

import java.io.Serializable;

public class Model_LeyendaTest_WS implements Serializable {

    private String valores;
    private String ejeX;
    private String ejeY;

    public Model_LeyendaTest_WS(String valores, String ejeX, String ejeY) {
        this.valores = valores;
        this.ejeX = ejeX;
        this.ejeY = ejeY;
    }

    public String getValores() {
        return valores;
    }

    public void setValores(String valores) {
        this.valores = valores;
    }

    public String getEjeX() {
        return ejeX;
    }

    public void setEjeX(String ejeX) {
        this.ejeX = ejeX;
    }

    public String getEjeY() {
        return ejeY;
    }

    public void setEjeY(String ejeY) {
        this.ejeY = ejeY;
    }
}
