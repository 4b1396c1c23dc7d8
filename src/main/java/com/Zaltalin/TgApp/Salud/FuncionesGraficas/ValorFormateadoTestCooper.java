/*
 * Formats chart values as whole numbers with thousands grouping, then a space and a unit given at
 * construction.
 */
package com.Zaltalin.TgApp.Salud.FuncionesGraficas;

import com.github.mikephil.charting.utils.ValueFormatter;

import java.text.DecimalFormat;

public class ValorFormateadoTestCooper implements ValueFormatter {

    private DecimalFormat mFormat;
    private String unidad;

    public ValorFormateadoTestCooper(String unidad) {
        mFormat = new DecimalFormat("###,###,##0");
        this.unidad = unidad;
    }

    @Override
    public String getFormattedValue(float value) {
        // With unit "m", 2450.4 gives "2,450 m" in a locale that groups with commas.
        return mFormat.format(value) + " " + unidad;
    }
}
