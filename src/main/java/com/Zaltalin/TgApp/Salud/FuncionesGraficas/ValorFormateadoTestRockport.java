/*
 * Formats chart values as whole numbers with thousands grouping, followed by " ppm".
 */
package com.Zaltalin.TgApp.Salud.FuncionesGraficas;

import com.github.mikephil.charting.utils.ValueFormatter;

import java.text.DecimalFormat;

public class ValorFormateadoTestRockport implements ValueFormatter {

    private DecimalFormat mFormat;

    public ValorFormateadoTestRockport() {
        mFormat = new DecimalFormat("###,###,##0");
    }

    @Override
    public String getFormattedValue(float value) {
        // 71.8 gives "72 ppm". The grouping symbol follows the default locale.
        return mFormat.format(value) + " ppm";
    }
}
