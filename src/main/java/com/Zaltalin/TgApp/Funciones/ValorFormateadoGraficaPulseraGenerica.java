package com.Zaltalin.TgApp.Funciones;

import com.github.mikephil.charting.utils.ValueFormatter;

import java.text.DecimalFormat;

/**
 * Etiqueta de los valores de las gráficas de la pulsera: número entero seguido de la unidad.
 */
public class ValorFormateadoGraficaPulseraGenerica implements ValueFormatter {

    private final DecimalFormat mFormat;
    private final String unidad;

    public ValorFormateadoGraficaPulseraGenerica(String unidad) {
        // Rounds to a whole number with grouping. For example, 1234.6 gives "1,235" followed by
        // the unit.
        this.mFormat = new DecimalFormat("###,###,##0");
        this.unidad = unidad;
    }

    @Override
    public String getFormattedValue(float value) {
        // The unit is appended with no space.
        return mFormat.format(value) + unidad;
    }
}
