/*
 * Shows one row per test, with its image loaded from a URL, the test name in upper case and its
 * score. Each call inflates a new row, and the data comes from the list passed to the ArrayAdapter
 * superclass.
 */
package com.Zaltalin.TgApp.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.Premios.Concurso.Model_ArrayPruebas_WS;
import com.Zaltalin.TgApp.R;
import com.loopj.android.image.SmartImageView;

import java.util.ArrayList;

public class Adapter_Listado_Concurso_Mis_Pruebas extends ArrayAdapter<Model_ArrayPruebas_WS> {

    private Context context;
    private LayoutInflater vi;
    private ArrayList<Model_ArrayPruebas_WS> _items;

    public Adapter_Listado_Concurso_Mis_Pruebas(Context context, ArrayList<Model_ArrayPruebas_WS> items) {
        super(context, 0, items);
        this.context=context;
        this._items =new ArrayList<>();
        // Copies the items; getView reads rows through getItem, which uses the list handed to
        // super.
        this._items.addAll(items);;
        vi = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = null;
        // A new view is inflated every time, and convertView is not reused.
        v = vi.inflate(R.layout.item_list_mis_pruebas_concurso, null);
        // Any failure while filling the row, such as a null name, is caught and printed. The row
        // is still returned with whatever was set before the failure.
        try {
            Model_ArrayPruebas_WS row;
            row = getItem(position);
            ViewHolder holder = new ViewHolder();

            holder.img_prueba = (SmartImageView) v.findViewById(R.id.img_prueba);
            String urlImagen = row.getEjerURL();
            // SmartImageView fetches the image from the test's URL.
            holder.img_prueba.setImageUrl(urlImagen);

            holder.txt_nombre = (TextView) v.findViewById(R.id.txt_nombre);
            Funciones.setFont(context, holder.txt_nombre);
            holder.txt_nombre.setText(row.getPrueba().toUpperCase());

            holder.txt_puntuacion = (TextView) v.findViewById(R.id.txt_puntuacion);
            Funciones.setFont(context, holder.txt_puntuacion);
            holder.txt_puntuacion.setText(row.getPuntuacion());

        } catch (Exception e) {
            e.printStackTrace();
        }
        return v;
    }

    static class ViewHolder {
        SmartImageView img_prueba;
        TextView txt_nombre, txt_puntuacion;
    }
}
