/*
 * Lists a member's contracts, one row each, showing the contract description in upper case.
 * getItem reads the list given to super, while the constructor's _items copy is not read by
 * getView.
 */
package com.Zaltalin.TgApp.Evo.AppNativa.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.Zaltalin.TgApp.Evo.AppNativa.MiPerfil.Model_ListadoContratos;
import com.Zaltalin.TgApp.Evo.Funciones.Funciones;
import com.Zaltalin.TgApp.R;

import java.util.ArrayList;

/**
 * The raw ArrayAdapter type makes getItem return Object, hence the cast to Model_ListadoContratos
 * below.
 */
public class Adapter_MiPerfil_Listado_Contratos extends ArrayAdapter {
    private Context context;
    private ArrayList<Model_ListadoContratos> _items;
    private LayoutInflater inflater;

    static class ViewHolder {
        private TextView txt_titulo;
    }

    public Adapter_MiPerfil_Listado_Contratos(Context context, ArrayList<Model_ListadoContratos> items) {
        super(context, 0, items);
        this.context = context;
        _items = new ArrayList<>();
        _items.addAll(items);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A new row is inflated on each call; convertView is not reused.
        View vi = inflater.inflate(R.layout.row_item_list_contratos_mi_perfil, null);
        try {
            // Reads the same list the row count comes from, so later list changes are seen.
            final Model_ListadoContratos row = (Model_ListadoContratos) getItem(position);
            final ViewHolder holder = new ViewHolder();

            holder.txt_titulo = (TextView) vi.findViewById(R.id.txt_titulo);
            Funciones.setFont(context, holder.txt_titulo);
            // There is no null check here; if the view or description is missing, the exception is
            // caught and the row is returned blank.
            holder.txt_titulo.setText(row.getDs_contrato().toUpperCase());

        } catch (Exception e) {
            e.printStackTrace();
        }
        return vi;
    }

}
