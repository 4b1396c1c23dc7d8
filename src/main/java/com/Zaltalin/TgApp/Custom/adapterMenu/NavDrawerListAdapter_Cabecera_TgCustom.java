/*
 * Fills a list view with header rows, each built from a title, a subtitle and an image URL taken
 * from the item list given at construction. getView reuses a recycled row or inflates
 * drawer_list_header. It applies the Funciones font to both text views and fills them from the
 * item at that position. It then asks the application-wide Volley ImageLoader for the URL and sets
 * the image from the callback, using the nofotousuario drawable when there is no bitmap or an
 * error.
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
import com.Zaltalin.TgApp.Custom.modelMenu.NavDrawerItem_Cabecera_TgCustom;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;

import java.util.ArrayList;

public class NavDrawerListAdapter_Cabecera_TgCustom extends BaseAdapter {

    private Context context;
    /**
     * Kept by reference, not copied, so getCount and getView always read the caller's current list
     * contents.
     */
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
        // The row index doubles as the id, so an id stays tied to an item only while the list
        // order does not change.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Inflate only when the list offers no recycled row; a recycled row already has this
        // layout and is simply refilled below.
        if (convertView == null) {
            LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = mInflater.inflate(R.layout.drawer_list_header, null);
        }

        // Final because the image callback below runs later and must still reach this view.
        final ImageView imgFoto = (ImageView) convertView.findViewById(R.id.drawer_header);
        TextView txtTitleHeader = (TextView) convertView.findViewById(R.id.drawer_header_title);
        Funciones.setFont_Fuente1(context, txtTitleHeader);
        TextView txtSubtitleHeader = (TextView) convertView.findViewById(R.id.drawer_header_subtitle);
        Funciones.setFont_Fuente1(context, txtSubtitleHeader);

        txtTitleHeader.setText(navHeaderDrawerItems.get(position).getTitleHeader());
        txtSubtitleHeader.setText(navHeaderDrawerItems.get(position).getSubtitleHeader());

        ImageLoader imageLoader = ClassApplication.getInstance().getImageLoader();
        // Volley calls onResponse once right away, with a null bitmap if the image is not cached,
        // and again once it has loaded; failures go to onErrorResponse instead.
        imageLoader.get(navHeaderDrawerItems.get(position).getUrlFoto(), new ImageLoader.ImageListener() {
            @Override
            public void onErrorResponse(VolleyError arg0) {

                imgFoto.setImageResource(R.drawable.nofotousuario);

            }

            @Override
            public void onResponse(ImageLoader.ImageContainer response, boolean arg1) {
                // A null bitmap, as in the immediate call on a cache miss, shows the placeholder
                // until a later call brings the real image.
                if (response.getBitmap() != null) {
                    // load image into imageview
                    imgFoto.setImageBitmap(response.getBitmap());
                } else {

                    imgFoto.setImageResource(R.drawable.nofotousuario);
                }
            }
        });

        return convertView;
    }
}
