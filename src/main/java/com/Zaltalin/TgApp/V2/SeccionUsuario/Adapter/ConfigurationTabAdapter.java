/*
 * Feeds a ListView with settings rows built from ListaConfiguracion, each with a title and an
 * optional subtitle. The list is held by reference, so the caller notifies after changing it.
 * getView reuses convertView when given and otherwise inflates item_list_configuration_tab. Text,
 * visibility and font are then reset on every call, so a recycled row shows only the current
 * option. Because getItemId returns the option's own id, a ListView click listener can tell the
 * setting apart without the position.
 */
package com.Zaltalin.TgApp.V2.SeccionUsuario.Adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.Model.ListaConfiguracion;
import com.Zaltalin.TgApp.R;

import java.util.ArrayList;

/**
 * Rows of the settings tab; the row id is the option id the presenter resolves.
 */
public class ConfigurationTabAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<ListaConfiguracion> itemsOptions;
    private LayoutInflater inflater;

    public ConfigurationTabAdapter(Context context, ArrayList<ListaConfiguracion> itemsOptions) {
        this.context = context;
        this.itemsOptions = itemsOptions;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return itemsOptions.size();
    }

    @Override
    public Object getItem(int position) {
        return itemsOptions.get(position);
    }

    @Override
    public long getItemId(int position) {
        return itemsOptions.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        if (v == null) {
            v = inflater.inflate(R.layout.item_list_configuration_tab, parent, false);
        }
        ListaConfiguracion item = itemsOptions.get(position);

        TextView tv_title = (TextView) v.findViewById(R.id.tv_title_configuration);
        tv_title.setText(item.getTitulo());
        Funciones.setFont(context, tv_title);

        TextView tv_subtitle = (TextView) v.findViewById(R.id.tv_subtitle_configuration);
        tv_subtitle.setText(item.getSubTitulo());
        // An empty or null subtitle is hidden so the title stands alone; for example, "" gives
        // GONE and "Spanish" gives VISIBLE. Both states are set because a reused row may have been
        // hidden before.
        tv_subtitle.setVisibility(TextUtils.isEmpty(item.getSubTitulo()) ? View.GONE : View.VISIBLE);
        Funciones.setFont(context, tv_subtitle);
        return v;
    }
}
