/*
 * Draws the popup that the chart shows over a selected point. The constructor inflates the given
 * layout through MarkerView and applies the app font to four text views. On each refresh, the
 * selected entry's data supplies two labels, two values and their colours. The offsets place the
 * popup centred above the point.
 */
package com.Zaltalin.TgApp.Salud.TestFuerza;

import android.content.Context;
import android.widget.TextView;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;

public class MyMarkerViewFuerza extends MarkerView {

    private TextView txt_titulo_peso;
    private TextView txt_titulo_rep;
    private TextView txt_val_peso;
    private TextView txt_val_rep;

    public MyMarkerViewFuerza(Context context, int layoutResource) {
        super(context, layoutResource);
        //Inicializamos los valores
        txt_titulo_peso = (TextView) findViewById(R.id.txt_titulo_peso);
        Funciones.setFont(context, txt_titulo_peso);

        txt_titulo_rep = (TextView) findViewById(R.id.txt_titulo_rep);
        Funciones.setFont(context, txt_titulo_rep);

        txt_val_peso = (TextView) findViewById(R.id.txt_val_peso);
        Funciones.setFont(context, txt_val_peso);

        txt_val_rep = (TextView) findViewById(R.id.txt_val_rep);
        Funciones.setFont(context, txt_val_rep);
    }

    // callbacks every time the MarkerView is redrawn, can be used to update the
    // content (user-interface)
    @Override
    public void refreshContent(Entry e, int dataSetIndex) {
        // Each chart entry must carry a Model_DatosClickGraficaFuerza as its data. An entry
        // without data gives null, and the getters below then throw.
        Model_DatosClickGraficaFuerza item = (Model_DatosClickGraficaFuerza) e.getData();

        if (e instanceof CandleEntry) {

            CandleEntry ce = (CandleEntry) e;

            txt_titulo_peso.setText(item.getPeso());
            txt_titulo_rep.setText(item.getRepeticiones());

            txt_val_peso.setText(item.getValPeso());
            txt_val_rep.setText(item.getValRep());

            txt_val_peso.setTextColor(item.getColorPeso());
            txt_val_rep.setTextColor(item.getColorRep());
        } else {

            txt_titulo_peso.setText(item.getPeso());
            txt_titulo_rep.setText(item.getRepeticiones());

            txt_val_peso.setText(item.getValPeso());
            txt_val_rep.setText(item.getValRep());

            txt_val_peso.setTextColor(item.getColorPeso());
            txt_val_rep.setTextColor(item.getColorRep());
        }
    }

    /**
     * Shifts left by half the width. For example, a 200 px wide marker moves 100 px and ends up
     * centred on the point.
     */
    @Override
    public int getXOffset() {
        // this will center the marker-view horizontally
        return -(getWidth() / 2);
    }

    /**
     * Shifts up by the full height, so the marker's bottom edge sits at the point. For example, a
     * 120 px tall marker starts 120 px above it.
     */
    @Override
    public int getYOffset() {
        // this will cause the marker-view to be above the selected value
        return -getHeight();
    }

}
