/*
 * Renders a legend table in which each item is either a section header with three titles or a data
 * block with three values, and the row layout is chosen by isSecction(). getViewTypeCount and
 * getItemViewType report two kinds, 0 for section and 1 for block, so a recycled row handed to
 * getView always matches the kind of the current item. getView stores the item in rowSeccion or
 * rowBloque and then fills the holder from both fields. Positions are looked up in the private
 * copy taken in the constructor, not in the list given to the base class.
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
import com.Zaltalin.TgApp.Salud.LeyendaTest.BloqueTablaLeyendaTest;
import com.Zaltalin.TgApp.Salud.LeyendaTest.Item_SeccionLeyenda;
import com.Zaltalin.TgApp.Salud.LeyendaTest.SeccionTablaLeyendaTest;

import java.util.ArrayList;

public class Adapter_LeyendaTestTension extends ArrayAdapter<Item_SeccionLeyenda> {

    /**
     * Last block item bound by getView. A section row does not clear it, so between calls it can
     * point at an earlier row, or be null before any block has been bound.
     */
    private BloqueTablaLeyendaTest rowBloque;
    /**
     * Last section item bound by getView. It follows the same rules as rowBloque.
     */
    private SeccionTablaLeyendaTest rowSeccion;
    private LayoutInflater vi;
    /**
     * Separate list holding the constructor's items; getView and getItemViewType index this list.
     */
    private ArrayList<Item_SeccionLeyenda> _items;
    private Context context;

    public Adapter_LeyendaTestTension(Context context, ArrayList<Item_SeccionLeyenda> items) {
        super(context, 0, items);
        this.context = context;
        this._items = new ArrayList<Item_SeccionLeyenda>();
        this._items.addAll(items);
        vi = (LayoutInflater) context
                .getSystemService(context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * A row is built only when convertView is null. A recycled row keeps the holder from its tag;
     * either way rowSeccion or rowBloque is set from the current item.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        try {
            final Item_SeccionLeyenda i = _items.get(position);
            Adapter_LeyendaTestTension.ViewHolder holder;
            // Only the field of the current kind is set; the other keeps the item it held from a
            // previous call.
            if (i.isSecction()) {
                rowSeccion = (SeccionTablaLeyendaTest) i;
            } else {
                rowBloque = (BloqueTablaLeyendaTest) i;
            }
            if (convertView == null) {
                holder = new Adapter_LeyendaTestTension.ViewHolder();
                if (i.isSecction()) {
                    convertView = vi.inflate(R.layout.row_item_seccion_listado_leyenda_tension, null);
                    holder.txt_titulo_1 = (TextView) convertView
                            .findViewById(R.id.txt_titulo_1);
                    Funciones.setFont(context, holder.txt_titulo_1);
                    holder.txt_titulo_2 = (TextView) convertView
                            .findViewById(R.id.txt_titulo_2);
                    Funciones.setFont(context, holder.txt_titulo_2);
                    holder.txt_titulo_3 = (TextView) convertView
                            .findViewById(R.id.txt_titulo_3);
                    Funciones.setFont(context, holder.txt_titulo_3);
                    convertView.setTag(holder);
                } else {
                    convertView = vi.inflate(R.layout.row_item_bloque_listado_leyenda_tension, null);
                    holder.txt_valor_1 = (TextView) convertView
                            .findViewById(R.id.txt_valor_1);
                    Funciones.setFont(context, holder.txt_valor_1);
                    holder.txt_valor_2 = (TextView) convertView
                            .findViewById(R.id.txt_valor_2);
                    Funciones.setFont(context, holder.txt_valor_2);
                    holder.txt_valor_3 = (TextView) convertView
                            .findViewById(R.id.txt_valor_3);
                    Funciones.setFont(context, holder.txt_valor_3);
                    convertView.setTag(holder);
                }
            } else {
                // A recycled row comes only from the same view type, so its tagged holder already
                // has the three views this item's kind needs.
                holder = (Adapter_LeyendaTestTension.ViewHolder) convertView.getTag();
            }
            // Only one of the two groups of views exists per row; the other fails and is ignored
            try {
                holder.txt_titulo_1.setText(rowSeccion.getTitulo1());
                holder.txt_titulo_2.setText(rowSeccion.getTitulo2());
                holder.txt_titulo_3.setText(rowSeccion.getTitulo3());
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // On a section row rowBloque may still point at an earlier block, but the holder's
            // value views are null, so nothing from it reaches the screen.
            try {
                holder.txt_valor_1.setText(rowBloque.getValor1());
                holder.txt_valor_2.setText(rowBloque.getValor2());
                holder.txt_valor_3.setText(rowBloque.getValor3());
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // If an exception is thrown before a row is inflated, for example a position outside
        // _items, the convertView passed in is returned unchanged, which may be null.
        return convertView;
    }

    @Override
    public int getViewTypeCount() {
        // Two layouts: the section header and the value block.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Section items are type 0 and blocks are type 1. Both values must stay below
        // getViewTypeCount.
        return _items.get(position).isSecction() ? 0 : 1;
    }

    /**
     * One holder class serves both layouts. Only the three fields of the inflated layout are set,
     * and the other three stay null.
     */
    static class ViewHolder {
        TextView txt_titulo_1;
        TextView txt_titulo_2;
        TextView txt_titulo_3;
        TextView txt_valor_1;
        TextView txt_valor_2;
        TextView txt_valor_3;
    }
}
