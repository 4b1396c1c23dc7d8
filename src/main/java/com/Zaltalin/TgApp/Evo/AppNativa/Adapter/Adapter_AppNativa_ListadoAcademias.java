/*
 * Lists academies: each ModelArrayFiliais item becomes one row_listado_academias row that shows
 * its title in the font applied by Funciones.setFont.
 */
package com.Zaltalin.TgApp.Evo.AppNativa.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.Zaltalin.TgApp.Evo.AppNativa.MiAcademia.ModelArrayFiliais;
import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;

import java.util.List;

public class Adapter_AppNativa_ListadoAcademias extends ArrayAdapter<ModelArrayFiliais> {

    private Context context;
    private LayoutInflater vi;

    public Adapter_AppNativa_ListadoAcademias(Context context, List<ModelArrayFiliais> objects) {
        super(context, 0, objects);
        this.context = context;
        vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    static class ViewHolder {

        public TextView nombreCentro;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A fresh row is inflated on every call with a null parent and convertView is not reused;
        // the SuppressLint annotation hides the lint warning about that null parent.
        View v = this.vi.inflate(R.layout.row_listado_academias, null);
        final ModelArrayFiliais row = getItem(position);

        final ViewHolder holder = new ViewHolder();
        holder.nombreCentro = v.findViewById(R.id.txt_titulo_centro);
        Funciones.setFont(context, holder.nombreCentro);
        // The title is set only when the layout contains the txt_titulo_centro view.
        if (holder.nombreCentro != null) {
            holder.nombreCentro.setText(row.getTitulo());
        }

        return v;
    }
}
