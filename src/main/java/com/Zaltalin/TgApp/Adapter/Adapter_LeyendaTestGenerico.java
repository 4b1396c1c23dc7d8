/*
 * Shows a legend table built from two kinds of rows: section rows carrying two titles and block
 * rows carrying two values. getItemViewType and getViewTypeCount tell the ListView which layout a
 * position needs, so a recycled convertView matches the current item's kind and its tag holds a
 * holder built for that kind. getView first stores the item in rowSeccion or rowBloque, then
 * builds or reuses the row, then fills it from those fields.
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

public class Adapter_LeyendaTestGenerico extends ArrayAdapter<Item_SeccionLeyenda> {

    private ArrayList<Item_SeccionLeyenda> _items;
    private LayoutInflater vi;
    /**
     * These are shared across getView calls and are set from the item at the given position
     * before a row fills its text.
     */
    private SeccionTablaLeyendaTest rowSeccion;
    private BloqueTablaLeyendaTest rowBloque;
    private Context context;

    public Adapter_LeyendaTestGenerico(Context context, ArrayList<Item_SeccionLeyenda> items) {
        super(context,0, items);
        this.context = context;
        _items = new ArrayList<>();
        _items.addAll(items);
        vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Sections map to type 0 and blocks to type 1; both values must stay below
        // getViewTypeCount, which returns 2.
        return _items.get(position).isSecction() ? 0 : 1;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder= null;
        try {
            Item_SeccionLeyenda i = _items.get(position);
            // Only the field matching the item's kind is updated; the other keeps whatever item an
            // earlier call last stored there.
            if (i.isSecction()) {
                rowSeccion = (SeccionTablaLeyendaTest) i;
            } else {
                rowBloque = (BloqueTablaLeyendaTest) i;
            }

            // A row is inflated only when there is nothing to recycle; its holder fills just the
            // two TextViews of that layout, and the other pair stays null.
            if (convertView == null) {
                holder = new ViewHolder();
                if (i.isSecction()) {
                    convertView = vi.inflate(R.layout.row_item_seccion_listado_test_generico, null);
                    holder.txt_titulo_1 = (TextView) convertView.findViewById(R.id.txt_titulo_1);
                    Funciones.setFont(context, holder.txt_titulo_1);

                    holder.txt_titulo_2 = (TextView) convertView.findViewById(R.id.txt_titulo_2);
                    Funciones.setFont(context, holder.txt_titulo_2);

                    convertView.setTag(holder);
                } else {
                     convertView = vi.inflate(R.layout.row_item_bloque_listado_test_generico, null);
                     holder.txt_valor_1 = (TextView) convertView.findViewById(R.id.txt_valor_1);
                     Funciones.setFont(context, holder.txt_valor_1);

                     holder.txt_valor_2 = (TextView) convertView.findViewById(R.id.txt_valor_2);
                     Funciones.setFont(context, holder.txt_valor_2);

                    convertView.setTag(holder);
                }
            } else {
                // Reuse relies on the view-type split: a recycled view offered for a section
                // carries a section holder, and likewise for blocks.
                holder = (ViewHolder) convertView.getTag();
            }
            // Both fill blocks run for every row, each in its own try, so the one whose holder
            // fields are null, or whose row field is still null, throws and is caught while the
            // other still sets its text.
            try {
                holder.txt_titulo_1.setText(rowSeccion.getTitulo1());
                holder.txt_titulo_2.setText(rowSeccion.getTitulo2());
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            try {
                holder.txt_valor_1.setText(rowBloque.getValor1());
                holder.txt_valor_2.setText(rowBloque.getValor2());
            } catch (Exception e3) {
                e3.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertView;
    }

    static class ViewHolder {

        TextView txt_titulo_1;
        TextView txt_titulo_2;
        TextView txt_valor_1;
        TextView txt_valor_2;

    }
}
