/*
 * Lists reward history, with header rows that mark the start of each section. Items flagged by
 * isSecction are drawn as headers with date, category and position titles. Other items are cast to
 * Model_ArrayHistorialCicloVida_WS and show a date, a category label and a getCuenta value.
 * getView inflates a new row, builds a holder through the matching create method, and stores it in
 * the shared holder field. It then calls the matching cargar method, which reads that field, so
 * the holder must be assigned before the fill call. getCount and getItemId are answered from the
 * private copy of the list.
 */
package com.Zaltalin.TgApp.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.Premios.Model_ArrayHistorialCicloVida_WS;
import com.Zaltalin.TgApp.Premios.Recompensa.SeccionListadoHistoricoRecompensa;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Common.Data.Item;

import java.util.ArrayList;

public class Adapter_ListadoHistoricoRecompensas_Premios extends ArrayAdapter<Item> {

    /**
     * A raw copy of the items. getCount returns its size, so the list shows exactly the items
     * present at construction.
     */
    private ArrayList _items;
    private LayoutInflater inflater;
    private Context context;
    /**
     * Holder of the row currently being bound. getView sets it just before a cargar method reads
     * it, so it carries no per-row state.
     */
    ViewHolder holder = null;

    public Adapter_ListadoHistoricoRecompensas_Premios(Context context, ArrayList<Item> items) {
        super(context, 0, items);
        this.context = context;
        this._items = new ArrayList<Item>();
        this._items.addAll(items);
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return _items.size();
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not stay with an item if the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        try {
            Item row = (Item) _items.get(position);
            // The flag decides the cast. A non-section item of another class throws, and the catch
            // returns the view passed in.
            if (row.isSecction()) {
                SeccionListadoHistoricoRecompensa seccion =
                        (SeccionListadoHistoricoRecompensa) row;
                convertView = inflater.inflate(
                        R.layout.row_item_seccion_historico_recompensa_premios, null);
                // setOnClickListener makes the view clickable even with a null listener, so the
                // header consumes taps and the list's item click does not fire for it. Long click
                // is turned off by the later call.
                convertView.setOnClickListener(null);
                convertView.setOnLongClickListener(null);
                convertView.setLongClickable(false);
                // Assigned to the field before cargarCabeceraListado, which reads the field rather
                // than taking the holder as an argument.
                holder = createViewHolderSeccion(convertView);
                convertView.setTag(holder);
                cargarCabeceraListado(seccion);
            } else {
                Model_ArrayHistorialCicloVida_WS bloque = (Model_ArrayHistorialCicloVida_WS) row;
                convertView = inflater.inflate(
                        R.layout.row_item_bloque_historico_recompensa_premios, null);
                holder = createViewHolderBloque(convertView);
                convertView.setTag(holder);
                cargarBloqueListado(bloque);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return convertView;
    }

    private void cargarCabeceraListado(SeccionListadoHistoricoRecompensa row) {
        try {
            holder.txt_tituloFecha.setText(row.getFecha());
            holder.txt_tituloCategoria.setText(row.getCategoria());
            holder.txt_tituloPuesto.setText(row.getPuesto());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    private void cargarBloqueListado(Model_ArrayHistorialCicloVida_WS row) {
        try {
            // Day, month and year are joined with "/" in that order.
            holder.txt_Fecha.setText(row.getfD() + "/" +
                    row.getfM() + "/" + row.getfY());
            // Codes "0", "1" and "2" select the bronze, silver and gold title strings. Any other
            // code leaves the category text as inflated, and a null code throws before the
            // position text is set.
            if (row.getCategoria().equals("0"))
                holder.txt_Categoria.setText(context.getResources().getString(R.string.txt_titulo_bronce));
            else if (row.getCategoria().equals("1"))
                holder.txt_Categoria.setText(context.getResources().getString(R.string.txt_titulo_plata));
            else if (row.getCategoria().equals("2"))
                holder.txt_Categoria.setText(context.getResources().getString(R.string.txt_titulo_oro));
            // The position view shows the item's getCuenta value.
            holder.txt_Puesto.setText(row.getCuenta());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Shared by both layouts. Headers fill the three txt_titulo fields and blocks fill the other
     * three.
     */
    private static class ViewHolder {
        TextView txt_tituloFecha;
        TextView txt_tituloCategoria;
        TextView txt_tituloPuesto;
        TextView txt_Fecha;
        TextView txt_Categoria;
        TextView txt_Puesto;
    }

    /**
     * Looks up the three header views and applies the app font. If a step throws, the partly
     * filled holder is still returned.
     */
    private ViewHolder createViewHolderSeccion(View v) {
        ViewHolder holder = new ViewHolder();
        try {
            holder.txt_tituloFecha = (TextView) v
                    .findViewById(R.id.txt_tituloFecha);
            Funciones.setFont(context, holder.txt_tituloFecha);
            holder.txt_tituloCategoria = (TextView) v
                    .findViewById(R.id.txt_tituloCategoria);
            Funciones.setFont(context, holder.txt_tituloCategoria);
            holder.txt_tituloPuesto = (TextView) v
                    .findViewById(R.id.txt_tituloPuesto);
            Funciones.setFont(context, holder.txt_tituloPuesto);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return holder;
    }

    /**
     * Block views get the same treatment, except that the position view uses setFont_HelveticaNeue
     * instead of setFont.
     */
    private ViewHolder createViewHolderBloque(View v) {
        ViewHolder holder = new ViewHolder();
        try {
            holder.txt_Fecha = (TextView) v
                    .findViewById(R.id.txt_Fecha);
            Funciones.setFont(context, holder.txt_Fecha);
            holder.txt_Categoria = (TextView) v
                    .findViewById(R.id.txt_Categoria);
            Funciones.setFont(context, holder.txt_Categoria);
            holder.txt_Puesto = (TextView) v
                    .findViewById(R.id.txt_Puesto);
            Funciones.setFont_HelveticaNeue(context, holder.txt_Puesto);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return holder;
    }
}
