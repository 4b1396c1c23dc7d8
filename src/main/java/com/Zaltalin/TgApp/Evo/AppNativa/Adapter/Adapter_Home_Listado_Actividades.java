/*
 * Shows each home-screen activity as a row with its time text and its title in upper case. Rows
 * come from the _items copy made in the constructor, while the row count comes from ArrayAdapter's
 * own getCount over the list given to super, so both lists must hold the same items.
 */
package com.Zaltalin.TgApp.Evo.AppNativa.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.Zaltalin.TgApp.Evo.AppNativa.Home.Model_ListadoActividades_Home;
import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;

import java.util.ArrayList;

public class Adapter_Home_Listado_Actividades extends ArrayAdapter<Model_ListadoActividades_Home> {
    private Context context;
    private ArrayList<Model_ListadoActividades_Home> _items;
    private LayoutInflater inflater;


    static class ViewHolder {

        public TextView txt_val_hora;
        public TextView txt_nombre;

    }

    /**
     * Only _items is read by getView; the list passed to super sets how many rows are requested.
     */
    public Adapter_Home_Listado_Actividades(Context context, ArrayList<Model_ListadoActividades_Home> items) {
        super(context, 0, items);
        this.context = context;
        _items = new ArrayList();
        _items.addAll(items);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A new row is inflated on each call; convertView is not reused.
        View vi = inflater.inflate(R.layout.appnativa_row_item_list_actividades_home, null);

        try {

            final ViewHolder holder = new ViewHolder();
            // Indexes the copy with a position bounded by the superclass count, which is why the
            // two lists must match in size.
            final Model_ListadoActividades_Home row = _items.get(position);

            holder.txt_val_hora = (TextView) vi.findViewById(R.id.txt_val_hora);
            Funciones.setFont(context, holder.txt_val_hora);

            holder.txt_nombre = (TextView) vi.findViewById(R.id.txt_nombre);
            Funciones.setFont(context, holder.txt_nombre);

            if (holder.txt_val_hora != null) {
                holder.txt_val_hora.setText(row.getFecha());
            }

            if (holder.txt_nombre != null) {
                // A null title throws here, and the exception is caught, leaving the name blank.
                holder.txt_nombre.setText(row.getTitulo().toUpperCase());
            }

        } catch (Exception e) {

            e.printStackTrace();

        }
        return vi;
    }
}
