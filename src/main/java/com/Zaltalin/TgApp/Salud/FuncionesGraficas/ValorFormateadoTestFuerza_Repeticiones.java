/*
 * Formats chart values as whole numbers with thousands grouping, followed by " rep".
 */
package com.Zaltalin.TgApp.Salud.FuncionesGraficas;

import com.github.mikephil.charting.utils.ValueFormatter;

import java.text.DecimalFormat;

public class ValorFormateadoTestFuerza_Repeticiones implements ValueFormatter {

    private DecimalFormat mFormat;

    public ValorFormateadoTestFuerza_Repeticiones() {
        mFormat = new DecimalFormat("###,###,##0");
    }

    @Override
    public String getFormattedValue(float value) {
        // 24.7 gives "25 rep". Grouping appears only from 1000 upward, and its symbol follows the
        // default locale.
        return mFormat.format(value) + " rep";
    }
}
