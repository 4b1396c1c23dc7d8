/*
 * Lists dated test records, inflating a new row for each item and showing its record number and
 * date. For items whose numTest is 12, the arrow container is hidden and the value text is read
 * from the item's object as a Model_VO2. For every other test the arrow is shown and the value
 * text keeps whatever the layout defines. Items are read from the private copy made in the
 * constructor.
 */
package com.Zaltalin.TgApp.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.Salud.Model_ListadoFechas;
import com.Zaltalin.TgApp.Salud.Model_VO2;

import java.util.ArrayList;

public class Adapter_ListadoFechas extends ArrayAdapter<Model_ListadoFechas> {

    private LayoutInflater vi;
    private ArrayList<Model_ListadoFechas> _items;

    private Context context;

    public Adapter_ListadoFechas(Context context, ArrayList<Model_ListadoFechas> items) {
        super(context, 0, items);
        this.context = context;
        this._items = new ArrayList<Model_ListadoFechas>();
        this._items.addAll(items);
        vi = (LayoutInflater) context
                .getSystemService(context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // convertView is ignored, so every call inflates a row and no state carries over from a
        // recycled view.
        View v = vi.inflate(R.layout.row_salud_tab_datos_list_fechas, null);
        try {
            ViewHolder holder = new ViewHolder();
            final Model_ListadoFechas row = _items.get(position);
            holder.txt_valor = (TextView) v
                    .findViewById(R.id.txt_valor);
            Funciones.setFont(context, holder.txt_valor);
            holder.contenedor_flecha_list = (RelativeLayout) v
                    .findViewById(R.id.contenedor_flecha_list);

            // numTest 12 requires getObject to return a Model_VO2. Any other object throws here,
            // and because this comes first, the number and date are then left unset.
            if (row.getNumTest() == 12) {
                holder.contenedor_flecha_list.setVisibility(View.GONE);
                holder.txt_valor.setText(((Model_VO2) row.getObject()).getVO2());
            } else
                holder.contenedor_flecha_list.setVisibility(View.VISIBLE);
            holder.txt_num_registro = (TextView) v
                    .findViewById(R.id.txt_num_registro);
            Funciones.setFont(context, holder.txt_num_registro);
            // Converted to a String because setText with an int would treat the number as a string
            // resource id.
            holder.txt_num_registro.setText(String.valueOf(row.getNumRegistro()));
            holder.txt_fecha = (TextView) v
                    .findViewById(R.id.txt_fecha);
            Funciones.setFont(context, holder.txt_fecha);
            holder.txt_fecha.setText(row.getFecha());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return v;
    }

    /**
     * Used only as local storage inside getView; it is never attached to the row.
     */
    static class ViewHolder {
        TextView txt_num_registro;
        TextView txt_fecha;
        TextView txt_valor;
        RelativeLayout contenedor_flecha_list;
    }
}
