/*
 * Draws the tooltip over a selected chart point. refreshContent reads the
 * Model_DatosClickGraficaAnalisis attached to the entry and writes its value with unit, its title
 * and its date into three text views. The offsets place the view centred above the point.
 */
package com.Zaltalin.TgApp.Salud.TestAnalisis;

import android.content.Context;
import android.widget.TextView;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.utils.Utils;

/**
 * Custom implementation of the MarkerView.
 *
 */
public class MyMarkerView extends MarkerView {

    /**
     * Field initializers run after super(context, layoutResource) returns, so this lookup sees the
     * marker layout the superclass set up.
     */
    private TextView txt_fecha = (TextView) findViewById(R.id.txt_fecha);
    private TextView txt_titulo;
    private TextView txt_valor;

    public MyMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);


        Funciones.setFont(context, txt_fecha);

        txt_titulo = (TextView) findViewById(R.id.txt_titulo);
        Funciones.setFont(context, txt_titulo);


        txt_valor = (TextView) findViewById(R.id.txt_valor);
        Funciones.setFont(context, txt_valor);


    }

    // callbacks every time the MarkerView is redrawn, can be used to update the
    // content (user-interface)
    @Override
    public void refreshContent(Entry e, int dataSetIndex) {


        // Every Entry built in setData carries this payload. The number is formatted with zero
        // decimals and the unit appended, so 25 with "%" shows as "25%".
        Model_DatosClickGraficaAnalisis item = (Model_DatosClickGraficaAnalisis) e.getData();

        // setData creates plain Entry objects, so for that chart the else branch is the one taken.
        if (e instanceof CandleEntry) {

            CandleEntry ce = (CandleEntry) e;

            txt_valor.setText("" + Utils.formatNumber(ce.getHigh(), 0, true) + item.getUnidad());
            txt_valor.setTextColor(item.getColor());
            txt_titulo.setText(item.getTitulo());
            txt_fecha.setText(item.getFecha());

        } else {

            txt_valor.setText("" + Utils.formatNumber(e.getVal(), 0, true) + item.getUnidad());
            txt_valor.setTextColor(item.getColor());
            txt_titulo.setText(item.getTitulo());
            txt_fecha.setText(item.getFecha());

        }
    }

    /**
     * Uses integer division: a marker 101 pixels wide is shifted 50 pixels left.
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
