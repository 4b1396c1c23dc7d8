/*
 * Renders a two-column weight table in a list. Header rows show two titles, and data rows show
 * getProgreso beside getPesoRM of a Model_TablaPesoRep. The constructor copies the given items
 * into a private list that getView reads by position, while the superclass keeps the original list
 * for the row count. Every row is inflated fresh, and header rows are made non-clickable.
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

public class Adapter_TablaPeso_TestFuerza extends ArrayAdapter<Item_Seccion_Tabla> {

    private Context context = null;
    private ArrayList<Item_Seccion_Tabla> _items;
    private LayoutInflater vi;


    public Adapter_TablaPeso_TestFuerza(Context context, ArrayList<Item_Seccion_Tabla> items) {

        super(context, 0, items);
        this.context = context;

        // Rows are read from this copy, while ArrayAdapter counts from the list passed to super,
        // so both must hold the same entries for positions to line up.
        _items = new ArrayList<>();
        _items.addAll(items);

        this.vi = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);

    }


    @Override
    public View getView(int posicion, View convertView, ViewGroup parent) {
        View v = convertView;
        final ViewHolder holder = new ViewHolder();

        final Item_Seccion_Tabla i = _items.get(posicion);


        // A null entry produces no new view and returns convertView as passed in.
        if (i != null) {

            // Header rows must be Model_Cabecera_Tabla_Peso_Rep and all others Model_TablaPesoRep;
            // any other type makes the cast throw, and nothing in this method catches it.
            if (i.isSecction()) {

                Model_Cabecera_Tabla_Peso_Rep rowCabecera = (Model_Cabecera_Tabla_Peso_Rep) i;
                // A new row is inflated on each call rather than reusing convertView; clearing the
                // listeners keeps header rows from reacting to taps.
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
                holder.txt_valor_1.setText(rowBloque.getProgreso());

                holder.txt_valor_2 = (TextView) v.findViewById(R.id.txt_valor_2);
                Funciones.setFont(context, holder.txt_valor_2);
                holder.txt_valor_2.setText(rowBloque.getPesoRM());

            }
        }

        return v;
    }


    /**
     * Holds the views looked up in one call; it is never stored on the row.
     */
    static class ViewHolder {
        TextView txt_titulo_1;
        TextView txt_valor_1;
        TextView txt_titulo_2;
        TextView txt_valor_2;


    }

}
