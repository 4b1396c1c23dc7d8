/*
 * Carries what the chart marker shows for one selected point: a weight label and value, a
 * repetitions label and value, and a colour for each value. MyMarkerViewFuerza reads it from the
 * entry's attached data and copies each field to its matching text view.
 */
package com.Zaltalin.TgApp.Salud.TestFuerza;

public class Model_DatosClickGraficaFuerza {
    private String peso;
    private String valPeso;
    private String repeticiones;
    private String valRep;
    /**
     * Passed straight to setTextColor, so these must be colour values rather than resource ids.
     */
    private int colorPeso;
    private int colorRep;

    public Model_DatosClickGraficaFuerza(String peso, String valPeso, String repeticiones, String valRep, int colorPeso, int colorRep) {
        this.peso = peso;
        this.valPeso = valPeso;
        this.repeticiones = repeticiones;
        this.valRep = valRep;
        this.colorPeso = colorPeso;
        this.colorRep = colorRep;
    }

    public int getColorPeso() {
        return colorPeso;
    }

    public void setColorPeso(int colorPeso) {
        this.colorPeso = colorPeso;
    }

    public int getColorRep() {
        return colorRep;
    }

    public void setColorRep(int colorRep) {
        this.colorRep = colorRep;
    }

    public String getPeso() {
        return peso;
    }

    public void setPeso(String peso) {
        this.peso = peso;
    }

    public String getRepeticiones() {
        return repeticiones;
    }

    public void setRepeticiones(String repeticiones) {
        this.repeticiones = repeticiones;
    }

    public String getValPeso() {
        return valPeso;
    }

    public void setValPeso(String valPeso) {
        this.valPeso = valPeso;
    }

    public String getValRep() {
        return valRep;
    }

    public void setValRep(String valRep) {
        this.valRep = valRep;
    }
}
