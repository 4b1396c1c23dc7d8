/*
 * Renders InfoCenter entries as single-text rows showing each entry's getNombreWEB value in upper
 * case and in Fuente1. Rows alternate between two layouts by position parity, each with its own
 * txt_titulo_centro view.
 */
package com.Zaltalin.TgApp.Custom.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.Zaltalin.TgApp.Custom.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Login.Data.InfoCenter;

import java.util.List;

public class ListadoEligeTuCentroAdapter extends ArrayAdapter<InfoCenter> {
    private LayoutInflater vi;
    private Context context;

    public ListadoEligeTuCentroAdapter(Context context, List<InfoCenter> objects) {
        super(context, 0, objects);
        this.context = context;
        vi = (LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(final int position, View convertView,
                        final ViewGroup parent) {
        // Get the data item for this position
        ViewHolder viewHolder = new ViewHolder();
        InfoCenter row = getItem(position);

        // Positions 0, 2, 4 take the impar layout and 1, 3, 5 the par layout. A row is inflated on
        // every call instead of reusing convertView, so a recycled view of the other parity never
        // reaches the wrong position.
        if (position % 2 == 0) {
            convertView = vi.inflate(R.layout.list_elige_centro_impar, null);
            viewHolder.nombreCentro = (TextView) convertView.findViewById(R.id.txt_titulo_centro);
            Funciones.setFont_Fuente1(context, viewHolder.nombreCentro);
            if (viewHolder.nombreCentro != null) {
                // getNombreWEB must not return null here, since toUpperCase would throw and
                // nothing in getView catches it.
                viewHolder.nombreCentro.setText(row.getNombreWEB().toUpperCase());
            }
        } else {
            convertView = vi.inflate(R.layout.list_elige_centro_par, null);
            viewHolder.nombreCentro = (TextView) convertView.findViewById(R.id.txt_titulo_centro);
            Funciones.setFont_Fuente1(context, viewHolder.nombreCentro);
            if (viewHolder.nombreCentro != null) {
                viewHolder.nombreCentro.setText(row.getNombreWEB().toUpperCase());
            }
        }
        return convertView;
    }

    /**
     * A new holder is filled on each getView call and is not stored on the row, so it only groups
     * the lookup result locally.
     */
    static class ViewHolder {
        public TextView nombreCentro;
    }
}
