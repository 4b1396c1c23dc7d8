/*
 * Builds the navigation drawer header rows from the drawer_list_header layout, one row per item,
 * with a plain ImageView photo, a title and a subtitle. The font comes from the Funciones helper
 * in com.Zaltalin.TgApp.Funciones. Each bind first shows the bitmap stored on the item, then asks
 * the application's shared Volley ImageLoader for the item's photo URL. Later callbacks overwrite
 * that bitmap with the downloaded image or with the no-photo placeholder.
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

import com.Zaltalin.TgApp.Evo.ModelMenu.NavDrawerItem_Cabecera_TgCustom;
import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;

import java.util.ArrayList;

public class NavDrawerListAdapter_Cabecera_TgCustom extends BaseAdapter {

    private Context context;
    private ArrayList<NavDrawerItem_Cabecera_TgCustom> navHeaderDrawerItems;
    private Typeface tradeGothicFont;

    public NavDrawerListAdapter_Cabecera_TgCustom(Context context, ArrayList<NavDrawerItem_Cabecera_TgCustom> navHeaderDrawerItems) {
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
        // The list position is used as the id, so ids follow the order of the list.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {


        // A new layout is inflated only when no recycled row is supplied; otherwise the recycled
        // row's views are reused.
        if (convertView == null) {
            LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = mInflater.inflate(R.layout.drawer_list_header, null);
        }

        // The view is final because the anonymous listener below writes into it after getView has
        // returned.
        final ImageView imgFoto = (ImageView) convertView.findViewById(R.id.drawer_header);
        TextView txtTitleHeader = (TextView) convertView.findViewById(R.id.drawer_header_title);
        Funciones.setFont(context, txtTitleHeader);

        TextView txtSubtitleHeader = (TextView) convertView.findViewById(R.id.drawer_header_subtitle);
        Funciones.setFont(context, txtSubtitleHeader);
        // The item's bitmap is shown first. The loader's callbacks then replace it with the
        // downloaded image or the placeholder, even when the photo is cached and the callback
        // runs inside the get call.
        imgFoto.setImageBitmap(navHeaderDrawerItems.get(position).getFoto());
        ImageLoader imageLoader = ClassApplication.getInstance().getImageLoader();
        imageLoader.get(navHeaderDrawerItems.get(position).getFotoUrl(), new ImageLoader.ImageListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // A failed request replaces the item's stored bitmap with the no-photo image.
                imgFoto.setImageResource(R.drawable.nofotousuario);
            }

            @Override

            public void onResponse(ImageLoader.ImageContainer response, boolean arg1) {
                // A null bitmap comes from Volley's immediate call made while a download is still
                // pending, so the placeholder shows until the image arrives in a later call.
                if (response.getBitmap() != null) {
                    // load image into imageview
                    imgFoto.setImageBitmap(response.getBitmap());
                } else {
                    imgFoto.setImageResource(R.drawable.nofotousuario);
                }

            }
        });

        // Title and subtitle are read straight from the item at this position each time the row is
        // bound.
        txtTitleHeader.setText(navHeaderDrawerItems.get(position).getTitleHeader());
        txtSubtitleHeader.setText(navHeaderDrawerItems.get(position).getSubtitleHeader());

        return convertView;
    }
}
