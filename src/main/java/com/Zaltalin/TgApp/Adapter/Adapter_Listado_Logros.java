/*
 * Turns achievement models into list rows showing an upper-cased title, a description and one of
 * two status images. getView builds each row from the item at its position, read through getItem
 * from the list given to the superclass. The completion percentage is stored as text and parsed
 * for each row to choose between the green and yellow image. Any exception while filling a row is
 * printed, and the partly filled row is still returned.
 */
package com.Zaltalin.TgApp.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.Premios.Model_ArrayLogros_WS;
import com.Zaltalin.TgApp.R;

import java.util.ArrayList;

/**
 * A data adapter used for implement a listView of achievements
 */
public class Adapter_Listado_Logros extends ArrayAdapter<Model_ArrayLogros_WS> {
    private Context context;
    private LayoutInflater vi;
    /**
     * Separate copy made in the constructor; getItem reads the list passed to super, so adding to
     * or removing from the adapter does not change this copy.
     */
    private ArrayList<Model_ArrayLogros_WS> _items;
    /**
     * Holds the percentage of the row built most recently; every getView call overwrites it.
     */
    private int porcentaje;

    //region Constructor

    /**
     * Adapter constructor
     *
     * @param context Context used to inflate the rows
     * @param items   ListView items
     */
    public Adapter_Listado_Logros(Context context, ArrayList<Model_ArrayLogros_WS> items) {
        super(context, 0, items);
        this.context = context;
        _items = new ArrayList<Model_ArrayLogros_WS>();
        _items.addAll(items);
        vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    //endregion Constructor

    //region Override

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call and convertView is not reused, so the holder below
        // only serves this one view.
        View v = vi.inflate(R.layout.row_list_logros_premios, null);
        try {

            Model_ArrayLogros_WS row = getItem(position);
            Adapter_Listado_Logros.ViewHolder holder = new Adapter_Listado_Logros.ViewHolder();

            holder.txt_titulo_logro = v.findViewById(R.id.txt_titulo_logro);
            Funciones.setFont(context, holder.txt_titulo_logro);
            holder.txt_titulo_logro.setText(row.getTitulo().toUpperCase());


            holder.txt_descripcion_logro = v.findViewById(R.id.txt_descripcion_logro);
            Funciones.setFont(context, holder.txt_descripcion_logro);
            holder.txt_descripcion_logro.setText(row.getDescripcion());

            holder.img_selector_logro_verde = v.findViewById(R.id.img_selector_logro_verde);
            holder.img_selector_logro_amarillo = v.findViewById(R.id.img_selector_logro_amarillo);

            // Selector verde si el logro está completo, amarillo en otro caso
            porcentaje = Integer.parseInt(row.getPorcentaje());

            // Only exactly 100 counts as complete: "100" shows green, while "99" or "0" show
            // yellow; non-numeric text makes parseInt throw NumberFormatException, which is caught
            // below and leaves both images as the layout defines them.
            if (porcentaje == 100) {
                holder.img_selector_logro_verde.setVisibility(View.VISIBLE);
                holder.img_selector_logro_amarillo.setVisibility(View.INVISIBLE);
            } else {
                holder.img_selector_logro_amarillo.setVisibility(View.VISIBLE);
                holder.img_selector_logro_verde.setVisibility(View.INVISIBLE);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
        return v;
    }//getView

    //endregion Override

    //region Clases

    static class ViewHolder {
        public TextView txt_titulo_logro;
        public TextView txt_descripcion_logro;
        public ImageView img_selector_logro_verde;
        public ImageView img_selector_logro_amarillo;
    }

    //endregion Clases

}//Clase
