/*
 * Lists the available tests as rows with an upper-cased title and subtitle, inflating a new row
 * for each item. Items are read through getItem, which uses the list given to the base class, not
 * the _items copy made in the constructor.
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
import com.Zaltalin.TgApp.Salud.Model_ListadoMenuTest;

import java.util.ArrayList;

public class Adapter_ListadoMenuTest extends ArrayAdapter<Model_ListadoMenuTest> {

    private LayoutInflater vi;
    private ArrayList<Model_ListadoMenuTest> _items;

    private Context context;
    private int hexColorFont;

    public Adapter_ListadoMenuTest(Context context, ArrayList<Model_ListadoMenuTest> items) {
        super(context, 0, items);
        this.context = context;
        this._items = new ArrayList<Model_ListadoMenuTest>();
        this._items.addAll(items);
        vi = (LayoutInflater) context
                .getSystemService(context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // convertView is ignored, so each call inflates a new row.
        View v = vi.inflate(R.layout.row_list_menu_test, null);
        try {
            // getItem reads the base adapter's list, so items changed through ArrayAdapter's add
            // or remove show here; _items does not see them.
            Model_ListadoMenuTest row = getItem(position);
            ViewHolder holder = new ViewHolder();
            holder.txt_titulo_test = (TextView) v
                    .findViewById(R.id.txt_titulo_test);
            Funciones.setFont(context, holder.txt_titulo_test);
            // A null title throws here, and the catch leaves the subtitle as inflated.
            holder.txt_titulo_test.setText(row.getTitulo().toUpperCase());
            holder.txt_val_categoria = (TextView) v
                    .findViewById(R.id.txt_val_categoria);
            Funciones.setFont(context, holder.txt_val_categoria);
            holder.txt_val_categoria.setText(row.getSubtitulo().toUpperCase());
            // The container is looked up but nothing in this method changes it.
            holder.contenedor_test = (RelativeLayout) v
                    .findViewById(R.id.contenedor_test);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return v;
    }

    /**
     * Used only inside getView and never set as the row's tag.
     */
    static class ViewHolder {
        TextView txt_titulo_test;
        TextView txt_val_categoria;
        RelativeLayout contenedor_test;

    }
}
