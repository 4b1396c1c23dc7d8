/*
 * Data row of a legend table, holding two or three cell texts that can be replaced through
 * setters.
 */
package com.Zaltalin.TgApp.Salud.LeyendaTest;

public class BloqueTablaLeyendaTest implements Item_SeccionLeyenda {

    private String valor1;
    private String valor2;
    private String valor3;

    /**
     * The two-value constructor leaves valor3 null, so callers reading getValor3 must handle null
     * for two-column rows.
     */
    public BloqueTablaLeyendaTest(String valor1, String valor2) {
        this.valor1 = valor1;
        this.valor2 = valor2;
    }

    public BloqueTablaLeyendaTest(String valor1, String valor2, String valor3) {
        this.valor1 = valor1;
        this.valor2 = valor2;
        this.valor3 = valor3;
    }

    @Override
    public boolean isSecction() {
        return false;
    }

    public String getValor1() {
        return valor1;
    }

    public void setValor1(String valor1) {
        this.valor1 = valor1;
    }

    public String getValor2() {
        return valor2;
    }

    public void setValor2(String valor2) {
        this.valor2 = valor2;
    }

    public String getValor3() {
        return valor3;
    }

    public void setValor3(String valor3) {
        this.valor3 = valor3;
    }
}
