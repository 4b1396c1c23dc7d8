/*
 * Renders a two-column repetitions table in a list. Header rows show two titles, and data rows
 * show getRepeticion beside getPesoRepeticion of a Model_TablaPesoRep. It uses the same models and
 * layouts as the weight table adapter and differs only in which two values the data rows display.
 * Items are copied into a private list that getView reads by position, and every row is inflated
 * anew.
 */
package com.Zaltalin.TgApp.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.Salud.TestFuerza.Item_Seccion_Tabla;
import com.Zaltalin.TgApp.Salud.TestFuerza.Model_Cabecera_Tabla_Peso_Rep;
import com.Zaltalin.TgApp.Salud.TestFuerza.Model_TablaPesoRep;

import java.util.ArrayList;

public class Adapter_TablaRepeticiones_TestFuerza extends ArrayAdapter<Item_Seccion_Tabla> {

    private Context context = null;
    private ArrayList<Item_Seccion_Tabla> _items;
    private LayoutInflater vi;


    public Adapter_TablaRepeticiones_TestFuerza(Context context, ArrayList<Item_Seccion_Tabla> items) {

        super(context, 0, items);
        this.context = context;

        // getView reads from this copy, but the row count comes from the list given to super, so
        // the two must stay equal in content for positions to match.
        _items = new ArrayList<>();
        _items.addAll(items);

        this.vi = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);

    }


    @Override
    public View getView(int posicion, View convertView, ViewGroup parent) {
        View v = convertView;
        final ViewHolder holder = new ViewHolder();

        final Item_Seccion_Tabla i = _items.get(posicion);

        // A null entry skips inflation and hands back convertView unchanged.
        if (i != null) {

            // The section flag decides the cast: true requires Model_Cabecera_Tabla_Peso_Rep and
            // false requires Model_TablaPesoRep, and a mismatch throws uncaught.
            if (i.isSecction()) {

                Model_Cabecera_Tabla_Peso_Rep rowCabecera = (Model_Cabecera_Tabla_Peso_Rep) i;
                v = vi.inflate(R.layout.row_item_cabecera_seccion_doble, null);
                v.setOnClickListener(null);
                v.setOnLongClickListener(null);
                v.setLongClickable(false);

                holder.txt_titulo_1 = (TextView) v.findViewById(R.id.txt_titulo_1);
                Funciones.setFont(context, holder.txt_titulo_1);
                holder.txt_titulo_1.setText(rowCabecera.getTitulo1());


                holder.txt_titulo_2 = (TextView) v.findViewById(R.id.txt_titulo_2);
                Funciones.setFont(context, holder.txt_titulo_2);
                holder.txt_titulo_2.setText(rowCabecera.getTitulo2());

            } else {

                Model_TablaPesoRep rowBloque = (Model_TablaPesoRep) i;
                v = vi.inflate(R.layout.row_item_cabecera_bloque_doble, null);

                holder.txt_valor_1 = (TextView) v.findViewById(R.id.txt_valor_1);
                Funciones.setFont(context, holder.txt_valor_1);
                // These two getters are the only difference from the weight table; headers and
                // data rows use the same double-column layouts.
                holder.txt_valor_1.setText(rowBloque.getRepeticion());

                holder.txt_valor_2 = (TextView) v.findViewById(R.id.txt_valor_2);
                Funciones.setFont(context, holder.txt_valor_2);
                holder.txt_valor_2.setText(rowBloque.getPesoRepeticion());

            }
        }

        return v;
    }


    /**
     * Carries the views found during one getView call and is discarded afterwards.
     */
    static class ViewHolder {
        TextView txt_titulo_1;
        TextView txt_valor_1;
        TextView txt_titulo_2;
        TextView txt_valor_2;


    }

}
