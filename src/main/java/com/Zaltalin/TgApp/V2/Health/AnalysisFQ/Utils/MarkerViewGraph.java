/*
 * Chart marker that pops up over a touched point of an MPAndroidChart graph, showing the value
 * with its unit, in the entry's color, together with a date. Each Entry must carry a
 * Model_DatosClickGraficaAnalisis as its data, because unit, color and date are read from it on
 * every redraw.
 */
package com.Zaltalin.TgApp.V2.Health.AnalysisFQ.Utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.TextView;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.Salud.TestAnalisis.Model_DatosClickGraficaAnalisis;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.utils.Utils;

@SuppressLint("ViewConstructor")
public class MarkerViewGraph extends MarkerView {

    private TextView txt_fecha,txt_valor;
    private TextView txt_titulo;


    /**
     * The MarkerView superclass inflates layoutResource, so that layout must contain the txt_fecha
     * and txt_valor views found here.
     */
    public MarkerViewGraph(Context context, int layoutResource) {
        super(context, layoutResource);

        txt_fecha =  (TextView) findViewById(R.id.txt_fecha);
        Funciones.setFont(context, txt_fecha);

        txt_valor = (TextView) findViewById(R.id.txt_valor);
        Funciones.setFont(context, txt_valor);

    }

    // callbacks every time the MarkerView is redrawn, can be used to update the
    // content (user-interface)
    @Override
    public void refreshContent(Entry e, int dataSetIndex) {

        Model_DatosClickGraficaAnalisis modelGrafica;


        // Any other data type on an entry makes this cast throw ClassCastException.
        modelGrafica = (Model_DatosClickGraficaAnalisis) e.getData();


        //pulsación de puntos y barras
        if (e instanceof CandleEntry) {
            CandleEntry ce = (CandleEntry) e;
            txt_valor.setText(Utils.formatNumber(ce.getHigh(), 0, true) +modelGrafica.getUnidad() );
            txt_valor.setTextColor(modelGrafica.getColor());

            txt_fecha.setText(modelGrafica.getFecha());
        } else {
            txt_valor.setText(Utils.formatNumber(e.getVal(), 0, true) +modelGrafica.getUnidad());
            txt_valor.setTextColor(modelGrafica.getColor());
            txt_fecha.setText(modelGrafica.getFecha());
        }
    }


    /**
     * Shifting left by half the width centers the marker on the point, so a marker 200 pixels wide
     * gets an offset of -100.
     */
    @Override
    public int getXOffset() {
        // this will center the marker-view horizontally
        return -(getWidth() / 2);
    }

    @Override
    public int getYOffset() {
        // this will cause the marker-view to be above the selected value
        return -getHeight();
    }
}
