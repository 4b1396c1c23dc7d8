/*
 * Fills navigation drawer header rows from the drawer_list_header_tg layout, one per item. Each
 * row takes its photo from a Drawable held by the item and shows a title and subtitle in the font
 * set by the com.Zaltalin.TgApp.Evo.Funciones helper. Nothing is loaded from the network, so every
 * row is fully bound when getView returns.
 */
package com.Zaltalin.TgApp.Evo.AdapterMenu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.Zaltalin.TgApp.Evo.Funciones.Funciones;
import com.Zaltalin.TgApp.Evo.ModelMenu.NavDrawerItem_Cabecera_TgCustom_SinFoto;
import com.Zaltalin.TgApp.R;

import java.util.ArrayList;

public class NavDrawerListAdapter_Cabecera_Tg_SinFoto extends BaseAdapter {

    private Context context;
    private ArrayList<NavDrawerItem_Cabecera_TgCustom_SinFoto> navHeaderDrawerItems;

    public NavDrawerListAdapter_Cabecera_Tg_SinFoto(Context context, ArrayList<NavDrawerItem_Cabecera_TgCustom_SinFoto> navHeaderDrawerItems) {
        this.context = context;
        this.navHeaderDrawerItems = navHeaderDrawerItems;
    }

    @Override
    public int getCount() {
        return navHeaderDrawerItems.size();
    }

    @Override
    public Object getItem(int position) {
        return navHeaderDrawerItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {


        // A layout is inflated only when no recycled row is given; a recycled row is rebound in
        // full below.
        if (convertView == null) {
            LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = mInflater.inflate(R.layout.drawer_list_header_tg, null);
        }

        // The photo adapter for this layout casts the same id to CircleImageView, a subclass of
        // ImageView, so a plain ImageView cast works here.
        ImageView imgFoto = (ImageView) convertView.findViewById(R.id.drawer_header);
        TextView txtTitleHeader = (TextView) convertView.findViewById(R.id.drawer_header_title);
        Funciones.setFont(context, txtTitleHeader);

        TextView txtSubtitleHeader = (TextView) convertView.findViewById(R.id.drawer_header_subtitle);
        Funciones.setFont(context, txtSubtitleHeader);

        // The Drawable is applied directly, so the row needs no callback and stays as set.
        imgFoto.setImageDrawable(navHeaderDrawerItems.get(position).getFoto());
        txtTitleHeader.setText(navHeaderDrawerItems.get(position).getTitleHeader());
        txtSubtitleHeader.setText(navHeaderDrawerItems.get(position).getSubtitleHeader());

        return convertView;
    }
}
