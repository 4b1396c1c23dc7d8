/*
 * Holds one cell of a two-dimensional table as three strings: its X index, its Y index and the
 * value stored there. Each part can be read or replaced through its getter and setter.
 */
package com.Zaltalin.TgApp.Salud.TestCooper;

public class Model_ArrayValores {
    private String indiceX;
    private String indiceY;
    private String valor;

    /**
     * All three parts are kept as text, so a caller that needs numbers has to parse them itself.
     */
    public Model_ArrayValores(String indiceX, String indiceY, String valor) {
        this.indiceX = indiceX;
        this.indiceY = indiceY;
        this.valor = valor;
    }

    public String getIndiceX() {
        return indiceX;
    }

    public void setIndiceX(String indiceX) {
        this.indiceX = indiceX;
    }

    public String getIndiceY() {
        return indiceY;
    }

    public void setIndiceY(String indiceY) {
        this.indiceY = indiceY;
    }

    public String getValor() {
        return valor;
    }

    public void setValor(String valor) {
        this.valor = valor;
    }
}
