/*
 * Formats chart values with one decimal and thousands grouping, followed by " cm".
 */
package com.Zaltalin.TgApp.Salud.FuncionesGraficas;

import com.github.mikephil.charting.utils.ValueFormatter;

import java.text.DecimalFormat;

public class ValorFormateadoTestMediciones implements ValueFormatter {

    private DecimalFormat mFormat;

    public ValorFormateadoTestMediciones() {
        mFormat = new DecimalFormat("###,###,##0.0");
    }

    @Override
    public String getFormattedValue(float value) {
        // 85.26 gives "85.3 cm". The grouping and decimal symbols follow the default locale.
        return mFormat.format(value) + " cm";
    }
}
