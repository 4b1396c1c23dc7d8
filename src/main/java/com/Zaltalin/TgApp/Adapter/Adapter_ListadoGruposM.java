/*
 * Shows muscle-group names in upper case, inflating a new row for each item read from a private
 * copy of the list.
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
import com.Zaltalin.TgApp.Salud.TestFuerza.Model_GruposMusculares;

import java.util.ArrayList;

public class Adapter_ListadoGruposM extends ArrayAdapter<Model_GruposMusculares> {

    private LayoutInflater vi;
    /**
     * A raw list, so elements come back as Object and need the cast in getView.
     */
    private ArrayList _items;
    private Context context;

    public Adapter_ListadoGruposM(Context context, ArrayList<Model_GruposMusculares> items) {
        super(context, 0, items);
        this.context = context;
        this._items = new ArrayList<Model_GruposMusculares>();
        this._items.addAll(items);
        vi = (LayoutInflater) context
                .getSystemService(context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new row is built on every call, so convertView is never reused.
        View v = vi.inflate(R.layout.row_salud_tab_grafica_list_grupos_musculares, null);
        try {
            ViewHolder holder = new ViewHolder();
            Model_GruposMusculares row = (Model_GruposMusculares) _items.get(position);
            holder.txt_grupo_musculares = (TextView) v
                    .findViewById(R.id.txt_grupo_musculares);
            Funciones.setFont(context, holder.txt_grupo_musculares);
            // toUpperCase without a Locale uses the device's default locale. A null name throws,
            // and the catch leaves the row text as inflated.
            holder.txt_grupo_musculares.setText(row.getGrupoMuscular().toUpperCase());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return v;
    }


    static class ViewHolder {
        TextView txt_grupo_musculares;
    }
}
