/*
 * Shows each training type as a row with its name and note in upper case. The constructor copies
 * the items into _items, and both getCount and getView read that copy, so later changes to the
 * list held by the superclass do not change what is shown. A name or note equal to the literal
 * text "null" leaves its view blank.
 */
package com.Zaltalin.TgApp.Evo.AppNativa.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.Zaltalin.TgApp.Evo.AppNativa.MiEntrenamiento.Model_ListEntrenos;
import com.Zaltalin.TgApp.Evo.Funciones.Funciones;
import com.Zaltalin.TgApp.R;

import java.util.ArrayList;

public class Adapter_Entrenos_ListTiposEntrenamientos extends ArrayAdapter<Model_ListEntrenos> {
    private Context context;
    private ArrayList<Model_ListEntrenos> _items;
    private LayoutInflater inflater;

    static class ViewHolder {

        public TextView txt_titulo;
        public TextView txt_subtitulo;

    }

    /**
     * The copy in _items is the list the rows are drawn from.
     */
    public Adapter_Entrenos_ListTiposEntrenamientos(Context context, ArrayList<Model_ListEntrenos> items) {
        super(context, 0, items);
        this.context = context;
        _items = new ArrayList();
        _items.addAll(items);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * The row count comes from the copy, matching the list getView indexes into.
     */
    @Override
    public int getCount() {
        return _items.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A new row is inflated on each call; convertView is not reused.
        View vi = inflater.inflate(R.layout.row_item_app_nativa_list_tipos_entrenamientos, null);

        try {

            final ViewHolder holder = new ViewHolder();
            final Model_ListEntrenos row = _items.get(position);

            holder.txt_titulo = (TextView) vi.findViewById(R.id.txt_titulo);
            Funciones.setFont(context, holder.txt_titulo);

            holder.txt_subtitulo = (TextView) vi.findViewById(R.id.txt_subtitulo);
            Funciones.setFont(context, holder.txt_subtitulo);

            if (holder.txt_titulo != null) {
                // The value is compared with the four-letter text "null", which stands in for a
                // missing value; a real null reference throws and is caught below.
                if (!row.getNome().equals("null")) {
                    holder.txt_titulo.setText(row.getNome().toUpperCase());
                }
            }

            if (holder.txt_subtitulo != null) {
                if (!row.getObservacao().equals("null")) {
                    holder.txt_subtitulo.setText(row.getObservacao().toUpperCase());
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return vi;
    }
}
