/*
 * Builds navigation drawer header rows from the drawer_list_header layout, one per item. Each row
 * shows a Drawable held by the item, a title and a subtitle, in the font applied by the
 * com.Zaltalin.TgApp.Funciones helper. No network loading takes place, so a row is complete when
 * getView returns.
 */
package com.Zaltalin.TgApp.Evo.AdapterMenu;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.Zaltalin.TgApp.Evo.ModelMenu.NavDrawerItem_Cabecera_TgCustom_SinFoto;
import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;

import java.util.ArrayList;

public class NavDrawerListAdapter_Cabecera_TgCustom_SinFoto extends BaseAdapter {

    private Context context;
    private ArrayList<NavDrawerItem_Cabecera_TgCustom_SinFoto> navHeaderDrawerItems;
    private Typeface tradeGothicFont;

    public NavDrawerListAdapter_Cabecera_TgCustom_SinFoto(Context context, ArrayList<NavDrawerItem_Cabecera_TgCustom_SinFoto> navHeaderDrawerItems) {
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
        // The position serves as the id, so ids only stay matched to items while the order is
        // unchanged.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {


        // A recycled row is reused when offered; otherwise a new one is inflated with a null
        // parent.
        if (convertView == null) {
            LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = mInflater.inflate(R.layout.drawer_list_header, null);
        }

        ImageView imgFoto = (ImageView) convertView.findViewById(R.id.drawer_header);
        TextView txtTitleHeader = (TextView) convertView.findViewById(R.id.drawer_header_title);
        Funciones.setFont(context, txtTitleHeader);

        TextView txtSubtitleHeader = (TextView) convertView.findViewById(R.id.drawer_header_subtitle);
        Funciones.setFont(context, txtSubtitleHeader);

        // The item supplies a ready Drawable, so the photo is set synchronously and nothing can
        // overwrite it later.
        imgFoto.setImageDrawable(navHeaderDrawerItems.get(position).getFoto());
        txtTitleHeader.setText(navHeaderDrawerItems.get(position).getTitleHeader());
        txtSubtitleHeader.setText(navHeaderDrawerItems.get(position).getSubtitleHeader());

        return convertView;
    }
}
