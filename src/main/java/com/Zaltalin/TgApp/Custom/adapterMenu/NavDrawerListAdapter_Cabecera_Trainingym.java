/*
 * Fills a list view with header rows using the drawer_list_header_trainingym layout, each row
 * showing a Drawable, a title and a subtitle from the item list given at construction. getView
 * reuses a recycled row or inflates that layout and applies the Funciones font to both text views.
 * It then copies the item's values into the row synchronously.
 */
package com.Zaltalin.TgApp.Custom.adapterMenu;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.Zaltalin.TgApp.Custom.Funciones.Funciones;
import com.Zaltalin.TgApp.Custom.modelMenu.NavDrawerItem_Cabecera_Trainingym;
import com.Zaltalin.TgApp.R;

import java.util.ArrayList;

public class NavDrawerListAdapter_Cabecera_Trainingym extends BaseAdapter {

    private Context context;
    /**
     * Kept by reference; positions passed to getItem and getView index straight into this list.
     */
    private ArrayList<NavDrawerItem_Cabecera_Trainingym> navHeaderDrawerItems;
    private Typeface tradeGothicFont;

    public NavDrawerListAdapter_Cabecera_Trainingym(Context context, ArrayList<NavDrawerItem_Cabecera_Trainingym> navHeaderDrawerItems) {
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
        // The row index is the id, so ids follow list order rather than the items themselves.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Inflate only when no recycled row is offered; otherwise the old row is refilled below.
        if (convertView == null) {
            LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = mInflater.inflate(R.layout.drawer_list_header_trainingym, null);
        }

        ImageView imgFoto = (ImageView) convertView.findViewById(R.id.drawer_header);
        TextView txtTitleHeader = (TextView) convertView.findViewById(R.id.drawer_header_title);
        Funciones.setFont_Fuente1(context, txtTitleHeader);
        TextView txtSubtitleHeader = (TextView) convertView.findViewById(R.id.drawer_header_subtitle);
        Funciones.setFont_Fuente1(context, txtSubtitleHeader);

        // All values are set on every call, so a recycled row never shows the previous item's
        // data; a null drawable clears the image.
        imgFoto.setImageDrawable(navHeaderDrawerItems.get(position).getFoto());
        txtTitleHeader.setText(navHeaderDrawerItems.get(position).getTitleHeader());
        txtSubtitleHeader.setText(navHeaderDrawerItems.get(position).getSubtitleHeader());

        return convertView;
    }
}
